/*
 * An ErrorNotifyTask bound to an ErrorHandler; running it passes the error to that handler's
 * listener.
 */
package handling;

import errors.CameraError;

import notifier.ErrorNotifyTask;

public final class ErrorHandleTask extends ErrorNotifyTask {
    public ErrorHandleTask(ErrorHandler handler, CameraError error, int kind) {
        super(handler, error, kind);
    }
}
