/*
 * Holds one shared jb.p_2, built once with the label string KotlinTypeRefiner.
 */
package app.typing;

public abstract class i_2 {
    public static final jb.p_2 a = new jb.p_2("KotlinTypeRefiner");
}
