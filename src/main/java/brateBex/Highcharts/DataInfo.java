package brateBex.Highcharts;

/** What a series' data came from; a series whose data is derived (a pareto) has none. */
public class DataInfo extends system.Object {
}
