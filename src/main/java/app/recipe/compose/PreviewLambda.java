/*
 * Packs several preview drawings into one two-argument lambda, with the int variant choosing the
 * branch. invoke sends variants 0, 1 and 2 to renderContent, which switches on variant again to
 * draw the back arrow icon, a sample step or a sample ingredient. Any other variant, including the
 * 3 held by oilVariant, takes invoke's default branch: it reads both arguments as Number and
 * returns a new p0.a2_2 without calling renderContent. renderContent's default branch, the
 * ingredient drawing, runs only when renderContent is called directly with a variant above 1.
 */
package app.recipe.compose;

import app.compose.ComposeBridges;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import app.recipe2.Ingredient;
import app.recipe2.MeasureUnit;
import app.recipe2.Steps;
import units.UnitSystem;
import app.util2.BaseEncoder;

import fasteasy.dailyburn.fastingtracker.R;

/** Previews */
public final class PreviewLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final PreviewLambda backIconVariant = new PreviewLambda(0);
    public static final PreviewLambda oilVariant = new PreviewLambda(3);
    /**
     * Fixed at construction and read by both switches. The values 0, 1 and 2 map to the same cases
     * in each.
     */
    public final int variant;

    public PreviewLambda(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Cases 0 to 2 each unbox changed and forward to renderContent, so adding a drawing means
        // adding a case in both switches.
        switch (this.variant) {
            case 0:
                renderContent((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                renderContent((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                ((Number) composer).intValue();
                ((Number) changed).intValue();
                return new p0.a2_2();
        }
    }

    public final void renderContent(androidx.compose.runtime.Composer composer, int changed) {
        Ingredient ingredient;
        switch (this.variant) {
            case 0:
                // When the changed bits equal 2 and composer.getSkipping() holds, composer.skipToGroupEnd() runs and
                // nothing is drawn.
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The arrow painter is tinted with ComposeBridges.getPrimary of the current
                // MaterialTheme colour scheme. 56 and 4 are passed as the trailing int arguments.
                ComposeBridges.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, composer, 0), null, null, ComposeBridges.getPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable)), composer, 56, 4);
                return;
            case 1:
                // Uses the same skip check as variant 0.
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                // Draws a fixed step with the texts "01" and "Test message" and the boolean set to
                // true.
                BaseEncoder.StepItem(new Steps("01", "Test message"), true, composer, 48);
                return;
            default:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                // A fixed sample of 0.5 MeasureUnit.CUP, labelled "cup", with an empty list as its
                // last argument. It is shown in UnitSystem.IMPERIAL with the boolean set to true.
                ingredient = new Ingredient(12, "extra virgin olive oil",
                        MeasureUnit.CUP, "cup", 0.5d, false, EmptyList.INSTANCE);
                BaseEncoder.IngredientItem(ingredient, UnitSystem.IMPERIAL, true, composer, 440);
                return;
        }
    }
}
