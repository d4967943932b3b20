// Stand-in for the conversion runtime: System.IO.Stream, a sequence of bytes with a position, and
// its views as Java streams for the stand-ins that read and write it.
package system.IO;

import java.io.InputStream;
import java.io.OutputStream;

import system.IDisposable;

public abstract class Stream extends system.Object implements IDisposable {
    public abstract boolean get_CanRead();

    public abstract long get_Length();

    public abstract long get_Position();

    public abstract void set_Position(long position);

    /** Reads up to len bytes at the position; -1 at the end. */
    protected abstract int read(byte[] buffer, int offset, int len);

    protected abstract void write(byte[] buffer, int offset, int len);

    public void Flush() {
    }

    public abstract void Close();

    @Override
    public void Dispose() {
        Close();
    }

    /** The bytes from the position on; closing the view leaves this stream open. */
    public InputStream asInputStream() {
        return new InputStream() {
            public int read() {
                byte[] one = new byte[1];
                return Stream.this.read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            public int read(byte[] b, int off, int len) {
                return len == 0 ? 0 : Stream.this.read(b, off, len);
            }
        };
    }

    /** Writes at the position; closing the view leaves this stream open. */
    public OutputStream asOutputStream() {
        return new OutputStream() {
            public void write(int b) {
                Stream.this.write(new byte[] {(byte) b}, 0, 1);
            }

            public void write(byte[] b, int off, int len) {
                Stream.this.write(b, off, len);
            }
        };
    }
}
