// Stand-in for the conversion runtime: System.Text.Encoding over java.nio.charset.
package system.Text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Encoding extends system.Object {
    private final Charset charset;

    private Encoding(Charset charset) {
        this.charset = charset;
    }

    public static Encoding get_UTF8() {
        return new Encoding(StandardCharsets.UTF_8);
    }

    /** The encoding of a name such as "utf-8" or "windows-1252"; UTF-8 for an empty name. */
    public static Encoding GetEncoding(String name) {
        return new Encoding(name == null || name.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(name));
    }

    public Charset getCharset() {
        return charset;
    }

    public byte[] GetBytes(char[] chars) {
        return new String(chars).getBytes(charset);
    }
}
