package brateBex;

import brateBex.Highcharts.CSSObject;

/** The style of the reset-zoom button. */
public class ResetZoomButtonStyle extends CSSObject {
}
