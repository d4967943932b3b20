/*
 * Unit-checks two Highcharts option holders without a server. Accessibility option objects report
 * themselves customized only after something is set, and a linear gradient read from an XML
 * element clamps its coordinates and combines with a set of color stops.
 */
package brateBex.Highcharts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import brateBex.Highcharts.ChartAccessibility.FocusBorder;
import brateBex.Highcharts.ChartAccessibility.ForSeries;
import brateBex.Highcharts.ChartAccessibility.KeyboardNavigation;
import system.Collections.Generic.SortedDictionary_2;
import system.Xml.XmlDocument;

class HighchartsOptionsTest {
    @Test
    void accessibilityOptionsAreCustomizedOnlyOnceSomethingIsSet() {
        ForSeries series = new ForSeries();
        assertFalse(series.isAnyCustomized());
        series.set_descriptionFormat("{series.name}");
        assertTrue(series.isAnyCustomized());

        ForSeries disabled = new ForSeries();
        // Disabling point descriptions counts as a customization even though no format is set.
        disabled.setPointDescriptionDisabled();
        assertTrue(disabled.isAnyCustomized());

        KeyboardNavigation navigation = new KeyboardNavigation();
        assertFalse(navigation.isAnyCustomized());
        navigation.set_focusBorder(new FocusBorder());
        assertTrue(navigation.isAnyCustomized());
    }

    @Test
    void linearGradientIsReadFromAnElementAndClamped() {
        XmlDocument doc = new XmlDocument();
        // x2 of 1.5 and y2 of -2 lie outside 0 to 1 and come back as 1.0 and 0.0, while 0 and 0.25
        // stay as given.
        doc.LoadXml("<Gradient x1=\"0\" y1=\"0.25\" x2=\"1.5\" y2=\"-2\"/>");
        ColorLinearGradient linear = new ColorLinearGradient(doc.get_DocumentElement());
        assertEquals(0.0, linear.get_x1());
        assertEquals(0.25, linear.get_y1());
        assertEquals(1.0, linear.get_x2());
        assertEquals(0.0, linear.get_y2());

        SortedDictionary_2 stops = new SortedDictionary_2(null);
        stops.Add$V$SortedDictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(1.0, "#000000");
        stops.Add$V$SortedDictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(0.0, "#FFFFFF");
        ColorGradient gradient = new ColorGradient(linear, stops);
        assertSame(linear, gradient.get_linearGradient());
        assertNull(gradient.get_radialGradient());
        // The stop at offset 0.0 was added after the one at 1.0, yet it supplies the start color
        // #FFFFFF.
        assertEquals("#FFFFFF", gradient.getStartStopColor());
    }
}
