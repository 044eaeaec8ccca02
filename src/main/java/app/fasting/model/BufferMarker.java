/*
 * Subclass of codec.BinaryCodec that adds no members, only one shared EMPTY instance.
 */
package app.fasting.model;

public final class BufferMarker extends codec.BinaryCodec {

    public static final BufferMarker EMPTY = new BufferMarker();
}
