package brateBex.Highcharts;

/** Marks a property the chart client needs even without a value: it is written as null. */
public class Required extends system.Object {
}
