// Stand-in for the conversion runtime: VB's Err state, set while a Catch block runs.
package Microsoft.VisualBasic.CompilerServices;

public final class ProjectData {
    private static final ThreadLocal<Throwable> ERROR = new ThreadLocal<>();

    private ProjectData() {
    }

    public static void SetProjectError(Throwable error) {
        ERROR.set(error);
    }

    public static void ClearProjectError() {
        ERROR.remove();
    }
}
