/*
 * Drives the dispatchers from main and prints each result: graph creation through a
 * CallbackDispatcher holding a CameraSession, array formatting, caption edits followed by stamp
 * pruning on one MetadataEditor, and a lock handed between two continuations. The lock steps
 * depend on their order, because the second acquire only suspends while the first caller still
 * holds the lock.
 */
package app.camera.control;

import cameragraph.CameraGraphSession;
import graph.CameraGraphState;
import graph.GraphConfig;
import keys.CaptureKeys;
import locking.AsyncLock;
import session.CameraSession;
import storage.MetadataEditor;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Uses the library as a caller would, on the plain JVM, and prints what came back.
 */
public final class Example {
    public static void main(String[] args) {
        CallbackDispatcher createGraph = new CallbackDispatcher(12, new CameraSession(new CameraGraphState()));
        for (int i = 0; i < 2; i++) {
            CameraGraphSession graph = (CameraGraphSession) createGraph.invoke(new GraphConfig());
            System.out.println("created graph " + graph.id.value);
        }

        // The formatter's tests expect this to print [iso, [100, 200], []]: the inner array is
        // bracketed in turn and the empty one becomes [].
        System.out.println("formatted " + new LambdaDispatcher(0).invoke(new Object[] {"iso", new Object[] {100, 200}, new Object[0]}));

        MetadataEditor editor = new MetadataEditor();
        new CallbackDispatcher(new CaptureKeys(), "sunset").invoke(editor);
        new CallbackDispatcher(new CaptureKeys(), "portrait").invoke(editor);
        new LambdaDispatcher(13).invoke(editor);
        System.out.println("captions " + editor.asMap());

        AsyncLock lock = new AsyncLock();
        RecordingContinuation waiter = new RecordingContinuation();
        System.out.println("lock taken: " + LockWithoutOwnerFunction.lockWithoutOwnerRef.invoke(lock, new RecordingContinuation()));
        // The waiter is kept in a variable so that its recorded result can be read after the
        // release below.
        Object second = LockWithoutOwnerFunction.lockWithoutOwnerRef.invoke(lock, waiter);
        System.out.println("second caller suspended: " + (second == IntrinsicsKt.getCOROUTINE_SUSPENDED()));
        System.out.println("released: " + new ReferenceGuard(lock).releaseRef() + ", second caller resumed with " + waiter.result);
    }
}
