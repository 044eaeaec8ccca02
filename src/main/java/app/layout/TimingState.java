/*
 * Mutable record of two indices, a timestamp, a scale and offsets.
 */
package app.layout;

public final class TimingState extends ActionHolder {
    public int startIndex;
    public long timestamp;
    public int endIndex;
    public float scale;
    public float offsetX;
    public float offsetY;
}
