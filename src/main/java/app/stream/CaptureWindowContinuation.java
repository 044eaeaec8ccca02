/*
 * Interface whose only member is one shared constant, created once when the interface is
 * initialized.
 */
package app.stream;

public interface CaptureWindowContinuation {
    static final rj.b_2 SHARED = new rj.b_2();
}
