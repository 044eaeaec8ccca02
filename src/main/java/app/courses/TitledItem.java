/*
 * Abstract base holding a title and a subtitle, both fixed at construction.
 */
package app.courses;

public abstract class TitledItem {
    public TitledItem(String title, String subtitle) {
        super();
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String title;
    public final String subtitle;
}
