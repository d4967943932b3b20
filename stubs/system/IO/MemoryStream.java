// Stand-in for the conversion runtime: System.IO.MemoryStream, a growable byte array.
package system.IO;

import java.util.Arrays;

public class MemoryStream extends Stream {
    private byte[] bytes;
    private int length;
    private int position;
    private boolean closed;

    public MemoryStream() {
        bytes = new byte[256];
    }

    public MemoryStream(byte[] buffer) {
        // The buffer is copied and may grow in this stub, unlike .NET, which writes into the
        // caller's array and throws NotSupportedException past its end.
        bytes = buffer.clone();
        length = buffer.length;
    }

    public boolean get_CanRead() {
        return !closed;
    }

    public long get_Length() {
        return length;
    }

    public long get_Position() {
        return position;
    }

    public void set_Position(long position) {
        this.position = (int) position;
    }

    protected int read(byte[] buffer, int offset, int len) {
        if (position >= length) {
            return -1;
        }
        int n = Math.min(len, length - position);
        System.arraycopy(bytes, position, buffer, offset, n);
        position += n;
        return n;
    }

    protected void write(byte[] buffer, int offset, int len) {
        if (position + len > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, position + len));
        }
        System.arraycopy(buffer, offset, bytes, position, len);
        position += len;
        length = Math.max(length, position);
    }

    public byte[] ToArray() {
        return Arrays.copyOf(bytes, length);
    }

    public void Close() {
        closed = true;
    }
}
