// Stand-in for the conversion runtime: System.TimeSpan over java.time.Duration.
package system;

import java.time.Duration;

public class TimeSpan extends ValueType {
    private Duration value = Duration.ZERO;

    /**
     * Spans beyond the .NET TimeSpan range are kept here, where .NET throws
     * ArgumentOutOfRangeException.
     */
    public void __Ctor__(int days, int hours, int minutes, int seconds) {
        value = Duration.ofDays(days).plusHours(hours).plusMinutes(minutes).plusSeconds(seconds);
    }

    public Duration getValue() {
        return value;
    }

    public void setValue(Duration value) {
        this.value = value;
    }

    @Override
    public java.lang.Object __Clone__() {
        TimeSpan copy = new TimeSpan();
        copy.value = value;
        return copy;
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        value = ((TimeSpan) other).value;
    }

    @Override
    public void __ZeroInit__() {
        value = Duration.ZERO;
    }
}
