package notifier;

import errors.CameraError;

/**
 * Gives the error to the notifier's listener.
 */
public class ErrorNotifyTask implements Runnable {
    public final ErrorNotifier notifier;
    public final CameraError error;

    /**
     * kind is not stored.
     */
    public ErrorNotifyTask(ErrorNotifier notifier, CameraError error, int kind) {
        this.notifier = notifier;
        this.error = error;
    }

    @Override
    public final void run() {
        this.notifier.listener.invoke(this.error);
    }
}
