// Stand-in for the conversion runtime: System.Collections.IEnumerator.
package system.Collections;

public interface IEnumerator {
    boolean MoveNext();

    Object get_Current();
}
