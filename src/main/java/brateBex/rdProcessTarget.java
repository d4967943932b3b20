/*
 * Builds the URL string for a Target element of an XML definition, for one of three target types:
 * Report, Link or Template. sGetTarget first sets a base value with type-specific parameters. It
 * then merges the attributes of sibling LinkParams elements and adds wait-page parameters for
 * non-Ajax targets inside a Response. It can also forward request parameters taken from eleParams,
 * and finally turns "?" into "&" for Report and Template before passing the result through
 * rdState.CheckUtf8Chars. The rdState argument supplies attribute lookup, token replacement,
 * request variables and wait-page lookup, and the nested __Attrib class describes the type and its
 * one public method to the runtime's reflection layer.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute;
import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.Collections.IEnumerator;
import system.GenericParameterType;
import system.IClrByte;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNamedNodeMap;
import system.Xml.XmlNode;

/**
 * Instances hold no state of their own; all the URL work is done by the static sGetTarget.
 */
public final class rdProcessTarget extends system.Object implements ITypeableImplementable, Cloneable {
   /**
    * Lazily filled Class object for this type, shared by _GetType and writeObject so the lookup by
    * name runs at most once per class load.
    */
   private static Class cachedClass;
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;
   /**
    * Returns the shared __Attrib descriptor only when the runtime class is exactly
    * rdProcessTarget; for any other runtime class the comparison fails and null is returned.
    */
   public Type _GetType() throws ClassNotFoundException {
      return ((cachedClass==null ? (cachedClass = Class.forName("brateBex.rdProcessTarget")):cachedClass)!=this.getClass() ? 0:1)!=0 ? rdProcessTarget.__Attrib._INSTANCE:null;
   }

   /**
    * Throws when eleTarget is null, when Type is not exactly one of the three names, or when the
    * type's required attribute is empty. eleParams is only read when RequestForwarding is "True".
    * Example: Type="Report", Report="Sales.lgx", Paging="10" gives "Sales.lgx&rdPaging=10" before
    * LinkParams are merged.
    */
   public static String sGetTarget(XmlElement eleTarget, XmlElement eleParams, rdState st) {
      try {
         Object strTarget = null;
         boolean blnAppend = false;
         IEnumerator iteChild1 = null;
         IEnumerator iteChild2 = null;
         IEnumerator iteChild3 = null;
         // The target string and the flag live in boxes so they can be passed by reference to
         // CheckUtf8Chars and to the rdState calls that take a ref argument.
         ClrBoolean blnAppendRef = Boxer.Box(blnAppend);
         ObjectRefWrapper strTarget2 = Boxer.Box(strTarget);

         if(Information.IsNothing(eleTarget)) {
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Encountered a missing Target element."));
         }

         // Report and Template targets carry their parameters after the definition name, so "?" becomes "&" at the end.
         int intAddAmpersand = 0;
         // Only an exact "True" sets the flag, with "" as the default when the attribute is
         // absent. Report and Template force it to true anyway, so the attribute only matters for
         // Link. The flag is passed to every SetQueryStringParameter call below.
         boolean blnNoQuestionMark = StringStaticWrapper.Equals(st.sGetAttribute(eleTarget, "NoQuestionMark", ""), "True");
         String strType = eleTarget.GetAttribute("Type");
         // CompareString with false compares case-sensitively, so a Type of "report" falls through
         // to the last branch and is rejected as an invalid type.
         if(Operators.CompareString(strType, "Report", false) == 0) {
            intAddAmpersand = 1;
            blnNoQuestionMark = true;
            strTarget2.setValue(eleTarget.GetAttribute("Report"));
            if(StringStaticWrapper.get_Length((String)strTarget2.getValue()) == 0) {
               throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Target.Report is missing the Report definition file attribute."));
            }

            // Each optional attribute adds its parameter only when non-empty. ReportShowModes is
            // the only value that is URL-encoded; the others are appended exactly as written.
            if(StringStaticWrapper.get_Length(eleTarget.GetAttribute("Paging")) != 0) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdPaging=", eleTarget.GetAttribute("Paging")));
            }

            if(StringStaticWrapper.get_Length(eleTarget.GetAttribute("ReportShowModes")) != 0) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdShowModes=", rdUtility.UrlEncode4(eleTarget.GetAttribute("ReportShowModes"), null)));
            }

            if(StringStaticWrapper.get_Length(eleTarget.GetAttribute("ExcelOutputFormat")) != 0) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdExcelOutputFormat=", eleTarget.GetAttribute("ExcelOutputFormat")));
            }

            if(StringStaticWrapper.get_Length(eleTarget.GetAttribute("ReportFormat")) != 0) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdReportFormat=", eleTarget.GetAttribute("ReportFormat")));
            }

            if(Operators.CompareString(eleTarget.GetAttribute("KeepScrollPosition"), "True", false) == 0) {
               // The @Request.rdScrollX~ and @Request.rdScrollY~ tokens are resolved by
               // st.sReplaceTokens, so the target carries the scroll values of the current
               // request.
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), st.sReplaceTokens("&rdScrollX=@Request.rdScrollX~&rdScrollY=@Request.rdScrollY~", false, null, "", false, null, false, false, null)));
            }

            if(Operators.CompareString(eleTarget.GetAttribute("KeepShowElements"), "True", false) == 0) {
               String strCurrent = (String)strTarget2.getValue();
               ((IClrByte)blnAppendRef).setValue((byte)0);
               // The boxed flag is reset to false before sGetRequestVar receives it by reference;
               // whatever history value comes back is appended unencoded.
               strTarget2.setValue(StringStaticWrapper.Concat(strCurrent, "&rdKeepShowElements=True&rdShowElementHistory=", st.sGetRequestVar("rdShowElementHistory", 0, blnAppendRef)));
            }

            if(StringStaticWrapper.get_Length(eleTarget.GetAttribute("ExportDataTableID")) != 0) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdExportTableID=", eleTarget.GetAttribute("ExportDataTableID")));
            }

            // A new rdDebug is created here; when debugging is on, its GUID is appended as
            // rdDebugGuid.
            rdDebug objDebug2 = new rdDebug();
            if(objDebug2.DebuggingEnabled()) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdDebugGuid=", objDebug2.get_DebugGuid()));
            }
         } else if(Operators.CompareString(strType, "Link", false) == 0) {
            strTarget2.setValue(eleTarget.GetAttribute("Link"));
            if(StringStaticWrapper.get_Length((String)strTarget2.getValue()) == 0) {
               throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Target.Link is missing the Link attribute."));
            }

            // A "?" is appended only when NoQuestionMark is not "True", the link has no "?" or
            // "#", and it is not the "-rdDebugURL-" placeholder. It is also skipped when the link
            // contains "javascript:" in any letter case. Example: "page.aspx" becomes
            // "page.aspx?", while "page.aspx?a=1" and "JavaScript:go()" stay unchanged.
            if(!blnNoQuestionMark && StringStaticWrapper.IndexOf((String)strTarget2.getValue(), "?") == -1 && StringStaticWrapper.IndexOf((String)strTarget2.getValue(), "#") == -1 && Operators.CompareString((String)strTarget2.getValue(), "-rdDebugURL-", false) != 0 && StringStaticWrapper.IndexOf(StringStaticWrapper.ToLower((String)strTarget2.getValue()), "javascript:") == -1) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "?"));
            }
         } else {
            // Every Type other than exactly "Template" is rejected here, including a missing or
            // empty Type attribute.
            if(Operators.CompareString(strType, "Template", false) != 0) {
               throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Invalid Target type."));
            }

            intAddAmpersand = 1;
            blnNoQuestionMark = true;
            strTarget2.setValue(eleTarget.GetAttribute("TemplateDefinition"));
            if(StringStaticWrapper.get_Length((String)strTarget2.getValue()) == 0) {
               throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Target.Template is missing the TemplateDefinition file attribute."));
            }

            if(StringStaticWrapper.get_Length(eleTarget.GetAttribute("ReportShowModes")) != 0) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdShowModes=", rdUtility.UrlEncode4(eleTarget.GetAttribute("ReportShowModes"), null)));
            }

            rdDebug objDebug3 = new rdDebug();
            if(objDebug3.DebuggingEnabled()) {
               strTarget2.setValue(StringStaticWrapper.Concat((String)strTarget2.getValue(), "&rdDebugGuid=", objDebug3.get_DebugGuid()));
            }
         }

         try {
            // LinkParams are selected from the Target's parent, so they are siblings of the
            // Target. Each attribute of each LinkParams element is applied in document order
            // through SetQueryStringParameter.
            iteChild1 = eleTarget.get_ParentNode().SelectNodes("LinkParams").GetEnumerator();

            while(iteChild1.MoveNext()) {
               XmlElement ndeLP = (XmlElement)iteChild1.get_Current();

               try {
                  iteChild2 = ((XmlNamedNodeMap)ndeLP.get_Attributes()).GetEnumerator();

                  while(iteChild2.MoveNext()) {
                     XmlAttribute xmaLP = (XmlAttribute)iteChild2.get_Current();
                     strTarget2.setValue(HTMLUtility.SetQueryStringParameter((String)strTarget2.getValue(), xmaLP.get_Name(), xmaLP.get_Value(), blnNoQuestionMark, null));
                  }
               } finally {
                  // Each enumerator is disposed in a finally block only when it implements
                  // IDisposable. The inner one is disposed once per LinkParams element, and the
                  // outer one once after the loop or on an exception.
                  IEnumerator iteDispose = iteChild2;
                  if((!(iteDispose instanceof IDisposable) ? null : (IDisposable)iteDispose) != null) {
                     IEnumerator iteDispose2 = iteChild2;
                     (!(iteDispose2 instanceof IDisposable) ? null : (IDisposable)iteDispose2).Dispose();
                  }
               }
            }
         } finally {
            IEnumerator iteDispose = iteChild1;
            if((!(iteDispose instanceof IDisposable) ? null : (IDisposable)iteDispose) != null) {
               IEnumerator iteDispose2 = iteChild1;
               (!(iteDispose2 instanceof IDisposable) ? null : (IDisposable)iteDispose2).Dispose();
            }
         }

         // Wait-page parameters apply only when the request is not Ajax and the Target has a
         // Response ancestor. WaitPage is looked up as a child of the Target, so eleWp may be
         // null. GetWaitPage then decides, and a null result adds nothing.
         if(!rdUtility.IsAjaxRequest() && ((XmlNode)eleTarget).SelectSingleNode("ancestor::Response") != null) {
            XmlElement eleWp = (XmlElement)((XmlNode)eleTarget).SelectSingleNode("WaitPage[ancestor::Response]");
            XmlDocument objXmlDocument = eleTarget.get_OwnerDocument();
            ((IClrByte)blnAppendRef).setValue((byte)0);
            XmlElement elePageAction = st.GetWaitPage(eleWp, objXmlDocument, blnAppendRef);
            if(!Information.IsNothing(elePageAction)) {
               strTarget2.setValue(HTMLUtility.SetQueryStringParameter((String)strTarget2.getValue(), "rdShowWait", "True", blnNoQuestionMark, null));
               String strCaption = elePageAction.GetAttribute("Caption");
               if(StringStaticWrapper.get_Length(strCaption) != 0) {
                  strTarget2.setValue(HTMLUtility.SetQueryStringParameter((String)strTarget2.getValue(), "rdWaitCaption", strCaption, blnNoQuestionMark, null));
               }

               String strStyle = elePageAction.GetAttribute("StyleSheet");
               if(StringStaticWrapper.get_Length(strStyle) != 0) {
                  // A stylesheet value without "/" is treated as a file name and converted to a
                  // web path relative to the physical application path; values containing "/" are
                  // used as given.
                  if(StringStaticWrapper.IndexOf(strStyle, "/") == -1) {
                     strStyle = rdSupportFile.getRelativeWebPath(strStyle, rdState.sGetPhysicalPath(), 0);
                  }

                  strTarget2.setValue(HTMLUtility.SetQueryStringParameter((String)strTarget2.getValue(), "rdWaitStyle", strStyle, blnNoQuestionMark, null));
               }
            }
         }

         if(Operators.CompareString(eleTarget.GetAttribute("RequestForwarding"), "True", false) == 0) {
            try {
               iteChild3 = ((XmlNamedNodeMap)eleParams.get_Attributes()).GetEnumerator();

               // Besides the skipped names, a parameter counts as already set when a sibling
               // LinkParams element has an attribute of that name, or when the URL already
               // contains "&name=". Names starting with "rdAg" are also skipped, and all name
               // tests are case-sensitive.
               while(iteChild3.MoveNext()) {
                  XmlAttribute xmaNode = (XmlAttribute)iteChild3.get_Current();
                  // Forward request parameters not already set, skipping internal and credential parameters.
                  if(Information.IsNothing(eleTarget.get_ParentNode().SelectSingleNode(StringStaticWrapper.Concat("LinkParams[@", xmaNode.get_Name(), "]"))) && !StringStaticWrapper.Contains((String)strTarget2.getValue(), StringStaticWrapper.Concat("&", xmaNode.get_Name(), "=")) && !StringStaticWrapper.StartsWith(xmaNode.get_Name(), "rdAg") && Operators.CompareString(xmaNode.get_Name(), "rdReport", false) != 0 && Operators.CompareString(xmaNode.get_Name(), "rdTemplate", false) != 0 && Operators.CompareString(xmaNode.get_Name(), "rdIgnoreMissingResponse", false) != 0 && Operators.CompareString(xmaNode.get_Name(), "rdSecureKey", false) != 0 && Operators.CompareString(xmaNode.get_Name(), "rdUsername", false) != 0 && Operators.CompareString(xmaNode.get_Name(), "rdPassword", false) != 0 && Operators.CompareString(xmaNode.get_Name(), "rdFormLogon", false) != 0) {
                     strTarget2.setValue(HTMLUtility.SetQueryStringParameter((String)strTarget2.getValue(), xmaNode.get_Name(), xmaNode.get_Value(), blnNoQuestionMark, null));
                  }
               }
            } finally {
               IEnumerator iteDispose = iteChild3;
               if((!(iteDispose instanceof IDisposable) ? null : (IDisposable)iteDispose) != null) {
                  IEnumerator iteDispose2 = iteChild3;
                  (!(iteDispose2 instanceof IDisposable) ? null : (IDisposable)iteDispose2).Dispose();
               }
            }
         }

         // Every "?" in the whole string is replaced, not only the first. For example,
         // "Sales.lgx?x=1" becomes "Sales.lgx&x=1".
         if(intAddAmpersand != 0) {
            strTarget2.setValue(StringStaticWrapper.Replace((String)strTarget2.getValue(), "?", "&"));
         }

         // CheckUtf8Chars receives the box itself with false, and its return value becomes the
         // final result.
         strTarget2.setValue(rdState.CheckUtf8Chars(strTarget2, false));
         return (String)strTarget2.getValue();
      } catch(Throwable ex) {
         // Any Throwable, checked ones included, leaves the method unchanged and unwrapped by way
         // of rethrow.
         throw rethrow(ex);
      }
   }

   /**
    * Writes the default fields, then signals the end of serialization to FormatterServices with
    * this class.
    */
   private void writeObject(ObjectOutputStream stream) {
      try {
         stream.defaultWriteObject();
         // cachedClass is filled here as well if _GetType has not run yet.
         FormatterServices.EndSerializationEvent(this, stream, cachedClass==null ? (cachedClass = Class.forName("brateBex.rdProcessTarget")):cachedClass);
      } catch(Throwable ex) {
         throw rethrow(ex);
      }
   }

   /**
    * Only hands the typeable to the system.Object base constructor.
    */
   public rdProcessTarget(ITypeable typeable) {
      super(typeable);
   }

   /**
    * Type erasure makes the cast to T unchecked, so the original throwable is thrown as is without
    * being declared. The RuntimeException return type lets callers write "throw rethrow(ex)" so
    * the compiler treats the path as ending there.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Singleton type descriptor for rdProcessTarget; _INSTANCE is what _GetType returns.
    */
   public static class __Attrib extends TypeInfo implements Cloneable {
      public static final rdProcessTarget.__Attrib _INSTANCE = new rdProcessTarget.__Attrib();
      public static final long versionSignature = 1355918497L;
      private static Type cachedType;

      /**
       * Whenever the requested type is assignable from StandardModuleAttribute, slot 0 is filled:
       * with inherit false it holds a new StandardModuleAttribute, and with inherit true a boxed
       * true. For other types, slot 0 stays null, and the array always has length one.
       */
      public Object[] typeCustomAttribs(Type type, boolean inherit) {
         Object[] attribs = new Object[1];
         // The StandardModuleAttribute Type is loaded once and cached in cachedType; the true
         // argument makes a failed lookup throw rather than yield null.
         if(type.IsAssignableFrom(cachedType==null ? (cachedType = Type.GetType("Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute", true)):cachedType)) {
            if(!inherit) {
               attribs[0] = new StandardModuleAttribute();
            } else if(type != null) {
               attribs[0] = Boxer.Box(true);
            }
         }

         return attribs;
      }

      public void createTypeData() {
         // Registers the full name, namespace, flag value 256 and the name of the attribute
         // callback above; the base type is recorded separately on the next line.
         this.addTypeData("brateBex.rdProcessTarget", "brateBex", 256, "typeCustomAttribs", null, null);
         this.addBaseType("System.Object");
      }

      protected String[] GetNonPrivateMethodsNames() {
         // sGetTarget is the only name reported, matching the one public static method.
         String[] names = new String[]{"sGetTarget"};
         return names;
      }

      protected MethodData[] createMethodData(String methodName) {
         // Matches only the exact lowercase string "sgettarget"; any other method name yields
         // null.
         if(methodName.equals("sgettarget")) {
            MethodData[] methodData = new MethodData[1];
            GenericParameterType[] gpt = null;
            // The unnamed parameter at position 0 describes the String return value, and positions
            // 1 to 3 describe eleTarget, eleParams and st in declaration order.
            methodData[0] = TypeInfo.CreateMethodData("sGetTarget", "sGetTarget", 22, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, gpt), this.createParameterInfo("eleTarget", "System.Xml.XmlElement", 1, 0, gpt), this.createParameterInfo("eleParams", "System.Xml.XmlElement", 2, 0, gpt), this.createParameterInfo("st", "brateBex.rdState", 3, 0, gpt)}, gpt, 0, 0, 0);
            return methodData;
         } else {
            return null;
         }
      }
   }
}
