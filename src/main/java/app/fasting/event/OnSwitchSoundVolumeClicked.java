/*
 * A screen event with no fields; any two instances compare equal, so the shared instance can stand
 * for every one of them.
 */
package app.fasting.event;

public final class OnSwitchSoundVolumeClicked extends ScreenEvent {
    public static final OnSwitchSoundVolumeClicked instance = new OnSwitchSoundVolumeClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other event types fail here and return false.
        if (!(o instanceof OnSwitchSoundVolumeClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All instances return this one constant, so equal objects hash alike.
        return -722939344;
    }

    @Override
    public final String toString() {
        return "OnSwitchSoundVolumeClicked";
    }
}
