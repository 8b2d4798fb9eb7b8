/*
 * Packs many small callbacks into one Function1 object. The int kind chosen at construction
 * selects which body invoke runs, and payload carries the one captured value that body needs. The
 * bodies append an argument to a deque, filter frame metadata against expected values, forward
 * camera errors to an executor, complete a callback or signal, and create a numbered camera graph
 * under a lock. Each dispatcher reads only its own payload and the argument passed to invoke.
 */
package app.camera.control;

import listeners.FrameListener;

import android.hardware.camera2.CaptureResult;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import session.CameraSession;
import session.SurfaceSession;

import tasks.DeferredSignal;
import tasks.ScopeHolder;

import capture.CaptureSequence;
import capture.CaptureRequestHolder;
import capture.ActiveCameraHolder;
import capture.ActiveCameraEvent;
import capture.ActiveCamera;
import capture.FrameMetadata;

import graph.GraphConfig;
import graph.CameraGraphState;
import graph.GraphIdHolder;

import atomics.AtomicCounter;

import cameragraph.CameraGraphSession;

import kotlin.collections.ArrayDeque;
import collections.CollectionView;
import collections.CollectionUtils;

import storage.MetadataEditor;

import keys.CaptureKeys;

import completion.CompletionCallback;

import notifier.ErrorNotifier;
import notifier.ErrorNotifyTask;

import errors.CameraError;

import handling.ErrorHandler;
import handling.ErrorHandleTask;

import outcome.ResultHolder;

import processing.ProcessingQueue;

import locking.LockRequest;
import locking.LockWaiter;

import channels.ChannelQueue;

import base.ResultSource;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * A single Function1 that picks its body by kind. The type of payload depends on kind, and a wrong
 * pairing fails with ClassCastException.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * Chooses the body in invoke. Values 0 to 15 have their own case, and any other value runs the
     * default case, which expects an ActiveCameraHolder payload.
     */
    public final int kind;
    /**
     * The single captured value, cast inside invoke to whatever type its kind requires.
     */
    public final Object payload;

    public CallbackDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind at 3, so invoke unlocks this waiter with a null owner; the waiter is the only
     * value stored.
     */
    public CallbackDispatcher(LockWaiter waiter, LockRequest request) {
        this.kind = 3;
        this.payload = waiter;
    }

    /**
     * Fixes kind at 8 and keeps only the string, which invoke later writes into the editor it
     * receives.
     */
    public CallbackDispatcher(CaptureKeys keys, String value) {
        this.kind = 8;
        this.payload = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Kinds 0 and 1 append the argument to the end of a deque reached through the payload
            // and return Unit.
            case 0:
                ((ArrayDeque) ((ProcessingBuffer) this.payload).items).addLast(arg);
                return Unit.INSTANCE;
            case 1:
                ((ArrayDeque) ((ProcessingQueue) this.payload).buffer).addLast(arg);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 is a predicate where each result key maps to its allowed values, and a
                // frame passes only if every key's actual value is in its list. For example, {K:
                // [1, 2]} accepts a frame with K = 2 and rejects one with K = 3, and an empty map
                // accepts every frame.
                Map<CaptureResult.Key<?>, List<?>> extraKeys = (Map) this.payload;
                FrameMetadata frameMetadata = (FrameMetadata) arg;
                Intrinsics.checkNotNullParameter(frameMetadata, "frameMetadata");
                for (Map.Entry<CaptureResult.Key<?>, List<?>> entry : extraKeys.entrySet()) {
                    CaptureResult.Key<?> key = (CaptureResult.Key) entry.getKey();
                    List<?> expected = entry.getValue();
                    Object actual = frameMetadata.get(key);
                    // The first key that does not match ends the check early with FALSE, so later
                    // keys are not read.
                    if (!CollectionUtils.containsItem(expected, actual)) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 3:
                ((LockWaiter) this.payload).unlock(null);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 5 do not handle the error on the calling thread; they wrap it in a
                // task for the payload's executor, so invoke returns before the task runs.
                ErrorNotifier errorNotifier = (ErrorNotifier) this.payload;
                CameraError cameraError = (CameraError) arg;
                Intrinsics.checkNotNullParameter(cameraError, "e");
                errorNotifier.executor().execute(new ErrorNotifyTask(errorNotifier, cameraError, 1));
                return Unit.INSTANCE;
            case 5:
                ErrorHandler errorHandler = (ErrorHandler) this.payload;
                CameraError error = (CameraError) arg;
                Intrinsics.checkNotNullParameter(error, "e");
                errorHandler.executor().execute(new ErrorHandleTask(errorHandler, error, 0));
                return Unit.INSTANCE;
            case 6:
                // Kind 6 renders one element for a collection's string form. An element that is
                // the collection itself prints as a placeholder instead of recursing into itself.
                CollectionView self = (CollectionView) this.payload;
                if (arg == self) {
                    return "(this Collection)";
                }
                return String.valueOf(arg);
            case 7:
                // Kind 7 ignores its argument and returns the payload's stored result.
                return ((ResultSource) this.payload).result;
            case 8:
                // Kind 8 writes the captured string under VALUE_KEY and then passes the same
                // editor to recordValue. It returns null rather than Unit.
                String captionValue = (String) this.payload;
                MetadataEditor editor = (MetadataEditor) arg;
                editor.set(CaptureKeys.VALUE_KEY, captionValue);
                CaptureKeys.recordValue(editor, captionValue);
                return null;
            case 9:
                // Kind 9 maps a completion cause onto the callback. Null means success with a null
                // value, a CancellationException means cancelled, and any other throwable fails
                // it.
                CompletionCallback completionCallback = (CompletionCallback) this.payload;
                Throwable cause = (Throwable) arg;
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        completionCallback.setCancelled();
                    } else {
                        completionCallback.setException(cause);
                    }
                } else {
                    completionCallback.set(null);
                }
                return Unit.INSTANCE;
            case 10:
                // Kind 10 rejects a null argument, then returns the holder's current value and
                // otherwise ignores the argument.
                ResultHolder holder = (ResultHolder) this.payload;
                Intrinsics.checkNotNullParameter(arg, "it");
                return holder.current();
            case 11:
                SurfaceSession holder2 = (SurfaceSession) this.payload;
                // Kind 11 clears the session's reference to its active task.
                holder2.activeTask = null;
                return Unit.INSTANCE;
            case 12:
                CameraSession session = (CameraSession) this.payload;
                GraphConfig config = (GraphConfig) arg;
                Intrinsics.checkNotNullParameter(config, "config");
                CameraGraphState state = session.graphState;
                CameraGraphSession graphSession;
                // The closed check, the id assignment and the graph creation all run under the
                // state's lock, so a graph is never created for a state that another holder of the
                // lock has closed. A closed state throws IllegalStateException.
                synchronized (state.lock) {
                    if (!(!state.closed)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    AtomicCounter counter = GraphIdHolder.COUNTER;
                    Objects.requireNonNull(counter);
                    // The shared counter is incremented before use, so a counter standing at 2
                    // yields the id CameraGraph-3.
                    String graphId = "CameraGraph-" + AtomicCounter.UPDATER.incrementAndGet(counter);
                    graphSession = state.createGraph(config, new GraphIdHolder(graphId));
                }
                return graphSession;
            case 13:
                // Kind 13 releases each listener in list order.
                List<FrameListener> list = (List) this.payload;
                for (FrameListener frameListener : list) {
                    frameListener.release();
                }
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 and 15 ignore the throwable and complete the signal with Unit, so
                // waiters resume whether the job ended normally or with a failure.
                DeferredSignal holder3 = (ScopeHolder) this.payload;
                Throwable th = (Throwable) arg;
                Unit unit = Unit.INSTANCE;
                holder3.complete(unit);
                return unit;
            case 15:
                CaptureSequence sequence = (CaptureSequence) this.payload;
                Throwable th2 = (Throwable) arg;
                DeferredSignal signal = ((CaptureRequestHolder) sequence).signal;
                Unit unit2 = Unit.INSTANCE;
                signal.complete(unit2);
                return unit2;
            default:
                // The default case wraps the active camera in an event and sends it to the holder
                // queue's channel.
                ActiveCameraHolder holder4 = (ActiveCameraHolder) this.payload;
                ActiveCamera activeCamera = (ActiveCamera) arg;
                Intrinsics.checkNotNullParameter(activeCamera, "activeCamera");
                ProcessingQueue processingQueue = holder4.queue;
                ActiveCameraEvent value = new ActiveCameraEvent(activeCamera);
                ((ChannelQueue) processingQueue.channel).send(value);
                return Unit.INSTANCE;
        }
    }
}
