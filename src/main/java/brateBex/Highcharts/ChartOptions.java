package brateBex.Highcharts;

/** The options of a chart for the chart client. */
public class ChartOptions extends system.Object {
}
