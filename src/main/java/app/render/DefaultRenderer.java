/*
 * Renderer with no state of its own, used through the shared INSTANCE.
 */
package app.render;

public final class DefaultRenderer implements Renderer {
    public static final DefaultRenderer INSTANCE = new DefaultRenderer();
}
