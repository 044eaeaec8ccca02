/*
 * Unchecked exception that carries a caller's message or cause. Other constructors build a fixed
 * message from a code, from a connection result code with a debug message, or from no argument at
 * all.
 */
package app.fragment;

public class BillingException extends RuntimeException {
    public BillingException(String str) {
        super(str);
    }

    public BillingException(String str, Throwable th) {
        super(str, th);
    }

    public BillingException(Throwable th) {
        super(th);
    }

    /**
     * Code 1 gives "Player release timed out.", 2 gives the foreground-mode message, 3 gives the
     * detaching-surface message, and any other value gives "Undefined timeout."
     */
    public BillingException(int i) {
        super(i != 1 ? i != 2 ? i != 3 ? "Undefined timeout." : "Detaching surface timed out." : "Setting foreground mode timed out." : "Player release timed out.");
    }

    public BillingException(Integer num, String str) {
        super("Unable to connect billing with the Play Store. Attempt to connect finished with the result code: " + num + ".\nDebug message: " + str);
    }

    public BillingException() {
        super("Failed to bind to the service.");
    }
}
