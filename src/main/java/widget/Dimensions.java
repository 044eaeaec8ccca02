/*
 * Mutable holder of an int height and width, both starting at 0.
 */
package widget;

public final class Dimensions {
    public int height;
    public int width;
}
