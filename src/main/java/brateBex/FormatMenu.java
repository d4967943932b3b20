/*
 * Splits one XML format-option popup into three prebuilt menus, for number, date and text columns,
 * and later writes the one that matches a column's data type. The constructor deep-copies the
 * option element twice. It strips the options that do not fit each variant, rewrites link
 * parameters and scripts to fixed key strings, and renders the options and the emptied shell
 * separately through the page builder. ready records one column header's values and the toolkit.
 * addTo then passes those values to the chosen container's formatter and writes shell begin part,
 * options and end part into the buffer. The caller's element is trimmed in place and ends with no
 * PopupOption descendants.
 */
package brateBex;

import LogiDataEngine.Utilities.XmlCommon;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;
import clr.compiler.UnsignedCompare;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.GenericParameterType;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/**
 * Holds the three prebuilt menus and the per-column values set by ready. The nested __Attrib
 * classes supply runtime type metadata, and __FieldRef__3 gives callees a by-reference handle on
 * the toolkit field.
 */
public class FormatMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache {
    /**
     * Built from a copy with the six date and date-time options removed; addTo chooses it only
     * when the data type is exactly Number.
     */
    private FormatMenu.NumberFormatContainer numberFormat;
    /**
     * Built from a copy stripped of the currency, percent, bar, colour, timespan and separator
     * options; chosen for Date and DateTime.
     */
    private FormatMenu.DateFormatContainer dateFormat;
    /**
     * Built from the caller's own element after it is trimmed; chosen for every data type other
     * than Date, DateTime and Number.
     */
    private FormatMenu.StringFormatContainer stringFormat;
    /**
     * Set by ready from the header's DataType attribute; addTo compares it case-sensitively to
     * pick one of the three menus.
     */
    private String sDataType = null;
    /**
     * Column id after rdUtility.HtmlEncode4, forwarded to whichever readyContent addTo calls.
     */
    private String sColumnId = null;
    private String sEnDataColumn = null;
    /**
     * Written only by ready and through __FieldRef__3; addTo hands the menus a wrapper over this
     * field rather than the toolkit itself.
     */
    private brateBex.Toolkit toolkit;
    /**
     * These four are filled by ready, with defaults when the header lacks the attribute.
     * sDecimalPlace reaches only the number menu, and the date menu receives none of the four.
     */
    private String sRangesColumns;
    private String sColorRangesFullRow;
    private String sAggrColorRanges;
    private String sDecimalPlace;
    /**
     * Filled lazily by _GetType and writeObject via Class.forName, then reused on later calls.
     */
    private static Class ownClass;
    /**
     * FormatMenu and its four container classes declare the same serialVersionUID and
     * versionSignature, and each __Attrib repeats the versionSignature.
     */
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Returns the metadata singleton only when the runtime class is exactly FormatMenu. For an
     * instance of a subclass the class comparison fails and null comes back.
     */
    public Type _GetType() throws ClassNotFoundException {
        return (ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu")) : ownClass) != this.getClass() ? null : __Attrib._INSTANCE;
    }

    /**
     * Both copies are made first, while the caller's element still holds every option, and only
     * afterwards is that element trimmed into the string menu. In the reverse order the number
     * menu's source would already lack the percent, bar and timespan options. The element needs a
     * parent, and each variant needs an Action child whose attributes are read directly.
     */
    public FormatMenu(ObjectRefWrapper eleFormatOption, PageBuilder pageBuilder) {
        // These resets repeat the field initializers. The three containers are replaced below, and
        // every other field is replaced by ready.
        this.numberFormat = null;
        this.dateFormat = null;
        this.stringFormat = null;
        this.sDataType = null;
        this.sColumnId = null;
        this.sEnDataColumn = null;
        this.toolkit = null;
        this.sRangesColumns = null;
        this.sColorRangesFullRow = null;
        this.sAggrColorRanges = null;
        this.sDecimalPlace = null;
        // The copies travel in boxed references because setFormatParameters takes an
        // ObjectRefWrapper.
        Object eleClonedNumberFormatOption = null;
        Object eleClonedDateFormatOption = null;
        ObjectRefWrapper eleClonedNumberFormatOption_ = Boxer.Box(eleClonedNumberFormatOption);
        ObjectRefWrapper eleClonedDateFormatOption_ = Boxer.Box(eleClonedDateFormatOption);
        // Each copy is appended under this parent so it sits in the same document beside the
        // original while it is processed. It is detached again once rendered.
        XmlElement parent = (XmlElement)((XmlElement)eleFormatOption.getValue()).get_ParentNode();
        // Number menu: a copy of the format option without the date options
        eleClonedNumberFormatOption_.setValue((XmlElement)parent.AppendChild(parent.get_OwnerDocument().ImportNode(((XmlElement)eleFormatOption.getValue()).CloneNode(true), true)));
        // Each SelectSingleNode removes only the first option carrying that ID. The six date and
        // date-time options come out of the number copy in turn.
        XmlElement eleClonedNumberFormatOption_Addyyyymmdd = (XmlElement)((XmlElement)eleClonedNumberFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_Addyyyymmdd']");
        // Information.IsNothing covers an absent option, so a source without some of these IDs
        // passes through unchanged.
        if (!Information.IsNothing(eleClonedNumberFormatOption_Addyyyymmdd)) {
            eleClonedNumberFormatOption_Addyyyymmdd.get_ParentNode().RemoveChild(eleClonedNumberFormatOption_Addyyyymmdd);
        }

        XmlElement eleClonedNumberFormatOption_Addyyyymmddhhmmss = (XmlElement)((XmlElement)eleClonedNumberFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_Addyyyymmddhhmmss']");
        if (!Information.IsNothing(eleClonedNumberFormatOption_Addyyyymmddhhmmss)) {
            eleClonedNumberFormatOption_Addyyyymmddhhmmss.get_ParentNode().RemoveChild(eleClonedNumberFormatOption_Addyyyymmddhhmmss);
        }

        XmlElement eleClonedNumberFormatOption_AddyyyymmddHHmmss = (XmlElement)((XmlElement)eleClonedNumberFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddyyyymmddHHmmss']");
        if (!Information.IsNothing(eleClonedNumberFormatOption_AddyyyymmddHHmmss)) {
            eleClonedNumberFormatOption_AddyyyymmddHHmmss.get_ParentNode().RemoveChild(eleClonedNumberFormatOption_AddyyyymmddHHmmss);
        }

        XmlElement eleClonedNumberFormatOption_Addmmddyyyy = (XmlElement)((XmlElement)eleClonedNumberFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_Addmmddyyyy']");
        if (!Information.IsNothing(eleClonedNumberFormatOption_Addmmddyyyy)) {
            eleClonedNumberFormatOption_Addmmddyyyy.get_ParentNode().RemoveChild(eleClonedNumberFormatOption_Addmmddyyyy);
        }

        XmlElement eleClonedNumberFormatOption_Addmmddyyyyhhmmss = (XmlElement)((XmlElement)eleClonedNumberFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_Addmmddyyyyhhmmss']");
        if (!Information.IsNothing(eleClonedNumberFormatOption_Addmmddyyyyhhmmss)) {
            eleClonedNumberFormatOption_Addmmddyyyyhhmmss.get_ParentNode().RemoveChild(eleClonedNumberFormatOption_Addmmddyyyyhhmmss);
        }

        XmlElement eleClonedNumberFormatOption_AddmmddyyyyHHmmss = (XmlElement)((XmlElement)eleClonedNumberFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddmmddyyyyHHmmss']");
        if (!Information.IsNothing(eleClonedNumberFormatOption_AddmmddyyyyHHmmss)) {
            eleClonedNumberFormatOption_AddmmddyyyyHHmmss.get_ParentNode().RemoveChild(eleClonedNumberFormatOption_AddmmddyyyyHHmmss);
        }

        // Rewriting must come before rendering. getFormatPopupOptionChildrenContent renders and
        // removes every option, so any later edit to an option would never reach the output.
        this.setFormatParameters(eleClonedNumberFormatOption_);
        // After this call the copy holds no PopupOption descendants, only its outer shell and its
        // Action.
        String strFormatPopupNumberFormatOptionChildrenContent = this.getFormatPopupOptionChildrenContent((XmlElement)eleClonedNumberFormatOption_.getValue(), pageBuilder);
        XmlElement numberFormatAction = (XmlElement)((XmlElement)eleClonedNumberFormatOption_.getValue()).SelectSingleNode("Action");
        // The flag goes onto the Action before the shell is rendered, so the rendered shell
        // carries it.
        numberFormatAction.SetAttribute("IsNullPopup", "True");
        // The same Action ID is passed both as the container's action name and as its action ID.
        String numberFormatActionName = numberFormatAction.GetAttribute("ID");
        // sProcessPopupOption now renders the emptied shell. That string becomes the container's
        // outer part, while the option markup goes to parpeContent.
        this.numberFormat = new NumberFormatContainer(pageBuilder.sProcessPopupOption((XmlElement)eleClonedNumberFormatOption_.getValue(), null), numberFormatActionName, numberFormatAction.GetAttribute("ID"));
        // The eight key strings line up by position with the eight values readyContent later
        // passes. The first four are the same literals setFormatParameters wrote into LinkParams
        // and scripts.
        this.numberFormat.parpeContent(strFormatPopupNumberFormatOptionChildrenContent, "LogiGuidKey", "LogiDataColumnIDKey", "LogiDataTypeKey", "LogiDataColumnEnKey", "rdReplaceRangesColumns", "rdReplaceColorRangesFullRow", "rdReplaceAggrColorRanges", "sDecimalPlace");
        // Detaching restores the parent to its state before the copy was appended.
        parent.RemoveChild((XmlElement)eleClonedNumberFormatOption_.getValue());
        // Date menu: a copy of the format option without the number options
        eleClonedDateFormatOption_.setValue((XmlElement)parent.AppendChild(parent.get_OwnerDocument().ImportNode(((XmlElement)eleFormatOption.getValue()).CloneNode(true), true)));
        // The date copy loses twelve IDs: the dollar, dollar-sign, true/false, background-colour,
        // percent, percent-of-total, bar, slider, timespan and percent-decimal options, plus
        // separators 3 and 4.
        XmlElement eleClonedDateFormatOption_AddDollar = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddDollar']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddDollar)) {
            eleClonedDateFormatOption_AddDollar.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddDollar);
        }

        XmlElement eleClonedDateFormatOption_AddDollarSign = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddDollarSign']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddDollarSign)) {
            eleClonedDateFormatOption_AddDollarSign.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddDollarSign);
        }

        XmlElement eleClonedDateFormatOption_AddTrueFalse = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddTrueFalse']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddTrueFalse)) {
            eleClonedDateFormatOption_AddTrueFalse.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddTrueFalse);
        }

        XmlElement eleClonedDateFormatOption_AddBackColors = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddBackgroundColors']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddBackColors)) {
            eleClonedDateFormatOption_AddBackColors.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddBackColors);
        }

        XmlElement eleClonedDateFormatOption_AddPercent = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddPercent']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddPercent)) {
            eleClonedDateFormatOption_AddPercent.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddPercent);
        }

        XmlElement eleOldClonedDateFormatOption_AddPercentOfTotal = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddPercentOfTotal']");
        if (!Information.IsNothing(eleOldClonedDateFormatOption_AddPercentOfTotal)) {
            eleOldClonedDateFormatOption_AddPercentOfTotal.get_ParentNode().RemoveChild(eleOldClonedDateFormatOption_AddPercentOfTotal);
        }

        XmlElement eleClonedDateFormatOption_AddBars = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddBars']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddBars)) {
            eleClonedDateFormatOption_AddBars.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddBars);
        }

        XmlElement eleClonedDateFormatOption_AddBackColorSlider = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddBackgroundColorSlider']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddBackColorSlider)) {
            eleClonedDateFormatOption_AddBackColorSlider.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddBackColorSlider);
        }

        XmlElement eleClonedDateFormatOption_separator3 = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_separator3']");
        if (!Information.IsNothing(eleClonedDateFormatOption_separator3)) {
            eleClonedDateFormatOption_separator3.get_ParentNode().RemoveChild(eleClonedDateFormatOption_separator3);
        }

        XmlElement eleClonedDateFormatOption_AddTimespan = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddTimespan']");
        if (!Information.IsNothing(eleClonedDateFormatOption_AddTimespan)) {
            eleClonedDateFormatOption_AddTimespan.get_ParentNode().RemoveChild(eleClonedDateFormatOption_AddTimespan);
        }

        XmlElement eleClonedDateFormatOption_separator4 = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_separator4']");
        if (!Information.IsNothing(eleClonedDateFormatOption_separator4)) {
            eleClonedDateFormatOption_separator4.get_ParentNode().RemoveChild(eleClonedDateFormatOption_separator4);
        }

        XmlElement eleClonedDateFormatOption_SetPercentDecimalPlaces = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_SetPercentDecimalPlaces']");
        if (!Information.IsNothing(eleClonedDateFormatOption_SetPercentDecimalPlaces)) {
            eleClonedDateFormatOption_SetPercentDecimalPlaces.get_ParentNode().RemoveChild(eleClonedDateFormatOption_SetPercentDecimalPlaces);
        }

        // Same sequence as for the number copy: rewrite, render and strip the options, flag the
        // Action, then render the shell.
        this.setFormatParameters(eleClonedDateFormatOption_);
        String strFormatPopupDateFormatOptionChildrenContent = this.getFormatPopupOptionChildrenContent((XmlElement)eleClonedDateFormatOption_.getValue(), pageBuilder);
        XmlElement dateFormatAction = (XmlElement)((XmlElement)eleClonedDateFormatOption_.getValue()).SelectSingleNode("Action");
        dateFormatAction.SetAttribute("IsNullPopup", "True");
        String dateFormatActionName = dateFormatAction.GetAttribute("ID");
        this.dateFormat = new DateFormatContainer(pageBuilder.sProcessPopupOption((XmlElement)eleClonedDateFormatOption_.getValue(), null), dateFormatActionName, dateFormatAction.GetAttribute("ID"));
        // Only four keys are given, so the date menu never takes range, colour or decimal-place
        // values.
        this.dateFormat.parpeContent(strFormatPopupDateFormatOptionChildrenContent, "LogiGuidKey", "LogiDataColumnIDKey", "LogiDataTypeKey", "LogiDataColumnEnKey");
        // From here on only the caller's original element is touched.
        parent.RemoveChild((XmlElement)eleClonedDateFormatOption_.getValue());
        // String menu: the original format option itself, trimmed
        XmlElement eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddPercent']");
        // Eight IDs are removed from the original. It keeps the dollar, dollar-sign, true/false,
        // background-colour and date options.
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddPercentOfTotal']");
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddBars']");
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddBackgroundColorSlider']");
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_separator3']");
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_AddTimespan']");
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_separator4']");
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode(".//PopupOption[@ID='ppo_SetPercentDecimalPlaces']");
        if (!Information.IsNothing(eLfo)) {
            eLfo.get_ParentNode().RemoveChild(eLfo);
        }

        // This edits the caller's element, so its LinkParams and scripts still carry the key
        // strings after the constructor returns.
        this.setFormatParameters(eleFormatOption);
        // Renders the options of the caller's element and detaches them from it.
        String strFormatPopupStringFormatOptionChildrenContent = this.getFormatPopupOptionChildrenContent((XmlElement)eleFormatOption.getValue(), pageBuilder);
        // eLfo is reused here for the original's Action child.
        eLfo = (XmlElement)((XmlElement)eleFormatOption.getValue()).SelectSingleNode("Action");
        eLfo.SetAttribute("IsNullPopup", "True");
        String strStringFormatActionID = eLfo.GetAttribute("ID");
        this.stringFormat = new StringFormatContainer(pageBuilder.sProcessPopupOption((XmlElement)eleFormatOption.getValue(), null), strStringFormatActionID, eLfo.GetAttribute("ID"));
        // Seven keys; StringFormatContainer supplies null as the eighth, decimal-place key.
        this.stringFormat.parpeContent(strFormatPopupStringFormatOptionChildrenContent, "LogiGuidKey", "LogiDataColumnIDKey", "LogiDataTypeKey", "LogiDataColumnEnKey", "rdReplaceRangesColumns", "rdReplaceColorRangesFullRow", "rdReplaceAggrColorRanges");
    }

    /**
     * Selects every PopupOption at any depth below the element, in document order. It appends each
     * one's rendering to a single string and detaches it from its parent. With no options it
     * returns an empty string. The emptied element is what the constructor later renders as the
     * menu shell.
     */
    private final String getFormatPopupOptionChildrenContent(XmlElement eleFormatPopupOption, PageBuilder pageBuilder) {
        // A placeholder enumerator, so the finally block has an object to dispose even if
        // GetEnumerator throws.
        List_1$Enumerator enumerator = new List_1$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[System.Xml.XmlElement]", __Attrib._INSTANCE, 0));
        // Slot 0 of the generic-method cache holds SelectList specialised to XmlElement.
        // setFormatParameters uses the same slot with the same definition, so whichever runs first
        // builds the entry and the other reuses it.
        MethodInfo mi = GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0);
        if (mi == null) {
            mi = GenericHelper.AddMethodToCache(__Attrib._INSTANCE, GenericHelper.CreateGenericMethod("SelectList", new String[]{"T"}, new String[]{"System.Xml.XmlNode", "System.String"}, GenericHelper.GetResolvableType("LogiDataEngine.Utilities.XmlCommon", __Attrib._INSTANCE, 1), new Type[]{GenericHelper.GetResolvableType("System.Xml.XmlElement", __Attrib._INSTANCE, 2)}), 0);
        }

        // The list is returned in full before the loop starts. The loop detaches nodes from the
        // document, not from this list.
        List_1 us_List = XmlCommon.SelectList_1(eleFormatPopupOption, ".//PopupOption", mi);
        system.Text.StringBuilder sb = new system.Text.StringBuilder();

        try {
            enumerator = us_List.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();

            // Render each option and take it out of the menu element
            while(enumerator.MoveNext()) {
                // Each option is rendered while still attached and then removed.
                XmlElement us1 = (XmlElement)enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
                sb.Append(pageBuilder.sProcessPopupOption(us1, null));
                ((XmlElement)us1).get_ParentNode().RemoveChild((XmlElement)us1);
            }
        } finally {
            ((IDisposable)enumerator).Dispose();
        }

        // The pieces appear in the document order of the options.
        String strContent = sb.toString();
        return strContent;
    }

    /**
     * Prepares every option in the element for later value filling and prunes separators. Ordinary
     * options get key strings in their LinkParams attributes, while background-colour and
     * decimal-place options get key strings spliced into their Action script. Example: [sep, A,
     * sep, sep, B, sep] becomes [A, sep, sep, B]. The first sep goes because i is still -1, the
     * middle two stay because i is 0, and the last goes in the trailing loop.
     */
    private final void setFormatParameters(ObjectRefWrapper eleFormat) {
        List_1$Enumerator enumerator = new List_1$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[System.Xml.XmlElement]", __Attrib._INSTANCE, 0));
        XmlElement eLfo = (XmlElement)eleFormat.getValue();
        MethodInfo mi = GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0);
        if (mi == null) {
            mi = GenericHelper.AddMethodToCache(__Attrib._INSTANCE, GenericHelper.CreateGenericMethod("SelectList", new String[]{"T"}, new String[]{"System.Xml.XmlNode", "System.String"}, GenericHelper.GetResolvableType("LogiDataEngine.Utilities.XmlCommon", __Attrib._INSTANCE, 1), new Type[]{GenericHelper.GetResolvableType("System.Xml.XmlElement", __Attrib._INSTANCE, 2)}), 0);
        }

        List_1 us_List = XmlCommon.SelectList_1(eLfo, ".//PopupOption", mi);
        // Starts at -1, meaning no ordinary option has been seen yet. It is set to 0 at the first
        // one and never changes again.
        int i = -1;

        try {
            enumerator = us_List.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();

            while(enumerator.MoveNext()) {
                XmlElement us1 = (XmlElement)enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
                // Separator detection goes through rdUtility.HasCssClass on the option's Class
                // attribute.
                if (rdUtility.HasCssClass((XmlElement)us1, "rdAgPopupOptionSeparator", "Class")) {
                    // Unsigned compare: -1 counts as greater, so separators before the first option are dropped
                    if (UnsignedCompare.cmpGT(i, 0)) {
                        ((XmlElement)us1).get_ParentNode().RemoveChild((XmlElement)us1);
                    }
                } else {
                    // From here on the unsigned test is 0 > 0, which is false, so this loop
                    // removes no further separator.
                    i = 0;
                    // Contains is case-sensitive substring matching. ppo_SetPercentDecimalPlaces
                    // takes the script branch. ppo_AddBackgroundColorSlider does not match
                    // AddBackgroundColors, because of its capital S, so it takes the LinkParams
                    // branch.
                    if (!StringStaticWrapper.Contains(((XmlElement)us1).GetAttribute("ID"), "AddBackgroundColors") && !StringStaticWrapper.Contains(((XmlElement)us1).GetAttribute("ID"), "DecimalPlaces")) {
                        // The first LinkParams at any depth below the option is edited, so each
                        // ordinary option needs one.
                        XmlElement eLinkParams = (XmlElement)((XmlElement)us1).SelectSingleNode(".//LinkParams");
                        eLinkParams.SetAttribute("rdAgColumnID", "LogiDataColumnIDKey");
                        eLinkParams.SetAttribute("rdAgCommandID", "LogiGuidKey");
                        // At most one format attribute is rewritten. rdAgFormatColumn wins when
                        // both are present, and neither is added when both are absent.
                        if (eLinkParams.HasAttribute("rdAgFormatColumn")) {
                            eLinkParams.SetAttribute("rdAgFormatColumn", "LogiDataColumnEnKey");
                        } else if (eLinkParams.HasAttribute("rdAgFormatRemoveColumn")) {
                            eLinkParams.SetAttribute("rdAgFormatRemoveColumn", "LogiDataColumnEnKey");
                        }
                    } else {
                        XmlElement eLpo = (XmlElement)((XmlElement)us1).SelectSingleNode("Action");
                        String attrValue = eLpo.GetAttribute("Javascript");
                        // Replace is ordinal and replaces every occurrence, even inside longer
                        // words. A script token rdAgColumnID becomes rd followed by the column-id
                        // key.
                        attrValue = StringStaticWrapper.Replace(StringStaticWrapper.Replace(attrValue, "AgColumnID", "LogiDataColumnIDKey"), "AgDataType", "LogiDataTypeKey");
                        eLpo.SetAttribute("Javascript", attrValue);
                    }
                }
            }
        } finally {
            ((IDisposable)enumerator).Dispose();
        }

        // Drop trailing separators
        for(eLfo = (XmlElement)((XmlElement)eleFormat.getValue()).SelectSingleNode("(.//PopupOption)[last()]"); rdUtility.HasCssClass((XmlElement)eLfo, "rdAgPopupOptionSeparator", "Class"); eLfo = (XmlElement)((XmlElement)eleFormat.getValue()).SelectSingleNode("(.//PopupOption)[last()]")) {
            ((XmlElement)eLfo).get_ParentNode().RemoveChild((XmlElement)eLfo);
        }

    }

    /**
     * Requires ready to have run first, since every value passed below comes from it. The string
     * compare is binary, so only the exact strings Date and DateTime select the date menu and only
     * Number selects the number menu. Anything else, such as number in lower case, falls to the
     * string menu. Each call creates fresh __FieldRef__3 wrappers over this object's toolkit
     * field.
     */
    public void addTo(ObjectRefWrapper buff) {
        if (Operators.CompareString(this.sDataType, "Date", false) != 0 && Operators.CompareString(this.sDataType, "DateTime", false) != 0) {
            if (Operators.CompareString(this.sDataType, "Number", false) == 0) {
                // Eight values, in the same order as the keys given to parpeContent in the
                // constructor.
                this.numberFormat.readyContent(FormatMenu.__FieldRef__3.Box(this), this.sColumnId, this.sDataType, this.sEnDataColumn, this.sRangesColumns, this.sColorRangesFullRow, this.sAggrColorRanges, this.sDecimalPlace);
                ((FormatMenu.FormatContainer)this.numberFormat).addTo(buff, FormatMenu.__FieldRef__3.Box(this));
            } else {
                // Seven values; the decimal place is never passed to the string menu.
                this.stringFormat.readyContent(FormatMenu.__FieldRef__3.Box(this), this.sColumnId, this.sDataType, this.sEnDataColumn, this.sRangesColumns, this.sColorRangesFullRow, this.sAggrColorRanges);
                ((FormatMenu.FormatContainer)this.stringFormat).addTo(buff, FormatMenu.__FieldRef__3.Box(this));
            }
        } else {
            // Only the column id, data type and encoded column reach the date menu.
            this.dateFormat.readyContent(FormatMenu.__FieldRef__3.Box(this), this.sColumnId, this.sDataType, this.sEnDataColumn);
            (this.dateFormat).addTo(buff, FormatMenu.__FieldRef__3.Box(this));
        }

    }

    /**
     * Copies one column header's attributes into fields for the next addTo and stores the toolkit.
     * In System.Xml, GetAttribute returns an empty string for a missing attribute, so sDataType is
     * never null after this call.
     */
    public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit2use) {
        this.sDataType = eLeExtraColumnHeaderInfo.GetAttribute("DataType");
        // Both column ids pass through rdUtility.HtmlEncode4 before reaching the menus. DataType
        // and the range values are stored as read.
        this.sColumnId = rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("ColumnId"), false, null);
        this.sEnDataColumn = rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("EncodeDataColumn"), false, null);
        // Full-row colouring is read only together with rdReplaceRangesColumns. Without that
        // attribute the pair defaults to an empty column list and the string False.
        if (eLeExtraColumnHeaderInfo.HasAttribute("rdReplaceRangesColumns")) {
            this.sRangesColumns = eLeExtraColumnHeaderInfo.GetAttribute("rdReplaceRangesColumns");
            this.sColorRangesFullRow = eLeExtraColumnHeaderInfo.GetAttribute("rdReplaceColorRangesFullRow");
        } else {
            this.sRangesColumns = "";
            this.sColorRangesFullRow = "False";
        }

        // Missing attributes fall back to empty strings, so addTo never passes null for these
        // values.
        if (eLeExtraColumnHeaderInfo.HasAttribute("rdReplaceAggrColorRanges")) {
            this.sAggrColorRanges = eLeExtraColumnHeaderInfo.GetAttribute("rdReplaceAggrColorRanges");
        } else {
            this.sAggrColorRanges = "";
        }

        if (eLeExtraColumnHeaderInfo.HasAttribute("sDecimalPlace")) {
            this.sDecimalPlace = eLeExtraColumnHeaderInfo.GetAttribute("sDecimalPlace");
        } else {
            this.sDecimalPlace = "";
        }

        // Unwraps the reference. Later writes through __FieldRef__3 replace this field.
        this.toolkit = (brateBex.Toolkit)toolkit2use.getValue();
    }

    /**
     * Writes the default field set, then raises the end-of-serialization event for this class. Any
     * failure, checked or not, leaves through rethrow unchanged.
     */
    private void writeObject(ObjectOutputStream out) {
        try {
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu")) : ownClass);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds an instance without menus; the three containers and all value fields stay null.
     */
    public FormatMenu(ITypeable typeable) {
        super(typeable);
    }

    /**
     * Number variant: its formatter takes eight keys and eight values, the last being the decimal
     * place.
     */
    public static class NumberFormatContainer extends FormatMenu.FormatContainer implements ITypeableImplementable, Cloneable {
        private static Class ownClass;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        /**
         * Same exact-class check as FormatMenu._GetType, with this class's own cached Class.
         */
        public Type _GetType() throws ClassNotFoundException {
            return (ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$NumberFormatContainer")) : ownClass) != this.getClass() ? null : NumberFormatContainer.__Attrib._INSTANCE;
        }

        /**
         * The rendered shell, action name and action ID go straight to the PopupContainer built by
         * FormatContainer.
         */
        public NumberFormatContainer(String menuContent, String menuActionName, String menuActionID) {
            super(menuContent, menuActionName, menuActionID);
        }

        /**
         * Builds the formatter from the rendered option markup and eight key strings. It must run
         * before readyContent or addTo, because both use format.
         */
        public final void parpeContent(String strFormatPopupNumberFormatOptionChildrenContent, String rdParamGuid, String rdParamColumnId, String rdParamDataType, String rdParamEnDataColumn, String rdReplaceRangesColumns, String rdReplaceColorRangesFullRow, String rdReplaceAggrColorRanges, String sDecimalPlace) {
            (this).format = new StringMultiReplace(strFormatPopupNumberFormatOptionChildrenContent, rdParamGuid, rdParamColumnId, rdParamDataType, rdParamEnDataColumn, rdReplaceRangesColumns, rdReplaceColorRangesFullRow, rdReplaceAggrColorRanges, sDecimalPlace);
        }

        /**
         * Passes the eight column values to the formatter in key order, forwarding the toolkit
         * reference as given.
         */
        public final void readyContent(ObjectRefWrapper tookKit, String sColumnId, String sDataType, String sEnDataColumn, String sRangesColumns, String sColorRangesFullRow, String sAggrColorRanges, String sDecimalPlace) {
            (this).format.formatGuidTo(tookKit, sColumnId, sDataType, sEnDataColumn, sRangesColumns, sColorRangesFullRow, sAggrColorRanges, sDecimalPlace);
        }

        /**
         * Writes the default fields, then raises the end-of-serialization event for this nested
         * class.
         */
        private void writeObject(ObjectOutputStream out) {
            try {
                out.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, out, ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$NumberFormatContainer")) : ownClass);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Leaves format and container null.
         */
        public NumberFormatContainer(ITypeable typeable) {
            super(typeable);
        }

        /**
         * The cast to T is erased, so callers receive the original exception object and type.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
            throw (T)x;
        }

        /**
         * Runtime metadata for NumberFormatContainer: its nested name, enclosing type, base type,
         * constructor and its two public methods.
         */
        public static class __Attrib extends TypeInfo implements Cloneable {
            public static final NumberFormatContainer.__Attrib _INSTANCE = new NumberFormatContainer.__Attrib();
            public static final long versionSignature = 1355918497L;

            public void createTypeData() {
                // The plus sign marks the nested type in the registered name, with FormatContainer
                // registered as its base.
                this.addTypeData("brateBex.FormatMenu+NumberFormatContainer", "brateBex", 2, null, "brateBex.FormatMenu", null);
                this.addBaseType("brateBex.FormatMenu+FormatContainer");
            }

            public void createConstructorData() {
                // Slot 0 of the parameter array stays null, as in the other void entries;
                // parameters start at position 1.
                this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, this.createParameterInfo("containerValue", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("actionId", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("popupId", "System.String", 3, 0, (GenericParameterType[])null)}, null);
            }

            /**
             * createMethodData answers for the names listed here.
             */
            protected String[] GetNonPrivateMethodsNames() {
                return new String[]{"parpeContent", "readyContent"};
            }

            /**
             * Looks names up in lower case only. The mixed-case string parpeContent, or any
             * unknown name, returns null.
             */
            protected MethodData[] createMethodData(String name) {
                if (name.equals("parpecontent")) {
                    // Nine entries after slot 0, matching the nine Java parameters of
                    // parpeContent.
                    return new MethodData[]{TypeInfo.CreateMethodData("parpeContent", "parpeContent", 6, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("numberFormatXSL", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("key1", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("key2", "System.String", 3, 0, (GenericParameterType[])null), this.createParameterInfo("key3", "System.String", 4, 0, (GenericParameterType[])null), this.createParameterInfo("key4", "System.String", 5, 0, (GenericParameterType[])null), this.createParameterInfo("key5", "System.String", 6, 0, (GenericParameterType[])null), this.createParameterInfo("key6", "System.String", 7, 0, (GenericParameterType[])null), this.createParameterInfo("key7", "System.String", 8, 0, (GenericParameterType[])null), this.createParameterInfo("key8", "System.String", 9, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0)};
                } else {
                    // readyContent is described with eight parameters, the first typed as the
                    // toolkit rather than the wrapper Java receives.
                    return name.equals("readycontent") ? new MethodData[]{TypeInfo.CreateMethodData("readyContent", "readyContent", 6, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("tookKit", "brateBex.Toolkit", 1, 32768, (GenericParameterType[])null), this.createParameterInfo("key2Value", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("key3Value", "System.String", 3, 0, (GenericParameterType[])null), this.createParameterInfo("key4Value", "System.String", 4, 0, (GenericParameterType[])null), this.createParameterInfo("key5Value", "System.String", 5, 0, (GenericParameterType[])null), this.createParameterInfo("key6Value", "System.String", 6, 0, (GenericParameterType[])null), this.createParameterInfo("key7Value", "System.String", 7, 0, (GenericParameterType[])null), this.createParameterInfo("key8Value", "System.String", 8, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1)} : (MethodData[])null;
                }
            }
        }
    }

    /**
     * Date variant: four keys and four values, with no range, colour or decimal-place data.
     */
    public static class DateFormatContainer extends FormatMenu.FormatContainer implements ITypeableImplementable, Cloneable {
        private static Class ownClass;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        /**
         * Same exact-class check, with this class's own cached Class.
         */
        public Type _GetType() throws ClassNotFoundException {
            return (ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$DateFormatContainer")) : ownClass) != this.getClass() ? null : DateFormatContainer.__Attrib._INSTANCE;
        }

        public DateFormatContainer(String menuContent, String menuActionName, String menuActionID) {
            super(menuContent, menuActionName, menuActionID);
        }

        /**
         * Builds the formatter with only the four shared key strings.
         */
        public final void parpeContent(String strFormatPopupDateFormatOptionChildrenContent, String rdParamGuid, String rdParamColumnId, String rdParamDataType, String rdParamEnDataColumn) {
            (this).format = new StringMultiReplace(strFormatPopupDateFormatOptionChildrenContent, rdParamGuid, rdParamColumnId, rdParamDataType, rdParamEnDataColumn);
        }

        /**
         * Passes four values in key order to the four-argument formatGuidTo.
         */
        public final void readyContent(ObjectRefWrapper tookKit, String sColumnId, String sDataType, String sEnDataColumn) {
            (this).format.formatGuidTo(tookKit, sColumnId, sDataType, sEnDataColumn);
        }

        /**
         * Writes the default fields, then raises the end-of-serialization event for this class.
         */
        private void writeObject(ObjectOutputStream out) {
            try {
                out.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, out, ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$DateFormatContainer")) : ownClass);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        public DateFormatContainer(ITypeable typeable) {
            super(typeable);
        }

        /**
         * The erased cast rethrows the original exception unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
            throw (T)x;
        }

        /**
         * Runtime metadata for DateFormatContainer, registered under FormatMenu with
         * FormatContainer as its base.
         */
        public static class __Attrib extends TypeInfo implements Cloneable {
            public static final DateFormatContainer.__Attrib _INSTANCE = new DateFormatContainer.__Attrib();
            public static final long versionSignature = 1355918497L;

            public void createTypeData() {
                this.addTypeData("brateBex.FormatMenu+DateFormatContainer", "brateBex", 2, null, "brateBex.FormatMenu", null);
                this.addBaseType("brateBex.FormatMenu+FormatContainer");
            }

            public void createConstructorData() {
                this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, this.createParameterInfo("containerValue", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("actionId", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("popupId", "System.String", 3, 0, (GenericParameterType[])null)}, null);
            }

            protected String[] GetNonPrivateMethodsNames() {
                return new String[]{"parpeContent", "readyContent"};
            }

            /**
             * Lower-case lookup; any other spelling returns null.
             */
            protected MethodData[] createMethodData(String name) {
                if (name.equals("parpecontent")) {
                    // Five entries after slot 0, matching the five Java parameters of
                    // parpeContent.
                    return new MethodData[]{TypeInfo.CreateMethodData("parpeContent", "parpeContent", 6, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("dateFormatXSL", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("key1", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("key2", "System.String", 3, 0, (GenericParameterType[])null), this.createParameterInfo("key3", "System.String", 4, 0, (GenericParameterType[])null), this.createParameterInfo("key4", "System.String", 5, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0)};
                } else {
                    // Four entries for readyContent, the first typed as the toolkit.
                    return name.equals("readycontent") ? new MethodData[]{TypeInfo.CreateMethodData("readyContent", "readyContent", 6, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("tookKit", "brateBex.Toolkit", 1, 32768, (GenericParameterType[])null), this.createParameterInfo("key2Value", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("key3Value", "System.String", 3, 0, (GenericParameterType[])null), this.createParameterInfo("key4Value", "System.String", 4, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1)} : (MethodData[])null;
                }
            }
        }
    }

    /**
     * Text variant: seven keys and seven values, with null filling the decimal-place position on
     * both sides.
     */
    public static class StringFormatContainer extends FormatMenu.FormatContainer implements ITypeableImplementable, Cloneable {
        private static Class ownClass;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException {
            return (ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$StringFormatContainer")) : ownClass) != this.getClass() ? null : StringFormatContainer.__Attrib._INSTANCE;
        }

        public StringFormatContainer(String menuContent, String menuActionName, String menuActionID) {
            super(menuContent, menuActionName, menuActionID);
        }

        /**
         * Passes null as the eighth key to the same StringMultiReplace constructor the number menu
         * uses.
         */
        public final void parpeContent(String strFormatPopupStringFormatOptionChildrenContent, String rdParamGuid, String rdParamColumnId, String rdParamDataType, String rdParamEnDataColumn, String rdReplaceRangesColumns, String rdReplaceColorRangesFullRow, String rdReplaceAggrColorRanges) {
            (this).format = new StringMultiReplace(strFormatPopupStringFormatOptionChildrenContent, rdParamGuid, rdParamColumnId, rdParamDataType, rdParamEnDataColumn, rdReplaceRangesColumns, rdReplaceColorRangesFullRow, rdReplaceAggrColorRanges, null);
        }

        /**
         * Passes null as the eighth value, mirroring the null key given in parpeContent.
         */
        public final void readyContent(ObjectRefWrapper tookKit, String sColumnId, String sDataType, String sEnDataColumn, String sRangesColumns, String sColorRangesFullRow, String sAggrColorRanges) {
            (this).format.formatGuidTo(tookKit, sColumnId, sDataType, sEnDataColumn, sRangesColumns, sColorRangesFullRow, sAggrColorRanges, null);
        }

        /**
         * Writes the default fields, then raises the end-of-serialization event for this class.
         */
        private void writeObject(ObjectOutputStream out) {
            try {
                out.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, out, ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$StringFormatContainer")) : ownClass);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        public StringFormatContainer(ITypeable typeable) {
            super(typeable);
        }

        /**
         * The erased cast rethrows the original exception unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
            throw (T)x;
        }

        /**
         * Runtime metadata for StringFormatContainer, registered under FormatMenu with
         * FormatContainer as its base.
         */
        public static class __Attrib extends TypeInfo implements Cloneable {
            public static final StringFormatContainer.__Attrib _INSTANCE = new StringFormatContainer.__Attrib();
            public static final long versionSignature = 1355918497L;

            public void createTypeData() {
                this.addTypeData("brateBex.FormatMenu+StringFormatContainer", "brateBex", 2, null, "brateBex.FormatMenu", null);
                this.addBaseType("brateBex.FormatMenu+FormatContainer");
            }

            public void createConstructorData() {
                this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, this.createParameterInfo("containerValue", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("actionId", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("popupId", "System.String", 3, 0, (GenericParameterType[])null)}, null);
            }

            protected String[] GetNonPrivateMethodsNames() {
                return new String[]{"parpeContent", "readyContent"};
            }

            /**
             * Lower-case lookup, as in the sibling containers.
             */
            protected MethodData[] createMethodData(String name) {
                if (name.equals("parpecontent")) {
                    // Eight entries after slot 0, matching the eight Java parameters of
                    // parpeContent.
                    return new MethodData[]{TypeInfo.CreateMethodData("parpeContent", "parpeContent", 6, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("stringFormatXSL", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("key1", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("key2", "System.String", 3, 0, (GenericParameterType[])null), this.createParameterInfo("key3", "System.String", 4, 0, (GenericParameterType[])null), this.createParameterInfo("key4", "System.String", 5, 0, (GenericParameterType[])null), this.createParameterInfo("key5", "System.String", 6, 0, (GenericParameterType[])null), this.createParameterInfo("key6", "System.String", 7, 0, (GenericParameterType[])null), this.createParameterInfo("key7", "System.String", 8, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0)};
                } else {
                    // Seven entries for readyContent, the first typed as the toolkit.
                    return name.equals("readycontent") ? new MethodData[]{TypeInfo.CreateMethodData("readyContent", "readyContent", 6, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("tookKit", "brateBex.Toolkit", 1, 32768, (GenericParameterType[])null), this.createParameterInfo("key2Value", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("key3Value", "System.String", 3, 0, (GenericParameterType[])null), this.createParameterInfo("key4Value", "System.String", 4, 0, (GenericParameterType[])null), this.createParameterInfo("key5Value", "System.String", 5, 0, (GenericParameterType[])null), this.createParameterInfo("key6Value", "System.String", 6, 0, (GenericParameterType[])null), this.createParameterInfo("key7Value", "System.String", 7, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1)} : (MethodData[])null;
                }
            }
        }
    }

    /**
     * Common base for the three variants. It pairs a PopupContainer holding the rendered menu
     * shell with a formatter holding the rendered options, and addTo writes them out together.
     */
    public static class FormatContainer extends system.Object implements ITypeableImplementable, Cloneable {
        /**
         * Created once in the constructor from the rendered shell.
         */
        private PopupContainer container = null;
        /**
         * Protected so each subclass can set it in its parpeContent; null until then.
         */
        protected StringMultiReplace format = null;
        private static Class ownClass;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException {
            return (ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$FormatContainer")) : ownClass) != this.getClass() ? null : FormatContainer.__Attrib._INSTANCE;
        }

        public FormatContainer(String menuContent, String menuActionName, String menuActionID) {
            this.container = new PopupContainer(menuContent, menuActionName, menuActionID);
        }

        /**
         * Writes the shell's begin part (given the toolkit), then the formatter output, then the
         * end part, all into one buffer. The options therefore land between the two shell parts.
         * format must have been set by parpeContent first.
         */
        public final void addTo(ObjectRefWrapper buff, ObjectRefWrapper toolkit) {
            this.container.writeBeginPart(buff, toolkit);
            this.format.write(buff);
            this.container.writeEndPart(buff);
        }

        /**
         * Writes the default fields, then raises the end-of-serialization event for this class.
         */
        private void writeObject(ObjectOutputStream out) {
            try {
                out.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, out, ownClass == null ? (ownClass = Class.forName("brateBex.FormatMenu$FormatContainer")) : ownClass);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Leaves both container and format null.
         */
        public FormatContainer(ITypeable typeable) {
            super(typeable);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
            throw (T)x;
        }

        /**
         * Runtime metadata for FormatContainer, based on System.Object.
         */
        public static class __Attrib extends TypeInfo implements Cloneable {
            public static final FormatContainer.__Attrib _INSTANCE = new FormatContainer.__Attrib();
            public static final long versionSignature = 1355918497L;

            public void createTypeData() {
                this.addTypeData("brateBex.FormatMenu+FormatContainer", "brateBex", 2, null, "brateBex.FormatMenu", null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData() {
                this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, this.createParameterInfo("containerValue", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("actionId", "System.String", 2, 0, (GenericParameterType[])null), this.createParameterInfo("popupId", "System.String", 3, 0, (GenericParameterType[])null)}, null);
            }

            public void createFieldData() {
                // Registers both instance fields with their declared types.
                this.addFieldData("container", "container", "brateBex.PopupContainer", 1, null);
                this.addFieldData("format", "format", "brateBex.StringMultiReplace", 4, null);
            }

            protected String[] GetNonPrivateMethodsNames() {
                return new String[]{"addTo"};
            }

            protected MethodData[] createMethodData(String name) {
                // Lower-case lookup; only addto is answered.
                if (name.equals("addto")) {
                    // buff is described as a StringBuilder and toolkit as the toolkit type, though
                    // Java passes both as wrappers.
                    MethodData data = TypeInfo.CreateMethodData("addTo", "addTo", 6, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, (GenericParameterType[])null), this.createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0);
                    return new MethodData[]{data};
                } else {
                    return (MethodData[])null;
                }
            }
        }
    }

    // Rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged, checked or not.
        throw (T)x;
    }

    /**
     * Runtime metadata for FormatMenu: nested types, base type, interface, fields, constructor,
     * and both public and private methods.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final FormatMenu.__Attrib _INSTANCE = new FormatMenu.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            // Lists the four nested container types by their plus-sign names.
            this.addTypeData("brateBex.FormatMenu", "brateBex", 0, null, null, new String[]{"brateBex.FormatMenu+FormatContainer", "brateBex.FormatMenu+NumberFormatContainer", "brateBex.FormatMenu+DateFormatContainer", "brateBex.FormatMenu+StringFormatContainer"});
            this.addBaseType("System.Object");
            // Registers MenuItemCache as the implemented interface.
            this.addInterfaces(new String[]{"brateBex.MenuItemCache"});
        }

        public void createConstructorData() {
            // Describes the constructor's element and page-builder parameters.
            this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, this.createParameterInfo("eleFormatOption", "System.Xml.XmlElement", 1, 32768, (GenericParameterType[])null), this.createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, (GenericParameterType[])null)}, null);
        }

        public void createFieldData() {
            // One entry per instance field, eleven in all, in declaration order, each with its
            // declared type.
            this.addFieldData("numberFormat", "numberFormat", "brateBex.FormatMenu+NumberFormatContainer", 1, null);
            this.addFieldData("dateFormat", "dateFormat", "brateBex.FormatMenu+DateFormatContainer", 1, null);
            this.addFieldData("stringFormat", "stringFormat", "brateBex.FormatMenu+StringFormatContainer", 1, null);
            this.addFieldData("sDataType", "sDataType", "System.String", 1, null);
            this.addFieldData("sColumnId", "sColumnId", "System.String", 1, null);
            this.addFieldData("sEnDataColumn", "sEnDataColumn", "System.String", 1, null);
            this.addFieldData("toolkit", "toolkit", "brateBex.Toolkit", 1, null);
            this.addFieldData("sRangesColumns", "sRangesColumns", "System.String", 1, null);
            this.addFieldData("sColorRangesFullRow", "sColorRangesFullRow", "System.String", 1, null);
            this.addFieldData("sAggrColorRanges", "sAggrColorRanges", "System.String", 1, null);
            this.addFieldData("sDecimalPlace", "sDecimalPlace", "System.String", 1, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(3, 1);
        }

        /**
         * The two private helpers are listed apart from the public methods.
         */
        protected String[] GetPrivateMethodsNames() {
            return new String[]{"getFormatPopupOptionChildrenContent", "setFormatParameters"};
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"addTo", "ready"};
        }

        /**
         * Same lower-case lookup; an unknown name returns null.
         */
        protected MethodData[] createMethodData(String name) {
            if (name.equals("addto")) {
                MethodData data = TypeInfo.CreateMethodData("addTo", "addTo", 870, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 2);
                return new MethodData[]{data};
            } else if (name.equals("getformatpopupoptionchildrencontent")) {
                // Unlike the void entries, slot 0 here holds the String return type.
                MethodData data = TypeInfo.CreateMethodData("getFormatPopupOptionChildrenContent", "getFormatPopupOptionChildrenContent", 1, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo((String)null, "System.String", 0, 0, (GenericParameterType[])null), this.createParameterInfo("eleFormatPopupOption", "System.Xml.XmlElement", 1, 0, (GenericParameterType[])null), this.createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0);
                return new MethodData[]{data};
            } else if (name.equals("ready")) {
                // ready's second parameter is described as a toolkit, though Java takes a wrapper.
                MethodData data = TypeInfo.CreateMethodData("ready", "ready", 870, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, (GenericParameterType[])null), this.createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 3);
                return new MethodData[]{data};
            } else if (name.equals("setformatparameters")) {
                // setFormatParameters is described with an element parameter, which the Java code
                // receives boxed.
                MethodData data = TypeInfo.CreateMethodData("setFormatParameters", "setFormatParameters", 1, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("eleFormat", "System.Xml.XmlElement", 1, 32768, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1);
                return new MethodData[]{data};
            } else {
                return (MethodData[])null;
            }
        }
    }

    // By-reference wrapper around the toolkit field
    public static class __FieldRef__3 extends ObjectRefWrapper implements Cloneable {
        /**
         * The FormatMenu whose toolkit field this wrapper reads and writes; the wrapper keeps no
         * toolkit of its own.
         */
        private FormatMenu menu;

        public __FieldRef__3(FormatMenu r) {
            this.menu = r;
        }

        /**
         * Returns a new wrapper on every call; wrappers over the same menu share only that menu's
         * field.
         */
        public static FormatMenu.__FieldRef__3 Box(FormatMenu r) {
            FormatMenu.__FieldRef__3 ref = new FormatMenu.__FieldRef__3(r);
            return ref;
        }

        /**
         * Reads the field at call time, so a later ready is visible through an older wrapper.
         */
        public Object getValue() {
            return this.menu.toolkit;
        }

        /**
         * Writes straight into the menu's field; a value that is not a Toolkit fails the cast.
         */
        public void setValue(Object value) {
            this.menu.toolkit = (brateBex.Toolkit)value;
        }
    }
}
