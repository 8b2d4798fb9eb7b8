package handling;

import java.util.concurrent.Executor;

import lambdas.Callback1;

import notifier.ErrorNotifier;

public final class ErrorHandler extends ErrorNotifier {
    public ErrorHandler(Executor executor, Callback1 listener) {
        super(executor, listener);
    }
}
