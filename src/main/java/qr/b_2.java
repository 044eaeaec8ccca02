/*
 * Callback interface with a, d taking a value, f taking a c_2, and onError.
 */
package qr;

public interface b_2 {
    void a();

    void d(Object value);

    void f(c_2 subscription);

    void onError(Throwable error);
}
