package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the suspend lambdas.
 */
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
