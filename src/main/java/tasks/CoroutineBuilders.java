package tasks;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * Runs block.invoke(scope, handle) on the scope's executor and returns the handle at once. The
     * handle completes with the block's result, when it returns or, if it suspends, when it ends.
     * context and defaults are the caller's defaults and are not read.
     */
    public static TaskHandle launch(ScopeContext scope, Object context, Function2 block, int defaults) {
        TaskHandle handle = new TaskHandle();
        scope.executor.execute(() -> {
            Object result = block.invoke(scope, handle);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                handle.resumeWith(result);
            }
        });
        return handle;
    }
}
