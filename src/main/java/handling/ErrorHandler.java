/*
 * An ErrorNotifier that adds nothing; its listener receives the camera errors handed to it.
 */
package handling;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import notifier.ErrorNotifier;

public final class ErrorHandler extends ErrorNotifier {
    public ErrorHandler(Executor executor, Function1 listener) {
        super(executor, listener);
    }
}
