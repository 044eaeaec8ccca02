/*
 * Base state shared by subclasses: a path collection and a depth starting at zero.
 */
package app.json.internal;

public abstract class PathState {
    public final kotlin.collections.v_2 path = new kotlin.collections.v_2();
    public int depth;
}
