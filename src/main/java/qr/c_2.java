/*
 * Interface with cancel and request, which takes a long count.
 */
package qr;

public interface c_2 {
    void cancel();

    void request(long count);
}
