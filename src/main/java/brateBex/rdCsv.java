/*
 * Converts an HTML table, read as XML, into delimited text. Two entry points, HtmlToFile and
 * HtmlToFile9, walk the markup once with a forward-only reader, using flags to track whether they
 * are inside the main body div, the target table, the header, the TableRows container, a row and a
 * cell. Cell texts go through subAppendValue into a shared row buffer. Finished rows are flushed
 * either by subAppendRow into an in-memory builder that is written to disk at the end, or by
 * subAppendRow9 directly to a StreamWriter. FieldDelimiter, RowDelimiter and StringColumns are
 * configuration to set before the first conversion, because each append method caches its
 * separator on its first call. The nested __Attrib supplies the type, field, property and method
 * metadata.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.IOException;
import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StreamWriter;
import system.IO.StringReader;
import system.ObjectRefWrapper;
import system.Reflection.MemberInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.Encoding;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlTextReader;

/**
 * An instance carries its delimiter settings and separator caches across calls, so reusing it
 * keeps the separators resolved on first use.
 */
public class rdCsv extends system.Object implements ITypeableImplementable, Cloneable {

	//DataClassStandardMembers Inline
	public Type _GetType() throws ClassNotFoundException
	{
		// Returns null when called on a subclass instance, because only an exact brateBex.rdCsv
		// maps to __Attrib._INSTANCE.
		return (((thisClass == null) ? (thisClass = Class.forName("brateBex.rdCsv")) : thisClass) != this.getClass() ? null : rdCsv.__Attrib._INSTANCE);
	}

	//VariablesMembers Inline
	public String FieldDelimiter;
	/**
	 * Replaces the trailing separator of each row. FieldDelimiter, like this field, starts empty;
	 * an empty FieldDelimiter makes the append methods fall back to rdInternational's browser list
	 * separator.
	 */
	public String RowDelimiter;
	/**
	 * True only after set_StringColumns received a non-empty value; it guards every read of
	 * maStringColumns.
	 */
	private boolean mbMakeStringColumns;
	/**
	 * Prefixes from the comma-split StringColumns value. A cell is forced to text when its id
	 * contains a prefix plus "_", e.g. prefix "Code" matches id "Code_Row3".
	 */
	private String[] maStringColumns;

	// Separator characters, resolved lazily on first use by each append method
	private String sSepChar_subAppendValue$;
	private String sSepChar_subAppendRow$;
	private String sSepChar_subAppendRow9$;

	//ConstructorsMembers Inline
	public rdCsv() {
		super();
		 {
			// Empty strings here mean "use the browser list separator" for fields and "no extra
			// text" at row ends.
			this.FieldDelimiter = "";
			this.RowDelimiter = "";
		}
		return;
	}

	//PropertiesMembers Inline
	public final void set_StringColumns(String Value)
	{
		char[] aTmp;
		aTmp = null;

		// An empty value only clears the flag; the previous maStringColumns array stays but is not
		// read while the flag is false.
		if ( (StringStaticWrapper.get_Length(Value) == 0) )
		{
			this.mbMakeStringColumns = false;

		}
		else
		{
			this.mbMakeStringColumns = true;

			aTmp = new char[1];
			aTmp[0] = ',';

			// Entries are not trimmed and empty entries are kept: "A, B" yields " B", and "A,,B"
			// yields an empty prefix whose pattern "_" matches any id containing an underscore.
			this.maStringColumns = StringStaticWrapper.Split(Value,aTmp);

		}
	}

	//MethodsMembers Inline
	// Node types: 1 = Element, 3 = Text, 15 = EndElement
	public final void HtmlToFile(ObjectRefWrapper sHtml, String sFilename, String sTableID, String sEncoding)
	{
		boolean isInCell;
		boolean isInRow;
		boolean isInTableHead;
		boolean isInHeaderCell;
		boolean isInBody;
		boolean isInTable;
		boolean isInTDisXLTblCntTableRow;
		boolean bForceString;

		XmlTextReader oXml;
		ObjectRefWrapper sbCsv;
		ObjectRefWrapper sbRow;
		String sId;
		String sTmp;
		int i;
		StringReader oSR;
		isInCell = false;
		isInRow = false;
		isInTableHead = false;
		isInHeaderCell = false;
		isInBody = false;
		isInTable = false;
		isInTDisXLTblCntTableRow = false;
		bForceString = false;
		// Both builders are boxed so the helpers can swap in a new row builder that this method
		// then sees through sbRow.
		sbCsv = Boxer.Box((Object) null);
		sbRow = Boxer.Box((Object) null);
		oSR = null;
		oXml = null;
		sId = null;
		sTmp = null;
		i = 0;

		// Capacity is only a hint, one tenth of the input length, e.g. 50,000 characters gives
		// 5,000.
		sbCsv.setValue(new system.Text.StringBuilder(StringStaticWrapper.get_Length((String)sHtml.getValue()) / 10));
		sbRow.setValue(new system.Text.StringBuilder(1000));
		oSR = new StringReader((String)sHtml.getValue());
		// The caller's string is cleared through the wrapper after the StringReader has taken it,
		// so the caller sees "" once the call returns.
		sHtml.setValue("");
		oXml = new XmlTextReader(oSR);

		sTmp = "";

		do
		{
			if ( ! oXml.Read() )
			{
				break;
			}
			// Element names are compared case-sensitively, so the markup must use exactly div,
			// THEAD, TH, TableRows, TR and TD as written here.
			if ( (Operators.CompareString(oXml.get_Name(),"div",false) == 0) )
			{
				// isInBody is never cleared, so everything after the rdMainBody div counts as
				// body.
				if ( (Operators.CompareString(oXml.GetAttribute("id"),"rdMainBody",false) == 0) )
				{
					isInBody = true;
				}
			}
			if ( isInBody )
			{
				if ( ! isInTable )
				{
					// With an empty sTableID the table starts at the rdMainBody node itself.
					// Otherwise it starts at the first later node whose id equals sTableID.
					if ( (StringStaticWrapper.get_Length(sTableID) == 0) )
					{
						isInTable = true;
					}
					else if ( (Operators.CompareString(oXml.GetAttribute("id"),sTableID,false) == 0) )
					{
						isInTable = true;
					}
				}
			}
			if ( ! isInTable )
			{
				continue;
			}
			// The end of THEAD flushes the header row collected from the TH cells.
			if ( (Operators.CompareString(oXml.get_Name(),"THEAD",false) == 0) )
			{
				if ( (oXml.get_NodeType() == 1) )
				{
					isInTableHead = true;
				}
				else if ( (oXml.get_NodeType() == 15) )
				{
					this.subAppendRow(sbCsv,sbRow);
					isInTableHead = false;
				}
			}
			else if ( isInTableHead )
			{
				// The TableRows check below still runs for the same node, because it is not part
				// of this if-else chain.
				if ( (Operators.CompareString(oXml.get_Name(),"TH",false) == 0) )
				{
					if ( (oXml.get_NodeType() == 1) )
					{
						isInHeaderCell = true;
						sTmp = "";
					}
					else if ( (oXml.get_NodeType() == 15) )
					{
						this.subAppendValue(sbRow,sTmp,false);
					}
				}
				if ( isInHeaderCell )
				{
					if ( (oXml.get_NodeType() == 3) )
					{
						// Assignment rather than concatenation keeps only the last text node of a
						// header cell, e.g. "Net <b>Sales</b>" yields "Sales".
						sTmp = oXml.get_Value();
					}
				}
			}
			// The end of TableRows flushes any pending row and stops the scan, so content after it
			// is ignored. If the reader ends without this end tag, a row still in sbRow is not
			// added.
			if ( (Operators.CompareString(oXml.get_Name(),"TableRows",false) == 0) )
			{
				if ( (oXml.get_NodeType() == 1) )
				{
					isInTDisXLTblCntTableRow = true;
				}
				else if ( (oXml.get_NodeType() == 15) )
				{
					this.subAppendRow(sbCsv,sbRow);
					break;

				}
			}
			else if ( isInTDisXLTblCntTableRow )
			{
				// Each TR end flushes the row; subAppendRow ignores an empty buffer, so a TR
				// without TD cells adds nothing.
				if ( (Operators.CompareString(oXml.get_Name(),"TR",false) == 0) )
				{
					if ( (oXml.get_NodeType() == 1) )
					{
						isInRow = true;
					}
					else if ( (oXml.get_NodeType() == 15) )
					{
						this.subAppendRow(sbCsv,sbRow);
					}
				}
				else if ( isInRow )
				{
					if ( (Operators.CompareString(oXml.get_Name(),"TD",false) == 0) )
					{
						if ( (oXml.get_NodeType() == 1) )
						{
							isInCell = true;
							sTmp = "";
							bForceString = false;

							if ( this.mbMakeStringColumns )
							{
								// Without an id attribute the reader stays on the TD element,
								// whose value is empty, so sId is "" and nothing is forced.
								oXml.MoveToAttribute("id");
								sId = oXml.get_Value();
								// Returning to the element is needed so the NodeType checks below
								// still see the TD start node rather than the attribute.
								oXml.MoveToElement();
								if ( (StringStaticWrapper.get_Length(sId) > 0) )
								{
									// The loop does not stop at the first match; any matching
									// prefix sets the flag.
									for ( i = 0; i <= ((String[]) (this.maStringColumns)).length - 1; i++ )
									{
										if ( (StringStaticWrapper.IndexOf(sId,(String)StringStaticWrapper.Concat((((String[]) this.maStringColumns)[i]), "_")) != -1) )
										{
											bForceString = true;
										}
									}
								}
							}

						}
						else if ( (oXml.get_NodeType() == 15) )
						{
							// An empty cell still produces a value (a quoted "" unless the
							// separator is a tab), which keeps the columns aligned.
							this.subAppendValue(sbRow,sTmp,bForceString);
							isInCell = false;

						}
					}
					if ( isInCell )
					{
						if ( (oXml.get_NodeType() == 3) )
						{
							sTmp = oXml.get_Value();
						}
					}
				}
			}
		} while (true);

		// The whole output is held in memory and written in one call with the named encoding.
		rdUtility.WriteFile(sFilename,((system.Text.StringBuilder)sbCsv.getValue()).toString(),sEncoding);

	}
	//MethodsMembers Inline
	public final void HtmlToFile9(ObjectRefWrapper streamXHtml, String sFilename, String sTableID, String sEncoding, XmlDocument xmlDef, boolean bIncludeSpecialTable)
	{
		boolean isInCell;
		boolean isInRow;
		boolean isInTableHead;
		boolean isInHeaderCell;
		boolean isInBody;
		boolean isInTable;
		boolean isInTDisXLTblCntTableRow;
		boolean bForceString;

		XmlTextReader oXml;
		ObjectRefWrapper sbRow;
		XmlElement xeTmp;
		String sId;
		String sTmp;
		int i;
		XmlTextReader oXml2;
		MemoryStream oMs;
		ObjectRefWrapper swCsv;
		String sPath;
		isInCell = false;
		isInRow = false;
		isInTableHead = false;
		isInHeaderCell = false;
		isInBody = false;
		isInTable = false;
		isInTDisXLTblCntTableRow = false;
		bForceString = false;
		sbRow = Boxer.Box((Object) null);
		xeTmp = null;
		sId = null;
		sTmp = null;
		i = 0;
		oXml2 = null;
		oMs = null;
		swCsv = Boxer.Box((Object) null);
		sPath = null;
		oXml = null;

		// The row buffer is boxed for the same reason as in HtmlToFile: subAppendRow9 replaces it
		// through the wrapper.
		sbRow.setValue(new system.Text.StringBuilder(1000));
		// FileMode.CreateNew, FileAccess.Write, FileShare.None
		swCsv.setValue(new StreamWriter((Stream)(new FileStream(sFilename,1,2,0)),Encoding.GetEncoding(sEncoding)));
		// Everything after the writer is created runs inside try, so the writer is closed even
		// when reading fails.
		try {

		// Only an exact FileStream type name takes this path. The stream is closed and the file is
		// reopened by path, so reading starts at the file's beginning.
		if ( (Operators.CompareString(((MemberInfo)ObjectStaticWrapper.GetType((Stream)streamXHtml.getValue())).get_Name(),"FileStream",false) == 0) )
		{
			sPath = ((FileStream)((Stream)streamXHtml.getValue())).get_Name();
			((Stream)streamXHtml.getValue()).Close();
			oXml = new XmlTextReader(sPath);
		}
		else
		{
			((Stream)streamXHtml.getValue()).set_Position(0);
			// Other streams are rewound to position 0 and read in place, which needs a seekable
			// stream.
			oXml = new XmlTextReader((Stream)streamXHtml.getValue());
		}


		if ( bIncludeSpecialTable )
		{
			// The optional preamble comes from xmlDef's Rows element with ID sTableID +
			// "_Export_SpecialInfo", e.g. "dtSales_Export_SpecialInfo", and is written before the
			// table.
			xeTmp = (XmlElement)xmlDef.SelectSingleNode((String)StringStaticWrapper.Concat("//Rows[@ID=\'", sTableID, "_Export_SpecialInfo\']"));

			if ( (xeTmp) != null )
			{
				// The element's OuterXml is encoded to UTF-8 bytes and re-read with a second
				// reader, so the same event loop style can walk it.
				oMs = new MemoryStream(Encoding.get_UTF8().GetBytes(StringStaticWrapper.ToCharArray(xeTmp.get_OuterXml())));
				oXml2 = new XmlTextReader((Stream)oMs);

				sTmp = "";

				do
				{
					if ( ! oXml2.Read() )
					{
						break;
					}

					// Here names are upper-cased, so matching ignores case, and text is
					// concatenated. For example, <Row><Column><Label Caption="Region:
					// "/>East</Column></Row> builds "Region: East", appends it at the Column end,
					// and flushes it as a one-value row at the Row end.
					switch ( oXml2.get_NodeType() )
					{
					case 1 :
						sId = StringStaticWrapper.ToUpper(oXml2.get_Name());

						if ( (Operators.CompareString(sId,"COLUMN",false) == 0) )
						{
							sTmp = "";

						}
						else if ( (Operators.CompareString(sId,"LABEL",false) == 0) )
						{
							sTmp = (String)StringStaticWrapper.Concat(sTmp, oXml2.GetAttribute("Caption"));
						}
						else if ( (Operators.CompareString(sId,"LINEBREAK",false) == 0) )
						{
							// A LineBreak emits the text gathered so far as a value and starts a
							// new output row, but only when that text is non-empty.
							if ( (StringStaticWrapper.get_Length(sTmp) > 0) )
							{
								this.subAppendValue(sbRow,sTmp,false);
								sTmp = "";
								this.subAppendRow9(swCsv,sbRow);
							}
						}
						break;

					case 3 :
						sTmp = (String)StringStaticWrapper.Concat(sTmp, oXml2.get_Value());
						break;

					case 15 :
						sId = StringStaticWrapper.ToUpper(oXml2.get_Name());

						if ( (Operators.CompareString(sId,"ROW",false) == 0) )
						{
							this.subAppendRow9(swCsv,sbRow);
						}
						else if ( (Operators.CompareString(sId,"COLUMN",false) == 0) )
						{
							// Empty columns are skipped here, unlike empty table cells, so the
							// preamble rows can have fewer fields than the table.
							if ( (StringStaticWrapper.get_Length(sTmp) > 0) )
							{
								this.subAppendValue(sbRow,sTmp,false);
								sTmp = "";
							}
						}
						break;
					}

				} while (true);
			}
		}


		// The main scan mirrors HtmlToFile except for the extra TR handling below and writing each
		// row straight to the file.
		sTmp = "";

		do
		{
			if ( ! oXml.Read() )
			{
				break;
			}
			if ( (Operators.CompareString(oXml.get_Name(),"div",false) == 0) )
			{
				if ( (Operators.CompareString(oXml.GetAttribute("id"),"rdMainBody",false) == 0) )
				{
					isInBody = true;
				}
			}
			if ( isInBody )
			{
				if ( ! isInTable )
				{
					if ( (StringStaticWrapper.get_Length(sTableID) == 0) )
					{
						isInTable = true;
					}
					else if ( (Operators.CompareString(oXml.GetAttribute("id"),sTableID,false) == 0) )
					{
						isInTable = true;
					}
				}
			}
			if ( ! isInTable )
			{
				continue;
			}
			if ( (Operators.CompareString(oXml.get_Name(),"THEAD",false) == 0) )
			{
				if ( (oXml.get_NodeType() == 1) )
				{
					isInTableHead = true;
				}
				else if ( (oXml.get_NodeType() == 15) )
				{
					this.subAppendRow9(swCsv,sbRow);
					isInTableHead = false;
				}
			}
			else if ( isInTableHead )
			{
				if ( (Operators.CompareString(oXml.get_Name(),"TH",false) == 0) )
				{
					if ( (oXml.get_NodeType() == 1) )
					{
						isInHeaderCell = true;
						sTmp = "";
					}
					else if ( (oXml.get_NodeType() == 15) )
					{
						this.subAppendValue(sbRow,sTmp,false);
					}
				}
				if ( isInHeaderCell )
				{
					if ( (oXml.get_NodeType() == 3) )
					{
						sTmp = oXml.get_Value();
					}
				}
			}
			// Outside TableRows each TR end flushes the row, so a header placed in a TR is emitted
			// at that TR end rather than at the THEAD end.
			if ( (Operators.CompareString(oXml.get_Name(),"TR",false) == 0) )
			{
				if ( ! isInTDisXLTblCntTableRow )
				{
					if ( (oXml.get_NodeType() == 15) )
					{
						this.subAppendRow9(swCsv,sbRow);
					}
				}
			}
			if ( (Operators.CompareString(oXml.get_Name(),"TableRows",false) == 0) )
			{
				if ( (oXml.get_NodeType() == 1) )
				{
					isInTDisXLTblCntTableRow = true;
				}
				else if ( (oXml.get_NodeType() == 15) )
				{
					this.subAppendRow9(swCsv,sbRow);
					break;

				}
			}
			else if ( isInTDisXLTblCntTableRow )
			{
				if ( (Operators.CompareString(oXml.get_Name(),"TR",false) == 0) )
				{
					if ( (oXml.get_NodeType() == 1) )
					{
						isInRow = true;
					}
					else if ( (oXml.get_NodeType() == 15) )
					{
						this.subAppendRow9(swCsv,sbRow);
					}
				}
				else if ( isInRow )
				{
					if ( (Operators.CompareString(oXml.get_Name(),"TD",false) == 0) )
					{
						if ( (oXml.get_NodeType() == 1) )
						{
							isInCell = true;
							sTmp = "";
							bForceString = false;

							if ( this.mbMakeStringColumns )
							{
								oXml.MoveToAttribute("id");
								sId = oXml.get_Value();
								oXml.MoveToElement();
								if ( (StringStaticWrapper.get_Length(sId) > 0) )
								{
									for ( i = 0; i <= ((String[]) (this.maStringColumns)).length - 1; i++ )
									{
										if ( (StringStaticWrapper.IndexOf(sId,(String)StringStaticWrapper.Concat((((String[]) this.maStringColumns)[i]), "_")) != -1) )
										{
											bForceString = true;
										}
									}
								}
							}

						}
						else if ( (oXml.get_NodeType() == 15) )
						{
							this.subAppendValue(sbRow,sTmp,bForceString);
							isInCell = false;

						}
					}
					if ( isInCell )
					{
						if ( (oXml.get_NodeType() == 3) )
						{
							sTmp = oXml.get_Value();
						}
					}
				}
			}
		} while (true);

		// The output writer is flushed when the scan completes, and the reader and writer are
		// closed in every case.
		((StreamWriter)swCsv.getValue()).Flush();
		} finally {
			try {
				// oXml is still null if opening the input failed, and then only the writer is
				// closed.
				if ( (oXml) != null )
				{
					oXml.Close();
				}
			} finally {
				((StreamWriter)swCsv.getValue()).Close();
			}
		}

	}
	//MethodsMembers Inline
	private final void subAppendValue(ObjectRefWrapper sbRow, String sCellValue, boolean ForceStringColumn)
	{
		// The separator is resolved once per instance: FieldDelimiter when non-empty, otherwise
		// the browser list separator.
		if ( Information.IsNothing(this.sSepChar_subAppendValue$) )
		{
			if ( (StringStaticWrapper.get_Length(this.FieldDelimiter) != 0) )
			{
				this.sSepChar_subAppendValue$ = this.FieldDelimiter;
			}
			else
			{
				this.sSepChar_subAppendValue$ = rdInternational.get_BrowserListSeparatorCharacter();
			}
		}

		// Values are quoted unless the separator is a tab
		if ( (Operators.CompareString(this.sSepChar_subAppendValue$,"\t",false) != 0) )
		{
			// Embedded quotes are doubled before wrapping, e.g. He said "hi" becomes "He said
			// ""hi""".
			if ( (StringStaticWrapper.IndexOf(sCellValue,"\"") != -1) )
			{
				sCellValue = StringStaticWrapper.Replace(sCellValue,"\"","\"\"");
			}

			sCellValue = (String)StringStaticWrapper.Concat("\"", sCellValue, "\"");
		}

		// The "=" goes outside the quotes, e.g. 00123 becomes ="00123", which spreadsheet programs
		// read as a formula returning the text. With a tab separator, the result is =00123.
		if ( ForceStringColumn )
		{
			sCellValue = (String)StringStaticWrapper.Concat("=", sCellValue);
		}

		((system.Text.StringBuilder)sbRow.getValue()).Append(StringStaticWrapper.Concat(sCellValue, this.sSepChar_subAppendValue$));

	}
	//MethodsMembers Inline
	private final void subAppendRow(ObjectRefWrapper sbCsv, ObjectRefWrapper sbRow)
	{
		// An empty buffer writes nothing, so back-to-back flushes such as a TR end followed by the
		// TableRows end add no blank rows.
		if ( (((system.Text.StringBuilder)sbRow.getValue()).get_Length() == 0) )
		{
			return;
		}

		// This cache is separate from subAppendValue's but is resolved by the same rule, so both
		// normally hold the same separator.
		if ( Information.IsNothing(this.sSepChar_subAppendRow$) )
		{
			if ( (StringStaticWrapper.get_Length(this.FieldDelimiter) != 0) )
			{
				this.sSepChar_subAppendRow$ = this.FieldDelimiter;
			}
			else
			{
				this.sSepChar_subAppendRow$ = rdInternational.get_BrowserListSeparatorCharacter();
			}
		}

		// The trailing field separator is replaced by the row delimiter
		((system.Text.StringBuilder)sbCsv.getValue()).Append(((system.Text.StringBuilder)sbRow.getValue()).Replace(this.sSepChar_subAppendRow$,this.RowDelimiter,((system.Text.StringBuilder)sbRow.getValue()).get_Length() - StringStaticWrapper.get_Length(this.sSepChar_subAppendRow$),StringStaticWrapper.get_Length(this.sSepChar_subAppendRow$)));
		// After the replace, a row such as "a","b", (8 characters, separator "," at index 7)
		// becomes "a","b" followed by RowDelimiter. A fresh builder then becomes the caller's row
		// buffer.
		sbRow.setValue(new system.Text.StringBuilder(1000));

	}
	private final void subAppendRow9(ObjectRefWrapper swCsv, ObjectRefWrapper sbRow)
	{
		int nLen;
		nLen = 0;

		// The same empty-row rule as in subAppendRow applies.
		if ( (((system.Text.StringBuilder)sbRow.getValue()).get_Length() == 0) )
		{
			return;
		}

		if ( Information.IsNothing(this.sSepChar_subAppendRow9$) )
		{
			if ( (StringStaticWrapper.get_Length(this.FieldDelimiter) != 0) )
			{
				this.sSepChar_subAppendRow9$ = this.FieldDelimiter;
			}
			else
			{
				this.sSepChar_subAppendRow9$ = rdInternational.get_BrowserListSeparatorCharacter();
			}
		}

		// The trailing field separator is replaced by the row delimiter
		nLen = StringStaticWrapper.get_Length(this.sSepChar_subAppendRow9$);
		((StreamWriter)swCsv.getValue()).WriteLine(((system.Text.StringBuilder)sbRow.getValue()).Replace(this.sSepChar_subAppendRow9$,this.RowDelimiter,((system.Text.StringBuilder)sbRow.getValue()).get_Length() - nLen,nLen));
		// WriteLine adds the writer's line terminator after RowDelimiter, so rows end on separate
		// lines even with the default empty RowDelimiter.
		sbRow.setValue(new system.Text.StringBuilder(1000));

	}
	//SerializeStandardMember
	private void writeObject(ObjectOutputStream oos) throws IOException, ClassNotFoundException
	{
		// Default field serialization runs first, then the end-of-serialization event is raised
		// with the lazily cached class object.
		oos.defaultWriteObject();
		FormatterServices.EndSerializationEvent(this,oos,(thisClass == null) ? (thisClass = Class.forName("brateBex.rdCsv")) : thisClass);
	}

	/**
	 * This constructor only passes its argument to the base constructor; FieldDelimiter and
	 * RowDelimiter are not set to "" here.
	 */
	public rdCsv(ITypeable dummy) {
		super(dummy);
	}

	/**
	 * Describes rdCsv's type, fields, constructor, property and methods for lookup at run time.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		/**
		 * The single shared instance that _GetType returns for exact rdCsv objects.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();

		public static final long versionSignature = 1355918497L;

		//TypeMembers SubRoutine
		public void createTypeData() {
			this.addTypeData("brateBex.rdCsv","brateBex",1,null,null,null);
			this.addBaseType("System.Object");
		}

		//FieldsMembers SubRoutine
		public void createFieldData() {
			this.addFieldData("FieldDelimiter","FieldDelimiter","System.String",6,null);
			this.addFieldData("RowDelimiter","RowDelimiter","System.String",6,null);
			this.addFieldData("mbMakeStringColumns","mbMakeStringColumns","System.Boolean",1,null);
			this.addFieldData("maStringColumns","maStringColumns","System.String[]",1,null);
			// The three separator caches are registered under names that differ from their Java
			// field names.
			this.addFieldData("$STATIC$subAppendValue$203110128085E2$sSepChar","$STATIC$subAppendValue$203110128085E2$sSepChar","System.String",513,null);
			this.addFieldData("$STATIC$subAppendRow$20211012808510128085$sSepChar","$STATIC$subAppendRow$20211012808510128085$sSepChar","System.String",513,null);
			this.addFieldData("$STATIC$subAppendRow9$20211012824910128085$sSepChar","$STATIC$subAppendRow9$20211012824910128085$sSepChar","System.String",513,null);
		}

		//ConstructorsMembers SubRoutine
		public void createConstructorData() {
			ParameterInfo [] ParamInfos;

			ParamInfos = new ParameterInfo[]	{null};
			this.addConstructorData(".ctor",6150,0,null,null,ParamInfos,null); 
		}

		//PropertiesMembers SubRoutine
		public void createPropertyData() {
			// StringColumns is registered with a setter only, matching set_StringColumns.
			this.addPropertyData("StringColumns","System.String",0,null,"set_StringColumns",null,null); 

		}

		// MethodMembers SubRoutine 
		protected String[] GetPrivateMethodsNames()
		{
			String[] PrivateMethodsNames;
			// Three private names, kept in step with the three branches for them in
			// createMethodData.
			PrivateMethodsNames = new String[1+2];
			PrivateMethodsNames[0 + 0] = "subAppendValue";
			PrivateMethodsNames[0 + 1] = "subAppendRow";
			PrivateMethodsNames[0 + 2] = "subAppendRow9";
			return PrivateMethodsNames; 
		}
		protected String[] GetNonPrivateMethodsNames()
		{
			String[] NonPrivateMethodsNames;
			NonPrivateMethodsNames = new String[1+2];
			NonPrivateMethodsNames[0 + 0] = "set_StringColumns";
			NonPrivateMethodsNames[0 + 1] = "HtmlToFile";
			NonPrivateMethodsNames[0 + 2] = "HtmlToFile9";
			return NonPrivateMethodsNames; 
		}
		/**
		 * Names are matched against lowercase literals, so callers must pass a lowercase name;
		 * unknown names return null.
		 */
		protected MethodData[] createMethodData(String Name)
		{
			if (Name.equals(("htmltofile").toLowerCase()))
			{
				MethodData[] resData = new MethodData[1];
				GenericParameterType[] GenParamList = null;
				ParameterInfo [] ParamInfos;
				MethodData md;

				// Slot 0 is left null and parameters are numbered from 1, matching the positions
				// given to createParameterInfo.
				ParamInfos = new ParameterInfo[]	{null,this.createParameterInfo("sHtml","System.String",1,32768,GenParamList),this.createParameterInfo("sFilename","System.String",2,0,GenParamList),this.createParameterInfo("sTableID","System.String",3,0,GenParamList),this.createParameterInfo("sEncoding","System.String",4,0,GenParamList)};

				md = TypeInfo.CreateMethodData("HtmlToFile","HtmlToFile",6,0,null,null,"",ParamInfos,GenParamList,0,0,1); 
				resData[0] = md;
				return resData;
			}
			if (Name.equals(("htmltofile9").toLowerCase()))
			{
				MethodData[] resData = new MethodData[1];
				GenericParameterType[] GenParamList = null;
				ParameterInfo [] ParamInfos;
				MethodData md;

				ParamInfos = new ParameterInfo[]	{null,this.createParameterInfo("streamXHtml","System.IO.Stream",1,32768,GenParamList),this.createParameterInfo("sFilename","System.String",2,0,GenParamList),this.createParameterInfo("sTableID","System.String",3,0,GenParamList),this.createParameterInfo("sEncoding","System.String",4,0,GenParamList),this.createParameterInfo("xmlDef","System.Xml.XmlDocument",5,0,GenParamList),this.createParameterInfo("bIncludeSpecialTable","System.Boolean",6,0,GenParamList)};

				md = TypeInfo.CreateMethodData("HtmlToFile9","HtmlToFile9",6,0,null,null,"",ParamInfos,GenParamList,0,0,2); 
				resData[0] = md;
				return resData;
			}
			if (Name.equals(("set_stringcolumns").toLowerCase()))
			{
				MethodData[] resData = new MethodData[1];
				GenericParameterType[] GenParamList = null;
				ParameterInfo [] ParamInfos;
				MethodData md;

				ParamInfos = new ParameterInfo[]	{null,this.createParameterInfo("Value","System.String",1,0,GenParamList)};

				md = TypeInfo.CreateMethodData("set_StringColumns","set_StringColumns",2054,0,null,null,"",ParamInfos,GenParamList,0,0,0); 
				resData[0] = md;
				return resData;
			}
			if (Name.equals(("subappendrow").toLowerCase()))
			{
				MethodData[] resData = new MethodData[1];
				GenericParameterType[] GenParamList = null;
				ParameterInfo [] ParamInfos;
				MethodData md;

				ParamInfos = new ParameterInfo[]	{null,this.createParameterInfo("sbCsv","System.Text.StringBuilder",1,32768,GenParamList),this.createParameterInfo("sbRow","System.Text.StringBuilder",2,32768,GenParamList)};

				md = TypeInfo.CreateMethodData("subAppendRow","subAppendRow",1,0,null,null,"",ParamInfos,GenParamList,0,0,4); 
				resData[0] = md;
				return resData;
			}
			if (Name.equals(("subappendrow9").toLowerCase()))
			{
				MethodData[] resData = new MethodData[1];
				GenericParameterType[] GenParamList = null;
				ParameterInfo [] ParamInfos;
				MethodData md;

				ParamInfos = new ParameterInfo[]	{null,this.createParameterInfo("swCsv","System.IO.StreamWriter",1,32768,GenParamList),this.createParameterInfo("sbRow","System.Text.StringBuilder",2,32768,GenParamList)};

				md = TypeInfo.CreateMethodData("subAppendRow9","subAppendRow9",1,0,null,null,"",ParamInfos,GenParamList,0,0,5); 
				resData[0] = md;
				return resData;
			}
			if (Name.equals(("subappendvalue").toLowerCase()))
			{
				MethodData[] resData = new MethodData[1];
				GenericParameterType[] GenParamList = null;
				ParameterInfo [] ParamInfos;
				MethodData md;

				// ForceStringColumn is registered with the default value false.
				ParamInfos = new ParameterInfo[]	{null,this.createParameterInfo("sbRow","System.Text.StringBuilder",1,32768,GenParamList),this.createParameterInfo("sCellValue","System.String",2,0,GenParamList),this.createParameterInfo("ForceStringColumn","System.Boolean",3,4112,GenParamList,Boxer.Box(false))};

				md = TypeInfo.CreateMethodData("subAppendValue","subAppendValue",1,0,null,null,"",ParamInfos,GenParamList,0,0,3); 
				resData[0] = md;
				return resData;
			}
			return null; 
		}
	}

	private static Class thisClass;
}
