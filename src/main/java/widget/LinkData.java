/*
 * Mutable holder of three strings, source, title and url, all starting null.
 */
package widget;

public final class LinkData {
    public String source;
    public String title;
    public String url;
}
