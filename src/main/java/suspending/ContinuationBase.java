package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of a suspend function's continuation: resumeWith runs invokeSuspend and then completes the
 * completion with its result.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
