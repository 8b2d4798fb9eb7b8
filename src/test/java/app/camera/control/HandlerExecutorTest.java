/*
 * Robolectric tests that check where HandlerExecutor runs its tasks: on a HandlerThread's looper,
 * on the main looper through MainHandler, and on a daemon thread of its own when it is built with
 * no handler. Each test completes a future from inside the task and then compares the looper or
 * thread it recorded.
 */
package app.camera.control;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import handlers.MainHandler;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {
    @Test
    public void handlerRunsOnItsLooperAndRejectsOnceQuit() throws Exception {
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        HandlerExecutor executor = new HandlerExecutor(new Handler(thread.getLooper()));
        CompletableFuture<Looper> ranOn = new CompletableFuture<>();
        executor.execute(() -> ranOn.complete(Looper.myLooper()));
        assertSame(thread.getLooper(), ranOn.get(5, TimeUnit.SECONDS));
        thread.quitSafely();
        // Joining makes sure the looper has really quit before the next execute, so the expected
        // rejection does not race the shutdown.
        thread.join(5000);
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> { }));
    }

    @Test
    public void mainHandlerRunsOnMainLooper() throws Exception {
        CompletableFuture<Looper> ranOn = new CompletableFuture<>();
        new HandlerExecutor(new MainHandler()).execute(() -> ranOn.complete(Looper.myLooper()));
        // Idling the main looper runs the queued task synchronously, so getNow can read the value
        // without waiting.
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper(), ranOn.getNow(null));
    }

    @Test
    public void ownThreadRunsInBackground() throws Exception {
        CompletableFuture<Thread> ranOn = new CompletableFuture<>();
        new HandlerExecutor().execute(() -> ranOn.complete(Thread.currentThread()));
        Thread thread = ranOn.get(5, TimeUnit.SECONDS);
        assertNotSame(Thread.currentThread(), thread);
        // A daemon thread lets the JVM exit without the executor being shut down.
        assertTrue(thread.isDaemon());
    }
}
