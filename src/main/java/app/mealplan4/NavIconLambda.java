/*
 * A composable body that draws one of two navigation icons, chosen by mode. Mode 0 shows the
 * ic_settings drawable labelled "settings", and any other mode shows ic_saved_recipes labelled
 * "saved recipes". Both go through ComposeBridges.Icon, tinted with the primary color of the
 * current Material theme. The two static instances are the only ones made here, and NavIconKeys
 * wraps them.
 */
package app.mealplan4;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ComposeBridges;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class NavIconLambda extends Lambda implements Function2 {
    public final int mode;

    public static final NavIconLambda SettingsInstance = new NavIconLambda(0);
    public static final NavIconLambda SavedRecipesInstance = new NavIconLambda(1);

    public NavIconLambda(int mode) {
        super(2);
        this.mode = mode;
    }

    public final void content(Composer composer, int changed) {
        switch (mode) {
            case 0:
                // Skips only when changed masked with 0xb equals 0x2 and the composer says it may
                // skip. For example, changed 0x2 while skipping returns at once, but changed 0x3
                // always draws.
                if ((changed & 0xb) == 0x2) {
                    var impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                ComposeBridges.Icon(
                        androidx.compose.ui.res.PainterResources_androidKt.painterResource(fasteasy.dailyburn.fastingtracker.R.drawable.ic_settings, composer, 0),
                        "settings",
                        null,
                        ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                        composer,
                        0x38,
                        0x4
                );
                return;
            default:
                if ((changed & 0xb) == 0x2) {
                    var impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                ComposeBridges.Icon(
                        androidx.compose.ui.res.PainterResources_androidKt.painterResource(fasteasy.dailyburn.fastingtracker.R.drawable.ic_saved_recipes, composer, 0),
                        "saved recipes",
                        null,
                        ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                        composer,
                        0x38,
                        0x4
                );
        }
    }

    /**
     * The second argument must be a Number. Both branches unbox it, call content and return Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
