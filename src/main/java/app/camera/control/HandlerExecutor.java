/*
 * Adapts three kinds of target to the Executor interface. Kind 0 posts to a Handler and turns a
 * refused post into RejectedExecutionException. Kind 1 posts through the stored handler and
 * ignores whether the post was accepted. Kind 2 hands commands to a single-thread ExecutorService.
 */
package app.camera.control;

import android.os.Handler;

import handlers.MainHandler;

import kotlin.jvm.internal.Intrinsics;

import threads.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs commands through a Handler or an ExecutorService of its own.
 */
public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;
    /**
     * Volatile, so a write from one thread is seen by later reads from other threads.
     */
    public static volatile HandlerExecutor instance;

    public HandlerExecutor(MainHandler handler) {
        this.kind = 1;
        this.target = handler;
    }

    public HandlerExecutor(Handler handler) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.target = handler;
    }

    public HandlerExecutor() {
        this.kind = 2;
        // Commands run one at a time, in submission order, on a single worker thread from the
        // named factory.
        this.target = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(command, "command");
                Handler handler = (Handler) this.target;
                // post returns false when the handler's looper is quitting, meaning the command
                // would never run.
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                ((Handler) this.target).post(command);
                return;
            default:
                ((ExecutorService) this.target).execute(command);
                return;
        }
    }
}
