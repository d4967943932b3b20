package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Strings;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Queue_1;
import system.Collections.IEnumerator;
import system.GenericParameterType;
import system.IDisposable;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.Path;
import system.IO.Stream;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.RegularExpressions.Regex;
import system.Type;
import system.Web.HttpContext;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlReader;
import system.Xml.XmlReaderSettings;

//Filters a datalayer of report definitions into the report center list of folders, reports and bookmarks.
//Child elements of the filter (FolderOrder and DefinitionOrder items) establish a custom sort order
//for the reports and bookmarks list.
public class rdReportCenterFilter extends rdFilterBase implements ITypeableImplementable, Cloneable
{
	private static Class filterClass;
	
	protected XmlDocument _xmlSettings;
	private String _padFormat;
	
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	
	public Type _GetType() throws ClassNotFoundException
	{
		if (filterClass == null)
			filterClass = Class.forName("brateBex.rdReportCenterFilter");
		// Only an exact instance of this class gets the type data; a subclass gets null.
		return filterClass == getClass() ? rdReportCenterFilter.__Attrib._INSTANCE : null;
	}
	
	public rdReportCenterFilter(ObjectRefWrapper eleFilter, ObjectRefWrapper xmlSettings, ObjectRefWrapper dbug, rdState st)
	{
		super(eleFilter, (rdDebug)dbug.getValue(), st);
		
		_xmlSettings = null;
		_padFormat = null;
		_xmlSettings = (XmlDocument)xmlSettings.getValue();
		super._bIsTableLevelFilter = true;
	}
	
	public rdReportCenterFilter(ITypeable typeable)
	{
		super(typeable);
	}
	
	public void DebugDescription()
	{
		super._Debug.AddDebugMessage("", StringStaticWrapper.Concat("Run ", super._sFilterName), StringStaticWrapper.Concat("ID = ", super._sID), null, super._eleFilter, false);
	}
	
	public Stream ProcessDataStream(ObjectRefWrapper streamXmlInput)
	{
		String sDataObjectID;
		
		try
		{
			//Create the memory stream
			MemoryStream memStream = new MemoryStream();
			
			XmlNode dl = super._eleFilter.SelectSingleNode("ancestor::DataLayer").get_ParentNode();
			if (dl != null)
			{
				//the ID of the element holding the DataLayer names the output rows
				sDataObjectID = ((XmlElement)dl).GetAttribute("ID");
			}
			else
			{
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("No ID found for ReportCenterFilter."));
			}
			
			XmlReaderSettings xrs = new XmlReaderSettings();
			// Disposing the reader also closes the input stream. Lines 108 to 112 reopen a closed
			// file stream before reading again.
			xrs.set_CloseInput(true);
			// With no resolver, external resources referenced by the input are not fetched.
			xrs.set_XmlResolver(null);
			//Check the stream.
			if (! ((Stream)streamXmlInput.getValue()).get_CanRead())
			{
				//reopen the file: FileMode.Open, FileAccess.Read, FileShare.None
				if (Operators.CompareString(ObjectStaticWrapper.GetType((Stream)streamXmlInput.getValue()).get_Name(), "FileStream", false) == 0)
					streamXmlInput.setValue(new FileStream(((FileStream)streamXmlInput.getValue()).get_Name(), 3, 1, 0));
			}
			//Reset the input stream to start reading at the beginning
			((Stream)streamXmlInput.getValue()).set_Position(0);
			
			//Reports take the folder path plus their caption as sort key.
			//Bookmarks reuse the key of their report so they stay directly beneath it.
			rdReportCenterFilter.ProcessBookmarksDefList((Stream)streamXmlInput.getValue(), memStream, sDataObjectID, xrs, super._eleFilter, _xmlSettings, super._Debug, 
				super._State, __FieldRef__1.Box(this), __FieldRef__4.Box(this));
			
			// Example: 1234 rows are reported as "1,234 rows in output."
			super._Debug.AddDebugMessage("", "Rows Affected", StringStaticWrapper.Format("{0:#,##0} rows in output.", Boxer.Box(super._nRowCount)), null, null, false);
			
			return memStream;
		}
		catch (Throwable objEx)
		{
			throw rethrow(objEx);
		}
	}
	
	public void UpdateSchema(String sElementName, ObjectRefWrapper oSchema)
	{
		// The filter leaves the schema unchanged.
		return;
	}
	
	/*####################################################################################################*/
	/*#####################################    Supporting Routines    ####################################*/
	/*####################################################################################################*/
	
	public static void ProcessBookmarksDefList(Stream streamXmlInput, MemoryStream msResult, String sDataObjectID, XmlReaderSettings xrs, XmlElement _eleFilter, XmlDocument _xmlSettings, rdDebug _Debug, rdState _State, ClrInt32 _nRowCount, ObjectRefWrapper _padFormat)
	{
		//Builds one row per folder, report and bookmark of the definition list.
		//Each new row is inserted after the last element of its folder, so the rows stay in menu order.
		//Custom sort keys come from the FolderOrder and DefinitionOrder elements beneath the filter.
		XmlReader reader = XmlReader.Create(streamXmlInput, xrs);
		try
		{
			int col1;
			Dictionary_2 sortElementList = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Xml.XmlElement]", rdReportCenterFilter.__Attrib._INSTANCE, 0)); //last element of each folder
			Dictionary_2 sortQueues = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Queue`1[System.String]]", rdReportCenterFilter.__Attrib._INSTANCE, 1)); //these are the parents of the key
			// Maps basis plus caption to the padded position; getCustomSortKey fills it.
			Dictionary_2 keyParents = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.String]", rdReportCenterFilter.__Attrib._INSTANCE, 2));
			String sKey;
			
			XmlDocument xmlBookmarks = new XmlDocument();
			XmlDocument xmlOut = new XmlDocument();
			rdSecurity security = (rdSecurity)HttpContext.get_Current().get_Session().get_Item("rdSecurity");
			String rightId = _eleFilter.GetAttribute("ReportCenterScheduleSecurityRightID");
			boolean bAllowScheduling = Conversions.ToBoolean(_State.sGetAttribute(_eleFilter, "AllowScheduling", "False"));
			int iPlugin = 0;
			int hasChildren = 0;
			//child elements of the filter define a custom sort order
			if (_eleFilter.get_ChildNodes().get_Count() > 0)
				hasChildren = 1;
			try
			{
				//Create an ad-hoc bookmarks datalayer element and run it.
				XmlElement xDLNew = _eleFilter.get_OwnerDocument().CreateElement("Datalayer");
				xDLNew.SetAttribute("ID", "dlBookMarksFor" + sDataObjectID);
				xDLNew.SetAttribute("Type", "Bookmarks");
				xDLNew.SetAttribute("BookmarkCollection", rdBookmark.GetCollectionNameFromAttr(new rdState(), _eleFilter, "", ""));
				xmlBookmarks = rdBookmark.subRunDataLayerBookmarks(xDLNew, _xmlSettings, false, false);
				
			}
			catch (Throwable exBM)
			{
				_Debug.AddDebugMessage("*** Warning ***", StringStaticWrapper.Concat("Error in Bookmark file. Error: ", ExceptionStaticWrapper.getMessage(exBM)), "", null, null, false);
				// The empty rdBookmarks document makes every later bookmark lookup return nothing,
				// so reports are still listed.
				xmlBookmarks.LoadXml("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rdBookmarks/>");
			}
			
			
			char chDirectorySeparator = (char)Path.DirectorySeparatorChar;
			xmlOut.AppendChild(xmlOut.CreateElement("rdData"));
			while (reader.Read())
			{
				// Node type 1 is Element. Depth 0 is the root, which is never a row.
				if (reader.get_NodeType() == 1 && reader.get_Depth() > 0) //XmlNodeType.Element below the root
				{
					//only elements marked with ReportCenterExclude other than TRUE are listed
					if (reader.MoveToAttribute("ReportCenterExclude"))
					{
						String sExclude = _State.sReplaceTokens(reader.get_Value(), false, null, "", false, null, false, false, null);
						if (Operators.CompareString(StringStaticWrapper.ToUpper(sExclude), "TRUE", false) != 0) //examine just this element
						{
							int nDepth = 0;
							String sFolder = "";
							String sFolderPaths = ""; //path formation as specified
							if (reader.MoveToAttribute("ReportCenterFolder"))
							{
								sFolderPaths = reader.get_Value();
							}
							String sIncludeBookmarks;
							if (reader.MoveToAttribute("ReportCenterIncludeBookmarks"))
								sIncludeBookmarks = reader.get_Value();
							else
								sIncludeBookmarks = "False";
							
							if (Strings.Len(sFolderPaths) > 0) //do we have any in this report?
							{
								// The parts are trimmed one by one below, while sPrefix keeps the
								// original spacing.
								String[] saFolder = StringStaticWrapper.Split(sFolderPaths, new char[] {'|'});
								for (nDepth = 0; nDepth <= saFolder.length - 1; nDepth++) //if not already existing, add these as rdFolder nodes.
								{
									sFolder = StringStaticWrapper.Trim(saFolder[nDepth]);
									
									String sFolderSortKey = sFolder; //plain text sort key.
									// Folders are keyed by trimmed name only. A name already seen
									// at any depth, under any parent, is not added again; its
									// existing row is reused.
									if (!sortElementList.ContainsKey(sFolder)) //make per folder
									{
										//create a section between other elements of the report or menu.
										XmlElement xrd = xmlOut.CreateElement(sDataObjectID);
										xrd.SetAttribute("Caption", sFolder);
										if ( nDepth > 0) //there is a menu
											xrd.SetAttribute("rdMenu", saFolder[nDepth - 1]);
										xrd.SetAttribute("rdTargetMenu", sFolder);
										xrd.SetAttribute("rdDepth", Conversions.ToString$LSystem_String$$$Conversions$I$(nDepth)); //the depth, for convenience
										
										xrd.SetAttribute("rdRowClass", "rdFolder");
										
										if ( nDepth > 0)
										{
											String sParent = StringStaticWrapper.Trim(saFolder[nDepth - 1]); //remove any spaces
											
											((XmlNode)xmlOut.get_DocumentElement()).InsertAfter(xrd,(XmlElement)sortElementList.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sParent)); //insert - this is key to the rest of this stuff
											 //change parent element in list to new one.
											sortElementList.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sParent, xrd);
											
											sFolderSortKey = sParent + "|" + sFolderSortKey;
											//cache the Queue of the key to the parent so we don't search for all of them in the loop
											Queue_1 queueTmp = new Queue_1(GenericHelper.GetResolvableType("System.Collections.Generic.Queue`1[System.String]", rdReportCenterFilter.__Attrib._INSTANCE, 3));
											queueTmp.Enqueue(sParent);
											
											if (sortQueues.ContainsKey(sParent))
											{
												Queue_1 queueNew = (Queue_1)sortQueues.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sParent);
												
												// Each key is dequeued and then enqueued again, so
												// the count stays fixed and the queue ends
												// unchanged. Keys are prepended, nearest ancestor
												// first. Example: for "A|B|C", folder B holds the
												// queue [A], and C gets the key "A|B|C" and the
												// queue [B, A].
												for (col1 = 0; col1 <= queueNew.get_Count() - 1; col1++)
												{
													sKey = (String)queueNew.Dequeue();
													sFolderSortKey = sKey + "|" + sFolderSortKey;
													queueTmp.Enqueue(sKey);
													queueNew.Enqueue(sKey);
												}
											}
											sortQueues.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sFolder, queueTmp);
											
										}
										else
										{
											//if this is the start, make sure we stick a new branch on it
											((XmlNode)xmlOut.get_DocumentElement()).AppendChild(xrd);
										}
										
										// iPlugin is never changed from 0 in this method. The
										// plain key is therefore always set first, and a non-empty
										// custom key then replaces it.
										if (iPlugin == 0)
											xrd.SetAttribute("rdSortKey", sFolderSortKey);
										if (hasChildren != 0) //custom sort order present
										{
											String sCustomSortKey = getCustomSortKey(_eleFilter,keyParents,sFolderSortKey,sFolder,_padFormat);
											if (Strings.Len(sCustomSortKey) > 0)
												xrd.SetAttribute("rdSortKey", sCustomSortKey);
										}
										sortElementList.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sFolder, xrd);
										_nRowCount.setValue(_nRowCount.getValue() + 1);
									}
								}
							}
							//outside the loop so the directories are made
							String sCustomSortKey = "";
							String sPrefix = "";
							XmlElement xrdReport = xmlOut.CreateElement(sDataObjectID);
							xrdReport.SetAttribute("rdAction", "rdActionReport");
							reader.MoveToAttribute("Filename");
							
							String sFileName = reader.get_Value();
							
							chDirectorySeparator = (char)Path.DirectorySeparatorChar;
							//report name is the file name without folder and .lgx extension (RegexOptions.IgnoreCase)
							String sReportName = Regex.Replace(StringStaticWrapper.Substring(sFileName, StringStaticWrapper.LastIndexOf(sFileName, String.valueOf(chDirectorySeparator)) + 1), ".lgx", "", 1);
							xrdReport.SetAttribute("rdReport", sReportName);
							//there is no direct caption entry, so we can use definitionname
							if (!reader.MoveToAttribute("Caption"))
								reader.MoveToAttribute("DefinitionName");
							// If neither attribute exists, MoveToAttribute leaves the reader where
							// it was, so the caption is the Filename value.
							String sCaption = reader.get_Value();
							xrdReport.SetAttribute("Caption", sCaption);
							// After the folder loop, nDepth equals the number of folder parts.
							// Example: "A|B" gives rdDepth 2 and rdMenu B. A report with no folder
							// has depth 0 and is appended at the end.
							if ( nDepth > 0)
								xrdReport.SetAttribute("rdMenu", sFolder);
							xrdReport.SetAttribute("rdDepth", Conversions.ToString$LSystem_String$$$Conversions$I$(nDepth)); //the depth, for convenience
							if (Strings.Len(StringStaticWrapper.Trim(sFolderPaths)) > 0)
								sPrefix = sFolderPaths + "|";
							// The reader is still on the Caption or DefinitionName attribute, so
							// the key is the folder path plus the caption. Example: "A|B|Sales".
							// sPrefix uses the untrimmed folder text.
							if (iPlugin == 0)
								xrdReport.SetAttribute("rdSortKey", sPrefix + reader.get_Value());
							if (hasChildren != 0) //custom sort order present
							{
								//examine any custom sort here
								//deal with the filename, removing folder names
								reader.MoveToAttribute("Filename");
								String sFileSearchPath = reader.get_Value();
								chDirectorySeparator = (char)Path.DirectorySeparatorChar;
								sCustomSortKey = getCustomSortKey(_eleFilter,keyParents,sPrefix + Regex.Replace(StringStaticWrapper.Substring(sFileSearchPath, StringStaticWrapper.LastIndexOf(sFileSearchPath, String.valueOf(chDirectorySeparator)) + 1), ".lgx", "", 1),xrdReport.GetAttribute("Caption"),_padFormat);
								if (Strings.Len(sCustomSortKey) > 0)
									xrdReport.SetAttribute("rdSortKey", sCustomSortKey);
							}
							//now, get all the ReportCenter attributes and copy them over
							for (col1 = 0; col1 <= reader.get_AttributeCount() - 1; col1++)
							{
								reader.MoveToAttribute(col1);
								if (StringStaticWrapper.StartsWith(reader.get_Name(), "ReportCenter"))
									xrdReport.SetAttribute(reader.get_Name(), reader.get_Value());
							}
							
							if ( nDepth > 0) //add after the last element of the selected folder
							{
								((XmlNode)xmlOut.get_DocumentElement()).InsertAfter(xrdReport,(XmlElement)sortElementList.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sFolder)); //insert - this is key to the rest of this stuff
								 //change parent element in list to new one.
								sortElementList.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sFolder, xrdReport);
								if (sortQueues.ContainsKey(sFolder))
								{
									Queue_1 queueNew = (Queue_1)sortQueues.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sFolder);
									for (col1 = 0; col1 <= queueNew.get_Count() - 1; col1++)
									{
										// This ancestor walk keeps the queue intact the same way
										// as line 244.
										sKey = (String)queueNew.Dequeue();
										//move the ancestor folder's last element down if the new one follows it (XmlNodeOrder.After)
										if (xrdReport.CreateNavigator().ComparePosition(((XmlElement)sortElementList.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).CreateNavigator()) == 1)
										{
											sortElementList.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sKey, xrdReport); //insert into parent key.
										}
										queueNew.Enqueue(sKey); //maintain the list of ancestors here.
									}
								}
							}
							else
							{
								//if this is the start, make sure we stick a new branch on it
								((XmlNode)xmlOut.get_DocumentElement()).AppendChild(xrdReport);
							}
							_nRowCount.setValue(_nRowCount.getValue() + 1);
							if (Operators.CompareString(sIncludeBookmarks, "False", false) != 0)
							{
								XmlNodeList nc = xmlBookmarks.SelectNodes("//rdBookmarks/Bookmark[@Report='" + sReportName + "']");
								if (! (nc == null))
								{
									IEnumerator objEnum = null;
									try
									{
										objEnum = nc.GetEnumerator();
										while (objEnum.MoveNext())
										{
											XmlElement eleBookmarkLevel = (XmlElement)objEnum.get_Current();
											// Bookmarks whose Description and Name are both empty
											// are skipped and not counted.
											if (!(StringStaticWrapper.IsNullOrEmpty(eleBookmarkLevel.GetAttribute("Description")) && StringStaticWrapper.IsNullOrEmpty(eleBookmarkLevel.GetAttribute("Name"))))
											{
												//now add the bookmark element to the output
												XmlElement xrdBookMark = xmlOut.CreateElement(sDataObjectID);
												// Only the first bookmark shown sets the report's
												// rdTargetMenu; later ones find it already set.
												if (!xrdReport.HasAttribute("rdTargetMenu"))
												{
													//the report becomes the menu of its bookmarks
													xrdReport.SetAttribute("rdTargetMenu", eleBookmarkLevel.GetAttribute("Report"));
												}
												xrdBookMark.SetAttribute("rdMenu", eleBookmarkLevel.GetAttribute("Report"));
												
												//bookmark depth is one more than the parent
												xrdBookMark.SetAttribute("rdDepth", Conversions.ToString$LSystem_String$$$Conversions$I$(nDepth + 1));
												if (iPlugin == 0)
													xrdBookMark.SetAttribute("rdSortKey", sPrefix + xrdReport.GetAttribute("Caption")); //mark the sort prefix - same as report
												if (hasChildren != 0 && Strings.Len(sCustomSortKey) > 0)
													xrdBookMark.SetAttribute("rdSortKey", sCustomSortKey); //same custom key as the report
												xrdBookMark.SetAttribute("rdAction", "rdActionBookmark");
												// Matching is case-sensitive. Only the exact value
												// "True" allows editing.
												switch (sIncludeBookmarks)
												{
													case "True":
														xrdBookMark.SetAttribute("rdEditBookmark", "True"); 
														break;
													case "View": // use this mode as a way to lock the bookmarks from editing
														xrdBookMark.SetAttribute("rdEditBookmark", "False"); 
														break;
													default:
														xrdBookMark.SetAttribute("rdEditBookmark", "False"); 
														break;
												}
												if (bAllowScheduling && reader.MoveToAttribute("ReportCenterAllowSchedule"))
												{
													if (Operators.CompareString(reader.get_Value(), "True", false) == 0)
													{
														// Scheduling needs AllowScheduling on the filter,
														// ReportCenterAllowSchedule="True" on the report,
														// and either security turned off or the given right.
														if (security.SecurityIsEnabled == false || rdSecurity.UserHasRight(rightId))
														{
															xrdBookMark.SetAttribute("rdEditSchedule", "True"); //allow this
															//get the schedule of this bookmark
															XmlElement eleSchedule = (XmlElement)eleBookmarkLevel.SelectSingleNode("Schedule");
															if (eleSchedule != null)
															{
																xrdBookMark.SetAttribute("rdScheduleID", eleSchedule.GetAttribute("SchedulerTaskID"));
																xrdBookMark.SetAttribute("rdScheduleDescription", rdUtility.HtmlEncode4(eleSchedule.GetAttribute("Description"), false, null));
															}
														}
													}
												}
												
												//copy the ReportCenter attributes of the report over
												for (col1 = 0; col1 <= reader.get_AttributeCount() - 1; col1++)
												{
													reader.MoveToAttribute(col1);
													if (StringStaticWrapper.StartsWith(reader.get_Name(), "ReportCenter"))
														xrdBookMark.SetAttribute(reader.get_Name(), reader.get_Value());
												}
												
												//Now take all attributes of the Bookmark entry and put them onto the row
												IEnumerator attrEnum = null;
												try
												{
													attrEnum = eleBookmarkLevel.get_Attributes().GetEnumerator();
													while (attrEnum.MoveNext())
													{
														XmlAttribute attr = (XmlAttribute)attrEnum.get_Current();
														String aName = attr.get_Name();
														// Report becomes rdReport and Description becomes
														// Caption. Every other attribute is copied under its
														// own name.
														if (Operators.CompareString(aName, "Report", false) == 0)
															xrdBookMark.SetAttribute("rdReport", eleBookmarkLevel.GetAttribute("Report"));
														else if (Operators.CompareString(aName, "Description", false) == 0)
															xrdBookMark.SetAttribute("Caption", eleBookmarkLevel.GetAttribute("Description"));
														else
															xrdBookMark.SetAttribute(attr.get_Name(), eleBookmarkLevel.GetAttribute(attr.get_Name()));
													}
												}
												finally
												{
													if (attrEnum instanceof IDisposable)
														((IDisposable)attrEnum).Dispose();
												}
												
												
												// The report row is already the folder's last row,
												// so each bookmark goes below it and below earlier
												// bookmarks.
												if ( nDepth > 0) //add to selected folder element
												{
													// find the previous element and stick it after it
													((XmlNode)xmlOut.get_DocumentElement()).InsertAfter(xrdBookMark,(XmlElement)sortElementList.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sFolder));
													sortElementList.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sFolder, xrdBookMark); //change parent element in list.
													if (sortQueues.ContainsKey(sFolder))
													{
														Queue_1 queueNew = (Queue_1)sortQueues.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sFolder);
														for (col1 = 0; col1 <= queueNew.get_Count() - 1; col1++)
														{
															sKey = (String)queueNew.Dequeue();
															//move the ancestor folder's last element down if the new one follows it (XmlNodeOrder.After)
															if (xrdBookMark.CreateNavigator().ComparePosition(((XmlElement)sortElementList.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).CreateNavigator()) == 1)
															{
																sortElementList.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sKey, xrdBookMark); //insert into parent key.
															}
															queueNew.Enqueue(sKey); //maintain the list of ancestors here.
														}
													}
												}
												else
												{
													//if this is the start, make sure we stick a new branch on it
													((XmlNode)xmlOut.get_DocumentElement()).AppendChild(xrdBookMark);
												}
												
												_nRowCount.setValue(_nRowCount.getValue() + 1);
											}
										}
									}
									finally
									{
										if (objEnum instanceof IDisposable)
											((IDisposable)objEnum).Dispose();
									}
								}
							}
							//end of creating a node block
						}
					}
				}
			}
			xmlOut.Save(msResult);
			
			return;
		}
		finally
		{
			if (reader != null)
				((IDisposable)reader).Dispose();
		}
		
	}
	
	private static String getCustomSortKey(XmlElement eleCustomMenuOrder, Dictionary_2 sortKeys, String strSearchPath, String strCaption, ObjectRefWrapper _padFormat)
	{
		//deconstruct the search path into an xpath, the last element being a leaf instead of a node.
		String[] arSearch = StringStaticWrapper.Split(strSearchPath, new char[] {'|'});
		
		String sResult = "";
		String _xpath = "";
		String strBasis = "";
		
		int nInt2 = 0;
		String strTemp= "";
		
		XmlElement eleTmp;
		for (String sPart : arSearch) {
			if (nInt2 == arSearch.length - 1) //we are at the end
				_xpath = _xpath + "FolderOrder[@FolderName='" + sPart + "'] | " + _xpath + "DefinitionOrder[@DefinitionFile='" + sPart + "']";
			else
			{
				_xpath = _xpath + "FolderOrder[@FolderName='" + sPart + "']/";
				if (sortKeys.ContainsKey(strBasis + sPart)) //create our own sort key from the base key up to this point
				{
					strTemp += (String)sortKeys.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(strBasis + sPart) + sPart + "|";
				}
				else
					strTemp += sPart + "|";
				strBasis += sPart + "|";
			}
			nInt2 += 1;
		}
		
		eleTmp = (XmlElement)eleCustomMenuOrder.SelectSingleNode(_xpath);
		
		//find index of the element for custom sort key
		String sPadded = "";
		if (eleTmp != null)
		{
			int n = indexOfCustomSortElement(eleTmp);
			// The pad width is worked out for each entry from its own sibling count, so all
			// siblings at one level share one width. The format is kept in the filter field.
			// Example: 12 siblings give a highest index of 11, which has 2 digits, so the format
			// is " {0:D2}".
			//compute the padding from the number of siblings at this level
			_padFormat.setValue(" {0:D" + ClrInt32.Static$$$toString(StringStaticWrapper.get_Length(ClrInt32.Static$$$toString(eleTmp.get_ParentNode().get_ChildNodes().get_Count() - 1))) + "}");
			sPadded = StringStaticWrapper.Format((String)_padFormat.getValue(), Boxer.Box(n));
			// Records the padded position under basis plus caption. A folder's caption is its
			// name, so deeper paths find this entry at line 509 and put it ahead of the folder
			// name. Add throws if the same basis and caption were already recorded in this run.
			sortKeys.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(strBasis + strCaption, sPadded);
		}
		//pad the existing results, but then add the existing number to the sort key.
		if (Strings.Len(strTemp) > 0 | eleTmp != null)
			sResult = strTemp + sPadded + strCaption;
		return sResult;
	}
	
	private static int indexOfCustomSortElement(XmlElement eleCustomSort)
	{
		//return the index of the element among its parent's children. Error if the parent is null.
		int data;
		// Counts all child nodes, not only elements, so the index matches the pad width worked out
		// from the same count.
		for (data = 0; data <= eleCustomSort.get_ParentNode().get_ChildNodes().get_Count() - 1; data++)
		{
			if ((eleCustomSort.get_ParentNode().get_ChildNodes().get_ItemOf(data) == eleCustomSort))
				return data;
		}
		// Returns 0 if the element is not found among its parent's children.
		return 0;
	}
	
	private void writeObject(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
			// Loads the class lazily, as _GetType does, before ending the serialization event.
			FormatterServices.EndSerializationEvent(this, stream, filterClass == null ? (filterClass = Class.forName("brateBex.rdReportCenterFilter")) : filterClass);
		}
		catch (Throwable objEx)
		{
			throw rethrow(objEx);
		}
	}
	
	/**
	 * Throws the given exception unchanged, checked or not, without declaring it. The
	 * RuntimeException return type only lets callers write "throw rethrow(e)"; it never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
	
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final rdReportCenterFilter.__Attrib _INSTANCE = new rdReportCenterFilter.__Attrib();
		public static final long versionSignature = 1355918497L;
		
		public void createTypeData()
		{
			addTypeData("brateBex.rdReportCenterFilter", "brateBex", 0, null, null, null);
			addBaseType("brateBex.rdFilterBase");
		}
		
		public void createConstructorData()
		{
			GenericParameterType[] types = null;
			addConstructorData(".ctor", 6150, 0, null, null,
				new ParameterInfo[]{null,
					createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, types),
					createParameterInfo("xmlSettings", "System.Xml.XmlDocument", 2, 32768, types),
					createParameterInfo("dbug", "brateBex.rdDebug", 3, 32768, types),
					createParameterInfo("st", "brateBex.rdState", 4, 0, types)}, null);
		}
		
		public void createFieldData()
		{
			addFieldData("_xmlSettings", "_xmlSettings", "System.Xml.XmlDocument", 4, null);
			addFieldData("_padFormat", "_padFormat", "System.String", 1, null);
		}
		
		public void createReflectionCache()
		{
			InitReflectionCache(4, 0);
		}
		
		protected String[] GetPrivateMethodsNames()
		{
			return new String[]{"getCustomSortKey", "indexOfCustomSortElement"};
		}
		
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]{"UpdateSchema", "DebugDescription", "ProcessDataStream", "ProcessBookmarksDefList"};
		}
		
		protected MethodData[] createMethodData(String name)
		{
			// Only the lower-case form of each method name matches.
			if (name.equals("debugdescription"))
			{
				return new MethodData[]{TypeInfo.CreateMethodData("DebugDescription", "DebugDescription", 582, 0, null,
					null, "", new ParameterInfo[]{null}, null, 0, 0, 1)};
			}
			if (name.equals("getcustomsortkey"))
			{
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("getCustomSortKey", "getCustomSortKey", 17, 0, null, null, "",
					new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, types),
						createParameterInfo("eleCustomMenuOrder", "System.Xml.XmlElement", 1, 0, types),
						createParameterInfo("sortKeys", "System.Collections.Generic.Dictionary`2[System.String,System.String]", 2, 0, types),
						createParameterInfo("strSearchPath", "System.String", 3, 0, types),
						createParameterInfo("strCaption", "System.String", 4, 0, types),
						createParameterInfo("_padFormat", "System.String", 5, 32768, types)}, types,
					0, 0, 4);
				return datas;
			}
			if (name.equals("indexofcustomsortelement"))
			{
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("indexOfCustomSortElement", "indexOfCustomSortElement", 17, 0,
					null, null, "",
					new ParameterInfo[]{createParameterInfo(null, "System.Int32", 0, 0, types),
						createParameterInfo("eleCustomSort", "System.Xml.XmlElement", 1, 0, types)},
					types, 0, 0, 5);
				return datas;
			}
			if (name.equals("processbookmarksdeflist"))
			{
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("ProcessBookmarksDefList", "ProcessBookmarksDefList", 22, 0, null,
					null, "",
					new ParameterInfo[]{null,
						createParameterInfo("streamXmlInput", "System.IO.Stream", 1, 0, types),
						createParameterInfo("msResult", "System.IO.MemoryStream", 2, 0, types),
						createParameterInfo("sDataObjectID", "System.String", 3, 0, types),
						createParameterInfo("xrs", "System.Xml.XmlReaderSettings", 4, 0, types),
						createParameterInfo("_eleFilter", "System.Xml.XmlElement", 5, 0, types),
						createParameterInfo("_xmlSettings", "System.Xml.XmlDocument", 6, 0, types),
						createParameterInfo("_Debug", "brateBex.rdDebug", 7, 0, types),
						createParameterInfo("_State", "brateBex.rdState", 8, 0, types),
						createParameterInfo("_nRowCount", "System.Int32", 9, 32768, types),
						createParameterInfo("_padFormat", "System.String", 10, 32768, types)}, types,
					0, 0, 3);
				return datas;
			}
			if (name.equals("processdatastream"))
			{
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("ProcessDataStream", "ProcessDataStream", 582, 0, null, null, "",
					new ParameterInfo[]{createParameterInfo(null, "System.IO.Stream", 0, 0, types),
						createParameterInfo("streamXmlInput", "System.IO.Stream", 1, 32768, types)},
					types, 0, 0, 2);
				return datas;
			}
			if (name.equals("updateschema"))
			{
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("UpdateSchema", "UpdateSchema", 582, 0, null, null, "",
					new ParameterInfo[]{null,
						createParameterInfo("sElementName", "System.String", 1, 0, types),
						createParameterInfo("oSchema", "brateBex.rdSchema", 2, 32768, types)}, types,
					0, 0, 0);
				return datas;
			}
			return null;
		}
	}
	
	//by-reference access to the row count of a filter
	public static class __FieldRef__1 extends ClrInt32 implements Cloneable
	{
		private rdReportCenterFilter owner;
		
		public __FieldRef__1(rdReportCenterFilter owner)
		{
			this.owner = owner;
		}
		
		/**
		 * The wrapper reads and writes the live field, so counts added inside
		 * ProcessBookmarksDefList show on this filter.
		 */
		public static __FieldRef__1 Box(rdReportCenterFilter filter)
		{
			return new __FieldRef__1(filter);
		}
		
		public int getValue()
		{
			return owner._nRowCount;
		}
		
		public void setValue(int value)
		{
			owner._nRowCount = value;
		}
	}
	
	//by-reference access to the padding format of a filter
	public static class __FieldRef__4 extends ObjectRefWrapper implements Cloneable
	{
		private rdReportCenterFilter owner;
		
		public __FieldRef__4(rdReportCenterFilter owner)
		{
			this.owner = owner;
		}
		
		public static __FieldRef__4 Box(rdReportCenterFilter filter)
		{
			return new __FieldRef__4(filter);
		}
		
		public Object getValue()
		{
			return owner._padFormat;
		}
		
		public void setValue(Object value)
		{
			owner._padFormat = (String)value;
		}
	}
}
