/*
 * Memberless FastingStateActive event exposed through the shared INSTANCE.
 */
package app.fasting.state;

public final class FastingStateIdle extends FastingStateActive {

    public static final FastingStateIdle INSTANCE = new FastingStateIdle();
}
