/*
 * Drives the coroutine helpers by hand: recording continuations and a ContinuationImpl stand in
 * for callers, and each result is compared with Unit or the suspension marker. The lock tests show
 * that a ReferenceGuard on an AsyncLock unlocks it at most once. The scope test shows a
 * GuardedScope closing only after its last guard is released. The drain test resumes a suspended
 * ProcessingBuffer step and checks the count that reaches the completion.
 */
package app.camera.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import locking.AsyncLock;
import processing.ProcessingQueue;
import tasks.ScopeContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineJobsTest {
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    @Test
    public void lockWithoutOwnerSuspendsWhileHeld() {
        AsyncLock lock = new AsyncLock();
        RecordingContinuation waiter = new RecordingContinuation();
        // On a free lock the function returns Unit at once. On the held lock it queues waiter and
        // returns the marker, so waiter.result stays null until the guard's release makes
        // AsyncLock resume it with Unit.
        assertSame(Unit.INSTANCE, LockWithoutOwnerFunction.lockWithoutOwnerRef.invoke(lock, new RecordingContinuation()));
        assertSame(SUSPENDED, LockWithoutOwnerFunction.lockWithoutOwnerRef.invoke(lock, waiter));
        assertNull(waiter.result);
        new ReferenceGuard(lock).releaseRef();
        assertSame(Unit.INSTANCE, waiter.result);
    }

    @Test
    public void pruningCollectorDrainsChannelIntoBuffer() {
        List<Object> pruned = new ArrayList<>();
        ProcessingQueue queue = new ProcessingQueue(buffer -> pruned.add(buffer.toString()));
        queue.channel.send("b");
        queue.channel.send("c");
        // a is buffered first, then b and c are taken from the channel, and pruneCallback sees the
        // whole buffer once, as [a, b, c].
        assertSame(Unit.INSTANCE, new PruningQueueCollector(queue, null).invoke("a", null));
        assertEquals(List.of("[a, b, c]"), pruned);
    }

    @Test
    public void clearStateCollectorClearsValue() {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = "state";
        // The emitted Unit is ignored; the shared reference is set to null.
        new ClearStateCollector(ref, null).invoke(Unit.INSTANCE, null);
        assertNull(ref.element);
    }

    @Test
    public void lockGuardReleasesOnce() {
        AsyncLock lock = new AsyncLock();
        lock.lock(new RecordingContinuation());
        ReferenceGuard guard = new ReferenceGuard(lock);
        // The first release unlocks, and with no waiter the next lock call takes the lock. The
        // second release returns false and does not unlock, so a further lock call suspends.
        assertTrue(guard.releaseRef());
        assertSame(Unit.INSTANCE, lock.lock(new RecordingContinuation()));
        assertFalse(guard.releaseRef());
        assertSame(SUSPENDED, lock.lock(new RecordingContinuation()));
    }

    @Test
    public void scopeGuardClosesScopeWhenLastReferenceGoes() throws Exception {
        GuardedScope scope = new GuardedScope(new ScopeContext(Runnable::run));
        // Two references are held. Releasing the first guard drops the count to 1 and launches
        // nothing, and releasing the same guard again is refused. A second guard drops the count
        // to 0 and launches the closing block. The direct executor runs it inline, so the job is
        // already complete with Unit and the scope is closed.
        scope.refCount = 2;
        ReferenceGuard first = new ReferenceGuard(scope);
        assertTrue(first.releaseRef());
        assertFalse(first.releaseRef());
        assertEquals(1, scope.refCount);
        assertNull(scope.job);
        assertTrue(new ReferenceGuard(scope).releaseRef());
        assertSame(Unit.INSTANCE, scope.job.get());
        assertTrue(scope.closed);
    }

    @Test
    public void drainResumesAfterSuspendedStepAndCompletesWithCount() {
        List<Continuation> suspended = new ArrayList<>();
        // Item b suspends and keeps its continuation; a and c finish at once.
        ProcessingBuffer buffer = new ProcessingBuffer((item, continuation) -> {
            if (item.equals("b")) {
                suspended.add((Continuation) continuation);
                return SUSPENDED;
            }
            return Unit.INSTANCE;
        });
        buffer.items.addAll(List.of("a", "b", "c"));
        RecordingContinuation done = new RecordingContinuation();
        ContinuationImpl completion = new ContinuationImpl(done) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        // drain processes a, suspends on b and returns the marker, leaving c queued. After
        // resumption, drain's flagged branch counts b and then c is processed, so 1 + 1 + 1 = 3
        // reaches done through the completion.
        assertSame(SUSPENDED, ProcessingBuffer.drain(buffer, new SuspendContinuation(buffer, completion)));
        assertEquals(List.of("c"), new ArrayList<>(buffer.items));
        suspended.get(0).resumeWith(Unit.INSTANCE);
        assertEquals(3, done.result);
        assertTrue(buffer.items.isEmpty());
    }
}
