/*
 * Holds one flag per summary row definition, taken from its HideIfSingleDataRow attribute, and
 * counts how many summary rows to output. One constructor reads a single element and the other
 * reads a list of elements. getSummaryRowNumber then returns either every row or only the rows
 * whose flag is false.
 */
package brateBex;

import static clr.compiler.Compare.cmp;
import static clr.compiler.OverflowArithmetics.add;
import static clr.compiler.OverflowArithmetics.sub;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class rdSummaryRowDefs extends system.Object implements ITypeableImplementable, Cloneable {
	private static Class thisClass;
	/**
	 * One flag per summary row, in list order. It stays null when built from an empty list, which
	 * makes getSummaryRowNumber return 0.
	 */
	private boolean[] hideIfSingleDataRows;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public Type _GetType() throws ClassNotFoundException {
		// Type metadata only applies to this exact class, not to subclasses.
		return (thisClass == null ? (thisClass = Class.forName("brateBex.rdSummaryRowDefs")) : thisClass) == getClass() ? __Attrib._INSTANCE : null;
	}

	public rdSummaryRowDefs(final XmlElement eleSummaryRow) {
		super();
		this.hideIfSingleDataRows = null;
		// A single element gives a one-slot array.
		this.hideIfSingleDataRows = new boolean[1];
		// Compares HideIfSingleDataRow with "True" using a binary, case-sensitive compare. A
		// missing attribute reads as an empty string and so does not equal "True".
		this.hideIfSingleDataRows[0] = cmp(Operators.CompareString(eleSummaryRow.GetAttribute("HideIfSingleDataRow"), "True", false), 0);
	}

	public rdSummaryRowDefs(final List_1 nlSummaryRow) {
		super();
		this.hideIfSingleDataRows = null;
		if (nlSummaryRow.get_Count() > 0) {
			// The size is count-1+1, which is the count: 3 elements give 2+1 = 3 slots.
			this.hideIfSingleDataRows = new boolean[add(sub(nlSummaryRow.get_Count(), 1), 1)];
			for(int i = 0;
			    i <= sub(nlSummaryRow.get_Count(), 1);
			    i = add(i, 1)) {
				// Each list item is cast to XmlElement, and index i ties each flag to that item's
				// position.
				XmlElement eleSummaryRow = (XmlElement) nlSummaryRow.get_Item$LSystem_Object$$$T$$List_1$I$(i);
				this.hideIfSingleDataRows[i] = cmp(Operators.CompareString(eleSummaryRow.GetAttribute("HideIfSingleDataRow"), "True", false), 0);
			}
		}
	}

	/**
	 * Example: with flags {true,false,false}, passing true returns 2 because only the two false
	 * flags count, and passing false returns 3. If no flags were stored, the result is 0.
	 */
	public final int getSummaryRowNumber(final boolean bSingleDataRow) {
		int nRowNumber = 0;
		if(!Information.IsNothing(this.hideIfSingleDataRows)) {
			if(bSingleDataRow) {
				// Only summary rows that are not hidden for a single data row count.
				for(int i = 0;
				    i <= sub(this.hideIfSingleDataRows.length, 1);
				    i = add(i, 1)) {
					if(!this.hideIfSingleDataRows[i]) {
						nRowNumber = add(nRowNumber, 1);
					}
				}
			} else {
				// Without a single data row, no summary row is hidden, so all of them count.
				nRowNumber = this.hideIfSingleDataRows.length;
			}
		}
		return nRowNumber;
	}

	private void writeObject(ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream,
					thisClass == null ? (thisClass = Class.forName("brateBex.rdSummaryRowDefs")) : thisClass);
		} catch(Throwable ex) {
			throw rethrow(ex);
		}
	}

	public rdSummaryRowDefs(ITypeable typeable) {
		super(typeable);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final long versionSignature = 1355918497l;
		public static final __Attrib _INSTANCE = new __Attrib();

		@Override public void createTypeData() {
			addTypeData("brateBex.rdSummaryRowDefs", "brateBex", 0, null, null, null);
			addBaseType("System.Object");
		}

		@Override public void createConstructorData() {
			addConstructorData(".ctor", 6147, 0, null, null, new ParameterInfo[] { null, createParameterInfo("eleSummaryRow", "System.Xml.XmlElement", 1, 0, null) }, null);
			addConstructorData(".ctor", 6147, 0, null, null, new ParameterInfo[] { null, createParameterInfo("nlSummaryRow", "System.Collections.Generic.List`1[System.Xml.XmlElement]", 1, 0, null) }, null);
		}

		@Override public void createFieldData() {
			// The field is registered here under the name _bHideIfSingleDataRows.
			addFieldData("_bHideIfSingleDataRows", "_bHideIfSingleDataRows", "System.Boolean[]", 1, null);
		}

		@Override protected String[] GetNonPrivateMethodsNames() {
			return new String[]{
				"getSummaryRowNumber"
		 	};
		}

		@Override protected MethodData[] createMethodData(String methodName) {
			GenericParameterType[] typeParams;
			// Slot 0 describes the Int32 return value and slot 1 the bSingleDataRow parameter.
			// Only the lowercased name matches; other names give null.
			if (methodName.equals("getsummaryrownumber")) {
				typeParams = null;
				return new MethodData[]{
					CreateMethodData("getSummaryRowNumber", "getSummaryRowNumber", 3, 0, null, null, "", new ParameterInfo[]{
						createParameterInfo(null, "System.Int32", 0, 0, typeParams),
						createParameterInfo("bSingleDataRow", "System.Boolean", 1, 0, typeParams)
			 	}, typeParams, 0, 0, 0)};
			}
			return null;
		}
	}
}
