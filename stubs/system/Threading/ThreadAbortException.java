// Stand-in for the conversion runtime: the exception by which Response.End stops a request.
package system.Threading;

public class ThreadAbortException extends RuntimeException {
    public ThreadAbortException() {
        super("Thread was being aborted.");
    }
}
