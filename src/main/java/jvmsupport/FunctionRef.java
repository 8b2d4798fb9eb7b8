package jvmsupport;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the function references.
 */
public abstract class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
