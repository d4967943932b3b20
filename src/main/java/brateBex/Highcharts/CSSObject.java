package brateBex.Highcharts;

import system.Collections.Generic.Dictionary_2;

/** CSS styles, by property name (written as a JSON object). */
public class CSSObject extends Dictionary_2 {
    public CSSObject() {
        super(null);
    }
}
