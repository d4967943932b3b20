package rdJavaClassWrappers;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/** An XML resolver that resolves no external entity: each one reads as empty text. */
public class NullXmlResolver implements EntityResolver {
    public static final NullXmlResolver NullResolver = new NullXmlResolver();

    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }
}
