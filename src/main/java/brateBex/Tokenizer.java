package brateBex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The @Type.Name~ tokens of a text, in order, at most nMaxTokens; aTypes, when given, keeps only those types. */
public class Tokenizer extends system.Object {
    private static final Pattern TOKEN = Pattern.compile("@([A-Za-z]+)\\.([^~@]+)~");
    public Token[] Tokens;

    public Tokenizer(String sText, int nMaxTokens, boolean b1, String[] aTypes, boolean b2) {
        List<Token> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(sText);
        while (m.find() && tokens.size() < nMaxTokens) {
            if (aTypes == null || java.util.Arrays.asList(aTypes).contains(m.group(1))) {
                tokens.add(new Token(m.group(), m.group(1), m.group(2)));
            }
        }
        Tokens = tokens.toArray(new Token[0]);
    }

    /** One token: its whole text, its type (Request, Data, ...) and its name. */
    public static class Token extends system.Object {
        public final String Text;
        public final String Type;
        public final String Name;

        Token(String sText, String sType, String sName) {
            Text = sText;
            Type = sType;
            Name = sName;
        }
    }
}
