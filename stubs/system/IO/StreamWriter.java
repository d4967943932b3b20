// Stand-in for the conversion runtime: System.IO.StreamWriter, text to a stream in an encoding.
package system.IO;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

import system.Text.Encoding;

public class StreamWriter extends system.Object {
    private final Stream stream;
    private final Writer writer;

    public StreamWriter(Stream stream, Encoding encoding) {
        this.stream = stream;
        // No byte order mark is written here, while .NET writes the encoding's preamble, such as
        // UTF-8's, at a stream's start.
        this.writer = new OutputStreamWriter(stream.asOutputStream(), encoding.getCharset());
    }

    /** Writes the text and the line terminator. */
    public void WriteLine(Object value) {
        try {
            writer.write(String.valueOf(value));
            writer.write(System.lineSeparator());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void Flush() {
        try {
            writer.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void Close() {
        Flush();
        stream.Close();
    }
}
