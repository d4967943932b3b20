package brateBex;

/**
 * A crosstab table with merged label rows being paged: the row being written. The page merges
 * label rows within what it shows, so a page's first row shows its label without more marks.
 */
public class rdTableLabelColumnGroup extends system.Object {
    private int nCurrentRowNo;

    public void set_currentRowNo(int nRowNo) {
        nCurrentRowNo = nRowNo;
    }
}
