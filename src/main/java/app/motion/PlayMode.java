/*
 * Defines three fixed instances of an e0_2 subclass, created once at class load.
 */
package app.motion;

import rn.e0_2;

public final class PlayMode extends e0_2 {
    public static final PlayMode Primary,Secondary,Tertiary;
    static {
        Primary = new PlayMode();
        Secondary = new PlayMode();
        Tertiary = new PlayMode();
    }
}
