/*
 * A checked exception with an optional message and a cause that is always null. getMessage and
 * getCause return these fields, because the implicit super() gives Throwable no message of its
 * own.
 */
package app.subscription.sync;

public final class ResultException extends Exception {
    public final String message;
    public final Throwable cause;

    @Override
    public final String getMessage() {
        return this.message;
    }

    // Bit 0 of the mask marks the message argument as omitted.
    public ResultException(String str, int i) {
        String str2;
        // A mask of 1 or 3 leaves the message null whatever str is; a mask of 0 or 2 keeps str.
        if ((i & 1) != 0) {
            str2 = null;
        } else {
            str2 = str;
        }
        this.message = str2;
        this.cause = null;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
