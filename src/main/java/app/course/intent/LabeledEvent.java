/*
 * Abstract base holding two public, immutable string labels, primary and secondary, which a
 * subclass sets once through this constructor.
 */
package app.course.intent;

public abstract class LabeledEvent {
    public final String primary;
    public final String secondary;

    public LabeledEvent(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

}
