// Stand-in for the conversion runtime: System.Threading.ThreadPool over a JDK executor of daemon
// threads. A thread's HttpContext is cleared after each work item, so none carries over.
package system.Threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import system.Web.HttpContext;

public final class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "rdWorker");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPool() {
    }

    public static boolean QueueUserWorkItem(WaitCallback callback, Object state) {
        POOL.execute(() -> {
            try {
                callback.Invoke(state);
            } finally {
                HttpContext.unbind();
            }
        });
        return true;
    }
}
