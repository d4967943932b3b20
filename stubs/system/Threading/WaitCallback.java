// Stand-in for the conversion runtime: System.Threading.WaitCallback, a work item's method.
package system.Threading;

@FunctionalInterface
public interface WaitCallback {
    void Invoke(Object state);
}
