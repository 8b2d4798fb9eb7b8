package markers;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendMarkers {
    private SuspendMarkers() {
    }

    /**
     * The marker that a suspend function returns when it suspends.
     */
    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
