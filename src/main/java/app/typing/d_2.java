/*
 * Interface exposing constant a, the same n_2 instance held in l_2.b.
 */
package app.typing;

public interface d_2 {
    n_2 a = l_2.b;
}
