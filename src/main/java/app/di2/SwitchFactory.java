/*
 * Unmemoized provider whose type decides which object is built on every get.
 */
package app.di2;

import app.bodyparts.BodyShapeAltZones;
import app.bodyparts.BodyShapeZones;

public final class SwitchFactory implements dagger.internal.Provider {

    public final int type;

    public SwitchFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        int i = this.type;
        if (i == 0) {
            return new BodyShapeAltZones();
        }
        if (i == 1) {
            return new BodyShapeZones();
        }
        // Any type other than 0 or 1 fails here, on get rather than at construction.
        throw new AssertionError(i);
    }
}
