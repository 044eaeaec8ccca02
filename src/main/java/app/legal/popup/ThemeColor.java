/*
 * Two-argument function that takes a Composer and an int and is used through INSTANCE; it looks up
 * the surface entry of the Material colour scheme.
 */
package app.legal.popup;

import app.compose.ComposeBridges;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;

public final class ThemeColor extends Lambda implements Function2 {
    public static final ThemeColor INSTANCE = new ThemeColor(2);

    public ThemeColor(int arity) {
        super(arity);
    }

    // Returns a colour taken from the current theme.
    @Override
	public final Object invoke(Object obj, Object num) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) num).intValue();
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The fixed group key must stay paired with the endReplaceableGroup call below, or the
        // composer's group structure breaks.
        composerImpl.startReplaceableGroup(1747293518);
        long color = ComposeBridges.getSurface(MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable));

        composerImpl.endReplaceableGroup();
        // The colour is a primitive long, so it is boxed before being returned as an Object.
        return ComposeBridges.boxColor(color);
    }
}
