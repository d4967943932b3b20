// Stand-in for the conversion runtime: System.IO.FileStream over a RandomAccessFile. FileMode:
// 1 CreateNew, 2 Create, 3 Open, 4 OpenOrCreate, 5 Truncate, 6 Append; FileAccess: 1 Read,
// 2 Write, 3 ReadWrite.
package system.IO;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileStream extends Stream {
    private final String name;
    private final int access;
    private RandomAccessFile file;

    public FileStream(String path, int mode, int access) {
        this(path, mode, access, 0);
    }

    /**
     * The share argument is ignored, so no sharing lock is taken on the file, unlike .NET, where
     * FileShare limits how others may open it.
     */
    public FileStream(String path, int mode, int access, int share) {
        this.name = Paths.get(path).toAbsolutePath().toString();
        this.access = access;
        try {
            boolean exists = Files.exists(Paths.get(name));
            if (mode == 1 && exists) {
                throw new IOException("The file '" + name + "' already exists.");
            }
            if ((mode == 3 || mode == 5) && !exists) {
                throw new java.io.FileNotFoundException("Could not find file '" + name + "'.");
            }
            // Write-only access (2) still opens the file read-write, as RandomAccessFile has no
            // write-only mode.
            file = new RandomAccessFile(name, access == 1 ? "r" : "rw");
            if (mode == 2 || mode == 5) {
                file.setLength(0);
            } else if (mode == 6) {
                file.seek(file.length());
            }
        } catch (IOException e) {
            // Failures reach the caller as UncheckedIOException, where .NET throws the IOException
            // or FileNotFoundException itself.
            throw new UncheckedIOException(e);
        }
    }

    public String get_Name() {
        return name;
    }

    public boolean get_CanRead() {
        return file != null && access != 2;
    }

    public long get_Length() {
        try {
            return file.length();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long get_Position() {
        try {
            return file.getFilePointer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void set_Position(long position) {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected int read(byte[] buffer, int offset, int len) {
        try {
            return file.read(buffer, offset, len);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected void write(byte[] buffer, int offset, int len) {
        try {
            file.write(buffer, offset, len);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void Close() {
        try {
            if (file != null) {
                file.close();
            }
            file = null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
