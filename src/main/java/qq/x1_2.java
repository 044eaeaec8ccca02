/*
 * Holds one shared Object, unique by identity and created once at class load.
 */
package qq;

public abstract class x1_2 {
    public static final Object a = new Object();
}
