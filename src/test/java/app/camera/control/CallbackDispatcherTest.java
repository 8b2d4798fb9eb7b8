/*
 * Checks CallbackDispatcher, which is built from a kind number and a target, or from a lock pair
 * or a caption pair, and is then invoked as a one-argument function. Each test builds the target,
 * invokes the dispatcher once or a few times, and asserts the side effect or return value that
 * kind must have. Kind 16 is used for a kind with no dedicated target. Robolectric supplies
 * Android classes such as the CaptureResult keys.
 */
package app.camera.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureResult;

import base.ResultSource;
import capture.ActiveCamera;
import capture.ActiveCameraEvent;
import capture.ActiveCameraHolder;
import capture.CaptureRequestHolder;
import capture.FrameMetadata;
import cameragraph.CameraGraphSession;
import collections.CollectionView;
import completion.CompletionCallback;
import errors.CameraError;
import graph.CameraGraphState;
import graph.GraphConfig;
import graph.GraphIdHolder;
import handling.ErrorHandler;
import keys.CaptureKeys;
import listeners.FrameListener;
import locking.AsyncLock;
import locking.LockRequest;
import notifier.ErrorNotifier;
import outcome.ResultHolder;
import processing.ProcessingQueue;
import session.CameraSession;
import session.SurfaceSession;
import storage.MetadataEditor;
import storage.MetadataKey;
import tasks.ScopeHolder;
import tasks.TaskHandle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    @Test
    public void kind0AddsToProcessingBuffer() {
        ProcessingBuffer buffer = new ProcessingBuffer(null);
        // Kind 0 only appends the argument to the buffer's items. process is null, so the test
        // would fail if invoking tried to process the item.
        new CallbackDispatcher(0, buffer).invoke("a");
        assertEquals("[a]", buffer.items.toString());
    }

    @Test
    public void kind1AddsToProcessingQueueBuffer() {
        ProcessingQueue queue = new ProcessingQueue(null);
        // Kind 1 appends to the queue's buffer; pruneCallback is null here.
        new CallbackDispatcher(1, queue).invoke("a");
        assertEquals("[a]", queue.buffer.toString());
    }

    @Test
    public void kind2MatchesEveryKeyAgainstItsAcceptedValues() {
        Map<CaptureResult.Key<?>, List<?>> accepted = Map.of(CaptureResult.CONTROL_AE_MODE, List.of(1, 2), CaptureResult.CONTROL_AF_MODE, List.of(4));
        CallbackDispatcher dispatcher = new CallbackDispatcher(2, accepted);
        // AE mode 2 is in [1, 2] and AF mode 4 is in [4], so every key matches and the result is
        // TRUE.
        assertEquals(Boolean.TRUE, dispatcher.invoke(new FrameMetadata(Map.of(CaptureResult.CONTROL_AE_MODE, 2, CaptureResult.CONTROL_AF_MODE, 4))));
        // AF mode 3 is not in [4]; one failing key is enough for FALSE.
        assertEquals(Boolean.FALSE, dispatcher.invoke(new FrameMetadata(Map.of(CaptureResult.CONTROL_AE_MODE, 2, CaptureResult.CONTROL_AF_MODE, 3))));
        // The frame lacks AE mode, so its value is null, and null is in no accepted list.
        assertEquals(Boolean.FALSE, dispatcher.invoke(new FrameMetadata(Map.of(CaptureResult.CONTROL_AF_MODE, 4))));
        // With no keys to check, any frame matches.
        assertEquals(Boolean.TRUE, new CallbackDispatcher(2, Map.of()).invoke(new FrameMetadata(Map.of())));
        // A null frame throws NullPointerException instead of matching.
        assertThrows(NullPointerException.class, () -> dispatcher.invoke(null));
    }

    @Test
    public void lockConstructorUnlocksSoAWaiterResumes() {
        AsyncLock lock = new AsyncLock();
        RecordingContinuation waiter = new RecordingContinuation();
        // The first call takes the free lock and the second queues waiter. Invoking the lock-pair
        // dispatcher unlocks, and that resumes the oldest waiter with Unit.
        lock.lock(new RecordingContinuation());
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), lock.lock(waiter));
        new CallbackDispatcher(lock, new LockRequest()).invoke(null);
        assertSame(Unit.INSTANCE, waiter.result);
    }

    @Test
    public void kind4NotifiesListenerOnNotifierExecutor() {
        List<Runnable> posted = new ArrayList<>();
        List<Object> received = new ArrayList<>();
        CameraError error = new CameraError();
        // The executor only collects runnables, so the listener stays silent until they are run.
        // This shows that delivery goes through the notifier's executor.
        new CallbackDispatcher(4, new ErrorNotifier(posted::add, received::add)).invoke(error);
        assertTrue(received.isEmpty());
        posted.forEach(Runnable::run);
        assertEquals(List.of(error), received);
    }

    @Test
    public void kind5HandsErrorToHandlerListener() {
        List<Object> received = new ArrayList<>();
        CameraError error = new CameraError();
        // Runnable::run executes at once, so the error has already arrived when invoke returns.
        new CallbackDispatcher(5, new ErrorHandler(Runnable::run, received::add)).invoke(error);
        assertEquals(List.of(error), received);
    }

    @Test
    public void kind6PrintsCollectionViewHoldingItself() {
        // The view contains itself. Its toString formats each element through a kind 6 dispatcher,
        // which prints the self reference as (this Collection) and so does not recurse.
        CollectionView view = new CollectionView();
        view.add("a");
        view.add(view);
        assertEquals("[a, (this Collection)]", view.toString());
    }

    @Test
    public void kind7ReturnsResult() {
        // The argument is ignored; the result is the source's result.
        assertEquals("r", new CallbackDispatcher(7, new ResultSource("r")).invoke(null));
    }

    @Test
    public void captionConstructorWritesAndRecordsValue() {
        MetadataEditor editor = new MetadataEditor();
        // The caption "night" is stored under VALUE_KEY, and a set holding today's UTC day stamp
        // is stored under the key named night.
        new CallbackDispatcher(new CaptureKeys(), "night").invoke(editor);
        assertEquals("night", editor.asMap().get(CaptureKeys.VALUE_KEY));
        assertEquals(Set.of(CaptureKeys.expiryStamp(System.currentTimeMillis())), editor.asMap().get(new MetadataKey("night")));
    }

    @Test
    public void kind9CompletesByCause() throws Exception {
        CompletionCallback done = new CompletionCallback();
        // A null cause completes with null, a CancellationException cancels, and any other
        // throwable fails the future so that get reports that same throwable as its cause.
        new CallbackDispatcher(9, done).invoke(null);
        assertNull(done.get());
        CompletionCallback cancelled = new CompletionCallback();
        new CallbackDispatcher(9, cancelled).invoke(new CancellationException());
        assertTrue(cancelled.isCancelled());
        CompletionCallback failed = new CompletionCallback();
        IOException cause = new IOException();
        new CallbackDispatcher(9, failed).invoke(cause);
        assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void kind10ReturnsCurrentValueAndRejectsNull() {
        ResultHolder holder = new ResultHolder();
        holder.value = "now";
        // The argument does not affect the result, but null is rejected; any non-null argument
        // returns the holder's current value.
        CallbackDispatcher dispatcher = new CallbackDispatcher(10, holder);
        assertEquals("now", dispatcher.invoke("tick"));
        assertThrows(NullPointerException.class, () -> dispatcher.invoke(null));
    }

    @Test
    public void kind11ClearsActiveTask() {
        SurfaceSession surface = new SurfaceSession();
        surface.activeTask = new TaskHandle();
        // Invoking sets the surface's active task to null.
        new CallbackDispatcher(11, surface).invoke(null);
        assertNull(surface.activeTask);
    }

    @Test
    public void kind12CreatesNumberedGraphsUntilClosed() {
        CameraGraphState state = new CameraGraphState();
        CallbackDispatcher dispatcher = new CallbackDispatcher(12, new CameraSession(state));
        GraphConfig config = new GraphConfig();
        // COUNTER is shared by every graph, so the test reads it first. Each create raises it by
        // one and names the graph CameraGraph- plus the new value: from 4 this gives
        // CameraGraph-5, then CameraGraph-6. Once closed is set, the next create throws
        // IllegalStateException.
        int before = GraphIdHolder.COUNTER.value;
        CameraGraphSession first = (CameraGraphSession) dispatcher.invoke(config);
        CameraGraphSession second = (CameraGraphSession) dispatcher.invoke(config);
        assertSame(config, first.config);
        assertEquals("CameraGraph-" + (before + 1), first.id.value);
        assertEquals("CameraGraph-" + (before + 2), second.id.value);
        state.closed = true;
        assertThrows(IllegalStateException.class, () -> dispatcher.invoke(config));
    }

    @Test
    public void kind13ReleasesEveryListener() {
        List<FrameListener> released = new ArrayList<>();
        List<FrameListener> listeners = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            listeners.add(new FrameListener() {
                @Override
                public void release() {
                    released.add(this);
                }
            });
        }
        // Each listener is released once, in list order, which the list equality checks.
        new CallbackDispatcher(13, listeners).invoke(null);
        assertEquals(listeners, released);
    }

    @Test
    public void kind14CompletesScopeHolderWhateverTheThrowable() throws Exception {
        ScopeHolder holder = new ScopeHolder();
        // The throwable is not propagated; the holder completes normally with Unit.
        new CallbackDispatcher(14, holder).invoke(new IllegalStateException());
        assertSame(Unit.INSTANCE, holder.get());
    }

    @Test
    public void kind15CompletesRequestSignal() throws Exception {
        CaptureRequestHolder request = new CaptureRequestHolder();
        // Invoking completes the request's signal with Unit.
        new CallbackDispatcher(15, request).invoke(null);
        assertSame(Unit.INSTANCE, request.signal.get());
    }

    @Test
    public void otherKindsQueueActiveCameraEvent() {
        ProcessingQueue queue = new ProcessingQueue(null);
        ActiveCamera camera = new ActiveCamera();
        // The camera arrives wrapped in an ActiveCameraEvent as the next item on the queue's
        // channel.
        new CallbackDispatcher(16, new ActiveCameraHolder(queue)).invoke(camera);
        assertSame(camera, ((ActiveCameraEvent) queue.channel.poll()).camera);
    }
}
