// Stand-in for the conversion runtime: System.Text.RegularExpressions.MatchCollection.
package system.Text.RegularExpressions;

import java.util.List;

public class MatchCollection extends system.Object {
    private final List<Match> matches;

    MatchCollection(List<Match> matches) {
        this.matches = matches;
    }

    public int get_Count() {
        return matches.size();
    }

    public Object get_Item(int index) {
        // Out of range throws IndexOutOfBoundsException, not ArgumentOutOfRangeException.
        return matches.get(index);
    }
}
