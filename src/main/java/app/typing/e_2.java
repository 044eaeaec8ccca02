/*
 * Final subclass of f_2 with one shared instance kept in field a.
 */
package app.typing;

public final class e_2 extends f_2 {
    public static final e_2 a = new e_2();
}
