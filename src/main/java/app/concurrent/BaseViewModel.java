/*
 * Records whether a future was cancelled and its optional cause; the two shared instances exist
 * only when ScreenEvent.GENERATE_CANCELLATION_CAUSES is false and are null otherwise.
 */
package app.concurrent;

public final class BaseViewModel {
    public final boolean cancelled;
    public final Throwable cause;
    public static BaseViewModel CANCELLED = (ScreenEvent.GENERATE_CANCELLATION_CAUSES ? null : new BaseViewModel(null, false));
    public static BaseViewModel NOT_CANCELLED = (ScreenEvent.GENERATE_CANCELLATION_CAUSES ? null : new BaseViewModel(null, true));

    public BaseViewModel(Throwable th, boolean z) {
        this.cancelled = z;
        this.cause = th;
    }
}
