// Stand-in for the conversion runtime: System.IDisposable.
package system;

public interface IDisposable {
    void Dispose();
}
