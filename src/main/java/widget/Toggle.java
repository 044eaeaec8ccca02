/*
 * Mutable holder of one boolean, enabled, which starts false.
 */
package widget;

public final class Toggle {
    public boolean enabled;
}
