/*
 * Subclass of codec.BinaryCodec that exposes two separate shared instances, PREFIX and SUFFIX, and
 * nothing else.
 */
package app.fasting.model;

public final class BufferTokens extends codec.BinaryCodec {

    public static final BufferTokens PREFIX = new BufferTokens();

    public static final BufferTokens SUFFIX = new BufferTokens();
}
