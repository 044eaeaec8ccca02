/*
 * Holds the single l_2 instance and one shared n_2 instance, both created at class load.
 */
package app.typing;

public final class l_2 {
    public static final l_2 a = new l_2();
    public static final n_2 b = new n_2();
}
