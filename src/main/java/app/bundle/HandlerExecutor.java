/*
 * Adapts an Android Handler to Executor, posting each runnable to the handler's queue so tasks run
 * on its looper thread in post order.
 */
package app.bundle;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        Handler handler = this.handler;
        Objects.requireNonNull(runnable);
        // Handler.post returns false when the looper is quitting, and the task is then rejected
        // with an exception rather than silently dropped.
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
