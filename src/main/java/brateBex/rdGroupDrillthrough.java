/*
 * Builds a drill-through report definition inside a template XML document. It loads the parent
 * report definition, finds the GroupDrillthrough element named in the request, and copies that
 * report's style sheets, local data and DataLayer into the template. It then replaces the layer's
 * group filter with condition or compare filters for the drilled values. The nested
 * ChartDrillThrough is built from the parent report's own container and DataLayer before the copy
 * is made. It turns request variables and the chart's earlier drill-to states into one
 * ChartDrilledToState per filtered column, and it also produces the caption text for those earlier
 * levels. Process_DrillthroughReport reads drillThroughStates, sDrillDownBy, sDilldownBySep and
 * sOriFirstDrillThroughFilterColumns from it to write the filters, the drill caption, the export
 * options and the title. The template is changed in place, and the same document is returned.
 */
package brateBex;

import LogiDataEngine.Utilities.InfoCompatibility;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.NewLateBinding;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.Versioned;
import Microsoft.VisualBasic.Information;

import clr.System.ArrayStaticWrapper;
import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.ChartOptions;

import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.Collections.IEnumerator;
import system.DateTime;
import system.GenericParameterType;
import system.IClrInt;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.TimeSpan;
import system.Type;
import system.Web.HttpContext;
import system.Web.SessionState.HttpSessionState;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * An instance made by the parameterless constructor holds the HttpContext that was current when it
 * was made, plus its own rdState. Process_DrillthroughReport is the entry point; the private
 * helpers, formatDrillDownValue and the nested ChartDrillThrough serve it.
 */
public class rdGroupDrillthrough extends system.Object implements ITypeableImplementable, Cloneable
  {
  /**
   * Cached Class object for this type, shared by all instances. It stays null until the first call
   * to _GetType or writeObject, and each of those calls stores it if it is still null.
   */
  private static Class typeClass;

  /**
   * Set only by the parameterless constructor. It is read for the session item
   * rdDbNoBookmarkSaveFile and for the request item InstanceID, so a build run on an instance made
   * through the ITypeable constructor has no context to read.
   */
  private HttpContext http;

  /**
   * Request-variable reads, attribute reads with defaults, definition loading and token
   * replacement in this class all go through this object. It is also passed on to
   * ChartDrillThrough, ApplyTemplateModifier and the startup-parameter step, so they all share the
   * same state object.
   */
  private rdState st;

  /**
   * Split on commas into the list that requested export types are matched against. The entries
   * must stay upper case, because each requested type is upper-cased and trimmed before the
   * Contains check.
   */
  public final static String sSupportedExportTypes = "EXCEL,PDF,CSV";

  /**
   * Used as the default when the Caption attribute is missing, and also as the replacement when
   * Caption is present but empty or only whitespace.
   */
  public final static String sDefaultReportTitle = "Drillthrough Report";

  public static final long serialVersionUID = 13303790L;

  public static final long versionSignature = 1355918497L;

  /**
   * Returns the shared __Attrib metadata only when the runtime class is exactly
   * rdGroupDrillthrough. An instance of a subclass fails the comparison and gets null.
   */
  public Type _GetType() throws ClassNotFoundException
    {
    if (typeClass == null)
      {
      typeClass = Class.forName("brateBex.rdGroupDrillthrough");
      }
    return typeClass == getClass() ? __Attrib._INSTANCE : null;
    }

  /**
   * The context is taken once, here. Every later Session and Request read comes from the request
   * that was current when this instance was created, not from the request current at call time.
   */
  public rdGroupDrillthrough()
    {
    //Class Constructor
    http = HttpContext.get_Current();
    st = new rdState();
    }

  /**
   * Only passes the typeable on to the base constructor. Both http and st stay null.
   */
  public rdGroupDrillthrough(ITypeable typeable)
    {
    super(typeable);
    }

  /**
   * Fills the template held by xmlTemplateDef and returns that same document. The request must
   * supply rdGroupDrillthroughId and rdParentReport, and the template must contain a DataLayer
   * with ID dlDrillthrough. A null xDbug is replaced with a new one. Any Throwable, checked or
   * not, leaves through rethrow unchanged.
   */
  public final XmlDocument Process_DrillthroughReport(ObjectRefWrapper xmlTemplateDef, rdDebug xDbug)
    {
    try
      {
      XmlElement eleGroupDrillthrough = null;
      String sDrillthroughId = null;
      String sParentReport = null;
      String sTemplateName = null;
      XmlElement eleLocalData = null;
      XmlDocument xmlParentReport = null;
      XmlDocument xmlSettings = null;
      boolean bLocalDataAdded = false;
      XmlNodeList eleStyleSheets = null;
      XmlElement eleRemoveNode = null;
      XmlElement eleDataLayer = null;
      ChartDrillThrough xChartDrillThrough = null;
      XmlElement eleDsvDatalayer = null;
      XmlElement eleTemplateDataLayer = null;
      XmlElement eleContainer = null;
      XmlElement eleDataContainer = null;
      XmlElement eleLabel = null;
      XmlElement eleGroupFilter = null;
      XmlElement eleSortFilter = null;
      XmlElement eleRelevanceFilter = null;
      XmlElement eleSqlConditionFilter = null;
      XmlElement eleCompareFilter = null;
      XmlElement eleConditionFilter = null;
      List_1 drillThroughStates = null;
      String sGroupFilterId = null;
      String sDrillToClause = null;
      String sDrillByClause = null;
      String[] sColumnValues = null;
      String sFirstFilterColumn = "";
      String sColumnType = null;
      String sDataLayerElementName = null;
      String sCondition = null;
      String sValue = null;
      String sValueDisp = null;
      String sCaptionColumn = null;
      boolean blnExcelFound = false;
      boolean blnPdfFound = false;
      boolean blnCsvFound = false;
      String[] sExportTypes = null;
      String sExportType = null;
      String sTitle = null;
      XmlNodeList eleColumns = null;
      XmlNode eleMain = null;
      XmlElement eleAutoColumns = null;
      Tokenizer xKeysTokenizer = null;
      String sCheckValue = null;
      // Filter columns are kept by reference so that Array.Resize can grow them.
      ObjectRefWrapper sFilterColumns = Boxer.Box((Object) null);
      // Boxed counter for the SqlCrosstab loop. Its text form is the suffix of each
      // SqlCompareFilter ID, so the IDs run rdCompare0, rdCompare1 and so on.
      ClrInt32 intCompareIndex = Boxer.Box(0);
      // Counts the requested export options that are supported and also have a matching
      // PopupOption in the template. A count that stays at zero hides the export row and the title
      // row.
      ClrInt32 intWebExportCount = Boxer.Box(0);

      // Log debug information.
      if (xDbug == null)
        {
        // Creating one here means both debug calls, on the early return and on the normal return,
        // have an object to call.
        xDbug = new rdDebug();
        }

      // Get the GroupDrillthrough element ID from the request.
      sDrillthroughId = st.sGetRequestVar("rdGroupDrillthroughId", 0, Boxer.Box(false));
      // An empty ID stops the build at once, before the template has been touched; a missing
      // rdParentReport likewise throws before any change is made.
      if (StringStaticWrapper.get_Length(sDrillthroughId) == 0)
        {
        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("The GroupDrillthrough element ID (rdGroupDrillthroughId) is not defined"));
        }

      // Get the parent report.
      sParentReport = st.sGetRequestVar("rdParentReport", 0, Boxer.Box(false));
      if (StringStaticWrapper.get_Length(sParentReport) == 0)
        {
        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("The ParentReport (rdParentReport) parameter is required for GroupDrillthrough element"));
        }

      // Filled from exactly one of three sources chosen below, and possibly replaced afterwards by
      // the session's no-bookmark save file.
      xmlParentReport = new XmlDocument();

      // See if the user has opened a chart canvas save file.
      sTemplateName = st.sGetRequestVar("rdAgChartCanvasSaveFile", 0, Boxer.Box(false));

      // A non-empty rdAgChartCanvasSaveFile takes priority. Otherwise, any parent report other
      // than exactly InfoGo.goDashboard or InfoGo.goReport is loaded through sGetDefinition, and
      // the comparison is case-sensitive because its third argument is false. Those two names
      // instead load the file named by the session token rdDbAutoBookmarkSaveFile.
      if (!StringStaticWrapper.IsNullOrEmpty(sTemplateName))
        {
        // The save file is named from the application's folder, and is kept inside it.
        java.nio.file.Path pathApplication = java.nio.file.Paths.get(rdState.sGetPhysicalPath()).normalize();
        // The name is resolved against the normalized application folder and then normalized
        // again, so any ".." parts are collapsed before the prefix check. With the folder /app,
        // "sub/a.xml" becomes /app/sub/a.xml and passes, while "../b.xml" becomes /b.xml and
        // fails. An absolute name resolves to itself and must still lie under /app.
        java.nio.file.Path pathSaveFile = pathApplication.resolve(sTemplateName).normalize();
        if (!pathSaveFile.startsWith(pathApplication))
          {
          throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("The chart canvas save file (rdAgChartCanvasSaveFile) must be in the application's folder"));
          }
        // Only reached after the prefix check, so a name that fails the check throws before any
        // file is opened.
        xmlParentReport.Load(pathSaveFile.toString());

        // Remove the "Goback" row from the template definition.
        XmlElement eleRem = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode("//Row[Label[@ID='lblGoback']]");
        // Only the save-file path removes this row. The XPath matches the first Row anywhere in
        // the template that has a Label child with ID lblGoback; a template without such a row is
        // left unchanged.
        if (!Information.IsNothing(eleRem))
          {
          eleRem.get_ParentNode().RemoveChild(eleRem);
          }
        }
      else if (Operators.CompareString(sParentReport, "InfoGo.goDashboard", false) != 0 && Operators.CompareString(sParentReport, "InfoGo.goReport", false) != 0)
        {
        // Call sGetDefinition to load the parent report, and apply all modifiers.
        xmlParentReport.LoadXml(st.sGetDefinition(sParentReport, "Reports", false, true, true, true, null, false, false));
        }
      else
        {
        // Use the auto bookmark save file stored in the session.
        xmlParentReport.Load(st.sReplaceTokens("@Session.rdDbAutoBookmarkSaveFile~", false, null, "", false, null, false, false, null));
        }

      // If the GroupDrillthrough element is not in the loaded definition, load the no-bookmark save file from the session.
      if (Information.IsNothing(xmlParentReport.get_DocumentElement().SelectSingleNode(StringStaticWrapper.Concat(".//GroupDrillthrough[@ID='", sDrillthroughId, "']")))
          && !StringStaticWrapper.IsNullOrEmpty(Conversions.ToString((Object) http.get_Session().get_Item("rdDbNoBookmarkSaveFile"))))
        {
        // Reached only when the loaded definition has no GroupDrillthrough with the requested ID
        // and the session holds a non-empty rdDbNoBookmarkSaveFile. The whole parent document is
        // then reloaded from that file, and nothing afterwards re-checks that the ID is present.
        HttpSessionState xSession = http.get_Session();
        String sSessionKey = "rdDbNoBookmarkSaveFile";
        // Load is invoked by name, with the session value as its only argument. After the call,
        // the late binder sets bCopyBack[0] to show whether that argument was passed by reference,
        // and only in that case is the argument written back to the session item.
        Object[] oArgs = new Object[]{RuntimeHelpers.GetObjectValue(xSession.get_Item(sSessionKey))};
        boolean[] bCopyBack = new boolean[]{true};
        NewLateBinding.LateCall(xmlParentReport, null, "Load", oArgs, null, null, bCopyBack, true);
        if (bCopyBack[0])
          {
          xSession.set_Item(sSessionKey, RuntimeHelpers.GetObjectValue(oArgs[0]));
          }
        }

      // Import the local-data definition elements into the main report (current request).
      bLocalDataAdded = false;
      IEnumerator enLocalData = null;
      try
        {
        // Only direct children of the parent's root element match, and they are taken in document
        // order. Elements of these three kinds that are nested deeper in the parent report are not
        // copied.
        enLocalData = xmlParentReport.get_DocumentElement().SelectNodes("LocalData|DefaultRequestParams|SetSessionVariables").GetEnumerator();
        while (enLocalData.MoveNext())
          {
          eleLocalData = (XmlElement) enLocalData.get_Current();
          // A node from the parent report belongs to a different XmlDocument, so it has to be
          // deep-imported before AppendChild will accept it into the template.
          XmlElement eleImported = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).ImportNode(eleLocalData, true);
          ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().AppendChild(eleImported);
          // The flag becomes true only when at least one of the three kinds was copied, so a
          // parent without them skips the startup-parameter step entirely.
          bLocalDataAdded = true;
          }
        }
      finally
        {
        if (enLocalData instanceof IDisposable)
          {
          ((IDisposable) enLocalData).Dispose();
          }
        }

      // If local-data is added, then the report startup parameters must be processed.
      if (bLocalDataAdded)
        {
        // The startup step builds an rdDb9 with no document. It then runs
        // subGetReportStartupParams on the template root, together with the global _Settings
        // definition and an empty last argument.
        rdDb9 xDb = _access$000(null, xDbug, st);
        xmlSettings = new XmlDocument();
        // The arguments here match the load in the no-stylesheet branch below, which reloads
        // xmlSettings because that branch cannot rely on this step having run.
        xmlSettings.LoadXml(st.sGetDefinition("_Settings", "Reports", true, false, false, true, null, false, false));
        st.subGetReportStartupParams(((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement(), xDb, xmlSettings, "");
        }

      // Get all style sheets from the parent report, and add them to the main report.
      eleStyleSheets = xmlParentReport.get_DocumentElement().SelectNodes("StyleSheet");
      // When the parent has StyleSheet children, they are appended to the template root in
      // document order and the template's own rdTemplateStyle sheet is removed. Otherwise,
      // rdTemplateStyle is removed only if the global settings contain a GlobalCSS element.
      if (eleStyleSheets.get_Count() > 0)
        {
        IEnumerator enStyleSheets = null;
        try
          {
          enStyleSheets = eleStyleSheets.GetEnumerator();
          while (enStyleSheets.MoveNext())
            {
            XmlElement eleStyleSheet = (XmlElement) enStyleSheets.get_Current();
            // Import the stylesheet into the current document definition.
            XmlElement eleImported = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).ImportNode(eleStyleSheet, true);
            ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().AppendChild(eleImported);
            }
          }
        finally
          {
          if (enStyleSheets instanceof IDisposable)
            {
            ((IDisposable) enStyleSheets).Dispose();
            }
          }
        // Since we will just use style sheets from the parent report,
        // remove the rdTemplateStyle style sheet from the report definition.
        eleRemoveNode = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//StyleSheet[@ID='rdTemplateStyle']");
        // The XPath searches the whole template, so an rdTemplateStyle sheet at any depth is
        // found; a template without one is left unchanged.
        if (!Information.IsNothing(eleRemoveNode))
          {
          eleRemoveNode.get_ParentNode().RemoveChild(eleRemoveNode);
          }
        }
      else
        {
        // Read the global settings.
        xmlSettings = new XmlDocument();
        xmlSettings.LoadXml(st.sGetDefinition("_Settings", "Reports", true, false, false, true, null, false, false));

        // If there is a GlobalCSS element in the global settings document, remove the rdTemplateStyle style sheet.
        if (xmlSettings.SelectNodes("//GlobalCSS").get_Count() > 0)
          {
          // Reached only when the settings hold at least one GlobalCSS element anywhere; with
          // none, the template keeps its rdTemplateStyle sheet.
          eleRemoveNode = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//StyleSheet[@ID='rdTemplateStyle']");
          if (!Information.IsNothing(eleRemoveNode))
            {
            eleRemoveNode.get_ParentNode().RemoveChild(eleRemoveNode);
            }
          }
        }

      // Get the GroupDrillthrough element.
      eleGroupDrillthrough = (XmlElement) xmlParentReport.get_DocumentElement().SelectSingleNode(StringStaticWrapper.Concat(".//GroupDrillthrough[@ID='", sDrillthroughId, "']"));

      // Process all template modifiers in the drill-through element.
      ObjectRefWrapper eleTemplateRoot = Boxer.Box((Object) null);
      // The template root is placed in a box because ApplyTemplateModifier takes it by reference.
      // The GroupDrillthrough element from the parent report is passed as the modifier source.
      // This call comes before the data layer swap, so the template still holds dlDrillthrough
      // while modifiers run.
      eleTemplateRoot.setValue(((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement());
      // From here on, the GroupDrillthrough element is dereferenced without a null check, so it
      // must exist in the parent definition that was finally loaded.
      rdUtility.ApplyTemplateModifier(st, xDbug, eleGroupDrillthrough, eleTemplateRoot, Boxer.Box(false), false);

      // Get the element that holds the DataLayer.
      if (Operators.CompareString(eleGroupDrillthrough.get_ParentNode().get_Name(), "Chart", false) != 0
          && Operators.CompareString(eleGroupDrillthrough.get_ParentNode().get_Name(), "ChartCanvas", false) != 0
          && Operators.CompareString(eleGroupDrillthrough.get_ParentNode().get_Name(), "Series", false) != 0)
        {
        // When the GroupDrillthrough sits under any element other than Chart, ChartCanvas or
        // Series, the container is that element's parent. For example, a GroupDrillthrough under a
        // Series uses the Series as its container, while one under another element uses the
        // grandparent.
        eleContainer = (XmlElement) eleGroupDrillthrough.get_ParentNode().get_ParentNode();
        }
      else
        {
        eleContainer = (XmlElement) eleGroupDrillthrough.get_ParentNode();
        }
      // The template's dlDrillthrough layer is looked up from the document node, and the template
      // must contain it. Its parent receives the result of CopyRdIdeIdx, with the parent report's
      // container as the source.
      PageBuilder.CopyRdIdeIdx(eleContainer, (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).SelectSingleNode(".//DataLayer[@ID='dlDrillthrough']").get_ParentNode());

      // The first DataLayer child of the container, still inside the parent report.
      // ChartDrillThrough and getDrillThroughGroupFilter both work on this original element.
      eleDataLayer = (XmlElement) eleContainer.SelectSingleNode("DataLayer");

      // Get the chart drill through object
      xChartDrillThrough = _access$100(eleContainer, eleDataLayer, getDrillThroughGroupFilter(st.sGetAttribute(eleGroupDrillthrough, "GroupFilterID", ""), eleDataLayer), st, xDbug);

      // Kept for the second group-filter lookup, which is made on the template copy of the layer
      // after the swap.
      sGroupFilterId = st.sGetAttribute(eleGroupDrillthrough, "GroupFilterID", "");

      // Replace the dlDrillthrough DataLayer with a clone of the DataLayer of the drilled element.
      eleTemplateDataLayer = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).ImportNode(eleDataLayer, true);
      // The deep ImportNode just above copies the original layer only after ChartDrillThrough has
      // attached its date-grouping filters to it, so those filters travel into the template.
      // Building ChartDrillThrough after the copy would leave them behind in the parent report.
      eleDsvDatalayer = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//DataLayer[@ID='dlDrillthrough']");
      // The copy takes the exact position that dlDrillthrough held, so the template's surrounding
      // elements now hold the drilled element's data layer.
      eleDsvDatalayer.get_ParentNode().ReplaceChild(eleTemplateDataLayer, eleDsvDatalayer);
      // From here, eleDataLayer points into the template while eleContainer still points into the
      // parent report. The relevance join further down clones its DataLayer from eleContainer, not
      // from this copy.
      eleDataLayer = eleTemplateDataLayer;

      // Its element name decides the token prefix for condition filters: "Chart" when the layer
      // sits directly under a Chart, and "Data" in every other case.
      eleDataContainer = (XmlElement) eleDataLayer.get_ParentNode();

      // If this is a sql data layer and only one value is being drilled through...
      if (Operators.CompareString(eleDataLayer.GetAttribute("Type"), "ActiveSQL", false) == 0)
        {
        if (Conversions.ToDouble(st.sGetRequestVar("rdGroupDrillthroughValuesCount", 0, Boxer.Box(false))) == 1.0)
          {
          eleRelevanceFilter = (XmlElement) eleDataLayer.SelectSingleNode("RelevanceFilter");
          if (!Information.IsNothing(eleRelevanceFilter))
            {
            // GetAttribute returns an empty string when IrrelevanceLabel is missing. For example,
            // with IrrelevanceLabel "Other" and rdGroupDrillthroughValue_0 equal to "Other", the
            // case-sensitive compare matches and the irrelevance path is taken.
            sValue = eleRelevanceFilter.GetAttribute("IrrelevanceLabel");

            // If the drilled value is the irrelevance label...
            if (Operators.CompareString(sValue, st.sGetRequestVar("rdGroupDrillthroughValue_0", 0, Boxer.Box(false)), false) == 0)
              {
              // Use the no irrelevance division.
              XmlElement eleDivision = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).SelectSingleNode("//Division[@ID='rdNoIrrelevanceDrillthrough']");
              if (!Information.IsNothing(eleDivision))
                {
                // Removing ShowModes lifts whatever mode restriction the
                // rdNoIrrelevanceDrillthrough division had in the template. A template without
                // that division skips this step.
                eleDivision.RemoveAttribute("ShowModes");
                }
              XmlElement eleParent = (XmlElement) eleDataLayer.get_ParentNode();
              // The element that holds the data layer is removed from the template, so the built
              // report shows no detail rows for the irrelevance bucket.
              eleParent.get_ParentNode().RemoveChild(eleParent);

              xDbug.AddDebugMessage("", "Built GroupDrillthrough Definition", "View Definition", (XmlDocument) xmlTemplateDef.getValue(), null, false);
              // This early return skips the filter rewriting, export options, title, drill-through
              // columns and request-token steps that follow.
              return (XmlDocument) xmlTemplateDef.getValue();
              }
            }
          }
        }

      // Obtain the group filter based on the GroupFilterID attribute value.
      eleGroupFilter = getDrillThroughGroupFilter(sGroupFilterId, eleDataLayer);

      // For a linked data layer, add the linked panel as local data and find the group filter there.
      if (Information.IsNothing(eleGroupFilter) && Operators.CompareString(st.sGetAttribute(eleDataLayer, "Type", ""), "Linked", false) == 0)
        {
        // A linked layer's group filter lives with the DataLayerLink in the parent report whose ID
        // equals LinkedDataLayerID. The whole element holding that link is deep-imported so its
        // filters come along.
        XmlElement eleLayer = (XmlElement) xmlParentReport.get_DocumentElement().SelectSingleNode(StringStaticWrapper.Concat(".//DataLayerLink[@ID='", st.sGetAttribute(eleDataLayer, "LinkedDataLayerID", ""), "']"));

        // Clone the link parent panel
        XmlElement eleLinkedPanel = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).ImportNode(eleLayer.get_ParentNode(), true);

        // Create a new LocalData.
        eleLocalData = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().AppendChild(((XmlDocument) xmlTemplateDef.getValue()).CreateElement("LocalData"));
        // The new LocalData gets the fixed ID rdGroupDrillthroughLocalData and is appended at the
        // end of the template root.
        eleLocalData.SetAttribute("ID", "rdGroupDrillthroughLocalData");

        // From here, eleDataLayer is the imported panel rather than a DataLayer element. The
        // group-filter search, the sort-filter removal and the relevance steps that follow all
        // work below this panel.
        eleDataLayer = (XmlElement) eleLocalData.AppendChild(eleLinkedPanel);

        if (StringStaticWrapper.get_Length(sGroupFilterId) > 0)
          {
          // This lookup knows four filter kinds and omits SqlCrosstab, unlike
          // getDrillThroughGroupFilter. It also does not walk up to an enclosing GroupFilter.
          eleGroupFilter = (XmlElement) eleDataLayer.SelectSingleNode(StringStaticWrapper.Concat(new String[]{".//GroupFilter[@ID='", sGroupFilterId, "'] | .//CrosstabFilter[@ID='", sGroupFilterId, "'] | .//RelevanceFilter[@ID='", sGroupFilterId, "'] | .//SqlGroup[@ID='", sGroupFilterId, "']"}));
          }
        else
          {
          eleGroupFilter = (XmlElement) eleDataLayer.SelectSingleNode(".//GroupFilter | .//CrosstabFilter | .//RelevanceFilter | .//SqlGroup");
          }
        }

      // GroupDrillthrough elements require a GroupFilter element.
      if (Information.IsNothing(eleGroupFilter))
        {
        // Thrown when neither the direct lookup nor the linked-layer lookup found a filter. By
        // this point the template has already been partly rewritten.
        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("GroupDrillthrough elements require GroupFilter under DataLayer. GroupDrillthrough element ID={0}.", sDrillthroughId)));
        }

      // Get the DataType of the group columns - if available...
      sColumnType = st.sGetAttribute(eleGroupFilter, "DataType", "Text");

      // The prefix becomes part of each condition. For a column Amount, the condition reads
      // "@Chart.Amount~" under a Chart and "@Data.Amount~" otherwise.
      if (Operators.CompareString(eleDataContainer.get_Name(), "Chart", false) == 0)
        {
        sDataLayerElementName = "Chart";
        }
      else
        {
        sDataLayerElementName = "Data";
        }

      // Get the drill through states and the drill down caption built so far.
      sFirstFilterColumn = "";
      // One state per filtered column, in filter order, as built by ChartDrillThrough from the
      // request values.
      drillThroughStates = xChartDrillThrough.drillThroughStates;
      // Starts with the caption of earlier drill-to levels; when there were none, it is empty.
      sDrillToClause = xChartDrillThrough.sDrillDownBy;
      // Null when there were no earlier levels. String concatenation treats null as empty, so the
      // first clause added below has no leading separator.
      sDrillByClause = xChartDrillThrough.sDilldownBySep;

      // Both arrays are sized to the state count. A date-grouped state's DrilledFilterColumn may
      // already name the column of an attached date filter rather than the grouped column.
      sColumnValues = new String[drillThroughStates.get_Count()];
      sFilterColumns.setValue(new String[drillThroughStates.get_Count()]);
      for (int intI = 0; intI <= drillThroughStates.get_Count() - 1; intI++)
        {
        ((String[]) sFilterColumns.getValue())[intI] = ((ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI)).get_DrilledFilterColumn();
        sColumnValues[intI] = ((ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI)).get_DrilledFilterValue();
        }

      String sGroupFilterName = eleGroupFilter.get_Name();
      // GroupFilter and SqlGroup are handled together. Each drilled value becomes one equality
      // filter, written as SQL compares for ActiveSQL layers and as condition filters for all
      // other layers.
      if (Operators.CompareString(sGroupFilterName, "GroupFilter", false) == 0 || Operators.CompareString(sGroupFilterName, "SqlGroup", false) == 0)
        {
        StringStaticWrapper.Split$ALSystem_String$$$String$ACLSystem_StringSplitOptions$$$(st.sGetAttribute(eleGroupFilter, "GroupColumn", ""), StringStaticWrapper.ToCharArray(","), 1);

        // Append the group columns of the nested group filters.
        IEnumerator enNestedGroups = null;
        try
          {
          // The XPath finds every GroupFilter or SqlGroup at any depth under this filter, in
          // document order, and appends the GroupColumn of each one that has it.
          enNestedGroups = eleGroupFilter.SelectNodes(".//GroupFilter | .//SqlGroup").GetEnumerator();
          while (enNestedGroups.MoveNext())
            {
            XmlElement eleNestedGroup = (XmlElement) enNestedGroups.get_Current();
            if (!StringStaticWrapper.IsNullOrEmpty(eleNestedGroup.GetAttribute("GroupColumn")))
              {
              // The array grows by one per nested group. For example, two slots become three, and
              // the new last slot receives that nested group's GroupColumn value.
              int intNewLength = ((String[]) sFilterColumns.getValue()).length + 1;
              // The closed Resize method for String is cached in slot 0 of this type's
              // generic-method cache and is built and stored only the first time it is needed.
              MethodInfo xResizeMethod = GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0);
              if (xResizeMethod == null)
                {
                xResizeMethod = GenericHelper.AddMethodToCache(__Attrib._INSTANCE,
                    GenericHelper.CreateGenericMethod("Resize", new String[]{"T"}, new String[]{"T[]&", "System.Int32"},
                        GenericHelper.GetResolvableType("System.Array", __Attrib._INSTANCE, 0),
                        new Type[]{GenericHelper.GetResolvableType("System.String", __Attrib._INSTANCE, 1)}), 0);
                }
              // Resize replaces the array held in the box, which is why sFilterColumns is kept
              // boxed rather than as a plain array variable.
              ArrayStaticWrapper.Resize_1(sFilterColumns, intNewLength, xResizeMethod);
              ((String[]) sFilterColumns.getValue())[((String[]) sFilterColumns.getValue()).length - 1] = eleNestedGroup.GetAttribute("GroupColumn");
              }
            }
          }
        finally
          {
          if (enNestedGroups instanceof IDisposable)
            {
            ((IDisposable) enNestedGroups).Dispose();
            }
          }

        // For a SQL data layer, the compare filters go beneath a SqlConditionFilter.
        eleSqlConditionFilter = null;
        // The SqlConditionFilter is created once, just before the group filter, so every
        // SqlCompareFilter from the loop below shares a single SQL expression.
        if (Operators.CompareString(eleDataLayer.GetAttribute("Type"), "ActiveSQL", false) == 0)
          {
          eleSqlConditionFilter = (XmlElement) eleGroupFilter.get_ParentNode().InsertBefore(eleGroupFilter.get_OwnerDocument().CreateElement("SqlConditionFilter"), eleGroupFilter);
          }

        // Null before the first compare, so the expression does not start with " AND ".
        String sOrAnd = null;
        // The loop covers one index per drilled state. An index whose filter column is empty adds
        // nothing, and it does not change the separator or the first filter column either.
        for (int intI = 0; intI <= sColumnValues.length - 1; intI++)
          {
          // If we are processing a valid group column value then process it
          if (!StringStaticWrapper.IsNullOrEmpty(((String[]) sFilterColumns.getValue())[intI]))
            {
            ChartDrilledToState xState = (ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI);
            sValue = sColumnValues[intI];
            sValueDisp = xState.get_DrilledFilterValueDisp();
            if (!StringStaticWrapper.IsNullOrEmpty(xState.get_DrilledFilterColumnType()))
              {
              // A type recorded on the state, such as Date set by ChartDrillThrough, overrides the
              // group filter's DataType from this value onward, including for later values.
              sColumnType = xState.get_DrilledFilterColumnType();
              }

            if (Operators.CompareString(eleDataLayer.GetAttribute("Type"), "ActiveSQL", false) == 0)
              {
              // Add the Compare element
              eleCompareFilter = (XmlElement) eleSqlConditionFilter.AppendChild(eleGroupFilter.get_OwnerDocument().CreateElement("SqlCompareFilter"));
              // The ID carries the loop index rather than a running count. If index 0 is skipped,
              // the first compare is therefore rdCompare1, and the expression refers to that same
              // ID.
              eleCompareFilter.SetAttribute("ID", StringStaticWrapper.Concat("rdCompare", Conversions.ToString$LSystem_String$$$Conversions$I$(intI)));
              eleCompareFilter.SetAttribute("CompareType", "=");
              eleCompareFilter.SetAttribute("DataColumn", ((String[]) sFilterColumns.getValue())[intI]);
              eleCompareFilter.SetAttribute("CompareValue", sValue);
              // DataType is added only for Date or DateTime states; other types leave the compare
              // filter without it.
              setSqlCompareColumnDateType(eleCompareFilter, xState);

              // Add the compare to the sql expression
              eleSqlConditionFilter.SetAttribute("SqlExpression", StringStaticWrapper.Concat(new String[]{eleSqlConditionFilter.GetAttribute("SqlExpression"), sOrAnd, "@Compare.rdCompare", Conversions.ToString$LSystem_String$$$Conversions$I$(intI), "~"}));
              // With two values, the expression becomes "@Compare.rdCompare0~ AND
              // @Compare.rdCompare1~", appended after any SqlExpression text the filter already
              // had.
              sOrAnd = " AND ";

              // The caption shows the real grouped column when date grouping replaced the filter
              // column, and the filter column otherwise.
              sCaptionColumn = ((String[]) sFilterColumns.getValue())[intI];
              if (!StringStaticWrapper.IsNullOrEmpty(xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI]))
                {
                sCaptionColumn = xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI];
                }
              // After an earlier level Year="2020", drilling Region to East makes the clause
              // Year="2020", Region="East". The caption uses the display value, not the raw filter
              // value.
              sDrillToClause = StringStaticWrapper.Concat(new String[]{sDrillToClause, sDrillByClause, sCaptionColumn, "=\"", sValueDisp, "\""});
              }
            else
              {
              // Create the condition filter for all group columns other than SQL
              if (Compare.cmp(Operators.CompareString(sColumnType, "Number", false), 0) & Versioned.IsNumeric(sValue))
                {
                // The unquoted form is used only for a Number type with a numeric value:
                // "@Data.Qty~ = 5". Any other case takes the quoted text form below, for example
                // "@Data.City~" = "Paris".
                sCondition = StringStaticWrapper.Concat(new String[]{"@", sDataLayerElementName, ".", ((String[]) sFilterColumns.getValue())[intI], "~ = ", sValue});
                }
              else
                {
                // If the data type is not NUMBER, then simply surround the value with quotes.
                sCondition = StringStaticWrapper.Concat(new String[]{"\"@", sDataLayerElementName, ".", ((String[]) sFilterColumns.getValue())[intI], "~\" = \"", sValue, "\""});
                }
              // Add the condition element
              eleConditionFilter = (XmlElement) eleGroupFilter.get_ParentNode().InsertBefore(eleGroupFilter.get_OwnerDocument().CreateElement("ConditionFilter"), eleGroupFilter);
              // Each ConditionFilter is inserted just before the group filter, so they stay as
              // siblings in the layer after the group filter itself is removed.
              eleConditionFilter.SetAttribute("Condition", sCondition);
              // Every drill condition shares this fixed ID, which lets the relevance join step
              // select and remove all of them in one query.
              eleConditionFilter.SetAttribute("ID", "rdDrillThroughCondition");

              sCaptionColumn = ((String[]) sFilterColumns.getValue())[intI];
              if (!StringStaticWrapper.IsNullOrEmpty(xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI]))
                {
                sCaptionColumn = xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI];
                }
              sDrillToClause = StringStaticWrapper.Concat(new String[]{sDrillToClause, sDrillByClause, sCaptionColumn, "=\"", sValueDisp, "\""});
              }
            // If there are multiple values then use a comma separator
            sDrillByClause = ", ";
            // Set this field for linked reports
            if (intI == 0)
              {
              // Set only when index 0 has a filter column. The relevance join uses it as the match
              // column on both sides.
              sFirstFilterColumn = ((String[]) sFilterColumns.getValue())[intI];
              }
            }
          }
        }
      else if (Operators.CompareString(sGroupFilterName, "CrosstabFilter", false) == 0)
        {
        // For each drilled to column, add a ConditionFilter beneath the filter
        for (int intI = 0; intI <= ((String[]) sFilterColumns.getValue()).length - 1; intI++)
          {
          // Crosstab conditions are always quoted text comparisons, whatever the column type.
          sCondition = StringStaticWrapper.Concat(new String[]{"\"@", sDataLayerElementName, ".", ((String[]) sFilterColumns.getValue())[intI], "~\" = \"", sColumnValues[intI], "\""});
          eleConditionFilter = (XmlElement) eleGroupFilter.get_ParentNode().InsertBefore(eleGroupFilter.get_OwnerDocument().CreateElement("ConditionFilter"), eleGroupFilter);
          eleConditionFilter.SetAttribute("Condition", sCondition);
          eleConditionFilter.SetAttribute("ID", "rdDrillThroughCondition");

          sCaptionColumn = ((String[]) sFilterColumns.getValue())[intI];
          if (!StringStaticWrapper.IsNullOrEmpty(xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI]))
            {
            sCaptionColumn = xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI];
            }
          // The display value comes from the state, while the condition above uses the raw value.
          sValueDisp = ((ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI)).get_DrilledFilterValueDisp();

          // Only the last two columns are shown in the drill caption.
          if (intI == ((String[]) sFilterColumns.getValue()).length - 2)
            {
            // Only the second-to-last and last columns reach the caption. With the two states that
            // appendCrosstabThroughStates produces, both are shown, and the first of them also
            // becomes sFirstFilterColumn.
            sDrillToClause = StringStaticWrapper.Concat(new String[]{sDrillToClause, sDrillByClause, sCaptionColumn, "=\"", sValueDisp, "\""});
            sFirstFilterColumn = ((String[]) sFilterColumns.getValue())[intI];
            sDrillByClause = ", ";
            }
          else if (intI == ((String[]) sFilterColumns.getValue()).length - 1)
            {
            sDrillToClause = StringStaticWrapper.Concat(new String[]{sDrillToClause, sDrillByClause, sCaptionColumn, "=\"", sValueDisp, "\""});
            }
          }
        }
      else if (Operators.CompareString(sGroupFilterName, "SqlCrosstab", false) == 0)
        {
        // Add a sql condition filter before the sql crosstab filter.
        eleSqlConditionFilter = (XmlElement) eleGroupFilter.get_ParentNode().InsertBefore(eleGroupFilter.get_OwnerDocument().CreateElement("SqlConditionFilter"), eleGroupFilter);
        // The bound comes from the filter-column count. That equals the state count here, because
        // only the GroupFilter branch resizes the array.
        int intLast = ((String[]) sFilterColumns.getValue()).length - 1;
        ((IClrInt) intCompareIndex).setValue(0);
        while (((IClrInt) intCompareIndex).getValue() <= intLast)
          {
          int intI = ((IClrInt) intCompareIndex).getValue();
          // Create the compare filter
          eleCompareFilter = (XmlElement) eleSqlConditionFilter.AppendChild(eleGroupFilter.get_OwnerDocument().CreateElement("SqlCompareFilter"));
          // The boxed counter's text form supplies the index, giving IDs such as rdCompare0 and
          // rdCompare1.
          String sCompareId = StringStaticWrapper.Concat("rdCompare", intCompareIndex.toString());
          eleCompareFilter.SetAttribute("ID", sCompareId);
          eleCompareFilter.SetAttribute("CompareType", "=");
          eleCompareFilter.SetAttribute("DataColumn", ((String[]) sFilterColumns.getValue())[intI]);
          eleCompareFilter.SetAttribute("CompareValue", sColumnValues[intI]);
          setSqlCompareColumnDateType(eleCompareFilter, (ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI));

          if (intI == 0)
            {
            // The first compare replaces any existing expression. Each later one appends " AND
            // @Compare.rdCompareN~" to it.
            eleSqlConditionFilter.SetAttribute("SqlExpression", StringStaticWrapper.Concat("@Compare.", sCompareId, "~"));
            }
          else
            {
            eleSqlConditionFilter.SetAttribute("SqlExpression", StringStaticWrapper.Concat(eleSqlConditionFilter.GetAttribute("SqlExpression"), " AND @Compare.", sCompareId, "~"));
            }

          sCaptionColumn = ((String[]) sFilterColumns.getValue())[intI];
          if (!StringStaticWrapper.IsNullOrEmpty(xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI]))
            {
            sCaptionColumn = xChartDrillThrough.sOriFirstDrillThroughFilterColumns[intI];
            }
          sValueDisp = ((ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI)).get_DrilledFilterValueDisp();

          // Only the last two columns are shown in the drill caption.
          if (intI == ((String[]) sFilterColumns.getValue()).length - 2)
            {
            // Same caption rule as the CrosstabFilter branch: only the second-to-last and last
            // columns are added, with the separator set after the first of them.
            sDrillToClause = StringStaticWrapper.Concat(new String[]{sDrillToClause, sDrillByClause, sCaptionColumn, "=\"", sValueDisp, "\""});
            sDrillByClause = ", ";
            }
          else if (intI == ((String[]) sFilterColumns.getValue()).length - 1)
            {
            sDrillToClause = StringStaticWrapper.Concat(new String[]{sDrillToClause, sDrillByClause, sCaptionColumn, "=\"", sValueDisp, "\""});
            }
          ((IClrInt) intCompareIndex).setValue(((IClrInt) intCompareIndex).getValue() + 1);
          }
        }
      else if (Operators.CompareString(sGroupFilterName, "RelevanceFilter", false) == 0)
        {
        // Create a condition for each drilled value
        int intLength = ((String[]) sFilterColumns.getValue()).length;
        // The loop runs one step past the last index. That step adds nothing, because
        // sColumnValues has exactly as many entries as sFilterColumns here and so fails the length
        // check below.
        for (int intI = 0; intI <= intLength; intI++)
          {
          // If the column has a value, then add the condition
          if (sColumnValues.length >= intI + 1)
            {
            sValue = sColumnValues[intI];
            sCondition = StringStaticWrapper.Concat(new String[]{"\"@", sDataLayerElementName, ".", ((String[]) sFilterColumns.getValue())[intI], "~\" = \"", sValue, "\""});
            eleConditionFilter = (XmlElement) eleGroupFilter.get_ParentNode().InsertBefore(eleGroupFilter.get_OwnerDocument().CreateElement("ConditionFilter"), eleGroupFilter);
            eleConditionFilter.SetAttribute("Condition", sCondition);
            eleConditionFilter.SetAttribute("ID", "rdDrillThroughCondition");

            // Add it to the drill clause
            sValueDisp = ((ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI)).get_DrilledFilterValueDisp();
            // Relevance captions use the filter column as it stands. Unlike the other branches,
            // they do not look up the original column.
            sDrillToClause = StringStaticWrapper.Concat(new String[]{sDrillToClause, sDrillByClause, ((String[]) sFilterColumns.getValue())[intI], "=\"", sValueDisp, "\""});
            sDrillByClause = ", ";
            // Set this field for linked reports
            if (intI == 0)
              {
              sFirstFilterColumn = ((String[]) sFilterColumns.getValue())[intI];
              }
            }
          }
        }

      // Remove all sort filters from the data layer.
      eleSortFilter = (XmlElement) eleDataLayer.SelectSingleNode(".//SortFilter | .//SqlSort");
      // Each pass removes the first SortFilter or SqlSort found at any depth and then searches
      // again. The loop ends when the layer contains none.
      while (!Information.IsNothing(eleSortFilter))
        {
        // Sorting is removed from the drill-through copy only; the parent report's data layer
        // keeps its sort filters.
        eleSortFilter.get_ParentNode().RemoveChild(eleSortFilter);
        eleSortFilter = (XmlElement) eleDataLayer.SelectSingleNode(".//SortFilter | .//SqlSort");
        }

      // Show only the requested export types that are supported.
      sExportTypes = StringStaticWrapper.Split$ALSystem_String$$$String$ACLSystem_StringSplitOptions$$$(StringStaticWrapper.ToUpper(StringStaticWrapper.Trim(st.sGetAttribute(eleGroupDrillthrough, "Export", ""))), StringStaticWrapper.ToCharArray(","), 1);
      // An empty List of String to receive the supported type names.
      List_1 lstSupportedExportTypes = access$200(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 2));
      lstSupportedExportTypes.AddRange(StringStaticWrapper.Split(sSupportedExportTypes, new char[]{','}));

      //Initialize the counter of web export types to 0
      ((IClrInt) intWebExportCount).setValue(0);
      blnExcelFound = false;
      blnPdfFound = false;
      blnCsvFound = false;

      // For example, Export " pdf, Word ,excel" becomes PDF, WORD and EXCEL. WORD is not in the
      // supported list and is skipped; the other two map to lblExportPdf and lblExportExcel.
      for (int intI = 0; intI < sExportTypes.length; intI++)
        {
        // Each entry is trimmed and upper-cased on its own, because the whole-string trim before
        // the split does not reach spaces around the inner commas.
        sExportType = StringStaticWrapper.ToUpper(StringStaticWrapper.Trim(sExportTypes[intI]));
        // Skip empty values and types that are not web export types
        if (StringStaticWrapper.get_Length(StringStaticWrapper.Trim(sExportType)) != 0 && lstSupportedExportTypes.Contains$Z$List_1$LSystem_Object$$$T$$(sExportType))
          {
          if (Operators.CompareString(sExportType, "EXCEL", false) == 0)
            {
            blnExcelFound = true;
            // Mixed case is needed here because the PopupOption IDs in the template are
            // lblExportExcel, lblExportCsv and lblExportPdf.
            sExportType = "Excel";
            }
          else if (Operators.CompareString(sExportType, "CSV", false) == 0)
            {
            blnCsvFound = true;
            sExportType = "Csv";
            }
          else if (Operators.CompareString(sExportType, "PDF", false) == 0)
            {
            blnPdfFound = true;
            sExportType = "Pdf";
            }
          // A requested type whose option is missing from the template still sets its found flag,
          // but it does not add to the counter.
          XmlElement eleHyperLabel = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(StringStaticWrapper.Concat(".//PopupOption[@ID='lblExport", sExportType, "']"));
          //Add each valid supported type to the counter for web export types
          if (!Information.IsNothing(eleHyperLabel))
            {
            ((IClrInt) intWebExportCount).setValue(((IClrInt) intWebExportCount).getValue() + 1);
            // An empty ShowModes replaces whatever mode restriction the template gave the option.
            eleHyperLabel.SetAttribute("ShowModes", "");
            if (Operators.CompareString(sExportType, "Pdf", false) == 0)
              {
              XmlElement eleLinkParams = (XmlElement) eleHyperLabel.SelectSingleNode(".//LinkParams");
              if (!Information.IsNothing(eleLinkParams))
                {
                // Only the PDF option gets the drillthrough ID in its LinkParams. An option
                // without a LinkParams element is left as it is.
                eleLinkParams.SetAttribute("rdGroupDrillthroughId", sDrillthroughId);
                }
              }
            }
          }
        }

      //If there is no export of supported types found, hide the Export section
      if (intWebExportCount.Equals(0))
        {
        // With no option shown, both the export row and the drill-through title row get ShowModes
        // None. A template lacking either row skips that part.
        XmlElement eleRow = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//Row[@ID='rowExport']");
        if (!Information.IsNothing(eleRow))
          {
          eleRow.SetAttribute("ShowModes", "None");
          }
        eleRow = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//Row[@ID='rowDrillthroughTitle']");
        if (!Information.IsNothing(eleRow))
          {
          eleRow.SetAttribute("ShowModes", "None");
          }
        }
      else
        {
        // Remove the export options that were not requested.
        XmlElement eleHyperLabel = null;
        // Each supported type that was not requested has its option removed. This code expects all
        // three options to exist in the template, since it dereferences the lookup result
        // directly.
        if (!blnExcelFound)
          {
          eleHyperLabel = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//PopupOption[@ID='lblExportExcel']");
          eleHyperLabel.get_ParentNode().RemoveChild(eleHyperLabel);
          }
        if (!blnCsvFound)
          {
          eleHyperLabel = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//PopupOption[@ID='lblExportCsv']");
          eleHyperLabel.get_ParentNode().RemoveChild(eleHyperLabel);
          }
        if (!blnPdfFound)
          {
          eleHyperLabel = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//PopupOption[@ID='lblExportPdf']");
          eleHyperLabel.get_ParentNode().RemoveChild(eleHyperLabel);
          }
        }

      // Set the report title.
      sTitle = st.sGetAttribute(eleGroupDrillthrough, "Caption", sDefaultReportTitle);
      // A caption made only of whitespace is treated the same as a missing one.
      if (StringStaticWrapper.get_Length(StringStaticWrapper.Trim(sTitle)) == 0)
        {
        sTitle = sDefaultReportTitle;
        }
      XmlElement eleDrillThroughTitleLabel = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).get_DocumentElement().SelectSingleNode(".//Label[@ID='lblDrillthroughTitle']");
      if (!Information.IsNothing(eleDrillThroughTitleLabel))
        {
        // A template without lblDrillthroughTitle keeps no title, but the build continues.
        eleDrillThroughTitleLabel.SetAttribute("Caption", sTitle);
        }

      // Add DataTableColumns based on any DrillthroughColumns.
      eleColumns = eleGroupDrillthrough.SelectNodes("DrillthroughColumn");
      // DrillthroughColumn children replace automatic columns with explicit ones. For DataColumn
      // "Amount" with Caption "Total", this produces a DataTableColumn colAmount headed Total,
      // holding Label lblAmount with caption "@Data.Amount~" and a DataColumnSort on Amount.
      if (eleColumns.get_Count() > 0)
        {
        // The element that holds the data layer, meaning the template copy or the linked panel's
        // parent; the new columns are appended to it.
        eleMain = (XmlElement) eleDataLayer.get_ParentNode();

        // Remove the default column definition.
        eleAutoColumns = (XmlElement) eleMain.SelectSingleNode("AutoColumns");
        if (!Information.IsNothing(eleAutoColumns))
          {
          // Only the first AutoColumns child is removed, so the explicit columns are not joined by
          // generated ones.
          eleMain.RemoveChild(eleAutoColumns);
          }

        IEnumerator enColumns = null;
        try
          {
          enColumns = eleColumns.GetEnumerator();
          while (enColumns.MoveNext())
            {
            XmlElement eleColumn = (XmlElement) enColumns.get_Current();
            XmlElement eleDataTableColumn = (XmlElement) eleMain.AppendChild(eleDataLayer.get_OwnerDocument().CreateElement("DataTableColumn"));
            // A missing DataColumn gives the IDs "col" and "lbl" and the caption "@Data.~".
            eleDataTableColumn.SetAttribute("ID", StringStaticWrapper.Concat("col", st.sGetAttribute(eleColumn, "DataColumn", "")));
            eleDataTableColumn.SetAttribute("Header", st.sGetAttribute(eleColumn, "Caption", ""));

            eleLabel = (XmlElement) eleDataTableColumn.AppendChild(eleDataTableColumn.get_OwnerDocument().CreateElement("Label"));
            eleLabel.SetAttribute("ID", StringStaticWrapper.Concat("lbl", st.sGetAttribute(eleColumn, "DataColumn", "")));
            eleLabel.SetAttribute("Caption", StringStaticWrapper.Concat("@Data.", st.sGetAttribute(eleColumn, "DataColumn", ""), "~"));
            eleLabel.SetAttribute("Format", st.sGetAttribute(eleColumn, "Format", ""));

            XmlElement eleColumnSort = (XmlElement) eleDataTableColumn.AppendChild(eleDataTableColumn.get_OwnerDocument().CreateElement("DataColumnSort"));
            eleColumnSort.SetAttribute("DataColumn", st.sGetAttribute(eleColumn, "DataColumn", ""));
            eleColumnSort.SetAttribute("DataType", st.sGetAttribute(eleColumn, "DataType", ""));
            }
          }
        finally
          {
          if (enColumns instanceof IDisposable)
            {
            ((IDisposable) enColumns).Dispose();
            }
          }
        }

      // Show the drilled to values in the drill down label.
      eleLabel = (XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).SelectSingleNode(".//Label[@ID='lblDrillDownByValue']");
      if (!Information.IsNothing(eleLabel))
        {
        // The caption holds the earlier levels plus the values added by the filter branches above.
        eleLabel.SetAttribute("Caption", sDrillToClause);
        }

      // Remove the group filter, as the drill through shows the detail rows.
      eleGroupFilter.get_ParentNode().RemoveChild(eleGroupFilter);

      // Applies only when the drilled filter was not itself a RelevanceFilter. It checks each
      // RelevanceFilter directly under the layer, and the first one whose IrrelevanceLabel equals
      // the first drilled value makes the layer show its irrelevant rows instead.
      if (Operators.CompareString(eleGroupFilter.get_Name(), "RelevanceFilter", false) != 0)
        {
        // If the drilled value is the irrelevance label of a relevance filter,
        // join the data layer to itself to show the irrelevant rows.
        IEnumerator enRelevanceFilters = null;
        try
          {
          enRelevanceFilters = eleDataLayer.SelectNodes("RelevanceFilter").GetEnumerator();
          while (enRelevanceFilters.MoveNext())
            {
            eleRelevanceFilter = (XmlElement) enRelevanceFilters.get_Current();
            sValue = st.sGetAttribute(eleRelevanceFilter, "IrrelevanceLabel", "");

            // An empty label never matches. The comparison reads sColumnValues[0], so at least one
            // drilled state is needed when such a filter exists.
            if (StringStaticWrapper.get_Length(sValue) > 0 && Operators.CompareString(sValue, sColumnValues[0], false) == 0)
              {
              // Add a left outer join to the data layer.
              XmlElement eleJoin = (XmlElement) eleDataLayer.AppendChild(eleDataLayer.get_OwnerDocument().CreateElement("Join"));
              // The join is appended to the layer as a left outer join.
              eleJoin.SetAttribute("JoinType", "LeftOuterJoin");
              eleJoin.SetAttribute("ID", "rdJoinRelevanceDataLayer");

              // Add Match Condition to the join.
              XmlElement eleCompareElement = (XmlElement) eleJoin.AppendChild(eleJoin.get_OwnerDocument().CreateElement("MatchCondition"));
              // Both sides match on the first filter column recorded by the GroupFilter or
              // CrosstabFilter branch; the SqlCrosstab branch leaves it empty.
              eleCompareElement.SetAttribute("LeftDataColumn", sFirstFilterColumn);
              eleCompareElement.SetAttribute("RightDataColumn", sFirstFilterColumn);

              // Add the repeated data layer
              XmlElement eleRepeatedDataLayer = (XmlElement) eleJoin.AppendChild((XmlElement) ((XmlDocument) xmlTemplateDef.getValue()).ImportNode(eleContainer.SelectSingleNode("DataLayer"), true));
              // The right side is a deep copy of the container's DataLayer as it stands in the
              // parent report, including any date filters ChartDrillThrough attached there.
              eleRepeatedDataLayer.SetAttribute("ID", "rdRepeatedDataLayer");

              // Add calculated column to the repeated data layer
              XmlElement eleCalculatedColumn = (XmlElement) eleRepeatedDataLayer.AppendChild(eleRepeatedDataLayer.get_OwnerDocument().CreateElement("CalculatedColumn"));
              eleCalculatedColumn.SetAttribute("ID", "rdRelevantFlag");
              // Every row of the repeated layer carries this flag, so a joined row has it set and
              // an unmatched row has it empty.
              eleCalculatedColumn.SetAttribute("Formula", "True");

              // Keep only the rows without a relevant match.
              eleConditionFilter = (XmlElement) eleDataLayer.AppendChild(eleDataLayer.get_OwnerDocument().CreateElement("ConditionFilter"));
              // Keeps only rows whose rdRelevantFlag came back empty from the join, meaning rows
              // without a match on the right side.
              eleConditionFilter.SetAttribute("Condition", "\"@Data.rdRelevantFlag~\" = \"\" ");

              // Remove the drill through condition filters.
              IEnumerator enConditions = null;
              try
                {
                // Every ConditionFilter with ID rdDrillThroughCondition directly under the layer
                // is removed, so the drilled-value conditions no longer narrow these rows.
                enConditions = eleDataLayer.SelectNodes("ConditionFilter[@ID='rdDrillThroughCondition']").GetEnumerator();
                while (enConditions.MoveNext())
                  {
                  XmlElement eleRelevanceCondition = (XmlElement) enConditions.get_Current();
                  eleRelevanceCondition.get_ParentNode().RemoveChild(eleRelevanceCondition);
                  }
                }
              finally
                {
                if (enConditions instanceof IDisposable)
                  {
                  ((IDisposable) enConditions).Dispose();
                  }
                }
              // The first matching relevance filter ends the search, so at most one join is added.
              break;
              }
            }
          }
        finally
          {
          if (enRelevanceFilters instanceof IDisposable)
            {
            ((IDisposable) enRelevanceFilters).Dispose();
            }
          }
        }

      // Remove all relevance filter instances
      IEnumerator enRelevance = null;
      try
        {
        // Every RelevanceFilter directly under the layer is removed, whichever branch ran, because
        // the drill-through shows detail rows.
        enRelevance = eleDataLayer.SelectNodes("RelevanceFilter").GetEnumerator();
        while (enRelevance.MoveNext())
          {
          eleDataLayer.RemoveChild((XmlElement) enRelevance.get_Current());
          }
        }
      finally
        {
        if (enRelevance instanceof IDisposable)
          {
          ((IDisposable) enRelevance).Dispose();
          }
        }

      // Point empty request tokens to their instance specific request variables.
      XmlNodeList eleAttributes = ((XmlDocument) xmlTemplateDef.getValue()).SelectNodes(".//@*[contains(., 'Request.')]");
      // Checks every attribute anywhere in the template whose value contains "Request.".
      IEnumerator enAttributes = null;
      try
        {
        enAttributes = eleAttributes.GetEnumerator();
        while (enAttributes.MoveNext())
          {
          XmlAttribute eleAttribute = (XmlAttribute) enAttributes.get_Current();
          // Only the first token of each attribute is examined below; later tokens in the same
          // attribute stay as they are.
          xKeysTokenizer = _access$300(eleAttribute.get_Value(), 999999, false, null, false);
          // A switch happens only when the first token resolves to empty, InstanceID is non-empty,
          // and InstanceID contains no comma, meaning a single instance.
          if (Operators.CompareString(st.sReplaceTokens(xKeysTokenizer.Tokens[0].Text, false, null, "", false, null, false, false, null), StringStaticWrapper.Empty, false) == 0
              && Operators.CompareString(http.get_Request().get_Item("InstanceID"), StringStaticWrapper.Empty, false) != 0
              && !StringStaticWrapper.Contains(http.get_Request().get_Item("InstanceID"), ","))
            {
            // For example, with "@Request.Region~" empty and InstanceID "p1", the candidate is
            // "@Request.Region_p1~".
            sCheckValue = StringStaticWrapper.Concat(new String[]{"@Request.", xKeysTokenizer.Tokens[0].Name, "_", http.get_Request().get_Item("InstanceID"), "~"});
            if (StringStaticWrapper.get_Length(st.sReplaceTokens(sCheckValue, false, null, "", false, null, false, false, null)) > 0)
              {
              // The attribute keeps its other text; only the first token's text is replaced, and
              // only when the candidate resolves to a non-empty value.
              eleAttribute.set_Value(StringStaticWrapper.Replace(eleAttribute.get_Value(), xKeysTokenizer.Tokens[0].Text, sCheckValue));
              }
            }
          }
        }
      finally
        {
        if (enAttributes instanceof IDisposable)
          {
          ((IDisposable) enAttributes).Dispose();
          }
        }

      // Logs the finished definition before it is returned.
      xDbug.AddDebugMessage("", "Built GroupDrillthrough Definition", "View Definition", (XmlDocument) xmlTemplateDef.getValue(), null, false);
      return (XmlDocument) xmlTemplateDef.getValue();
      }
    catch (Throwable e)
      {
      // Every exception, including checked ones, is passed on unchanged rather than wrapped.
      throw rethrow(e);
      }
    }

  /**
   * Builds the rdDb9 for the startup-parameter step; the caller passes null for the document.
   */
  public static rdDb9 _access$000(XmlDocument document, rdDebug debug, rdState state)
    {
    return new rdDb9(document, debug, state);
    }

  /**
   * Builds the drill-through helper; all of its work happens inside the constructor.
   */
  public static ChartDrillThrough _access$100(XmlElement ownerElement, XmlElement eleDataLayer, XmlElement eleGroupFilter, rdState state, rdDebug debug)
    {
    return new ChartDrillThrough(ownerElement, eleDataLayer, eleGroupFilter, state, debug);
    }

  /**
   * Creates an empty list for the given closed generic type.
   */
  public static List_1 access$200(Type type)
    {
    return new List_1(type);
    }

  /**
   * Builds the token reader used in the request-token step.
   */
  public static Tokenizer _access$300(String sText, int intMaxTokens, boolean bFlag, String[] sNames, boolean bFlag1)
    {
    return new Tokenizer(sText, intMaxTokens, bFlag, sNames, bFlag1);
    }

  /**
   * Adds the DataType attribute to a SqlCompareFilter when the drilled column is a Date or DateTime column.
   * @param eleSqlCompare XmlElement The SqlCompareFilter element.
   * @param chartDrilledToState ChartDrilledToState The drilled state holding the column type.
  */
  private void setSqlCompareColumnDateType(XmlElement eleSqlCompare, ChartDrilledToState chartDrilledToState)
    {
    // The check below is case-sensitive, so "date" or "DATETIME" do not qualify.
    String sDataType = chartDrilledToState.get_DrilledFilterColumnType();
    // To support legacy, we're only adding the DataType
    // attribute to the sqlCompareElement when it is a Date or DateTime column
    if (!StringStaticWrapper.IsNullOrEmpty(sDataType) && (Operators.CompareString(sDataType, "Date", false) == 0 || Operators.CompareString(sDataType, "DateTime", false) == 0))
      {
      eleSqlCompare.SetAttribute("DataType", sDataType);
      }
    }

  /**
   * Returns XmlElement reference to the group filter used by the drill through.
   * @param sGroupFilterId String The GroupFilterID value specified on the GroupDrillthrough.
   * @param eleDataLayer XmlElement reference to the DataLayer element.
   * @return XmlElement reference for the desired group filter.
  */
  private XmlElement getDrillThroughGroupFilter(String sGroupFilterId, XmlElement eleDataLayer)
    {
    String xpathGroupFilterClause = null;
    XmlElement xElement = null;

    // With an ID, the lookup finds the first element of any of five kinds with that ID at any
    // depth. With an empty ID, it takes the first element of those kinds in document order.
    if (StringStaticWrapper.get_Length(sGroupFilterId) > 0)
      {
      //Get the specified group filter
      xpathGroupFilterClause = StringStaticWrapper.Concat(new String[]{".//GroupFilter[@ID='", sGroupFilterId, "'] | .//CrosstabFilter[@ID='", sGroupFilterId, "'] | .//RelevanceFilter[@ID='", sGroupFilterId, "'] | .//SqlGroup[@ID='", sGroupFilterId, "'] | .//SqlCrosstab[@ID='", sGroupFilterId, "']"});
      // No match returns null. Callers deal with that: ChartDrillThrough then builds no states,
      // and the copy lookup in Process_DrillthroughReport falls back to the linked-layer search or
      // throws.
      xElement = (XmlElement) eleDataLayer.SelectSingleNode(xpathGroupFilterClause);

      //Walk up to the outermost enclosing group filter.
      while (!Information.IsNothing(xElement) && !Information.IsNothing(xElement.get_ParentNode()) && (Operators.CompareString(xElement.get_ParentNode().get_Name(), "GroupFilter", false) == 0 || Operators.CompareString(xElement.get_ParentNode().get_Name(), "SqlGroup", false) == 0))
        {
        // For example, a GroupFilter g2 nested inside GroupFilter g1 yields g1. The walk stops at
        // the first parent that is neither a GroupFilter nor a SqlGroup.
        xElement = (XmlElement) xElement.get_ParentNode();
        }
      }
    else
      {
      //Get the first group filter
      xElement = (XmlElement) eleDataLayer.SelectSingleNode(".//GroupFilter | .//CrosstabFilter | .//RelevanceFilter | .//SqlGroup | .//SqlCrosstab");
      }
    return xElement;
    }

  /**
   * Returns the formatted drilled value for display.
   * @param st rdState The current state.
   * @param sValue String The drilled value.
   * @param sColumnType String The column type of the drilled value.
   * @param sDateGroupOperator String The applied date grouping.
   * @param sFormat String The format to apply.
   * @return Formatted drilled value
  */
  public static String formatDrillDownValue(rdState st, String sValue, String sColumnType, String sDateGroupOperator, String sFormat)
    {
    DateTime dtValue = new DateTime();
    TimeSpan tsValue = new TimeSpan();
    // The raw value is the result whenever no format is given.
    String sFormattedValue = sValue;

    // If the value can be parsed as a date...
    if (InfoCompatibility.DateTimeTryParse(sValue, dtValue, tsValue))
      {
      // format the string as a date
      if (!Information.IsNothing(sFormat))
        {
        // Date values try sFormatValue first. An empty result falls back to DateTime formatting,
        // and an empty result from that falls back to the raw value. An empty but non-null format
        // still goes through this chain.
        sFormattedValue = rdUtility.sFormatValue(sValue, sFormat, true, false, false);

        if (StringStaticWrapper.IsNullOrEmpty(sFormattedValue))
          {
          sFormattedValue = dtValue.ToString(sFormat);
          if (StringStaticWrapper.IsNullOrEmpty(sFormattedValue))
            {
            sFormattedValue = sValue;
            }
          }
        }
      else
        {
        sFormattedValue = sValue;
        }
      }
    else
      {
      if (!Information.IsNothing(sFormat))
        {
        // Values that do not parse as dates are formatted only through sFormatValue, and an empty
        // result falls back to the raw value.
        sFormattedValue = rdUtility.sFormatValue(sValue, sFormat, true, false, false);

        if (StringStaticWrapper.IsNullOrEmpty(sFormattedValue))
          {
          sFormattedValue = sValue;
          }
        }
      }
    return sFormattedValue;
    }

  private void writeObject(ObjectOutputStream stream)
    {
    try
      {
      // Default field serialization runs first. The class is then loaded if needed, so
      // EndSerializationEvent receives this type's Class.
      stream.defaultWriteObject();
      if (typeClass == null)
        {
        typeClass = Class.forName("brateBex.rdGroupDrillthrough");
        }
      FormatterServices.EndSerializationEvent(this, stream, typeClass);
      }
    catch (Throwable e)
      {
      throw rethrow(e);
      }
    }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
    // Java erases the cast, and callers let T be inferred as RuntimeException, so any checked
    // Throwable passes through without a throws clause.
    throw (T) thrown;
    }

  /**
   * Collects the drilled-to states and the drill caption of the element being drilled through.
  */
  private static class ChartDrillThrough extends system.Object implements ITypeableImplementable, Cloneable
    {
    /**
     * Cached Class for ChartDrillThrough, filled lazily by _GetType and writeObject.
     */
    private static Class typeClass;

    /**
     * The last entry of the request's drillTo list, or null when that list is empty. It is set
     * before the drilled states are built, because both append methods read it.
     */
    public ChartDrilledToState lastDrillToState;

    /**
     * One state per filtered column, in filter order. Process_DrillthroughReport reads the column,
     * value, display value and type of each entry.
     */
    public List_1 drillThroughStates;

    /**
     * Caption of the earlier drill-to levels. For example, two levels give Year="2020",
     * Month="Jan".
     */
    public String sDrillDownBy;

    /**
     * Null until the first level is added to the caption, then ", ".
     */
    public String sDilldownBySep;

    /**
     * Same length as drillThroughStates. It holds the real grouped column where date grouping
     * replaced DrilledFilterColumn, and an empty string otherwise.
     */
    public String[] sOriFirstDrillThroughFilterColumns;

    /**
     * Map from date-grouping operator to format, loaded at most once per instance.
     */
    private Dictionary_2 dicDrillToDateGroupingFormat;

    /**
     * Same kind of map, loaded from the analysis-chart template, and only when a chart canvas save
     * file is open.
     */
    private Dictionary_2 dicACDateGroupingFormat;

    public static final long serialVersionUID = 13303790L;

    public static final long versionSignature = 1355918497L;

    public Type _GetType() throws ClassNotFoundException
      {
      if (typeClass == null)
        {
        typeClass = Class.forName("brateBex.rdGroupDrillthrough$ChartDrillThrough");
        }
      return typeClass == getClass() ? __Attrib._INSTANCE : null;
      }

    /**
     * All the work happens in this constructor, in this order: read the request drillTo JSON,
     * remember its last state, build the drilled states, then build the caption from the drillTo
     * history and attach date filters to xElementpDataLayer. When drillTo states exist,
     * xEleContainer must contain a ChartDrillTo, since xChartDrillTo is used without a null check.
     */
    public ChartDrillThrough(XmlElement xEleContainer, XmlElement xElementpDataLayer, XmlElement xEleGroupFilter, rdState st, rdDebug xDbug)
      {
      XmlElement itemsChartDrillTo = null;
      String sDrillTo = null;
      List_1 drillToStates = null;
      ChartDrillTo xChartDrillTo = null;

      // initialize member variables
      lastDrillToState = null;
      drillThroughStates = null;
      sDrillDownBy = "";
      sDilldownBySep = null;
      dicDrillToDateGroupingFormat = null;
      dicACDateGroupingFormat = null;

      // Get the drilled to states from the request
      sDrillTo = st.sReplaceTokens(StringStaticWrapper.Format("@Request.{0}~", StringStaticWrapper.Format("{0}_drillTo", xEleContainer.GetAttribute("ID"))), false, null, "", false, null, false, false, null);

      // Starts as an empty list so the count checks below work when the request variable is empty.
      drillToStates = newList(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[brateBex.ChartDrilledToState]", __Attrib._INSTANCE, 0));
      if (!StringStaticWrapper.IsNullOrEmpty(sDrillTo))
        {
        // The variable name is the container's ID plus "_drillTo". For container "chart1", the
        // token read above is "@Request.chart1_drillTo~".
        drillToStates = ChartDrilledToState.ListFromJsonString(sDrillTo);
        }
      // Remember the last drilled to state.
      if (drillToStates.get_Count() > 0)
        {
        lastDrillToState = (ChartDrilledToState) drillToStates.get_Item$LSystem_Object$$$T$$List_1$I$(drillToStates.get_Count() - 1);
        }

      //Get the ChartDrillTo portion of the drilled chart.
      itemsChartDrillTo = (XmlElement) xEleContainer.SelectSingleNode(".//ChartDrillTo");

      // Without a ChartDrillTo element, xChartDrillTo stays null. Only the path with no drillTo
      // states tolerates that.
      if (itemsChartDrillTo != null)
        {
        xChartDrillTo = createChartDrillTo(st, xDbug, xEleContainer, itemsChartDrillTo, null);
        }
      // Built after lastDrillToState is set, so the first drilled value can take the column of the
      // last drill-to level.
      drillThroughStates = buildGroupDrilledToStates(xEleContainer, xEleGroupFilter, st, xChartDrillTo);

      //return if there are no drilled to states.
      if (drillToStates.get_Count() < 1)
        {
        // With no earlier levels, every original column is empty, and the caption fields keep
        // their initial values.
        sOriFirstDrillThroughFilterColumns = new String[drillThroughStates.get_Count()];
        for (int i = 0; i <= sOriFirstDrillThroughFilterColumns.length - 1; i++)
          {
          sOriFirstDrillThroughFilterColumns[i] = "";
          }
        return;
        }
      xChartDrillTo.set_drilledToStates(drillToStates);

      if (drillToStates.get_Count() > 0)
        {
        for (int intI = 0; intI <= drillToStates.get_Count() - 1; intI++)
          {
          ChartDrilledToState xDrilledToState = (ChartDrilledToState) drillToStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI);
          String sFormat;
          // The first level takes its format from axis or label styles on the container. Later
          // levels use the matching drill-to column's format, or the template format for their
          // date grouping.
          if (intI == 0)
            {
            // first level
            sFormat = findDefinedFormat(xEleContainer, xDrilledToState, null);
            }
          else
            {
            sFormat = findDrillDateGroupingFormat(xChartDrillTo, xDrilledToState);
            }
          // Each level adds column="formatted value". For example, DrilledFilterValue 2020-01-01
          // under a month grouping may show as a month label, depending on the format found.
          sDrillDownBy = StringStaticWrapper.Concat(new String[]{sDrillDownBy, sDilldownBySep, xDrilledToState.get_DrilledFilterColumn(), "=\"", rdGroupDrillthrough.formatDrillDownValue(st, xDrilledToState.get_DrilledFilterValue(), xDrilledToState.get_DrilledFilterColumnType(), xDrilledToState.get_DrilledFilterDateGrouping(), sFormat), "\""});
          sDilldownBySep = ", ";
          }
        // Runs once after the caption loop. The enclosing count check is always true at this
        // point, because the empty case has already returned.
        xChartDrillTo.SyncDatalayerWithDrillToState(true);
        }

      sOriFirstDrillThroughFilterColumns = new String[drillThroughStates.get_Count()];
      for (int intI = 0; intI <= drillThroughStates.get_Count() - 1; intI++)
        {
        sOriFirstDrillThroughFilterColumns[intI] = "";
        ChartDrilledToState xDrilledToState = (ChartDrilledToState) drillThroughStates.get_Item$LSystem_Object$$$T$$List_1$I$(intI);
        // Only states with a date grouping get a filter attached here; the others keep their
        // column and an empty original column.
        if (!StringStaticWrapper.IsNullOrEmpty(xDrilledToState.get_DrilledFilterDateGrouping()))
          {
          // Attach the date grouping filter to the data layer.
          ChartDrillToColumn xDrillToColumn = ChartDrillToColumn.GetByDataColumnName(xChartDrillTo.get_drillToColumns(), xDrilledToState.get_DrilledFilterColumn());
          // The filter is attached to the layer passed in, the parent report's original DataLayer.
          // The deep copy made afterwards carries it into the template.
          XmlElement xSqlConditionFilter = ChartDrillToDatalayerHelper.CreateInstance(xElementpDataLayer.GetAttribute("Type"), xDrilledToState, xDrillToColumn).AttachFilterElement(xElementpDataLayer, false, true);
          // Keep the real column for the drill caption
          sOriFirstDrillThroughFilterColumns[intI] = xDrilledToState.get_DrilledFilterColumn();

          if (Operators.CompareString(xSqlConditionFilter.get_Name(), "SqlConditionFilter", false) == 0)
            {
            // For a SqlConditionFilter, the column is read from its first SqlCompareFilter child;
            // other filter kinds carry DataColumn themselves.
            xSqlConditionFilter = (XmlElement) xSqlConditionFilter.SelectSingleNode("SqlCompareFilter");
            }

          // Filter on the column created by the attached filter.
          xDrilledToState.set_DrilledFilterColumn(xSqlConditionFilter.GetAttribute("DataColumn"));

          if (StringStaticWrapper.IsNullOrEmpty(xDrilledToState.get_DrilledFilterColumnType()))
            {
            // A date-grouped state without a column type is treated as Date, which lets
            // setSqlCompareColumnDateType tag its compare filter later.
            xDrilledToState.set_DrilledFilterColumnType("Date");
            }
          }
        }
      }

    public ChartDrillThrough(ITypeable typeable)
      {
      super(typeable);
      }

    public static List_1 newList(Type type)
      {
      return new List_1(type);
      }

    public static ChartDrillTo createChartDrillTo(rdState st, rdDebug xDbug, XmlElement ownerElement, XmlElement eleChartDrillTo, ChartOptions options)
      {
      return new ChartDrillTo(st, xDbug, ownerElement, eleChartDrillTo, options);
      }

    public static Dictionary_2 newDictionary(Type type)
      {
      return new Dictionary_2(type);
      }

    /**
     * Returns the format defined for the drilled column on the owner element.
     * @param ownerElement XmlElement The drilled element.
     * @param drilledToState ChartDrilledToState The drilled state.
     * @param eleGroupFilter XmlElement The group filter whose group header labels are searched, or null.
     * @return The defined format, or an empty string.
    */
    private String findDefinedFormat(XmlElement ownerElement, ChartDrilledToState drilledToState, XmlElement eleGroupFilter)
      {
      XmlAttribute xAttribute = null;
      XmlNode xOwnerElementparent = ownerElement;

      // A Series looks for formats on its parent element, where the chart's axis styles sit.
      if (Operators.CompareString(ownerElement.get_Name(), "Series", false) == 0)
        {
        xOwnerElementparent = (XmlElement) ownerElement.get_ParentNode();
        }
      // The XPath union returns the first Format attribute in document order among the axis,
      // heatmap and side label styles.
      String sXPath = ".//ChartXAxis/AxisLabelStyle/@Format | .//HeatmapLabelStyle/@Format | .//SideLabelStyle/@Format";

      if (eleGroupFilter != null)
        {
        // With a group filter, labels in its group header rows whose caption mentions the column
        // also count. For column Year, that means a Label whose Caption contains "@Data.Year~".
        sXPath = StringStaticWrapper.Concat(new String[]{sXPath, " | .//GroupHeaderRow[@GroupFilterID='", eleGroupFilter.GetAttribute("ID"), "']//Label[contains(@Caption,'@Data.", drilledToState.get_DrilledFilterColumn(), "~')]/@Format"});
        }

      xAttribute = (XmlAttribute) xOwnerElementparent.SelectSingleNode(sXPath);

      // A missing or empty Format gives an empty string, never null.
      if (xAttribute != null && !StringStaticWrapper.IsNullOrEmpty(xAttribute.get_Value()))
        {
        return xAttribute.get_Value();
        }
      return "";
      }

    /**
     * Returns the format for the date grouping of a drilled state.
     * @param chartDrillTo ChartDrillTo The chart drill to object, or null.
     * @param drilledState ChartDrilledToState The drilled state.
     * @return The format, or an empty string.
    */
    private String findDrillDateGroupingFormat(ChartDrillTo chartDrillTo, ChartDrilledToState drilledState)
      {
      List_1$Enumerator en = new List_1$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[brateBex.ChartDrillToColumn]", __Attrib._INSTANCE, 1));
      IEnumerator en2 = null;

      // A drill-to column wins first. It must match both the column and the date grouping and have
      // a non-empty Format, and the first such column in list order is used.
      if (chartDrillTo != null)
        {
        // Use the format of the matching drill to column.
        try
          {
          en = chartDrillTo.get_drillToColumns().GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
          while (en.MoveNext())
            {
            ChartDrillToColumn col = (ChartDrillToColumn) en.get_Current$LSystem_Object$$$T$$Enumerator$$();
            if (Operators.CompareString(col.get_DataColumn(), drilledState.get_DrilledFilterColumn(), false) == 0
                && Operators.CompareString(col.get_DateGrouping(), drilledState.get_DrilledFilterDateGrouping(), false) == 0
                && !StringStaticWrapper.IsNullOrEmpty(col.get_Format()))
              {
              return col.get_Format();
              }
            }
          }
        finally
          {
          ((IDisposable) en).Dispose();
          }
        }

      // Without a date grouping, the template table is not consulted.
      if (StringStaticWrapper.IsNullOrEmpty(drilledState.get_DrilledFilterDateGrouping()))
        {
        return "";
        }
      // Load the date grouping formats from the drilled to chart template.
      if (dicDrillToDateGroupingFormat == null)
        {
        // Loaded only on the first call that reaches here. If the template is missing, the map
        // stays empty and is not reloaded. Dictionary Add throws on a duplicate operator value in
        // the template.
        dicDrillToDateGroupingFormat = newDictionary(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.String]", __Attrib._INSTANCE, 2));
        XmlNode node = rdUtility.GetSuperElementTemplate("rdChartCanvas/rdDrilledToChart.lgx", false);
        if (node != null)
          {
          try
            {
            en2 = node.SelectNodes(".//DataLayer[@ID='dlGroupByDateOperators']/StaticDataRow[@GroupByDateOperatorValue != '']").GetEnumerator();
            while (en2.MoveNext())
              {
              XmlElement eleRow = (XmlElement) en2.get_Current();
              // Rows with an empty GroupByDateOperatorValue are excluded by the XPath, so empty
              // keys never enter the map.
              dicDrillToDateGroupingFormat.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(eleRow.GetAttribute("GroupByDateOperatorValue"), eleRow.GetAttribute("Format"));
              }
            }
          finally
            {
            if (en2 instanceof IDisposable)
              {
              ((IDisposable) en2).Dispose();
              }
            }
          }
        }

      // An operator not found in the template gives an empty format, which leaves formatting to
      // formatDrillDownValue's fallbacks.
      if (dicDrillToDateGroupingFormat.ContainsKey(drilledState.get_DrilledFilterDateGrouping()))
        {
        return StringStaticWrapper.StringCastClass(dicDrillToDateGroupingFormat.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(drilledState.get_DrilledFilterDateGrouping()));
        }
      return "";
      }

    /**
     * Returns the analysis chart format for a date grouping, when a chart canvas save file is open.
     * @param st rdState The current state.
     * @param dateGrouping String The date grouping.
     * @return The format, or an empty string.
    */
    private String findACDateGroupingFormat(rdState st, String dateGrouping)
      {
      IEnumerator en = null;
      XmlNode node = null;
      if (StringStaticWrapper.IsNullOrEmpty(dateGrouping))
        {
        return "";
        }
      // The analysis-chart formats apply only while rdAgChartCanvasSaveFile is set in the request;
      // without it, the result is an empty string.
      if (StringStaticWrapper.IsNullOrEmpty(st.sGetRequestVar("rdAgChartCanvasSaveFile", 0, Boxer.Box(false))))
        {
        return "";
        }
      // Load the date grouping formats from the analysis chart template.
      if (dicACDateGroupingFormat == null)
        {
        dicACDateGroupingFormat = newDictionary(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.String]", __Attrib._INSTANCE, 2));
        // Filled the same way as the drill-to map, but from the analysis-chart template. It is
        // cached per instance, and duplicate operator values make Add throw.
        node = rdUtility.GetSuperElementTemplate("\\rdAnalysisChart/rdAcTemplate.lgx", false);
        if (node != null)
          {
          try
            {
            en = node.SelectNodes(".//DataLayer[@ID='dlGroupByDateOperators']/StaticDataRow[@GroupByDateOperatorValue != '']").GetEnumerator();
            while (en.MoveNext())
              {
              XmlElement eleRow = (XmlElement) en.get_Current();
              dicACDateGroupingFormat.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(eleRow.GetAttribute("GroupByDateOperatorValue"), eleRow.GetAttribute("Format"));
              }
            }
          finally
            {
            if (en instanceof IDisposable)
              {
              ((IDisposable) en).Dispose();
              }
            }
          }
        }

      if (dicACDateGroupingFormat.ContainsKey(dateGrouping))
        {
        return StringStaticWrapper.StringCastClass(dicACDateGroupingFormat.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dateGrouping));
        }
      return "";
      }

    /**
     * Reads the drilled values from the request and turns them into states according to the filter
     * kind. A null group filter returns the empty list after the values are read, and an
     * unsupported kind throws.
     */
    private List_1 buildGroupDrilledToStates(XmlElement ownerElement, XmlElement eleGroupFilter, rdState st, ChartDrillTo xChartDrillTo)
      {
      try
        {
        ClrInt32 intCount = Boxer.Box(0);
        ClrInt32 intI = Boxer.Box(0);
        List_1 drilledToStates = newList(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[brateBex.ChartDrilledToState]", __Attrib._INSTANCE, 0));

        // Read the drilled values from the request.
        String sCount = st.sGetRequestVar("rdGroupDrillthroughValuesCount", 0, Boxer.Box(false));
        ((IClrInt) intCount).setValue(0);
        // TryParse leaves 0 when the count is missing or not a number, so no values are read. For
        // a count of "2", the values come from rdGroupDrillthroughValue_0 and
        // rdGroupDrillthroughValue_1.
        ClrInt32.TryParse(sCount, intCount);

        List_1 sColumnValues = newList(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 3));
        int intLast = ((IClrInt) intCount).getValue() - 1;
        ((IClrInt) intI).setValue(0);
        while (((IClrInt) intI).getValue() <= intLast)
          {
          String rdKey = StringStaticWrapper.Concat("rdGroupDrillthroughValue_", intI.toString());
          sColumnValues.Add$V$List_1$LSystem_Object$$$T$$(st.sGetRequestVar(rdKey, 0, Boxer.Box(false)));
          ((IClrInt) intI).setValue(((IClrInt) intI).getValue() + 1);
          }

        if (eleGroupFilter == null)
          {
          return drilledToStates;
          }
        String sGroupFilterName = eleGroupFilter.get_Name();
        // Nested groups share out the values in order. With outer GroupColumn "Region", inner
        // "City" and values East, Boston, the outer level gets East and the inner level gets
        // Boston.
        if (Operators.CompareString(sGroupFilterName, "GroupFilter", false) == 0 || Operators.CompareString(sGroupFilterName, "SqlGroup", false) == 0)
          {
          // Walk down the nested group filters, handing each its share of the drilled values.
          int intValueIndex = 0;
          // Each step moves to the first GroupFilter or SqlGroup at any depth under the current
          // one, and the walk ends when none is left.
          for (; eleGroupFilter != null; eleGroupFilter = (XmlElement) eleGroupFilter.SelectSingleNode(".//GroupFilter | .//SqlGroup"))
            {
            List_1 groupColumnValues = newList(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 3));
            String[] sGroupColumns = StringStaticWrapper.Split$ALSystem_String$$$String$ACLSystem_StringSplitOptions$$$(st.sGetAttribute(eleGroupFilter, "GroupColumn", ""), StringStaticWrapper.ToCharArray(","), 1);
            // A level with two group columns, starting at value index 1, takes values 1 and 2.
            int intLastColumn = intValueIndex + sGroupColumns.length - 1;
            for (int intJ = intValueIndex; intJ <= intLastColumn; intJ++)
              {
              // Running out of values with nothing taken for this level ends the build. Running
              // out after a partial take still appends that level's values, then moves deeper.
              if (intJ >= sColumnValues.get_Count())
                {
                // No more drilled values
                if (groupColumnValues.get_Count() == 0)
                  {
                  return drilledToStates;
                  }
                break;
                }
              groupColumnValues.Add$V$List_1$LSystem_Object$$$T$$(StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intJ)));
              intValueIndex++;
              }
            appendGroupThroughStates(st, drilledToStates, ownerElement, sGroupColumns, groupColumnValues, eleGroupFilter, xChartDrillTo);
            }
          return drilledToStates;
          }

        // RelevanceFilter uses its DataColumn list as the filter columns. CrosstabFilter and
        // SqlCrosstab go to the crosstab builder, and any other kind throws with the container's
        // element name.
        if (Operators.CompareString(sGroupFilterName, "CrosstabFilter", false) != 0 && Operators.CompareString(sGroupFilterName, "SqlCrosstab", false) != 0)
          {
          if (Operators.CompareString(sGroupFilterName, "RelevanceFilter", false) != 0)
            {
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The Drillthrough element does not support the ", ownerElement.get_Name(), " element as a parent node.")));
            }
          appendGroupThroughStates(st, drilledToStates, ownerElement, StringStaticWrapper.Split$ALSystem_String$$$String$ACLSystem_StringSplitOptions$$$(st.sGetAttribute(eleGroupFilter, "DataColumn", ""), StringStaticWrapper.ToCharArray(","), 1), sColumnValues, eleGroupFilter, xChartDrillTo);
          }
        else
          {
          appendCrosstabThroughStates(drilledToStates, eleGroupFilter, ownerElement, sColumnValues, st, xChartDrillTo);
          }
        return drilledToStates;
        }
      catch (Throwable e)
        {
        throw rethrow(e);
        }
      }

    /**
     * Adds one state per value whose filter column is non-empty. sFilterColumns needs at least as
     * many entries as sColumnValues has values.
     */
    private void appendGroupThroughStates(rdState st, List_1 drilledToStates, XmlElement ownerElement, String[] sFilterColumns, List_1 sColumnValues, XmlElement eleGroupFilter, ChartDrillTo chartDrillTo)
      {
      for (int intI = 0; intI <= sColumnValues.get_Count() - 1; intI++)
        {
        // Only a defined filter column is processed
        if (Operators.CompareString(sFilterColumns[intI], "", false) != 0)
          {
          ChartDrilledToState drillToDateColumn = new ChartDrilledToState();
          drillToDateColumn.set_DrilledFilterValue(StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intI)));
          // The first value comes from the last drilled to state, if any.
          if (!Information.IsNothing(lastDrillToState) && intI <= 0)
            {
            // Index 0 of each call, including each nested level, takes the column and date
            // grouping of the last drill-to level instead of sFilterColumns[0].
            String sDrilledColumnDateGrouping = lastDrillToState.get_DrilledColumnDateGrouping();
            String sDrilledColumn = lastDrillToState.get_DrilledColumn();
            drillToDateColumn.set_DrilledFilterColumn(sDrilledColumn);
            // The type comes from the DrillToColumn under the container's Series for that column.
            // A grouped state without one falls back to Date.
            XmlElement eleDrillToColumn = (XmlElement) ownerElement.SelectSingleNode(StringStaticWrapper.Concat("./Series/ChartDrillTo/DrillToColumn[@DataColumn='", sDrilledColumn, "']"));
            if (!Information.IsNothing(eleDrillToColumn))
              {
              drillToDateColumn.set_DrilledFilterColumnType(eleDrillToColumn.GetAttribute("DataType"));
              }
            if (!StringStaticWrapper.IsNullOrEmpty(sDrilledColumnDateGrouping))
              {
              drillToDateColumn.set_DrilledFilterDateGrouping(sDrilledColumnDateGrouping);
              if (StringStaticWrapper.IsNullOrEmpty(drillToDateColumn.get_DrilledFilterColumnType()))
                {
                drillToDateColumn.set_DrilledFilterColumnType("Date");
                }
              }
            // The display value uses the drill-to or template format for the grouping. Raw filter
            // values are not changed on this path.
            String sFormat = findDrillDateGroupingFormat(chartDrillTo, drillToDateColumn);
            drillToDateColumn.set_DrilledFilterValueDisp(rdGroupDrillthrough.formatDrillDownValue(st, drillToDateColumn.get_DrilledFilterValue(), drillToDateColumn.get_DrilledFilterColumnType(), drillToDateColumn.get_DrilledFilterDateGrouping(), sFormat));
            }
          else
            {
            // Other values keep their group column, and subProcessDateColumn sets their type,
            // grouping, display value and, for SQL dates, the query value.
            drillToDateColumn.set_DrilledFilterColumn(sFilterColumns[intI]);
            subProcessDateColumn(st, ownerElement, drillToDateColumn, eleGroupFilter);
            }
          drilledToStates.Add$V$List_1$LSystem_Object$$$T$$(drillToDateColumn);
          }
        }
      }

    /**
     * Always adds exactly two states, for CrosstabColumn and CrosstabLabelColumn in that order. It
     * reads values 0 and 1, so the request must supply at least two values.
     */
    private void appendCrosstabThroughStates(List_1 drilledToStates, XmlElement eleCrosstabFilter, XmlElement ownerElement, List_1 sColumnValues, rdState st, ChartDrillTo chartDrillTo)
      {
      // The crosstab column and the crosstab label column
      String[] sColCond = new String[]{st.sGetAttribute(eleCrosstabFilter, "CrosstabColumn", ""), st.sGetAttribute(eleCrosstabFilter, "CrosstabLabelColumn", "")};

      ChartDrilledToState[] drilledStates = new ChartDrilledToState[2];
      if (Information.IsNothing(lastDrillToState))
        {
        for (int intI = 0; intI <= drilledStates.length - 1; intI++)
          {
          drilledStates[intI] = new ChartDrilledToState();
          drilledStates[intI].set_DrilledFilterColumn(sColCond[intI]);
          // Without earlier drill-to levels, both states keep the raw value as their display
          // value, and only the label column gets date processing.
          drilledStates[intI].set_DrilledFilterValue(StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intI)));
          drilledStates[intI].set_DrilledFilterValueDisp(StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intI)));
          if (intI == 1)
            {
            subProcessDateColumn(st, ownerElement, drilledStates[intI], eleCrosstabFilter);
            }
          }
        }
      else
        {
        // The drilled column takes the place of the crosstab column that is not the chart's x column.
        String sXColumn = ((XmlElement) eleCrosstabFilter.SelectSingleNode("ancestor::ChartCanvas").SelectSingleNode("Series")).GetAttribute("ChartXDataColumn");

        int intPosition = 0;
        // The drilled column replaces the crosstab column when that column is the chart's x
        // column, and replaces the label column otherwise. This needs a ChartCanvas ancestor with
        // a Series child.
        if (Operators.CompareString(eleCrosstabFilter.GetAttribute("CrosstabColumn"), sXColumn, false) != 0)
          {
          intPosition = 1;
          }

        String sDrilledColumnDateGrouping = lastDrillToState.get_DrilledColumnDateGrouping();
        String sDrilledColumn = lastDrillToState.get_DrilledColumn();

        for (int intI = 0; intI <= drilledStates.length - 1; intI++)
          {
          drilledStates[intI] = new ChartDrilledToState();

          // Only the replaced position gets the drilled column's type, date grouping and formatted
          // display value; the other keeps its raw value.
          if (intI == intPosition)
            {
            drilledStates[intI].set_DrilledFilterColumn(sDrilledColumn);
            drilledStates[intI].set_DrilledFilterValue(StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intI)));
            XmlElement eleDrillToColumn = (XmlElement) ownerElement.SelectSingleNode(StringStaticWrapper.Concat("./Series/ChartDrillTo/DrillToColumn[@DataColumn='", sDrilledColumn, "']"));
            if (!Information.IsNothing(eleDrillToColumn))
              {
              drilledStates[intI].set_DrilledFilterColumnType(eleDrillToColumn.GetAttribute("DataType"));
              }
            if (!StringStaticWrapper.IsNullOrEmpty(sDrilledColumnDateGrouping))
              {
              drilledStates[intI].set_DrilledFilterDateGrouping(sDrilledColumnDateGrouping);
              if (StringStaticWrapper.IsNullOrEmpty(drilledStates[intI].get_DrilledFilterColumnType()))
                {
                drilledStates[intI].set_DrilledFilterColumnType("Date");
                }
              }
            drilledStates[intI].set_DrilledFilterValueDisp(rdGroupDrillthrough.formatDrillDownValue(st, StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intI)), drilledStates[intI].get_DrilledFilterColumnType(), drilledStates[intI].get_DrilledFilterDateGrouping(), findDrillDateGroupingFormat(chartDrillTo, drilledStates[intI])));
            }
          else
            {
            drilledStates[intI].set_DrilledFilterColumn(sColCond[intI]);
            drilledStates[intI].set_DrilledFilterValue(StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intI)));
            drilledStates[intI].set_DrilledFilterValueDisp(StringStaticWrapper.StringCastClass(sColumnValues.get_Item$LSystem_Object$$$T$$List_1$I$(intI)));
            }
          }
        }
      // The states are added in position order, so index 0 is always the crosstab side and index 1
      // the label side.
      for (int intI = 0; intI <= drilledStates.length - 1; intI++)
        {
        drilledToStates.Add$V$List_1$LSystem_Object$$$T$$(drilledStates[intI]);
        }
      }

    /**
     * Fills in type, date grouping and display value for one state from the group filter and its
     * sibling time-period columns. For an ActiveSQL parent and a Date or DateTime type, it also
     * rewrites the filter value into a query format.
     */
    private void subProcessDateColumn(rdState st, XmlElement ownerElement, ChartDrilledToState drilledToState, XmlElement eleGroupFilter)
      {
      String sDataType = null;
      String groupByDateOperator = "";
      String sFormat = null;

      // Crosstab kinds take the type of their label column; other kinds take DataType. An empty
      // attribute leaves the state's type unchanged.
      if (Operators.CompareString(eleGroupFilter.get_Name(), "CrosstabFilter", false) != 0 && Operators.CompareString(eleGroupFilter.get_Name(), "SqlCrosstab", false) != 0)
        {
        sDataType = eleGroupFilter.GetAttribute("DataType");
        }
      else
        {
        sDataType = eleGroupFilter.GetAttribute("LabelColumnDataType");
        }

      if (Operators.CompareString(sDataType, "", false) != 0)
        {
        drilledToState.set_DrilledFilterColumnType(sDataType);
        }

      // Time-period columns are searched among the group filter's siblings, under the same parent.
      XmlElement xParent = (XmlElement) eleGroupFilter.get_ParentNode();
      // look in the time period columns
      String sXPath = StringStaticWrapper.Concat("SqlTimePeriodColumn[@ID='", drilledToState.get_DrilledFilterColumn(), "']");
      // For column OrderMonth, the query is "SqlTimePeriodColumn[@ID='OrderMonth'] |
      // TimePeriodColumn[@ID='OrderMonth']".
      XmlElement xDataColumn = (XmlElement) xParent.SelectSingleNode(StringStaticWrapper.Concat(sXPath, " | ", StringStaticWrapper.Replace(sXPath, "SqlTimePeriodColumn", "TimePeriodColumn")));

      if (!Information.IsNothing(xDataColumn))
        {
        //Date grouping update
        groupByDateOperator = xDataColumn.GetAttribute("DateGroupByOperator");
        // The column's DateGroupByOperator becomes the filter date grouping only while the state
        // has no DrilledColumnDateGrouping.
        if (StringStaticWrapper.IsNullOrEmpty(drilledToState.get_DrilledColumnDateGrouping()))
          {
          drilledToState.set_DrilledFilterDateGrouping(groupByDateOperator);
          }
        }

      // A format defined on the container or in a group header label wins. The analysis-chart
      // grouping format is used only when neither exists.
      sFormat = findDefinedFormat(ownerElement, drilledToState, eleGroupFilter);
      if (StringStaticWrapper.IsNullOrEmpty(sFormat))
        {
        sFormat = findACDateGroupingFormat(st, drilledToState.get_DrilledFilterDateGrouping());
        }

      // The display value is computed before the query rewrite below, so the caption keeps the
      // display form.
      drilledToState.set_DrilledFilterValueDisp(rdGroupDrillthrough.formatDrillDownValue(st, drilledToState.get_DrilledFilterValue(), drilledToState.get_DrilledFilterColumnType(), drilledToState.get_DrilledFilterDateGrouping(), sFormat));

      // For a SQL data layer and a date column, the filter value is formatted for the query.
      if (Operators.CompareString(xParent.GetAttribute("Type"), "ActiveSQL", false) == 0 && (Operators.CompareString(sDataType, "Date", false) == 0 || Operators.CompareString(sDataType, "DateTime", false) == 0))
        {
        // This full form is used when no time-period column was found, and when the found operator
        // is empty or matches none of the cases below.
        String sValueFormat = "yyyy-MM-dd HH:mm:ss";
        if (!Information.IsNothing(xDataColumn))
          {
          // An operator equal to "Date", or containing "DayOf", keeps only the date part.
          // Otherwise "MinuteOf" keeps only the hour, and "SecondOf" keeps the hour and minute.
          if (Operators.CompareString(groupByDateOperator, "Date", false) != 0 && !StringStaticWrapper.Contains(groupByDateOperator, "DayOf"))
            {
            if (StringStaticWrapper.Contains(groupByDateOperator, "MinuteOf"))
              {
              sValueFormat = "yyyy-MM-dd HH";
              }
            else if (StringStaticWrapper.Contains(groupByDateOperator, "SecondOf"))
              {
              sValueFormat = "yyyy-MM-dd HH:mm";
              }
            }
          else
            {
            sValueFormat = "yyyy-MM-dd";
            }
          }
        // The check above tests the filter's own DataType, not a type the state may have received
        // elsewhere.
        drilledToState.set_DrilledFilterValue(rdUtility.sFormatValue(drilledToState.get_DrilledFilterValue(), sValueFormat, true, false, false));
        }
      }

    /**
     * Mirrors the outer writeObject, with this nested type's Class.
     */
    private void writeObject(ObjectOutputStream stream)
      {
      try
        {
        stream.defaultWriteObject();
        if (typeClass == null)
          {
          typeClass = Class.forName("brateBex.rdGroupDrillthrough$ChartDrillThrough");
          }
        FormatterServices.EndSerializationEvent(this, stream, typeClass);
        }
      catch (Throwable e)
        {
        throw rethrow(e);
        }
      }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
      {
      throw (T) thrown;
      }

    /**
     * Metadata for ChartDrillThrough: its name in '+' form with the outer type as owner, its
     * constructor parameters, its seven fields, and one MethodData per private method, each built
     * on request.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
      {
      public static final __Attrib _INSTANCE = new __Attrib();

      public static final long versionSignature = 1355918497L;

      public void createTypeData()
        {
        addTypeData("brateBex.rdGroupDrillthrough+ChartDrillThrough", "brateBex", 3, null, "brateBex.rdGroupDrillthrough", null);
        addBaseType("System.Object");
        }

      public void createConstructorData()
        {
        GenericParameterType[] types = null;
        addConstructorData(".ctor", 6147, 0, null, null,
            new ParameterInfo[]{null,
                createParameterInfo("ownerElement", "System.Xml.XmlElement", 1, 0, types),
                createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 2, 0, types),
                createParameterInfo("eleGroupFilter", "System.Xml.XmlElement", 3, 0, types),
                createParameterInfo("st", "brateBex.rdState", 4, 0, types),
                createParameterInfo("dbug", "brateBex.rdDebug", 5, 0, types)}, null);
        }

      public void createFieldData()
        {
        addFieldData("lastDrillToState", "lastDrillToState", "brateBex.ChartDrilledToState", 3, null);
        addFieldData("drillThroughStates", "drillThroughStates", "System.Collections.Generic.List`1[brateBex.ChartDrilledToState]", 3, null);
        addFieldData("sDrillDownBy", "sDrillDownBy", "System.String", 3, null);
        addFieldData("sDilldownBySep", "sDilldownBySep", "System.String", 3, null);
        addFieldData("sOriFirstDrillThroughFilterColumns", "sOriFirstDrillThroughFilterColumns", "System.String[]", 3, null);
        addFieldData("dicDrillToDateGroupingFormat", "dicDrillToDateGroupingFormat", "System.Collections.Generic.Dictionary`2[System.String,System.String]", 1, null);
        addFieldData("dicACDateGroupingFormat", "dicACDateGroupingFormat", "System.Collections.Generic.Dictionary`2[System.String,System.String]", 1, null);
        }

      public void createReflectionCache()
        {
        InitReflectionCache(4, 0);
        }

      protected String[] GetPrivateMethodsNames()
        {
        return new String[]{"findDefinedFormat", "findDrillDateGroupingFormat", "findACDateGroupingFormat",
            "buildGroupDrilledToStates", "appendGroupThroughStates", "appendCrosstabThroughStates",
            "subProcessDateColumn"};
        }

      /**
       * Names arrive in lower case, and each of the seven private names has a branch here. Any
       * other name returns null.
       */
      protected MethodData[] createMethodData(String s)
        {
        if (s.equals("appendcrosstabthroughstates"))
          {
          MethodData[] datas = new MethodData[1];
          GenericParameterType[] types = null;
          datas[0] = TypeInfo.CreateMethodData("appendCrosstabThroughStates", "appendCrosstabThroughStates", 1, 0, null, null, "",
              new ParameterInfo[]{null,
                  createParameterInfo("drilledToStates", "System.Collections.Generic.List`1[brateBex.ChartDrilledToState]", 1, 0, types),
                  createParameterInfo("eleCrosstabFilter", "System.Xml.XmlElement", 2, 0, types),
                  createParameterInfo("ownerElement", "System.Xml.XmlElement", 3, 0, types),
                  createParameterInfo("sColumnValues", "System.Collections.Generic.List`1[System.String]", 4, 0, types),
                  createParameterInfo("st", "brateBex.rdState", 5, 0, types),
                  createParameterInfo("chartDrillTo", "brateBex.ChartDrillTo", 6, 0, types)},
              types, 0, 0, 5);
          return datas;
          }
        if (s.equals("appendgroupthroughstates"))
          {
          MethodData[] datas = new MethodData[1];
          GenericParameterType[] types = null;
          datas[0] = TypeInfo.CreateMethodData("appendGroupThroughStates", "appendGroupThroughStates", 1, 0, null, null, "",
              new ParameterInfo[]{null,
                  createParameterInfo("st", "brateBex.rdState", 1, 0, types),
                  createParameterInfo("drilledToStates", "System.Collections.Generic.List`1[brateBex.ChartDrilledToState]", 2, 0, types),
                  createParameterInfo("ownerElement", "System.Xml.XmlElement", 3, 0, types),
                  createParameterInfo("sFilterColumns", "System.String[]", 4, 0, types),
                  createParameterInfo("sColumnValues", "System.Collections.Generic.List`1[System.String]", 5, 0, types),
                  createParameterInfo("eleGroupFilter", "System.Xml.XmlElement", 6, 0, types),
                  createParameterInfo("chartDrillTo", "brateBex.ChartDrillTo", 7, 0, types)},
              types, 0, 0, 4);
          return datas;
          }
        if (s.equals("buildgroupdrilledtostates"))
          {
          MethodData[] datas = new MethodData[1];
          GenericParameterType[] types = null;
          datas[0] = TypeInfo.CreateMethodData("buildGroupDrilledToStates", "buildGroupDrilledToStates", 1, 0, null, null, "",
              new ParameterInfo[]{createParameterInfo(null, "System.Collections.Generic.List`1[brateBex.ChartDrilledToState]", 0, 0, types),
                  createParameterInfo("ownerElement", "System.Xml.XmlElement", 1, 0, types),
                  createParameterInfo("eleGroupFilter", "System.Xml.XmlElement", 2, 0, types),
                  createParameterInfo("st", "brateBex.rdState", 3, 0, types),
                  createParameterInfo("chartDrillTo", "brateBex.ChartDrillTo", 4, 0, types)},
              types, 0, 0, 3);
          return datas;
          }
        if (s.equals("findacdategroupingformat"))
          {
          MethodData[] datas = new MethodData[1];
          GenericParameterType[] types = null;
          datas[0] = TypeInfo.CreateMethodData("findACDateGroupingFormat", "findACDateGroupingFormat", 1, 0, null, null, "",
              new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, types),
                  createParameterInfo("st", "brateBex.rdState", 1, 0, types),
                  createParameterInfo("dateGrouping", "System.String", 2, 0, types)},
              types, 0, 0, 2);
          return datas;
          }
        if (s.equals("finddefinedformat"))
          {
          MethodData[] datas = new MethodData[1];
          GenericParameterType[] types = null;
          datas[0] = TypeInfo.CreateMethodData("findDefinedFormat", "findDefinedFormat", 1, 0, null, null, "",
              new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, types),
                  createParameterInfo("ownerElement", "System.Xml.XmlElement", 1, 0, types),
                  createParameterInfo("drilledToState", "brateBex.ChartDrilledToState", 2, 0, types),
                  createParameterInfo("eleGroupFilter", "System.Xml.XmlElement", 3, 4112, types, null)},
              types, 0, 0, 0);
          return datas;
          }
        if (s.equals("finddrilldategroupingformat"))
          {
          MethodData[] datas = new MethodData[1];
          GenericParameterType[] types = null;
          datas[0] = TypeInfo.CreateMethodData("findDrillDateGroupingFormat", "findDrillDateGroupingFormat", 1, 0, null, null, "",
              new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, types),
                  createParameterInfo("chartDrillTo", "brateBex.ChartDrillTo", 1, 0, types),
                  createParameterInfo("drilledState", "brateBex.ChartDrilledToState", 2, 0, types)},
              types, 0, 0, 1);
          return datas;
          }
        if (s.equals("subprocessdatecolumn"))
          {
          MethodData[] datas = new MethodData[1];
          GenericParameterType[] types = null;
          datas[0] = TypeInfo.CreateMethodData("subProcessDateColumn", "subProcessDateColumn", 1, 0, null, null, "",
              new ParameterInfo[]{null,
                  createParameterInfo("st", "brateBex.rdState", 1, 0, types),
                  createParameterInfo("ownerElement", "System.Xml.XmlElement", 2, 0, types),
                  createParameterInfo("drilledToState", "brateBex.ChartDrilledToState", 3, 0, types),
                  createParameterInfo("eleGroupFilter", "System.Xml.XmlElement", 4, 0, types)},
              types, 0, 0, 6);
          return datas;
          }
        return null;
        }
      }
    }

  /**
   * Metadata for rdGroupDrillthrough: its type name with the nested type listed, its parameterless
   * constructor, its four described fields, and per-method data for two private and two
   * non-private methods.
   */
  public static class __Attrib extends TypeInfo implements Cloneable
    {
    public static final __Attrib _INSTANCE = new __Attrib();

    public static final long versionSignature = 1355918497L;

    public void createTypeData()
      {
      addTypeData("brateBex.rdGroupDrillthrough", "brateBex", 1, null, null, new String[]{"brateBex.rdGroupDrillthrough+ChartDrillThrough"});
      addBaseType("System.Object");
      }

    public void createConstructorData()
      {
      addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null}, null);
      }

    public void createFieldData()
      {
      // Only http, st and the two string constants are described; the static typeClass and the
      // serial numbers are not.
      addFieldData("http", "http", "System.Web.HttpContext", 1, null);
      addFieldData("st", "st", "brateBex.rdState", 1, null);
      addFieldData("sSupportedExportTypes", "sSupportedExportTypes", "System.String", 32854, null);
      addFieldData("sDefaultReportTitle", "sDefaultReportTitle", "System.String", 32854, null);
      }

    public void createReflectionCache()
      {
      InitReflectionCache(3, 1);
      }

    protected String[] GetPrivateMethodsNames()
      {
      return new String[]{"setSqlCompareColumnDateType", "getDrillThroughGroupFilter"};
      }

    protected String[] GetNonPrivateMethodsNames()
      {
      return new String[]{"Process_DrillthroughReport", "formatDrillDownValue"};
      }

    /**
     * Uses the same lower-case lookup as the nested type's, and any unknown name returns null.
     */
    protected MethodData[] createMethodData(String s)
      {
      if (s.equals("formatdrilldownvalue"))
        {
        MethodData[] datas = new MethodData[1];
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("formatDrillDownValue", "formatDrillDownValue", 19, 0, null, null, "",
            new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, types),
                createParameterInfo("st", "brateBex.rdState", 1, 0, types),
                createParameterInfo("sValue", "System.String", 2, 0, types),
                createParameterInfo("sColumnType", "System.String", 3, 0, types),
                createParameterInfo("columnDateGrouping", "System.String", 4, 0, types),
                createParameterInfo("sFormat", "System.String", 5, 0, types)},
            types, 0, 0, 3);
        return datas;
        }
      if (s.equals("getdrillthroughgroupfilter"))
        {
        MethodData[] datas = new MethodData[1];
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("getDrillThroughGroupFilter", "getDrillThroughGroupFilter", 1, 0, null, null, "",
            new ParameterInfo[]{createParameterInfo(null, "System.Xml.XmlElement", 0, 0, types),
                createParameterInfo("sGroupFilterId", "System.String", 1, 0, types),
                createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 2, 0, types)},
            types, 0, 0, 2);
        return datas;
        }
      if (s.equals("process_drillthroughreport"))
        {
        MethodData[] datas = new MethodData[1];
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("Process_DrillthroughReport", "Process_DrillthroughReport", 6, 0, null, null, "",
            new ParameterInfo[]{createParameterInfo(null, "System.Xml.XmlDocument", 0, 0, types),
                createParameterInfo("xmlTemplateDef", "System.Xml.XmlDocument", 1, 32768, types),
                createParameterInfo("dbug", "brateBex.rdDebug", 2, 0, types)},
            types, 0, 0, 0);
        return datas;
        }
      if (s.equals("setsqlcomparecolumndatetype"))
        {
        MethodData[] datas = new MethodData[1];
        GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("setSqlCompareColumnDateType", "setSqlCompareColumnDateType", 1, 0, null, null, "",
            new ParameterInfo[]{null,
                createParameterInfo("eleSqlCompare", "System.Xml.XmlElement", 1, 0, types),
                createParameterInfo("chartDrilledToState", "brateBex.ChartDrilledToState", 2, 0, types)},
            types, 0, 0, 1);
        return datas;
        }
      return null;
      }
    }
  }
