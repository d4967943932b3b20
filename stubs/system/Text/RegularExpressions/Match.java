// Stand-in for the conversion runtime: System.Text.RegularExpressions.Match and its groups
// (group 0 is the whole match).
package system.Text.RegularExpressions;

import java.util.regex.MatchResult;

public class Match extends Capture {
    private final MatchResult result;

    Match(MatchResult result) {
        super(result.group());
        this.result = result;
    }

    public GroupCollection get_Groups() {
        return new GroupCollection(result);
    }

    public static class GroupCollection extends system.Object {
        private final MatchResult result;

        GroupCollection(MatchResult result) {
            this.result = result;
        }

        public Object get_Item(int index) {
            // An index past the groups throws here, while .NET gives an empty, unsuccessful group.
            return new Capture(result.group(index));
        }
    }
}
