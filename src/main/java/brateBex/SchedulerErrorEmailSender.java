/*
 * Sends an email describing a failed task result, using a procedure element taken from an XML
 * template and run by rdProcedure. sendErrorEmail proceeds only when the configured constant is
 * non-blank and the task result reports an error. It then loads the template and may apply its
 * DefinitionModifierFile section, which can swap the procedure element through a shared reference
 * box. Next it resolves and checks the To and From addresses, appends the result's error text to
 * the body and runs the procedure. Every failure after the early returns, thrown or found by
 * validation, is appended to the task result's error message rather than propagated.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.IClrByte;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.RegularExpressions.Regex;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

public class SchedulerErrorEmailSender extends system.Object implements ITypeableImplementable, Cloneable
{
	/**
	 * Stores the three collaborators without null checks; a null taskResult makes sendErrorEmail
	 * return early, while debug and state are passed on as given.
	 */
	public SchedulerErrorEmailSender(TaskResult taskResult, rdDebug mDbug, rdState st)
	{
		super();
		this.taskResult = null;
		this.debug = null;
		this.state = null;
		this.taskResult = taskResult;
		this.debug = mDbug;
		this.state = st;
	}
	
	//===========================================================================================================
	
	public final void sendErrorEmail(ObjectRefWrapper outBuff, XmlElement eleParams)
	{		
		XmlElement eleEmailProc = null;
		XmlDocument xmlEmailTemplate = null;
		XmlElement eleDefModifierFileNode = null;
	
		// The box carries the procedure element into ApplyTemplateModifier and rdProcedure.Run, so
		// it must hold the current element before either call.
		ObjectRefWrapper box_eleEmailProc_0 = Boxer.Box(eleEmailProc);
		ClrBoolean box_blnBlankSpacesOnly_1 = Boxer.Box(false);
		// The trimmed constant both switches the feature on and serves as the fallback recipient
		// list when the template gives no ToEmailAddress.
		String fromEmail = StringStaticWrapper.Trim(rdState.GetApplicationConstant("rdConstant-SchedulerErrorEmail"));
		if (StringStaticWrapper.IsNullOrEmpty(fromEmail))  // check if we have an E-mail Address to send to
		{						
			return;
		}
		
		// Checked before the try block, so appendTaskErrorMessage is never reached with a null
		// taskResult.
		if (this.taskResult == null)
			return;
		else if (!this.taskResult.hasError()) //only send errors
			return;
		
		try
		{
			// create procedure to send the mail 
				
			xmlEmailTemplate = rdUtility.GetSuperElementTemplate("rdEmail/rdSchedulerErrorEmailTemplate.lgx", false);			
			
			// The XPath searches the whole template; if no matching Procedure exists, eleEmailProc
			// stays null and the later GetAttribute throws, which the catch below records.
			eleEmailProc = (XmlElement) ((XmlNode) ((XmlNode) xmlEmailTemplate.get_DocumentElement()).SelectSingleNode("//Procedure[@ID='procErrorMail']"));
			box_eleEmailProc_0.setValue(eleEmailProc);
						
			// look for a DefinitionModifierFile section...
			eleDefModifierFileNode = (XmlElement) ((XmlNode) ((XmlNode) xmlEmailTemplate.get_DocumentElement()).SelectSingleNode("DefinitionModifierFile"));		

			// ...apply it
			if (!Information.IsNothing(eleDefModifierFileNode)) 
			{
				rdState st = this.state;
				rdDebug mDbug = this.debug;
				((IClrByte) box_blnBlankSpacesOnly_1).setValue((byte) 0);
				// The blank-spaces flag is reset before each call; passing the box lets the
				// modifier hand back a different procedure element.
				rdUtility.ApplyTemplateModifier(st, mDbug, eleDefModifierFileNode, box_eleEmailProc_0, box_blnBlankSpacesOnly_1, false);
				// the modifier may replace the procedure element
				eleEmailProc = (XmlElement) box_eleEmailProc_0.getValue();
			}
														

			// verify "To Addresses" section - if not there override with configuration
			String toEmailAddress = StringStaticWrapper.Trim(eleEmailProc.GetAttribute("ToEmailAddress"));
			if (Operators.CompareString(toEmailAddress, "", false) == 0)
				toEmailAddress = fromEmail;
			
			
			String[] toEmailAddresses = StringStaticWrapper.Split(toEmailAddress, new char[] { ';' });					
											
			String firstToEmailAddress = null;
			// validate each address
			int toEmailAddressCount = 0;	
			// Overflow-checked arithmetic bounds the loop at length minus one, visiting each part
			// once.
			for (int i = 0; i <= OverflowArithmetics.sub(toEmailAddresses.length, 1); i = OverflowArithmetics.add(i, 1))
			{
				String emailAddress = StringStaticWrapper.Trim(toEmailAddresses[i]);
				
				if (!StringStaticWrapper.IsNullOrEmpty(emailAddress))
				{
					toEmailAddressCount = toEmailAddressCount + 1;
					if (toEmailAddressCount == 1)
						firstToEmailAddress = emailAddress;
					// The first invalid non-blank part aborts the whole send, even when other
					// parts are valid.
					if (!this.isValidEmailAddress(emailAddress))
					{  //invalid email address - can't send the message
						appendTaskErrorMessage(StringStaticWrapper.Concat("Failed to send error message email, Error: ", toEmailAddresses[i], " isn't a valid email address."));
						return;
					}
				}
			}				
			
			// Example: ";;" or " ; " yields only blank parts, so the count stays 0.
			if (toEmailAddressCount == 0)
			{//need at least 1 to address in the list
				appendTaskErrorMessage(StringStaticWrapper.Concat("Failed to send error message email, Error: There is no valid receive email address in address: \"", toEmailAddress, "\""));
				return;
			}	
			
			// verify "From Address" section - if not there override with first "To Address"
			String fromEmailAddress = StringStaticWrapper.Trim(eleEmailProc.GetAttribute("FromEmailAddress"));
			// An empty From falls back to the first non-blank To part after trimming. Only an explicitly
			// given From is checked here.
			if (Operators.CompareString(fromEmailAddress, "", false) == 0)
				fromEmailAddress = firstToEmailAddress;
			else if (!this.isValidEmailAddress(fromEmailAddress))
			{  //invalid email address - can't send the message
				appendTaskErrorMessage(StringStaticWrapper.Concat("Failed to send error message email, Error: ", fromEmailAddress, " isn't a valid email address."));
				return;
			}
			
			// The resolved addresses are written back onto the element so the procedure run sees
			// them; To keeps the whole semicolon list, not only the checked parts.
			eleEmailProc.SetAttribute("FromEmailAddress", fromEmailAddress);
			eleEmailProc.SetAttribute("ToEmailAddress", toEmailAddress);
			
			//set the email body to show the exception
			String emailBody = StringStaticWrapper.Concat(eleEmailProc.GetAttribute("EmailBody"), "\r\n\r\n", this.taskResult.toTextErrorString());
			eleEmailProc.SetAttribute("EmailBody", emailBody);								
			
			//create the procedure and execute it
			rdProcedure procMail = new rdProcedure(this.debug, this.state);
			// The box is passed rather than eleEmailProc so Run receives the element left in it
			// after any modifier.
			procMail.Run(box_eleEmailProc_0, outBuff, eleParams, 0, this.taskResult);
			
		}
		catch (Throwable ex)
		{
			// The project-error calls bracket the handling; the exception's text is recorded and
			// nothing is rethrown to the caller.
			ProjectData.SetProjectError(ex);

			//ignore any errors encountered in processing the mail
			
			//log it
			appendTaskErrorMessage(StringStaticWrapper.Concat("Failed to send error message email, Exception: \r\n", ObjectStaticWrapper.toString(ex)));	
		
			ProjectData.ClearProjectError();
		}
	}
	
	//===========================================================================================================
	
	private final boolean isValidEmailAddress(String emailAddress)
	{
		Regex regex = new Regex("^.+@.+\\..+$", 1);  // 1 = RegexOptions.IgnoreCase
		return regex.IsMatch(emailAddress);
	}
	
	//===========================================================================================================
	
	private final void appendTaskErrorMessage(String msg)
	{
		this.taskResult.get_errorMessage();
		// Messages are joined with " | "; for example an existing "Timeout" becomes "Timeout |
		// Failed to send error message email, …".
		if (StringStaticWrapper.IsNullOrEmpty(taskResult.get_errorMessage()))
			this.taskResult.set_errorMessage(msg);
		else
			this.taskResult.set_errorMessage(StringStaticWrapper.Concat(this.taskResult.get_errorMessage(), " | ", msg));		
		
	}
	
	//===========================================================================================================
	
	private TaskResult taskResult;
	/**
	 * Passed both to the template modifier and to the rdProcedure that sends the mail.
	 */
	private rdDebug debug;
	private rdState state;
	
	/**
	 * Lazily cached Class object shared by _GetType and writeObject.
	 */
	private static Class ownClass;
	
	public Type _GetType()
	    throws ClassNotFoundException
	{
	    // Returns the shared metadata instance only when the runtime class is exactly this class;
	    // subclasses get null.
	    return ((ownClass == null ? (ownClass = Class.forName("brateBex.SchedulerErrorEmailSender")) : ownClass) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;

	}
	private void writeObject(ObjectOutputStream oos)
	{
		try
		{
			oos.defaultWriteObject();
			// Runs after default field serialization so the end-of-serialization event follows the
			// written fields.
			FormatterServices.EndSerializationEvent(this, oos, ownClass == null ? (ownClass = Class.forName("brateBex.SchedulerErrorEmailSender")) : ownClass);
		}
		catch (Throwable ex)
		{
			// Lets any caught throwable, checked or not, escape unchanged from a method that
			// declares none.
			throw rethrow(ex);
		}
	}
	
	/**
	 * Supplies TypeInfo with the type's name, base type, constructor, fields and method
	 * signatures.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
			
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;
		
		public void createTypeData()
		{
			this.addTypeData("brateBex.SchedulerErrorEmailSender", "brateBex", 1, null, null, null);
			this.addBaseType("System.Object");
		}
		
		public void createConstructorData()
		{
			this.addConstructorData(".ctor", 0x1806, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("taskResult", "brateBex.TaskResult", 1, 0, null), this.createParameterInfo("mDbug", "brateBex.rdDebug", 2, 0, null), this.createParameterInfo("st", "brateBex.rdState", 3, 0, null) }, null);
			
		}
		
		public void createFieldData()
		{
			this.addFieldData("_taskResult", "_taskResult", "brateBex.TaskResult", 1, null);
			this.addFieldData("_mDbug", "_mDbug", "brateBex.rdDebug", 1, null);
			this.addFieldData("_st", "_st", "brateBex.rdState", 1, null);
		}
		
		protected String[] GetPrivateMethodsNames()
		{
		     return new String[] {"isValidEmailAddress", "appendTaskErrorMessage"};
		}
		
		protected String[] GetNonPrivateMethodsNames()
		{
		     return new String[] {"sendErrorEmail"};
		}
		/**
		 * Matches the requested name against lowercase spellings and returns a one-entry array, or
		 * null for any other name.
		 */
		protected MethodData[] createMethodData(String methodName)
		{
			if(methodName.equals("appendtaskerrormessage"))
			{
				return new MethodData[] { TypeInfo.CreateMethodData("appendTaskErrorMessage", "appendTaskErrorMessage", 1, 0, null,null,"",		new ParameterInfo[] { null, this.createParameterInfo("errorMsg", "System.String", 1, 0, null) }, null, 0, 0, 2) };
			}
			else if(methodName.equals("isvalidemailaddress"))
			{
				return new MethodData[] { TypeInfo.CreateMethodData("isValidEmailAddress", "isValidEmailAddress", 1, 0, null,null,"",		new ParameterInfo[] { this.createParameterInfo(null, "System.Boolean", 0, 0, null), this.createParameterInfo("address", "System.String", 1, 0, null) }, null, 0, 0, 1) };
			}
			else if(methodName.equals("senderroremail"))
			{
				return new MethodData[] { TypeInfo.CreateMethodData("sendErrorEmail", "sendErrorEmail", 6, 0, null,null,"",		new ParameterInfo[] { null, this.createParameterInfo("eleSettings", "System.Xml.XmlElement", 1, 32768, null), this.createParameterInfo("eleParams", "System.Xml.XmlElement", 2, 0, null) }, null, 0, 0, 0) };
			}
			return null;
		}
	}
	
	/**
	 * Leaves all three fields null; sendErrorEmail on such an instance returns at the null
	 * taskResult check.
	 */
	public SchedulerErrorEmailSender(ITypeable dummy)
	{
		super(dummy);
	}
	
	/**
	 * The cast to T is unchecked, so the throwable is thrown as-is and the RuntimeException return
	 * value is never produced.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T
	{
	  throw (T)ex;
	}
	
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	
}
