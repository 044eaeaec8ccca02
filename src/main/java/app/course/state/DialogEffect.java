/*
 * Three distinct constants that compare by identity, since neither this class nor DialogEffectBase
 * overrides equals.
 */
package app.course.state;

public final class DialogEffect extends DialogEffectBase {
    public static final DialogEffect SHOW = new DialogEffect();

    public static final DialogEffect DISMISS = new DialogEffect();

    public static final DialogEffect RETRY = new DialogEffect();
}
