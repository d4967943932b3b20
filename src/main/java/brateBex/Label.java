/*
 * Builds a text label with its text, vertical position Top, font and colour, all resolved in the
 * main constructor. Text that starts with "=" and is longer than one character is evaluated as a
 * script by rdScriptEvaluator, and a failed evaluation gives empty text. A non-empty TextFormat is
 * then applied through rdUtility.sFormatValue. Font starts as Arial 8 regular, built as a
 * transparent proxy when RemotingHelper enables proxy activation for System.Drawing.Font and
 * directly otherwise, and LabelFont replaces it when supplied. Color is a struct copied by value,
 * and InitStructFields and CloneStructFields keep each instance's copy separate.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Drawing.Color;
import system.Drawing.Font;
import system.Drawing.FontStyle;
import system.Reflection.ConstructorInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.J2EE.RemotingHelper;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class Label extends system.Object implements ITypeableImplementable, Cloneable
{
	public String Text;
	public int Top;
	public Font Font;
	/**
	 * Color is a value-type struct, so each Label must hold its own copy rather than share one
	 * with callers or clones.
	 */
	public Color Color = new Color();
	private String textFormat = null;

	public Label(String LabelText, int LabelTop, Color LabelColor, Font LabelFont, String TextFormat)
	{
		super();
		Text = "";
		// Type.GetType with true throws when the type cannot be resolved, so this constructor
		// fails if System.Drawing.Font is unavailable.
		if(RemotingHelper.IsProxyActivationEnabled((fontType != null ? fontType : (fontType = Type.GetType("System.Drawing.Font", true)))))
		{
			// The proxy uses the constructor signature (String, Single, FontStyle) with the
			// arguments "Arial", 8 boxed as a float, and style 0 boxed as a FontStyle.
			Font = (system.Drawing.Font)RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.String;System.Single;System.Drawing.FontStyle;)", (fontType != null ? fontType : (fontType = Type.GetType("System.Drawing.Font", true)))), new Object[]{ "Arial", Boxer.Box(8f), FontStyle.Box(0) });
		}
		else
		{
			Font = new Font("Arial", 8f, 0, null);
		}
		textFormat = null;
		Text = LabelText;
		Top = LabelTop;
		// Cloning the struct means later changes to the caller's colour do not reach this label.
		Color = (system.Drawing.Color)((ValueType)LabelColor).__Clone__();
		// Information.IsNothing tests for null.
		if(Information.IsNothing((Object)LabelFont))
		{
			// The font built here is not kept; Font keeps the default set above
			if(RemotingHelper.IsProxyActivationEnabled((fontType != null ? fontType : (fontType = Type.GetType("System.Drawing.Font", true)))))
			{
				RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.String;System.Single;System.Drawing.FontStyle;)", (fontType != null ? fontType : (fontType = Type.GetType("System.Drawing.Font", true)))), new Object[]{ "Arial", Boxer.Box(8f), FontStyle.Box(0) });
			}
			else
			{
				new Font("Arial", 8f, 0, null);
			}
		}
		else
		{
			Font = LabelFont;
		}
		// For example, "=1+2" passes "1+2" to the evaluator. A lone "=" has length 1, so it fails
		// the length test and stays literal text.
		if((StringStaticWrapper.StartsWith(Text, "=") && StringStaticWrapper.get_Length(Text) > 1))
		{
			rdScriptEvaluator oEval = new rdScriptEvaluator();
			try
			{
				Text = oEval.Eval(StringStaticWrapper.Substring(Text, 1), null, -1);
			}
			catch(Throwable ex)
			{
				// The error is recorded and cleared in the VB project-error state. Any Throwable
				// from evaluation therefore leaves Text empty rather than propagating out of the
				// constructor.
				ProjectData.SetProjectError(ex);
				Text = "";
				ProjectData.ClearProjectError();
			}
		}
		// Formatting runs after evaluation, so an evaluated result is the value being formatted. A
		// null or zero-length TextFormat leaves Text unchanged.
		if(!Information.IsNothing(TextFormat) && StringStaticWrapper.get_Length(TextFormat) != 0)
		{
			Text = rdUtility.sFormatValue(Text, TextFormat, false, false, false);
		}
	}

	/**
	 * Skips all of the initialisation above. Text and Font stay null, and Color keeps only its
	 * field initializer value.
	 */
	public Label(ITypeable t)
	{
		super(t);
	}

	/**
	 * Gives the instance a fresh default Color after the base class initialises its struct fields.
	 */
	protected void InitStructFields()
	{
		super.InitStructFields();
		Color = new Color();
	}

	/**
	 * Replaces Color with its own clone, so a cloned Label does not share the struct with the
	 * original.
	 */
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		Color = (system.Drawing.Color)((ValueType)Color).__Clone__();
	}

	//<editor-fold defaultstate="collapsed" desc="Type definition">
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	private static Class thisClass = null;

	public Type _GetType() throws ClassNotFoundException
	{
		return ((thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.Label"))) == this.getClass()) ? Label.__Attrib._INSTANCE : null;
	}

	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.Label")));
		}
		catch (Throwable ex_)
		{
			throw sneakyThrow(ex_);
		}
	}

	/**
	 * Lazily cached on first use and shared by every constructor call.
	 */
	private static Type fontType;

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{

		public static final long versionSignature = 1355918497L;

		public static final Label.__Attrib _INSTANCE = new Label.__Attrib();

		public void createTypeData()
		{
			addTypeData("brateBex.Label", "brateBex", 1, null, null, null);
			addBaseType("System.Object");
		}


		public void createFieldData()
		{
			addFieldData("Text", "Text", "System.String", 6, null);
			addFieldData("Top", "Top", "System.Int32", 6, null);
			addFieldData("Font", "Font", "System.Drawing.Font", 6, null);
			addFieldData("Color", "Color", "System.Drawing.Color", 6, null);
			// The metadata lists TextFormat as a field, using the constructor parameter's name.
			addFieldData("TextFormat", "TextFormat", "System.String", 1, null);
		}


		public void createConstructorData()
		{
			
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, createParameterInfo("LabelText", "System.String", 1, 0, null), createParameterInfo("LabelTop", "System.Int32", 2, 0, null), createParameterInfo("LabelColor", "System.Drawing.Color", 3, 0, null), createParameterInfo("LabelFont", "System.Drawing.Font", 4, 4112, null, null), createParameterInfo("TextFormat", "System.String", 5, 4112, null, null)
			 }, null);
		}

}
//</editor-fold>
}
