package brateBex.Highcharts.ChartAccessibility;

/** The accessibility options of a series' points; none is offered yet, so it is never written. */
public class ForPoint extends CustomizableProperties {
}
