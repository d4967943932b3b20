/*
 * Runs a Process task for the current web request, either from an Action element passed in by the
 * caller or from request values such as rdProcessAction, rdProcess and rdTaskID. The two-argument
 * entry builds fresh debug and state objects, lets a scheduler-sharing check end the request
 * early, and then calls the six-argument overload. That overload checks the action's Condition,
 * makes sure the session is set up, loads _Settings and security, and gathers request values into
 * a ProcessParams document. It then loads the Process definition, finds the Task and runs it
 * through rdTask. Debug session values are swapped by one helper and put back by another, and the
 * instance fields carry the context, debug and state objects between these methods.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;
import clr.compiler.UnsignedCompare;

import java.io.ObjectOutputStream;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import rdJavaClassWrappers.NullXmlResolver;

import system.ClrBoolean;
import system.Collections.IEnumerator;
import system.Collections.Specialized.NameObjectCollectionBase;
import system.GenericParameterType;
import system.Guid;
import system.IClrByte;
import system.IO.File;
import system.IO.Path;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Threading.ThreadAbortException;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpPostedFile;
import system.Xml.XmlAttribute;
import system.Xml.XmlConvert;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNamedNodeMap;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

import vmw.j2ee.J2EEUtils;

/**
 * Holds per-request state in its instance fields: the HTTP context captured at construction, the
 * debug and state objects set by ProcessAction, and the saved debug session values. One instance
 * therefore serves one request at a time.
 */
public class ActionProcessor extends system.Object implements ITypeableImplementable, Cloneable
{
    /**
     * When true, ProcessAction strips every Response element from the loaded Process definition
     * before running the task. It is public and never set here, so callers must set it before
     * calling ProcessAction.
     */
    public boolean DisableResponse;
    /**
     * Captured once in the constructor from the current request, so an instance must be built on
     * the thread that handles the request it will process.
     */
    private HttpContext httpContext;
    /**
     * Both are replaced at the start of each ProcessAction call. The six-argument overload assigns
     * the passed objects before anything else reads these fields.
     */
    private rdDebug debug;
    private rdState state;
    /**
     * Non-null only after subEnableDebugLoggingForRedirect has switched the session to logging
     * mode. subRestoreDebugSettings uses a non-null savedDebugSession as its signal to write both
     * values back.
     */
    private String savedDebugSession;
    private String savedDebugStyle;

    /**
     * Returns the shared type description only when the runtime class is exactly ActionProcessor.
     * A subclass instance gets null. The Class object is loaded by name on first use and cached in
     * the static field.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        if (actionProcessorClass == null)
            actionProcessorClass = Class.forName("brateBex.ActionProcessor");
        return actionProcessorClass == getClass() ? __Attrib._INSTANCE : null;
    }

    /**
     * Lazily filled by _GetType and writeObject. Concurrent first calls may both load it, which
     * just stores the same Class object twice.
     */
    private static java.lang.Class actionProcessorClass;

    /**
     * Type description consumed by the runtime wrapper layer. It lists the type, its base,
     * constructor, fields and methods by the string names those callers look up, and the single
     * shared instance is what _GetType returns.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final ActionProcessor.__Attrib _INSTANCE = new ActionProcessor.__Attrib();
        public static final long versionSignature = 1355918497;

        public void createTypeData()
        {
            // The integer and null arguments are passed through as the wrapper API expects.
            // Changing the type name string would break lookups that use it.
            this.addTypeData("brateBex.ActionProcessor", "brateBex", 1, null, null, null);
            this.addBaseType("System.Object");
        }

        public void createConstructorData()
        {
            // Describes only the parameterless constructor. The ITypeable constructor further down
            // is not listed.
            addConstructorData(".ctor",6150,0,null,null,new ParameterInfo[]{null},null);
        }

        public void createFieldData()
        {
            // The registered names for the private fields ("http", "dbug", "st", "mbOriginal...")
            // differ from the Java field names. Renaming the Java fields does not change these
            // strings, and these strings are what lookups see.
            this.addFieldData("DisableResponse","DisableResponse","System.Boolean",6,null);
            this.addFieldData("http","http","System.Web.HttpContext",1,null);
            this.addFieldData("dbug","dbug","brateBex.rdDebug",1,null);
            this.addFieldData("st","st","brateBex.rdState",1,null);
            this.addFieldData("mbOriginalDebugSession","mbOriginalDebugSession","System.String",1,null);
            this.addFieldData("mbOriginalDebugStyle","mbOriginalDebugStyle","System.String",1,null);
        }

        /**
         * These names must match the cases tested in createMethodData, which compares them in
         * lower case.
         */
        protected String[] GetPrivateMethodsNames(){return new String[]{"checkSharePermission","subSplitDeleteTask","subEnableDebugLoggingForRedirect","subRestoreDebugSettings","subShowWait"};}

        protected String[] GetNonPrivateMethodsNames(){return new String[]{"ProcessAction"};}

        /**
         * Builds method descriptions on demand from a lower-cased method name. Unknown names get
         * null. ProcessAction returns two entries, one per overload. The defaults recorded for the
         * long overload (bRecursiveCall false, bCalledByProcedure false, bCheckSecurity true) are
         * the same values the short overload passes when it delegates.
         */
        protected MethodData[] createMethodData(String methodNameLowerCase)
        {
            GenericParameterType[] r=null;
            MethodData[] result; 
            if(methodNameLowerCase.equals("checksharepermission"))
            {
                result=new MethodData[1];
                result[0]=TypeInfo.CreateMethodData("checkSharePermission","checkSharePermission",1,0,null,null,"",new ParameterInfo[]{ this.createParameterInfo(null,"System.Boolean",0,0,r) },r,0,0,1);
                return result;
            }
            if(methodNameLowerCase.equals("processaction"))
            {
                result=new MethodData[2];
                // Short overload: the Action element plus a recursion flag that defaults to false.
                result[0]=TypeInfo.CreateMethodData("ProcessAction","ProcessAction",6,0,null,null,"",new ParameterInfo[]{ null,this.createParameterInfo("ActionElement","System.Xml.XmlElement",1,4112, r,null),this.createParameterInfo("bRecursiveCall","System.Boolean",2,4112, r,Boxer.Box(false)) },r,0,0,0); 
                result[1]=TypeInfo.CreateMethodData("ProcessAction","ProcessAction",6,0,null,null,"",new ParameterInfo[]{ null,this.createParameterInfo("dbug","brateBex.rdDebug",1,0, r),this.createParameterInfo("st","brateBex.rdState",2,0, r),this.createParameterInfo("ActionElement","System.Xml.XmlElement",3,4112, r,null),this.createParameterInfo("bRecursiveCall","System.Boolean",4,4112, r,Boxer.Box(false)),this.createParameterInfo("bCalledByProcedure","System.Boolean",5,4112, r,Boxer.Box(false)),this.createParameterInfo("bCheckSecurity","System.Boolean",6,4112, r,Boxer.Box(true)) },r,0,0,2); 
                return result;
            }
            if(methodNameLowerCase.equals("subenabledebugloggingforredirect"))
                return new MethodData[]{TypeInfo.CreateMethodData("subEnableDebugLoggingForRedirect","subEnableDebugLoggingForRedirect",1,0,null,null,"",new ParameterInfo[]{ null },null,0,0,4)};
            if(methodNameLowerCase.equals("subrestoredebugsettings"))
                return new MethodData[]{TypeInfo.CreateMethodData("subRestoreDebugSettings","subRestoreDebugSettings",1,0,null,null,"",new ParameterInfo[]{ null },null,0,0,5)};
            if(methodNameLowerCase.equals("subshowwait"))
            {
                result=new MethodData[1];
                result[0]=TypeInfo.CreateMethodData("subShowWait","subShowWait",1,0,null,null,"",new ParameterInfo[]{ null,this.createParameterInfo("st","brateBex.rdState",1,0, r),this.createParameterInfo("xmlSettings","System.Xml.XmlDocument",2,0, r),this.createParameterInfo("eleAction","System.Xml.XmlElement",3,0, r) },r,0,0,6);
                return result;
            }
            if(methodNameLowerCase.equals("subsplitdeletetask"))
            {
                result=new MethodData[1];
                result[0]=TypeInfo.CreateMethodData("subSplitDeleteTask","subSplitDeleteTask",1,0,null,null,"",new ParameterInfo[]{ null,this.createParameterInfo("eleTask","System.Xml.XmlElement",1,0, r),this.createParameterInfo("st","brateBex.rdState",2,0, r) },r,0,0,3);
                return result;
            }
            // No match for the lower-cased name, so the caller receives no method data.
            return null;
        }

    }


    /**
     * Fields are reset to their defaults and then the current HttpContext is captured. The saved
     * debug values are cleared again so that subRestoreDebugSettings does nothing until logging
     * mode has been switched on.
     */
    public ActionProcessor()
    	{
         super();
         DisableResponse=false; 
         httpContext=null;
         debug=null;
         state=null;
         savedDebugSession=null;
         savedDebugStyle=null;
 
 		httpContext=HttpContext.get_Current();
 
 		savedDebugSession=null;
 		savedDebugStyle=null;
    	}

    /**
     * Top-level entry. It creates a new rdDebug and an rdState built on it, then runs
     * checkSharePermission. If that check has already answered and ended the response, nothing
     * else runs. Otherwise it runs the startup processes and delegates with bCalledByProcedure
     * false and bCheckSecurity true.
     */
    public final void ProcessAction(XmlElement ActionElement, boolean bRecursiveCall)
    	{
        debug=new rdDebug();
 		state=new rdState(debug);

 		// checkSharePermission reads its request values through state, so state must be created
 		// before this call.
 		if (checkSharePermission())
 		    return;
 	    
 		// Startup processes run after the share check, so a scheduler request that removes its
 		// schedule never triggers them.
 		ResponseBuilder.RunStartupProcesses(state,debug, true, false);
 
 		ProcessAction(debug,state,ActionElement, bRecursiveCall, false,  true);
    	}
    	
    	/**
    	 * Answers a scheduler request that asks to run a bookmark on behalf of a different user.
    	 * It returns true only after writing "rdNeedDelScheduler=True" and ending the response.
    	 * Each failed precondition returns false and lets normal processing continue: feature off,
    	 * caller not rdScheduler, RunAs, owner or bookmark ID empty, RunAs equal to the owner, or
    	 * bookmark not found.
    	 */
    	private boolean checkSharePermission() {
        HttpContext context = null;
        rdBookmarkXmlDocument xmlBookmarkCollection=null;
        XmlElement eleBookmark=null;
        XmlElement eleSharedWith=null;
        String sBookmarkID=null;
        String sBookmarkCollection=null;
        String sRunAs=null;
        String sBookmarkUserName=null;

        // When the caller is "rdScheduler", check whether the RunAs user has "Interactive" permission
        // on the shared bookmark; if so, its schedule is removed from the bookmark.
        if(Operators.CompareString(StringStaticWrapper.ToLower(rdState.GetApplicationConstant("goSharePermissionEnable")), "true", false) != 0)
            return false;
	    
        // The application constant is lower-cased before the comparison, so "True" and "TRUE" also
        // enable the check. This test works on the token-replaced rdCaller request value.
        if(Operators.CompareString(state.sReplaceTokens("@Request.rdCaller~", false, null, "", false, null,false, false,null), "rdScheduler", false) != 0)
            return false;
        
        sRunAs = state.sReplaceTokens("@Request.rdRunAs~", false, null, "", false, null,false, false,null);
        sBookmarkUserName = state.sReplaceTokens("@Request.rdBookmarkUserName~", false, null, "", false, null,false, false,null);
        sBookmarkID = state.sReplaceTokens("@Request.rdBookmarkID~", false, null, "", false, null,false, false,null);
        
        // All three values are needed to find the owner's collection, the bookmark, and the RunAs
        // user's entries.
        if (StringStaticWrapper.get_Length(sRunAs) == 0 || StringStaticWrapper.get_Length(sBookmarkUserName) == 0 || StringStaticWrapper.get_Length(sBookmarkID) == 0)
            return false;
	    
        // When the scheduled user owns the bookmark, there is no sharing to check.
        if (Operators.CompareString(sRunAs, sBookmarkUserName, false) == 0)
            return false;
	    
        sBookmarkCollection = state.sReplaceTokens("@Request.rdBookmarkCollection~", false, null, "", false, null,false, false,null);
	    
        ObjectRefWrapper xmlBookmarkCollectionRef = Boxer.Box((Object) null);
        ObjectRefWrapper sBookmarkCollectionRef = Boxer.Box((Object) null);
        // Loads the owner's bookmark collection. Both wrappers are output slots: the first
        // receives the XML document, the second the resolved collection name, and both are later
        // handed to subSaveBookmarkCollection.
        rdBookmark.subGetBookmarkCollection(state,sBookmarkCollection,sBookmarkUserName,xmlBookmarkCollectionRef,sBookmarkCollectionRef,true);
        xmlBookmarkCollection = (rdBookmarkXmlDocument)xmlBookmarkCollectionRef.getValue();
        // The ID goes through sXPathLiteral, so quotes in request values cannot break the XPath
        // expression.
        eleBookmark = (XmlElement)xmlBookmarkCollection.SelectSingleNode("//Bookmark[@BookmarkID=" + sXPathLiteral(sBookmarkID) + "]");
        if (Information.IsNothing(eleBookmark))
            return false;

        // eleSchedule is the RunAs user's schedule on this bookmark. The second query checks that
        // the bookmark is shared with that same user with Interactive permission.
        XmlElement eleSchedule = (XmlElement)eleBookmark.SelectSingleNode("Schedule[@ScheduleOwner=" + sXPathLiteral(sRunAs) + "]");
        eleSharedWith = (XmlElement)eleBookmark.SelectSingleNode("SharedWith[@BookmarkUserName=" + sXPathLiteral(sRunAs) + " and @BookmarkPermission='Interactive']");
	    
        if (eleSharedWith != null)
        {
            // The schedule is removed and the collection saved only when the Interactive share
            // exists. The scheduler reads the response text to learn that its schedule should be
            // deleted.
            eleBookmark.RemoveChild(eleSchedule);
            ObjectRefWrapper xmlBookmarkCollectionRef1 = Boxer.Box((Object) null);
            // Passes back the same wrappers filled by subGetBookmarkCollection, plus a fresh empty
            // wrapper as the third slot.
            rdBookmark.subSaveBookmarkCollection(xmlBookmarkCollectionRef, sBookmarkCollectionRef, xmlBookmarkCollectionRef1);
            context = HttpContext.get_Current();
            // Flush and End send the marker text and stop the request, so the caller must not
            // write anything more.
            context.get_Response().Write("rdNeedDelScheduler=True");
            context.get_Response().Flush();
            context.get_Response().End();
            return true;
        }
        return false;
    }

    /**
     * Turns any string into an XPath 1.0 string literal. Null becomes ''. Text without an
     * apostrophe is wrapped in apostrophes, and text with an apostrophe but no double quote is
     * wrapped in double quotes, e.g. O'Neil becomes "O'Neil".
     */
    private static String sXPathLiteral(String value)
    {
        if (value == null)
            value = "";
        if (value.indexOf('\'') == -1)
            return "'" + value + "'";
        if (value.indexOf('"') == -1)
            return "\"" + value + "\"";
        // When both quote kinds are present, the text is split at each apostrophe and joined with
        // concat. For example a'b"c becomes concat('a',"'",'b"c'), which evaluates back to the
        // original text.
        return "concat('" + value.replace("'", "',\"'\",'") + "')";
    }

    	
    /**
     * Main processing path. Flow: condition check, session bootstrap, switching debug logging,
     * loading settings and security, building ProcessParams, loading and filtering the Process
     * definition, then running the Task. Any failure inside the inner try ends in either a
     * scheduler error report or the debugger page. The outer catch rethrows everything unchanged,
     * including checked throwables, without declaring them.
     */
    public final void ProcessAction(rdDebug dbug, rdState st, XmlElement ActionElement, boolean bRecursiveCall, boolean bCalledByProcedure, boolean bCheckSecurity)
	{
        XmlDocument xmlActionDoc;
        XmlElement eleAction;
        XmlDocument xmlSettings=null;
        XmlDocument xmlParams=null;
        String sProcess=null;
        String sTaskID=null;
        String sAction=null;
        XmlDocument xmlProcess=null;
        TaskResult taskResult=null;
        rdTask task=null;
        XmlElement tagTask=null;
        XmlElement eleDataTableInput=null;
        int nDataTableInputs=0;
        XmlElement eleDataTableRow = null;
        int nColumnEnd=0;
        String sColumnName=null;
        XmlNodeList nlTest=null;
        boolean bRetVal=false;

        try
        {
            // The fields are overwritten with the caller's objects, so the helper methods and the
            // catch blocks below use this call's debug and state.
            debug=dbug;
            state=st;

            if ( !Information.IsNothing(ActionElement))
            {
                String sCondition = ActionElement.GetAttribute("Condition");

                bRetVal = true;
                // A Condition that evaluates false skips the whole action. This return comes
                // before debug settings are switched, so there is nothing to restore.
                if (UnsignedCompare.cmpGT(rdUtility.evaluatedConditionIsFalse(state, sCondition, null, Boxer.Box(bRetVal)), 0))
                {
                    return;
                }
            }

            // Widget requests skip the session bootstrap below. For all other URLs, a session
            // without rdProduct triggers a session start.
            if (StringStaticWrapper.IndexOf(StringStaticWrapper.ToLower(httpContext.get_Request().get_RawUrl()), "rdtemplate/rdwidget/rdwidget.aspx") == -1)
            {
                HttpSession httpSession = J2EEUtils.getHttpServletRequest().getSession();

                // The servlet session attribute rdJavaRedirect acts as a once-only guard. While it
                // equals "true", this block is skipped even if rdProduct is still missing.
                if (Conversions.ToBoolean(Operators.AndObject(Boxer.Box(Information.IsNothing(httpContext.get_Session().get_Item("rdProduct"))), Operators.CompareObjectNotEqual(httpSession.getAttribute("rdJavaRedirect"), "true", false))))
                {
                    rdSession.SessionStart();
                    
                    // SessionStart did not fill rdProduct, so the session is abandoned and the
                    // browser is sent back to the same raw URL to start again with a fresh
                    // session.
                    if (Conversions.ToBoolean(Operators.AndObject(Boxer.Box(Information.IsNothing(httpContext.get_Session().get_Item("rdProduct"))), Operators.CompareObjectNotEqual(httpSession.getAttribute("rdJavaRedirect"), "true", false))))
                    {
                        httpContext.get_Session().Abandon();
                        HttpServletResponse tomcatHttpServletResponse = J2EEUtils.getHttpServletResponse();
                        // The flag is set before the redirect so the next pass through the outer
                        // test sees "true" and does not redirect again.
                        httpSession.setAttribute("rdJavaRedirect", "true");
                        tomcatHttpServletResponse.sendRedirect(httpContext.get_Request().get_RawUrl());
                        httpContext.get_Response().End();
                    }
                    // Clears the guard whenever it is still set at this point, so a later request
                    // without rdProduct can redirect once more.
                    if (Operators.ConditionalCompareObjectEqual(httpSession.getAttribute("rdJavaRedirect"), "true", false))
                    {
                        httpSession.removeAttribute("rdJavaRedirect");
                    }
                }
            }

            // From here on, every way out of the inner try calls subRestoreDebugSettings: the
            // normal end, the scheduler early return, and both catch blocks.
            subEnableDebugLoggingForRedirect();

            debug.AddDebugMessage("Process", "Start", "", null, null, false);
            debug.AddDebugMessage("Requested URL", "", httpContext.get_Request().get_Url().toString(), null, null, false);

            // Define xmlSettings and xmlParams here out of the try scope so they can be used in the catch below.
            xmlSettings=null;
            xmlParams=null;

            try
            {
		// Load the _Settings definition.
                xmlSettings = new XmlDocument();
                // xmlSettings is assigned before anything else in this try, so the catch can tell
                // whether settings were loaded by testing it for null.
                xmlSettings.LoadXml(state.sGetDefinition("_Settings","Reports",true,false,false,true,null,false,false));

                rdIntelligenceReporting.GetIntelligenceReporting(state);
	        
                // Copy any rdSchSession-* query string parameters into the session.
                IEnumerator eSessionEnum = ((NameObjectCollectionBase)httpContext.get_Request().get_QueryString()).get_Keys().GetEnumerator();
                while (eSessionEnum.MoveNext())
                {
                    // Example: the query key rdSchSession-Region stores the request value under
                    // the session name Region. The prefix "rdSchSession-" is 13 characters, which
                    // is where the substring starts.
                    String sKeyName = Conversions.ToString(eSessionEnum.get_Current());
                    if (!Information.IsNothing(sKeyName) && StringStaticWrapper.StartsWith(sKeyName, "rdSchSession-"))
                    {
                        String sVarName = StringStaticWrapper.Substring(sKeyName, 13);
                        bRetVal = false;
                        state.set_Session(sVarName, state.sGetRequestVar(sKeyName, 0, Boxer.Box(bRetVal)));

                        debug.AddDebugMessage("Scheduler Session Key Added", StringStaticWrapper.Substring(sKeyName, 13), "", null, null, false);
                    }
                }
                	        
                if (bCheckSecurity)
                {
                    debug.AddDebugMessage("Check Security", "", "", null, null, false);
		    // Get the existing security object, if it exists now in the session.
                    rdSecurity security = (rdSecurity)httpContext.get_Session().get_Item("rdSecurity");

		    // If rdSecurity has been retrieved from the session then re-evaluate it 
		    // concerning the RestartSession flag and SecureKey parameter if supplied.
                    XmlElement eleSecurity = (XmlElement)xmlSettings.get_DocumentElement().SelectSingleNode("Security");

                    // This only applies when _Settings has a non-empty Security element.
                    if (!Information.IsNothing(eleSecurity) && !StringStaticWrapper.IsNullOrEmpty(((XmlNode)eleSecurity).get_OuterXml()))
                    {
                        String sAuthenticationSource = eleSecurity.GetAttribute("AuthenticationSource");

                        ClrBoolean bRestartSession = Boxer.Box(false);
                        // TryParse leaves bRestartSession false when the attribute is missing or
                        // not a boolean.
                        ClrBoolean.TryParse(eleSecurity.GetAttribute("RestartSession"), bRestartSession);
		        
                        bRetVal = false;
                        String sSecureKey = state.sGetRequestVar("rdSecureKey", 0, Boxer.Box(bRetVal));

                        // With SecureKey authentication and RestartSession set, and depending on
                        // the rdSecureKey request value and whether this request was already
                        // SecureKey-authenticated, the cached security object is dropped. It is
                        // then rebuilt from _Settings below instead of being reused from the
                        // session.
                        if ((Operators.CompareString(sAuthenticationSource, "SecureKey", false) == 0 && (((IClrByte)bRestartSession).getValue() & 0xff) != 0) & Compare.cmp(StringStaticWrapper.IsNullOrEmpty(sSecureKey) ? 1 : 0, 0) & Information.IsNothing(httpContext.get_Items().get_Item("SecureKeyAuthenticated")))
                        {
                            security = null;
                            httpContext.get_Session().Remove("rdSecurity");
                        }
                    }

		    // Set the _Settings constants to the state.
                    state.subSetConstants(xmlSettings);
		    
                    // The LinkParams EventName of the Action decides whether security is loaded. A
                    // RunSQL event skips both building the security object and logging it.
                    String sEventName = "";
                    if (!Information.IsNothing(ActionElement))
                    {
                        eleSecurity = (XmlElement)ActionElement.SelectSingleNode("LinkParams");
                        if (!Information.IsNothing(eleSecurity))
                        {
                            sEventName = eleSecurity.GetAttribute("EventName");
                        }
                    }
                    // Builds security only when nothing usable came from the session. The new
                    // object is stored in the session, so later requests reuse it until something
                    // removes it.
                    if (Information.IsNothing(security) && Operators.CompareString(sEventName, "RunSQL", false) != 0)
                    {
			// Security has not yet been loaded, or can't be retrieved from the session, 
			// so get it from _Settings.
                        security = new rdSecurity(xmlSettings,debug);

                        // Stops processing with an error when security is enabled but the user
                        // cannot be identified.
                        if (security.SecurityIsEnabled & Compare.cmp(security.UserIsAuthenticated ? 1 : 0, 0))
                        {
                            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Security is enabled, but the current user cannot be determined."));
                        }

                        httpContext.get_Session().set_Item("rdSecurity", security);
                    }

                    // This uses the same RunSQL test as the block above. A RunSQL event can leave
                    // security null, and this guard keeps it from being read in that case.
                    if (Operators.CompareString(sEventName, "RunSQL", false) != 0)
                    {
                        debug.AddDebugMessage("Application Security", "Enabled", Conversions.ToString(security.SecurityIsEnabled), null, null, false);
                        if (security.SecurityIsEnabled)
                        {
                            debug.AddDebugMessage("", "Authenticated User", security.UserName, null, null, false);
                            debug.AddDebugMessage("", "User Roles", security.get_UserRolesString(), null, null, false);
                            debug.AddDebugMessage("", "User Rights", security.get_UserRightsString(), null, null, false);
                        }
                    }
                }

                rdInternational.SetCulture(2);

                // Load the incoming request parameters into an XML document.
                xmlParams = new XmlDocument();
                xmlParams.LoadXml("<ProcessParams />");

		// Get Process and Task from the ActionElement, from rdProcessAction or from the request.

                if (!Information.IsNothing(ActionElement))
                {
                    // Caller-supplied Action: Process and TaskID come from its attributes, and its
                    // LinkParams attributes become ProcessParams attributes.
                    eleAction = ActionElement;

                    sProcess = eleAction.GetAttribute("Process");
                    sTaskID = eleAction.GetAttribute("TaskID");

                    // Marks this run as started from an Action element rather than from a URL.
                    xmlParams.get_DocumentElement().SetAttribute("rdIgnoreMissingResponse", "True");
		    
                    XmlElement attributes = (XmlElement)eleAction.SelectSingleNode("LinkParams");
                    if (!Information.IsNothing(attributes))
                    {
                        IEnumerator linkParamsEnum = ((XmlNamedNodeMap)attributes.get_Attributes()).GetEnumerator();
                        while (linkParamsEnum.MoveNext())
                        {
                            XmlAttribute linkParamsAttr = (XmlAttribute)linkParamsEnum.get_Current();
			    // Assign the rdLinkParam to the rdParam.
                            xmlParams.get_DocumentElement().SetAttribute(linkParamsAttr.get_Name(), linkParamsAttr.get_Value());
                        }
                    }
		    
                    // Carries the startup-process marker from the Action element through to the
                    // task parameters.
                    if (Operators.CompareString(eleAction.GetAttribute("rdFromReportStartupProcess"), "True", false) == 0)
                    {
                        xmlParams.get_DocumentElement().SetAttribute("rdFromReportStartupProcess", "True");
                    }
                }
                else
                {
                    bRetVal = false;
                    // No Action element was passed. A non-empty rdProcessAction request value
                    // holds a serialized Action, and without it the plain rdProcess and rdTaskID
                    // tokens are used.
                    if (StringStaticWrapper.get_Length(st.sGetRequestVar("rdProcessAction", 0, Boxer.Box(bRetVal))) != 0)
                    {
			// Load the action tag, it is URL encoded (and may also be HTML encoded).
                        bRetVal = false;
                        sAction = httpContext.get_Server().UrlDecode(st.sGetRequestVar("rdProcessAction", 0, Boxer.Box(bRetVal)));

                        // A value starting with "&lt;" is still HTML-encoded after URL decoding,
                        // so it is decoded a second time before it is parsed.
                        if (StringStaticWrapper.StartsWith(sAction, "&lt;"))
                        {
                            sAction = httpContext.get_Server().HtmlDecode(sAction);
                        }

                        xmlActionDoc = new XmlDocument();
                        // The null resolver is set on the document before the request-supplied XML
                        // is parsed.
                        xmlActionDoc.set_XmlResolver(NullXmlResolver.NullResolver);
                        dbug.AddDebugMessage("Loading rdProcessAction into XML", "XML", sAction, null, null, false);
                        xmlActionDoc.LoadXml(sAction);

                        // The Action must be a direct child of the root element, e.g. <X><Action
                        // Process="P" TaskID="T"/></X>.
                        eleAction = (XmlElement)xmlActionDoc.get_DocumentElement().SelectSingleNode("Action");

                        sProcess = eleAction.GetAttribute("Process");
                        sTaskID = eleAction.GetAttribute("TaskID");

                        XmlElement attributes = (XmlElement)eleAction.SelectSingleNode("LinkParams");
                        if (!Information.IsNothing(attributes))
                        {
                            IEnumerator linkParamsEnum = ((XmlNamedNodeMap)attributes.get_Attributes()).GetEnumerator();
                            while (linkParamsEnum.MoveNext())
                            {
                                XmlAttribute linkParamsAttr = (XmlAttribute)linkParamsEnum.get_Current();
                                String sParamName = linkParamsAttr.get_Name();
                                    
				// If this name (the name of the rdLinkParam) is already in the request (URL),
				// (ie, is in the form, or as a query string parameter) then don't override it.

                                bRetVal = false;
                                // A LinkParams value becomes a request variable only when the
                                // request has no non-empty value of that name. The attribute on
                                // ProcessParams is set either way.
                                if (StringStaticWrapper.IsNullOrEmpty(st.sGetRequestVar(sParamName, 0, Boxer.Box(bRetVal))))
                                {
                                    st.SetRequestVar(linkParamsAttr.get_Name(), linkParamsAttr.get_Value());
                                }

				// Assign the rdLinkParam to the rdParam.
                                xmlParams.get_DocumentElement().SetAttribute(linkParamsAttr.get_Name(), linkParamsAttr.get_Value());
                            }
                        }

			// Use rdTemplate/rdWait.htm to display wait message when rdProcessAction is used by URL.

                        if (!rdUtility.IsAjaxRequest())
                        {
                            // For non-AJAX requests, subShowWait may write the wait page and end
                            // the response here. The browser then posts back with
                            // rdNoShowWait=True, and the second pass goes on to run the task.
                            subShowWait(st, xmlSettings, eleAction);
                        }
                    }
                    else
                    {
			// Get them from the request tokens.
                        sProcess = st.sReplaceTokens("@Request.rdProcess~", false, null, "", false, null,false, false,null);
                        sTaskID = st.sReplaceTokens("@Request.rdTaskID~", false, null, "", false, null,false, false,null);
                    }
                }

                // Copy both the Form and QueryString values into ProcessParams. 
                String[] allParamNames = HttpContext.get_Current().get_Request().get_QueryString().get_AllKeys();
                // Query string values are written after the LinkParams attributes, so a query
                // value replaces a LinkParam of the same name. Example: LinkParam Region=East with
                // query Region=West leaves Region="West" on ProcessParams.
                for (int k = 0; k < allParamNames.length; k = OverflowArithmetics.add(k, 1))
                {
                    String sParamName = allParamNames[k];
                    if (!Information.IsNothing(sParamName))
                    {
                        // The name is XML-encoded so that keys which are not valid XML names can
                        // still be attributes. The value is read back through the @Request token
                        // so it goes through token replacement.
                        xmlParams.get_DocumentElement().SetAttribute(XmlConvert.EncodeName(sParamName), st.sReplaceTokens("@Request." + sParamName + "~", false, null, "", false, null,false, false,null));
                    }
                }

                String[] allParamNames2 = HttpContext.get_Current().get_Request().get_Form().get_AllKeys();
                for (int i2 = 0; i2 < allParamNames2.length; i2 = OverflowArithmetics.add(i2, 1))
                {
                    String sParamName = allParamNames2[i2];
                    // Form keys containing "_Row" are skipped here because the data-table pass
                    // below handles them. rdRnd and empty names are skipped as well.
                    if (!StringStaticWrapper.IsNullOrEmpty(sParamName) && StringStaticWrapper.IndexOf(sParamName, "_Row") == -1 && Operators.CompareString(sParamName, "rdRnd", false) != 0)
                    {
                        // Form values come after query values, so a form field replaces a query
                        // parameter of the same encoded name.
                        xmlParams.get_DocumentElement().SetAttribute(XmlConvert.EncodeLocalName(sParamName), st.sReplaceTokens("@Request." + sParamName + "~", false, null, "", false, null,false, false,null));
                    }
                }

                // Construct special rdDataTableInput_ parameters.

                eleDataTableInput = null;
                eleDataTableRow = null;
                // Form keys are read in order. Each key starting with rdDataTableInput_ opens a
                // new input element, and later keys containing "_Row" are added to the most
                // recently opened one. "_Row" keys that appear before any input key are ignored.
                String[] formKeys = HttpContext.get_Current().get_Request().get_Form().get_AllKeys();
                for (int ii = 0; ii < formKeys.length; ii = OverflowArithmetics.add(ii, 1))
                {
                    String formKey = formKeys[ii];
                    if (!Information.IsNothing(formKey))
                    {
                        if (StringStaticWrapper.StartsWith(formKey, "rdDataTableInput_"))
                        {
                            // The key itself becomes the element name, so it must be a valid XML
                            // name.
                            eleDataTableInput = xmlParams.CreateElement(formKey);
                            xmlParams.get_DocumentElement().AppendChild(eleDataTableInput);
                        }

                        // Example: for key Amount_Row3, nColumnEnd is 6, the row element is named
                        // "Row3" (text after the underscore), and the attribute is named "Amount"
                        // (text before it).
                        nColumnEnd = StringStaticWrapper.IndexOf(formKey, "_Row");
                        if (nColumnEnd != -1 && !Information.IsNothing(eleDataTableInput))
                        {
                            // Rows are looked up by name within the current input, so all columns
                            // of Row3 end up on one element.
                            sColumnName = StringStaticWrapper.Substring(formKey, OverflowArithmetics.add(nColumnEnd, 1));
                            eleDataTableRow = (XmlElement)eleDataTableInput.SelectSingleNode("*[name()=" + sXPathLiteral(sColumnName) + "]");
                            if (Information.IsNothing(eleDataTableRow))
                            {
                                // Counts newly created row elements across all data table inputs,
                                // not the inputs themselves.
                                nDataTableInputs = OverflowArithmetics.add(nDataTableInputs, 1);
                                eleDataTableRow = xmlParams.CreateElement(sColumnName);
                                eleDataTableInput.AppendChild(eleDataTableRow);

				// Copy all the process params attributes onto each new row element.

                                IEnumerator processParamsEnum = ((XmlNamedNodeMap)xmlParams.get_DocumentElement().get_Attributes()).GetEnumerator();
                                while (processParamsEnum.MoveNext())
                                {
                                    XmlAttribute processParamsAttr = (XmlAttribute)processParamsEnum.get_Current();
                                    eleDataTableRow.SetAttribute(processParamsAttr.get_Name(), processParamsAttr.get_Value());
                                }
                            }
                            // The column value is read back through the @Request token under the
                            // full form key.
                            eleDataTableRow.SetAttribute(StringStaticWrapper.Substring(formKey, 0, nColumnEnd), st.sReplaceTokens("@Request." + formKey + "~", false, null, "", false, null,false, false,null));
                        }
                    }
                }

                // With a single row, copy its attributes that are missing on the root over to the root.
                if (nDataTableInputs == 1)
                {
                    // With exactly one row in total, every "_Row" key processed touched that row,
                    // so eleDataTableRow is that row. Its column values are lifted to the root
                    // without replacing existing root attributes.
                    IEnumerator ruteEnum = ((XmlNamedNodeMap)eleDataTableRow.get_Attributes()).GetEnumerator();
                    while (ruteEnum.MoveNext())
                    {
                        XmlAttribute ruteIteratorAttr = (XmlAttribute)ruteEnum.get_Current();
                        if (Information.IsNothing(xmlParams.get_DocumentElement().get_Attributes().get_ItemOf(ruteIteratorAttr.get_Name())))
                        {
                            xmlParams.get_DocumentElement().SetAttribute(ruteIteratorAttr.get_Name(), ruteIteratorAttr.get_Value());
                        }
                    }
                }

                debug.AddDebugMessage("", "rdProcess", sProcess, null, null, false);
                debug.AddDebugMessage("", "rdTask", sTaskID, null, null, false);

                // Both must be non-empty before the definition is loaded. The messages name the
                // request parameters that feed the URL path.
                if (StringStaticWrapper.get_Length(sProcess) == 0)
                {
                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("The rdProcess request parameter was not supplied, or is empty.  Unable to determine the Process definition file."));
                }
                else if (StringStaticWrapper.get_Length(sTaskID) == 0)
                {
                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("The rdTaskID request parameter was not supplied, or is empty.  Unable to determine the Task."));
                }

		// Load the Process definition.

                String sProcessXml = st.sGetDefinition(sProcess, "Processes", true, false,false, true, null, false, false);

                // The raw definition is recorded for the debugger before secured elements are
                // removed.
                xmlProcess = new XmlDocument();
                xmlProcess.LoadXml(sProcessXml);

                debug.AddDefinitionXmlContent(xmlProcess.get_OuterXml());
	        
                ObjectRefWrapper xmlProcessBoxed = Boxer.Box((Object) xmlProcess);
                // The call receives the document through a wrapper and may replace it, so the
                // document is read back from the wrapper afterwards.
                rdSecurity.subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlDocument$$$(xmlProcessBoxed);
                xmlProcess = (XmlDocument)xmlProcessBoxed.getValue();

                // An empty document means the whole Process was secured away from this user.
                if (Information.IsNothing(xmlProcess.get_DocumentElement()))
                {
                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("You do not have access rights to run this Process definition."));
                }

                // Add DefaultRequestParams values for parameters that are not already present.

                XmlNodeList nlDefaultRequestParams = (XmlNodeList)((XmlNode)xmlProcess.get_DocumentElement()).SelectNodes("DefaultRequestParams");
                IEnumerator defaultRequestParamsEnum = nlDefaultRequestParams.GetEnumerator();
                while (defaultRequestParamsEnum.MoveNext())
                {
                    XmlElement eleDefaultRequestParams = (XmlElement)defaultRequestParamsEnum.get_Current();
                    IEnumerator defaultRequestEnum = ((XmlNamedNodeMap)eleDefaultRequestParams.get_Attributes()).GetEnumerator();
                    while (defaultRequestEnum.MoveNext())
                    {
                        XmlAttribute defRequestAttribute = (XmlAttribute)defaultRequestEnum.get_Current();
                        // DefaultRequestParams only fill gaps. A value already on ProcessParams
                        // from LinkParams, the query string or the form always wins, and default
                        // values go through token replacement.
                        if (xmlParams.get_DocumentElement().HasAttribute(defRequestAttribute.get_Name()))
                            continue;
                        else
                            xmlParams.get_DocumentElement().SetAttribute(defRequestAttribute.get_Name(), st.sReplaceTokens(defRequestAttribute.get_Value(), false, null, "", false, null,false, false,null));
                    }
                }
                    
                // Both attributes are handed on through request Items under rdReport... keys, and
                // only when they are non-empty.
                String sScriptValueCacheCount = xmlProcess.get_DocumentElement().GetAttribute("ScriptValueCacheCount");
                if (!StringStaticWrapper.IsNullOrEmpty(sScriptValueCacheCount))
                {
                    HttpContext.get_Current().get_Items().set_Item("rdReportScriptValueCacheCount", sScriptValueCacheCount);
                }
                    
                String sUnsafeScriptAllowed = xmlProcess.get_DocumentElement().GetAttribute("UnsafeScriptAllowed");
                if (!StringStaticWrapper.IsNullOrEmpty(sUnsafeScriptAllowed))
                {
                    HttpContext.get_Current().get_Items().set_Item("rdReportUnsafeScriptAllowed", sUnsafeScriptAllowed);
                }

                lgxLicense10.LicenseCheck("Process definitions", 0, "Ent", 140102, true);

                tagTask = (XmlElement)xmlProcess.SelectSingleNode("//*/Task[@ID=" + sXPathLiteral(sTaskID) + "]");
                if (Information.IsNothing(tagTask))
                {
                    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("The task \"" + sTaskID + "\" was not found in the definition \"" + sProcess + "\"."));
                }
                    
                // The database helper is built from the same settings, and the definition's
                // startup parameters are loaded into state before the task runs.
                rdDb9 db = new rdDb9(xmlSettings, dbug,st);

                state.subGetReportStartupParams(xmlProcess.get_DocumentElement(), db, xmlSettings, "");

                if (DisableResponse)
                {
                    // The path starts with "//", so the selection covers the whole Process
                    // document that tagTask belongs to. The loop selects again after each removal
                    // until no Response element is left.
                    nlTest = tagTask.SelectNodes("//Response");
                    while (0 < nlTest.get_Count())
                    {
                        XmlElement eleResponse = (XmlElement)nlTest.get_ItemOf(0);
                        ((XmlNode)eleResponse).get_ParentNode().RemoveChild(eleResponse);
                        nlTest = tagTask.SelectNodes("//Response");
                    }
                }

				// Delete Task contains more than one bookmark
                if (Operators.CompareString(sTaskID, "RemoveScheduledTask", false) == 0)
                    subSplitDeleteTask(tagTask, st);	      	

                // Run receives the task and settings elements wrapped as references, plus the
                // ProcessParams root as the parameter source.
                task = new rdTask(debug, st);
                ObjectRefWrapper tagTaskBoxed = Boxer.Box((Object) tagTask);
                ObjectRefWrapper xmlSettingsBoxed = Boxer.Box((Object) xmlSettings.get_DocumentElement());

                task.Run(tagTaskBoxed, xmlSettingsBoxed, xmlParams.get_DocumentElement());
                    
                // Scheduler calls report through the response body: first any logged errors from
                // the scheduler result, then "rdScheduler=OK".
                if (Operators.CompareString(HttpContext.get_Current().get_Request().get_Item("rdCaller"), "rdScheduler", false) == 0)
                {
                        
                    taskResult = task.get_schedulerResult();
                    if (!Information.IsNothing(taskResult))
                    {
                        String sLog = taskResult.toLogErrorString();
                        if (!StringStaticWrapper.IsNullOrEmpty(sLog))
                            HttpContext.get_Current().get_Response().Write(sLog);
                    }
                        
                    // When called by a procedure, the OK marker is not written and the method
                    // continues to the normal end instead of returning here.
                    if (!bCalledByProcedure)
                    {
                        HttpContext.get_Current().get_Response().Write("rdScheduler=OK");
                        subRestoreDebugSettings();
                        return;
                    }
                }

                // Normal completion restores the debug session values before the token flush
                // below.
                subRestoreDebugSettings();
            }
            catch (ThreadAbortException e)
            {
                // A thread abort is passed on unchanged after the debug values are restored, so it
                // does not reach the debugger-page logic in the general catch.
                subRestoreDebugSettings();

                throw e;
            }
            catch (Throwable caughtException)
            {
                // Every other failure restores the debug values first, so the error pages below
                // run with the caller's original debugger style.
                subRestoreDebugSettings();

                // Adds an "Async Process" link to the debug page that already exists when the
                // session is read-only.
                if (httpContext.get_Session().get_IsReadOnly())
                {
                    rdHtmlFixup.subAddDebugPageLinkToExistingDebugPage(state, "Async Process");
                }

                if (Operators.CompareString(HttpContext.get_Current().get_Request().get_Item("rdCaller"), "rdScheduler", false) == 0)
                {
                    // Scheduler errors are returned as text rather than as a debugger page. The
                    // result is created with the name "Unknown" and carries the exception text.
                    taskResult = new TaskResult("Unknown");
                    taskResult.set_errorMessage(ObjectStaticWrapper.toString(caughtException));

                    // The error email needs both settings and parameters. When an early failure
                    // left either one null, the message says why no email went out.
                    if (!Information.IsNothing(xmlSettings) && !Information.IsNothing(xmlParams))
                    {
                        SchedulerErrorEmailSender emailSender = new SchedulerErrorEmailSender(taskResult, debug, state);
                        ObjectRefWrapper xmlSettingsBoxed = Boxer.Box((Object) xmlSettings.get_DocumentElement());
                        emailSender.sendErrorEmail(xmlSettingsBoxed, xmlParams.get_DocumentElement());
                    }
                    else
                    {
                        taskResult.set_errorMessage("Can't send error email because xmlSettings or xmlParams is missing.\r\n" + taskResult.get_errorMessage());
                    }
                    httpContext.get_Response().Write(taskResult.toLogErrorString());
                    
                    httpContext.get_Response().Write(ObjectStaticWrapper.toString(caughtException));
                }
                else
                {
                    // ErrorDetail style without active debugging flags the request as rdDebugError
                    // and runs ProcessAction again with no Action element, so the detail page is
                    // produced by a second pass.
                    if (Operators.ConditionalCompareObjectEqual(httpContext.get_Session().get_Item("rdDebuggerStyle"), "ErrorDetail", false))
                    {
                        if (!debug.DebuggingEnabled())
                        {
                            httpContext.get_Items().set_Item("rdDebugError", Boxer.Box(true));
					
                            // A failure during that second pass is wrapped in a new exception and
                            // thrown upward, so the recursion stops after one level.
                            if (bRecursiveCall)
                            {
					// We have been here before, this is a recursive error.  Throw it back up to the top level routine.
                                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(ObjectStaticWrapper.toString(caughtException)));
                            }
				// Recurse back into this routine to produce the error detail page.
                            httpContext.get_Items().set_Item("rdDebugError", Boxer.Box(true));
                            ProcessAction(debug, st, null, true, false, true);
                        }
                    }
                    else if (Operators.ConditionalCompareObjectEqual(httpContext.get_Session().get_Item("rdDebuggerStyle"), "NoDetail", false))
                    {
                        // NoDetail style starts a new debug transaction before the error is
                        // reported.
                        debug.NewTransaction(true, false, false, true);
                    }
                    
                    ObjectRefWrapper ex = Boxer.Box((Object) caughtException);
                    // The report fills the rdDebuggerFile request item, which is then sent to the
                    // client as HTML.
                    debug.subReportGeneralError(state, ex, true, false, false);

                    httpContext.get_Response().TransmitFile(Conversions.ToString(httpContext.get_Items().get_Item("rdDebuggerFile")));
                    
                    httpContext.get_Response().set_ContentType("text/html");
                    
                    // Unless the request sets rdNoResponseEnd=True, the rdBeginRequest session
                    // entry is removed and the response is ended.
                    if (Operators.CompareString(HttpContext.get_Current().get_Request().get_Item("rdNoResponseEnd"), "True", false) != 0)
                    {
				// Remove the begin request session object before ending the response.
                        HttpContext.get_Current().get_Session().Remove("rdBeginRequest");

                        httpContext.get_Response().End();
                    }
                }
            }
                
            // Runs after both success and handled errors, except when the response was already
            // ended or an exception left the catch.
            debug.FlushUnresolvedTokens();

            if (httpContext.get_Session().get_IsReadOnly())
            {
                rdHtmlFixup.subAddDebugPageLinkToExistingDebugPage(state, "Async Process");
            }
        }
        catch (Throwable localThrowable1)
        {
            // rethrow lets checked throwables pass through a method that declares none.
            throw rethrow(localThrowable1);
        }
    }
	
        /* subSplitDeleteTask: split the comma-separated TaskID and rdBookmark... request values
           into one DeleteTask procedure per entry. */
    private void subSplitDeleteTask(XmlElement eleTask, rdState st)
        {
        // Returns at once unless TaskID holds a comma-separated list. Example: TaskID "a,b" with
        // rdBookmarkID "1,2" gives two DeleteTask procedures, one with SchedulerTaskID a and
        // BookmarkID 1, the other with b and 2.
        String str = st.sGetRequestVar("TaskID", 0, Boxer.Box(false));

        if (StringStaticWrapper.IndexOf(str, ",")==-1)
        {
            return;
        }

        /*
        1. Remove the Procedure "DeleteTask" from the Task tree.
        2. Append one copy of it per entry to the Task tree.
        */

	    // Remove the original procedure node from the tree
        XmlElement eleDeleteTask = (XmlElement)eleTask.SelectSingleNode("//*/Procedure[@ID='DeleteTask']");
        ((XmlNode)eleTask).RemoveChild(eleDeleteTask);

        // The four request values are split on commas and matched by position.
        char[] sepr = {','};

        String[] ids = StringStaticWrapper.Split(str, sepr);
        
        str = st.sGetRequestVar("rdBookmarkUserName", 0, Boxer.Box(false));
        String[] users = StringStaticWrapper.Split(str, sepr);
            
        str = st.sGetRequestVar("rdBookmarkCollection", 0, Boxer.Box(false));
        String[] colls = StringStaticWrapper.Split(str, sepr);
            
        str = st.sGetRequestVar("rdBookmarkID", 0, Boxer.Box(false));
        String[] bookIDs = StringStaticWrapper.Split(str, sepr);

        // The loop runs once per TaskID entry and reads the same index from the user, collection
        // and bookmark arrays. Each of those must therefore have at least as many entries as
        // TaskID.
        int stop = OverflowArithmetics.sub(ids.length, 1);
        for (int i = 0; i <= stop; i = OverflowArithmetics.add(i, 1))
        {
            // ImportNode with deep set to true copies the removed procedure and all its children
            // into the same document, giving each entry its own copy.
            XmlElement eleNode = (XmlElement) eleTask.get_OwnerDocument().ImportNode(eleDeleteTask, true);
            eleNode.SetAttribute("SchedulerTaskID", ids[i]);
            eleNode.SetAttribute("BookmarkUserName", users[i]);
            eleNode.SetAttribute("BookmarkCollection", colls[i]);
            eleNode.SetAttribute("BookmarkID", bookIDs[i]);
            ((XmlNode)eleTask).AppendChild(eleNode);
        }
        }
	

        /* subEnableDebugLoggingForRedirect: turn on rdDebugSession when rdLogErrors is True and
           the debugger style is Redirect. The original values are saved and later restored to the session. */
    private void subEnableDebugLoggingForRedirect()
        {
        // Both conditions must hold: debugger style Redirect and rdLogErrors True. Otherwise
        // nothing changes and savedDebugSession stays null.
        if (Operators.ConditionalCompareObjectEqual(httpContext.get_Session().get_Item("rdDebuggerStyle"), "Redirect", false) && Operators.ConditionalCompareObjectEqual(httpContext.get_Session().get_Item("rdLogErrors"), "True", false))
            {
            // The old values are saved before being overwritten. A non-null savedDebugSession is
            // what later makes subRestoreDebugSettings write them back.
            savedDebugSession = Conversions.ToString(httpContext.get_Session().get_Item("rdDebugSession"));
            httpContext.get_Session().set_Item("rdDebugSession", Boxer.Box(true));
            savedDebugStyle = Conversions.ToString(httpContext.get_Session().get_Item("rdDebuggerStyle"));
            // rdNoExportDebugLinks is set in the session and in request Items. Restore removes
            // only the session entry, so the Items entry lasts until the request ends.
            httpContext.get_Session().set_Item("rdDebuggerStyle", "DebuggerLinksNoData");
                httpContext.get_Session().set_Item("rdNoExportDebugLinks", Boxer.Box(true));
                httpContext.get_Items().set_Item("rdNoExportDebugLinks", Boxer.Box(true));
            }
        }
	
        /* subRestoreDebugSettings: put back the debug session values saved by subEnableDebugLoggingForRedirect. */
    private void subRestoreDebugSettings()
        {
        // This does nothing unless logging mode was switched on. The saved fields are not cleared,
        // so calling it twice writes the same values again.
        if (! Information.IsNothing(savedDebugSession))
            {
            httpContext.get_Session().set_Item("rdDebugSession", savedDebugSession);
            httpContext.get_Session().set_Item("rdDebuggerStyle", savedDebugStyle);
                httpContext.get_Session().Remove("rdNoExportDebugLinks");
            }
        }
    	
		/* subShowWait: if a wait page applies to this action, send the wait form to the browser,
		   carrying the posted form values and uploaded files along. */
    private void subShowWait(rdState st, XmlDocument xmlSettings, XmlElement eleAction)
        {
        XmlElement xmlWaitPage = null;
        String sSlash = rdState.GetSlash();
        String sWait = null;
        String sTemplatePath = null;
        String sCaption = null;
        String sStyle = null;
        String sHiddenData = "";

        // Wait page settings are searched for anywhere in the Action's document. GetWaitPage
        // decides whether a wait page applies, and a null result means no wait page is shown.
        xmlWaitPage = (XmlElement)eleAction.SelectSingleNode("//WaitPage");

        XmlElement xmlElement = st.GetWaitPage(xmlWaitPage, eleAction.get_OwnerDocument(), Boxer.Box(false));
        
        if(xmlElement == null){
            return ;
        }

        // The client is requesting that we don't show any wait message.

        if (Operators.CompareString(st.sGetRequestVar("rdNoShowWait", 0, Boxer.Box(false)), "True", false) == 0)
            return;

        // An AlternativeWaitPage path in _Settings is used only when the file exists. Otherwise
        // rdTemplate/rdWait.htm under the physical application path is used.
        xmlWaitPage = (XmlElement)xmlSettings.SelectSingleNode("//Path[@AlternativeWaitPage]");

        if ((xmlWaitPage == null) ||
            (!File.Exists(st.sGetAttribute(xmlWaitPage,"AlternativeWaitPage",""))))
        {
            sTemplatePath = rdState.sGetPhysicalPath() + sSlash + "rdTemplate" + sSlash + "rdWait.htm";
        }
        else
        {
            sTemplatePath = st.sGetAttribute(xmlWaitPage, "AlternativeWaitPage", "");
        }
            
        // The template is filled by plain text replacement of the placeholders rdWaitCaption,
        // rdWaitStyle, <rdHidden></rdHidden>, rdHTTPS, rdUrl and rdUID.
        sWait = rdUtility.ReadFile(sTemplatePath);

        sCaption = st.sGetAttribute(xmlElement, "Caption", "");
            
        if (StringStaticWrapper.get_Length(sCaption) == 0)
        {
             sCaption = st.GetDefaultWaitCaption();
        }

        // An empty Caption attribute falls back to the default caption from state, and the caption
        // is HTML-encoded before it goes in.
        sWait = StringStaticWrapper.Replace(sWait, "rdWaitCaption", rdUtility.HtmlEncode4(sCaption,false,null));

        sStyle = st.sGetAttribute(xmlElement, "StyleSheet", "");
			
        if (StringStaticWrapper.get_Length(sStyle) == 0)
        {
            // With no StyleSheet attribute, the bundled rdWait.css path is used.
            sWait = StringStaticWrapper.Replace(sWait, "rdWaitStyle", "rdTemplate" + sSlash + "rdWait.css");
        }
        else
        {
            sWait = StringStaticWrapper.Replace(sWait, "rdWaitStyle", rdUtility.HtmlEncode4(sStyle,false,null));
        }

        // Each posted form field is re-emitted as a hidden input so the wait page can post the
        // same values back.
        sHiddenData = "\r\n";

        String[] allKeys = httpContext.get_Request().get_Form().get_AllKeys();

        for(int i = 0 ; i < allKeys.length ; i = OverflowArithmetics.add(i,1)) {

               String key = allKeys[i];

               // A null key becomes an empty NAME, while its value is still read with the null
               // key.
               String encodedKey = key == null ? "" : rdUtility.HtmlEncode4(key, false, null);

               sHiddenData = sHiddenData +  "<INPUT TYPE=\"HIDDEN\" NAME=\"" + encodedKey + "\" VALUE=\"";

               // The value is HTML-encoded first and then has its double quotes doubled, as the
               // VALUE text between double quotes.
               String value = st.sGetRequestVar(key, 0, Boxer.Box(false));

               value = rdUtility.HtmlEncode4(value, false, null);
               value = StringStaticWrapper.Replace(value, "\"", "\"\"");

               sHiddenData = sHiddenData +  value + "\"></INPUT>\r\n";
        }

        // Uploaded files cannot be re-posted by the wait page, so each non-empty upload is saved
        // now.
        allKeys = httpContext.get_Request().get_Files().get_AllKeys();

        for(int i = 0 ; i < allKeys.length ; i = OverflowArithmetics.add(i,1)) {

               String key = allKeys[i];

               HttpPostedFile postedFile = HttpContext.get_Current().get_Request().get_Files().get_Item(key);

               // Uploads with an empty file name are skipped, and no marker is written for them.
               if(StringStaticWrapper.get_Length(postedFile.get_FileName())!=0){

                       httpContext.get_Session().set_Item("rdUploadFilename-"+key,Path.GetFileName(postedFile.get_FileName()));

                       httpContext.get_Session().set_Item("rdUploadExtension-"+key,Path.GetExtension(postedFile.get_FileName()));

                       httpContext.get_Session().set_Item("rdUploadFileContentType-"+key,postedFile.get_ContentType());

                       httpContext.get_Session().set_Item("rdUploadFileLength-"+key,Boxer.Box(postedFile.get_ContentLength()));

                       String sExtension = Path.GetExtension(postedFile.get_FileName());

                       ObjectRefWrapper sDummy2 = Boxer.Box((Object) "");

                       // The file is stored under a new data-cache file name with the original
                       // extension. The session records that path and the file's name, extension,
                       // content type and length, all keyed by the form field name.
                       String sFilename = rdState.GetNewDataCacheFilename(sExtension, sDummy2);

                       httpContext.get_Session().set_Item("rdUploadStore-"+key,sFilename);

                       postedFile.SaveAs(sFilename);

                       String encodedKey = key == null ? "" : rdUtility.HtmlEncode4(key, false, null);

                       // The marker tells the resubmitted request that this field's file is
                       // already in the session.
                       sHiddenData = sHiddenData + "<INPUT TYPE=\"HIDDEN\" NAME=\"rdUploadFile-"+encodedKey+"\" VALUE=\"True\"></INPUT>\r\n";                                                  

               }
        }

        // rdNoShowWait=True is always added, so the post back from the wait page skips this method
        // and runs the task.
        sWait = StringStaticWrapper.Replace(sWait, "<rdHidden></rdHidden>", sHiddenData + "<INPUT TYPE=\"HIDDEN\" NAME=\"rdNoShowWait\" VALUE=\"True\"></INPUT>\r\n");

        String segments;
        // When ApplyAppPathModifier changes the path and query, the modified form is used.
        // Otherwise the URL is the last path segment plus the query. Example:
        // /app/rdProcess.aspx?x=1 gives "rdProcess.aspx?x=1".
        if(Operators.CompareString(httpContext.get_Response().ApplyAppPathModifier(httpContext.get_Request().get_Url().get_PathAndQuery()),httpContext.get_Request().get_Url().get_PathAndQuery(),false)!=0)
        	segments = httpContext.get_Response().ApplyAppPathModifier(httpContext.get_Request().get_Url().get_PathAndQuery());
        else
        	segments = StringStaticWrapper.Concat(httpContext.get_Request().get_Url().get_Segments()[OverflowArithmetics.sub(httpContext.get_Request().get_Url().get_Segments().length,1)], httpContext.get_Request().get_Url().get_Query());
        sWait = StringStaticWrapper.Replace(sWait, "rdHTTPS", HttpContext.get_Current().get_Request().get_ServerVariables().get_Item("HTTPS"));
        // Apostrophes in the URL are escaped with a backslash before it goes into the template.
        sWait = StringStaticWrapper.Replace(sWait, "rdUrl", StringStaticWrapper.Replace(segments, "'", "\\'"));
        // A new GUID fills rdUID each time the page is written.
        sWait = StringStaticWrapper.Replace(sWait, "rdUID", ObjectStaticWrapper.toString(Guid.NewGuid()));
        	
        // Ending the response here means the calling ProcessAction never runs the task on this
        // pass.
        httpContext.get_Response().Write(sWait);
        httpContext.get_Response().End();
        }


    /**
     * Default field serialization runs first, then the runtime's end-of-serialization event with
     * the class object. That object is loaded lazily, as in _GetType.
     */
    private void writeObject(ObjectOutputStream out){
         try {
              out.defaultWriteObject();
              FormatterServices.EndSerializationEvent(this, out, actionProcessorClass!=null ? actionProcessorClass : (actionProcessorClass=Class.forName("brateBex.ActionProcessor")));
         } catch (final Throwable e) {
             throw rethrow(e);
             }
    }

    /**
     * Only the instance fields take part in serialization. These constants are not part of the
     * serialized state.
     */
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    /**
     * Passes the argument on to the base constructor without running the field setup in the
     * default constructor, so httpContext stays null until something assigns it.
     */
    public ActionProcessor(ITypeable nothing){
        super(nothing);
    }

    /**
     * Sneaky rethrow: at the call sites T is inferred as RuntimeException, so the compiler accepts
     * throwing any Throwable, including checked ones, without a throws clause. The throwable
     * itself is not wrapped or changed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }
}
