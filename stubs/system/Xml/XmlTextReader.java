// Stand-in for the conversion runtime: System.Xml.XmlTextReader, an XmlReader over a string, a
// file or a stream.
package system.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

import system.IO.Stream;
import system.IO.StringReader;

public class XmlTextReader extends XmlReader {
    private java.io.InputStream file;

    public XmlTextReader(StringReader reader) {
        open(null, reader.asReader());
    }

    public XmlTextReader(Stream stream) {
        open(stream.asInputStream(), null);
    }

    public XmlTextReader(String path) {
        try {
            file = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            // A missing file throws UncheckedIOException here, where .NET throws
            // FileNotFoundException.
            throw new UncheckedIOException(e);
        }
        open(file, null);
    }

    @Override
    public void Close() {
        super.Close();
        try {
            if (file != null) {
                file.close();
            }
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
