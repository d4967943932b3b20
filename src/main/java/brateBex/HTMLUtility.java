package brateBex;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * String helpers for one HTML opening tag and for URL query strings. The tag helpers read the tag
 * through the reference wrapper and write the result back to it.
 */
public class HTMLUtility extends system.Object implements ITypeableImplementable, Cloneable
{
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    // Returns the type descriptor only for exact instances of this class.
    public Type _GetType() throws ClassNotFoundException {
        return (thisClass == null ? (thisClass = Class.forName("brateBex.HTMLUtility")) : thisClass) == this.getClass()
                ? __Attrib._INSTANCE : null;
    }

    public HTMLUtility() {}

    // Add an attribute if it does not already exist, ignore case.
    public static void addAttribute(String sAttrName, String sAttrValue, ObjectRefWrapper htmlElement) {
        int nAttributeStart = 0;
        int nIndex = 0;
        String sLCElement = null;

        // The search runs on a lowercased copy, so sAttrName must be lowercase to be found. Any
        // occurrence of "name=" counts as present, e.g. "data-class=" when looking for "class".
        sLCElement = StringStaticWrapper.ToLower((String) htmlElement.getValue());

        nAttributeStart = StringStaticWrapper.IndexOf(sLCElement, StringStaticWrapper.Concat(sAttrName, "="));
        // The first '>' ends the opening tag, and new attributes go just before it. Without a '>'
        // the element is left unchanged.
        nIndex = StringStaticWrapper.IndexOf(sLCElement, ">");

        if (nIndex == -1) {
            return;
        }

        if (nAttributeStart == -1) {
            // Example: "<div>" with class and "x" gives <div class="x">. The value is inserted as
            // given.
            htmlElement.setValue(StringStaticWrapper.Concat(new String[]{StringStaticWrapper.Substring((String) htmlElement.getValue(), 0, nIndex), " ", sAttrName, "=\"", sAttrValue, "\"", StringStaticWrapper.Substring((String) htmlElement.getValue(), nIndex)}));
        }
    }

    public static void appendAttribute(String sAttrName, String singleClass, String sAttrSeparator, boolean bCreateIfNotPresent, ObjectRefWrapper htmlElement) {
        int nAttributeStart = 0;
        int nIndex = 0;
        String sLCElement = null;

        // If the attribute exists on the element, then prepend to its value.
        sLCElement = StringStaticWrapper.ToLower((String) htmlElement.getValue());

        nAttributeStart = StringStaticWrapper.IndexOf(sLCElement, StringStaticWrapper.Concat(sAttrName, "="));
        nIndex = StringStaticWrapper.IndexOf(sLCElement, ">");

        if (nIndex == -1) {
            return;
        }

        // Insert the value and separator right after the opening quote.
        if (nAttributeStart != -1) {
            // The offset nAttributeStart + name length + 2 skips "name=" and the opening quote, so
            // the quote must follow '=' directly. Example: <td class="a"> with "b" and " " gives
            // start 4, and 4 + 5 + 2 = 11, which yields class="b a". The separator is added even
            // when the old value is empty.
            htmlElement.setValue(StringStaticWrapper.Concat(StringStaticWrapper.Substring((String) htmlElement.getValue(), 0, OverflowArithmetics.add(OverflowArithmetics.add(nAttributeStart, StringStaticWrapper.get_Length(sAttrName)), 2)),
                singleClass, sAttrSeparator, StringStaticWrapper.Substring((String) htmlElement.getValue(), OverflowArithmetics.add(OverflowArithmetics.add(nAttributeStart, StringStaticWrapper.get_Length(sAttrName)), 2))));
        }
        // Or add the attribute if requested.
        else if (bCreateIfNotPresent) {
            // A newly created attribute gets the value without the separator.
            htmlElement.setValue(StringStaticWrapper.Concat(new String[]{StringStaticWrapper.Substring((String) htmlElement.getValue(), 0, nIndex), " ", sAttrName, "=\"", singleClass, "\"", StringStaticWrapper.Substring((String) htmlElement.getValue(), nIndex)}));
        }
    }

    public static void addClass(String sClass, ObjectRefWrapper htmlElement) {
        // Adds only when the element has no class yet; an existing class is left as it is.
        addAttribute("class", sClass, htmlElement);
    }

    public static void appendClass(String sLevel2, ObjectRefWrapper htmlElement) {
        // Prepends to an existing class with a space between, or creates the attribute.
        appendAttribute("class", sLevel2, " ", true, htmlElement);
    }

    public static String RemoveQueryStringParameter(String sUrl, String sQueryStringParameter, boolean bEmpty) {
        String sCleanUrl = null;
        int nQuestionMarkIndex = 0;
        String sParameters = StringStaticWrapper.Empty;
        int nIndex = 0;
        String[] Parameters = null;
        system.Text.StringBuilder builder = null;
        String sEncUpperParameterName = null;
        boolean bIsSet = false;

        // Null, empty and one-character URLs are returned unchanged.
        if (!StringStaticWrapper.IsNullOrEmpty(sUrl) && StringStaticWrapper.get_Length(sUrl) >= 2) {
            nQuestionMarkIndex = StringStaticWrapper.IndexOf(sUrl, '?');

            // With no '?' (index -1), the whole URL is taken as the query string and the path is
            // empty. A leading '?' also leaves the path empty.
            if (nQuestionMarkIndex <= 0) {
                sCleanUrl = StringStaticWrapper.Empty;
            } else {
                sCleanUrl = StringStaticWrapper.Substring(sUrl, 0, nQuestionMarkIndex);
            }

            // Add one to skip the '?'.
            nIndex = OverflowArithmetics.add(nQuestionMarkIndex, 1);

            // That is, is there a query string?
            if (nIndex < StringStaticWrapper.get_Length(sUrl)) {
                sParameters = StringStaticWrapper.Substring(sUrl, nIndex);
            } // There is a query string.
            else {
                // Example: "page.aspx?" returns "page.aspx".
                return sCleanUrl; // Return the url without the '?' if there is no query string.
            } // The url contains no query string.

            Parameters = StringStaticWrapper.Split(sParameters, new char[]{'&'});

            // Compare the parameter names against the URL-encoded parameter name.
            sEncUpperParameterName = rdUtility.UrlEncode4(sQueryStringParameter, null);

            builder = new system.Text.StringBuilder();
            // With bEmpty, '&' joins the kept parameters to a non-empty path in place of '?'.
            // Without it, '?' is always written. Either prefix is stripped again below if no
            // parameter is kept.
            if (bEmpty) {
                if (StringStaticWrapper.get_Length(sCleanUrl) > 0) {
                    builder.Append("&");
                }
            } else {
                builder.Append("?");
            }

            for (String sQSParam : Parameters) {
                // See if the query string parameter name is the same as this parameter.
                nIndex = StringStaticWrapper.IndexOf(sQSParam, '=');
                // A name is the text before the first '='. A segment with no '=', or one starting
                // with '=', is compared whole.
                if (nIndex > 0) {
                    bIsSet = StringStaticWrapper.Equals(StringStaticWrapper.Substring(sQSParam, 0, nIndex), sEncUpperParameterName);
                } // A qs value is set, see if this is the one.
                else {
                    bIsSet = StringStaticWrapper.Equals(sQSParam, sEncUpperParameterName);
                } // Check if just the name is equal.
                if (!bIsSet) {
                    // Not the parameter, so add this parameter to the string.
                    builder.AppendFormat("{0}&", sQSParam);
                } // Not the matching parameter.
            } // Examine each query string parameter.

            // Strip off the trailing character.
            if (builder.get_Length() > 0) {
                // Drops the last "&", or the lone prefix when nothing was kept. Example:
                // "page.aspx?a=1&b=2" without "a" builds "?b=2&" and returns "page.aspx?b=2",
                // while "page.aspx?a=1" without "a" returns "page.aspx".
                builder.set_Length(OverflowArithmetics.sub(builder.get_Length(), 1));
            }

            return StringStaticWrapper.Format("{0}{1}", sCleanUrl, builder);
        } // A url is provided and is at least two characters in length.

        return sUrl;
    }

    // If adding one query string to the end of "?" then no need to put an amersand before the query string.
    public static String SetQueryStringParameter(String sUrl, String sQueryStringParameter, String sQueryStringValue, boolean bEmpty, String[] aForcedTokens) {
        // Both name and value are URL-encoded; aForcedTokens is used only when encoding the value.
        String sEncParameter = rdUtility.UrlEncode4(sQueryStringParameter, null);
        // A null value appends the bare name with no '=', while an empty value gives "name=".
        String sEncValue = (sQueryStringValue == null ? "" : StringStaticWrapper.Concat("=", rdUtility.UrlEncode4(sQueryStringValue, aForcedTokens)));

        if (StringStaticWrapper.IsNullOrEmpty(sUrl)) {
            if (bEmpty) {
                // Example: bEmpty gives "n=v"; otherwise "?n=v".
                return StringStaticWrapper.Format("{0}{1}", sEncParameter, sEncValue);
            }
            return StringStaticWrapper.Format("?{0}{1}", sEncParameter, sEncValue);
        } // The url is empty.

        int nQuestionMarkIndex = StringStaticWrapper.IndexOf(sUrl, '?');
        if (nQuestionMarkIndex < 0) {
            // With neither '?' nor '&', the URL is a bare path: "page.aspx" gives "page.aspx?n=v",
            // or "page.aspx&n=v" with bEmpty.
            if (StringStaticWrapper.IndexOf(sUrl, '&') < 0) {
                if (bEmpty) {
                    return StringStaticWrapper.Format("{0}&{1}{2}", sUrl, sEncParameter, sEncValue);
                }
                return StringStaticWrapper.Format("{0}?{1}{2}", sUrl, sEncParameter, sEncValue);
            } // There is no query parameter separater.
            else {
                // Assume that the char will be used as a parameter separater.
                nQuestionMarkIndex = -1;
            } // Assume that this is a query string.
        } // There is no QueryString.

        // If there are existing parameters, remove this one and add a separator.
        if (OverflowArithmetics.add(nQuestionMarkIndex, 1) < StringStaticWrapper.get_Length(sUrl)) {
            // Remove any existing value of this parameter from the Url.
            sUrl = HTMLUtility.RemoveQueryStringParameter(sUrl, sQueryStringParameter, bEmpty);
            // With bEmpty a '?' is never added, and '&' only separates the parameter from existing
            // text.
            if (bEmpty) {
                if (StringStaticWrapper.get_Length(sUrl) > 0) {
                    // But only use the separater if it is not already there.
                    if (!StringStaticWrapper.EndsWith(sUrl, "&")) {
                        sUrl = StringStaticWrapper.Concat(sUrl, "&");
                    }
                } // There is a query string.
            } // Call it Empty when you mean that you do not get to provide the "?" char.
            else {
                // Removal may drop the '?' along with the only parameter, so it is restored here.
                // "page.aspx?a=1" set to a=2 becomes "page.aspx" and then "page.aspx?a=2".
                if (!StringStaticWrapper.Contains(sUrl, "?")) {
                    sUrl = StringStaticWrapper.Concat(sUrl, "?");
                } // Add a ? if it is not there.
                else if (!StringStaticWrapper.EndsWith(sUrl, "&")) {
                    sUrl = StringStaticWrapper.Concat(sUrl, "&");
                } // Otherwise separate from the existing parameters.
            }
        } // It is not the first parameter.

        // The parameter always goes at the end. A URL ending in '?' skips removal: "page.aspx?"
        // gives "page.aspx?n=v".
        return StringStaticWrapper.Format("{0}{1}{2}", sUrl, sEncParameter, sEncValue);
    }

    // Raises the end-of-serialization event after the default serialization.
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream,
                    thisClass == null ? (thisClass = Class.forName("brateBex.HTMLUtility")) : thisClass);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public HTMLUtility(ITypeable typeable) {
        super(typeable);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public final static __Attrib _INSTANCE = new __Attrib();
        
        public final static long versionSignature = 1355918497L;

        public void createTypeData() {
            addTypeData("brateBex.HTMLUtility", "brateBex", 1, null, null, null);

            addBaseType("System.Object");
        }

        public void createConstructorData() {
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"addAttribute", "appendAttribute", "addClass", "appendClass", "RemoveQueryStringParameter", "SetQueryStringParameter"};
        }

        /**
         * Lookup keys are lowercase method names; an unknown name gives null.
         */
        protected MethodData[] createMethodData(String name) {
            if (name.equals("addattribute")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("addAttribute", "addAttribute", 22, 0, null, null, "", new ParameterInfo[] {
                        null,
                        createParameterInfo("attributeName", "System.String", 1, 0, null),
                        createParameterInfo("attributeText", "System.String", 2, 0, null), 
                        createParameterInfo("htmlElement", "System.String", 3, 32768, null) }, null, 0, 0, 0) };
            }
            if (name.equals("addclass")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("addClass", "addClass", 22, 0, null, null, "", new ParameterInfo[] {
                        null,
                        createParameterInfo("classText", "System.String", 1, 0, null), 
                        createParameterInfo("htmlElement", "System.String", 2, 32768, null) }, null, 0, 0, 2) };
            }
            if (name.equals("appendattribute")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("appendAttribute", "appendAttribute", 22, 0, null, null, "", new ParameterInfo[] {
                        null,
                        createParameterInfo("attributeName", "System.String", 1, 0, null),
                        createParameterInfo("attributeText", "System.String", 2, 0, null), 
                        createParameterInfo("separator", "System.String", 3, 0, null), 
                        createParameterInfo("createIfNotPresent", "System.Boolean", 4, 0, null), 
                        createParameterInfo("htmlElement", "System.String", 5, 32768, null) }, null, 0, 0, 1) };
            }
            if (name.equals("appendclass")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("appendClass", "appendClass", 22, 0, null, null, "", new ParameterInfo[] {
                        null,
                        createParameterInfo("classText", "System.String", 1, 0, null), 
                        createParameterInfo("htmlElement", "System.String", 2, 32768, null) }, null, 0, 0, 3) };
            }
            if (name.equals("removequerystringparameter")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("RemoveQueryStringParameter", "RemoveQueryStringParameter", 22, 0, null, null, "", new ParameterInfo[] {
                        createParameterInfo(null, "System.String", 0, 0, null),
                        createParameterInfo("url", "System.String", 1, 0, null),
                        createParameterInfo("name", "System.String", 2, 0, null), 
                        createParameterInfo("bNoQuestionMark", "System.Boolean", 3, 0, null) }, null, 0, 0, 4) };
            }
            // The metadata declares defaults of false for bNoQuestionMark and null for
            // aForcedTokens.
            if (name.equals("setquerystringparameter")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("SetQueryStringParameter", "SetQueryStringParameter", 22, 0, null, null, "", new ParameterInfo[] {
                        createParameterInfo(null, "System.String", 0, 0, null),
                        createParameterInfo("url", "System.String", 1, 0, null),
                        createParameterInfo("name", "System.String", 2, 0, null), 
                        createParameterInfo("value", "System.String", 3, 0, null), 
                        createParameterInfo("bNoQuestionMark", "System.Boolean", 4, 4112, null, Boxer.Box(false)), 
                        createParameterInfo("aForcedTokens", "System.String[]", 5, 4112, null, null) }, null, 0, 0, 5) };
            }
            return null;
        }
    }
}
