/*
 * Holds a modifier, two flag words and a variant number, and when invoked as a two-argument
 * function it draws the composable that the variant selects. invoke casts its arguments and calls
 * renderVariant, which switches on variant. Every variant except 4 hands the same modifier,
 * composer and adjusted flags to a shared component. Case 4 draws inline inside its own restart
 * group and stores a fresh variant-4 wrapper as the restart block, so a recomposition re-enters
 * the same path.
 */
package app.screens;

import app.ui.BundlingScreens;
import boxes.EmptyBoxKt;
import app.ui.components.ComposeComponentsKt;
import app.ui4.ComponentsKt;
import app.ui5.AppUtils;
import app.util3.TypeSystemHelpers;
import lambdas.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import bindings.ViewBindings;

import ui.modifier.EmptyModifier;
import ui.modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeFlags;
import runtime.ScopeUpdateRecord;

public final class ComposableWrapper extends LambdaBase implements Function2 {
    /**
     * Selects the branch in renderVariant. Values 0 to 24 pick the listed cases, and any other
     * value, negative ones included, falls to ThemedDivider.
     */
    public final int variant;
    public final Modifier2 modifier;
    /**
     * Change flags from the caller. Each branch ORs in 1 and passes the result through
     * RecomposeFlags.updateChangedFlags before use.
     */
    public final int changedFlags;
    /**
     * Defaults bitmask, forwarded unchanged. Case 4 reads bit 0 to decide whether to replace the
     * modifier with EmptyModifier.instance.
     */
    public final int defaultsFlags;

    public ComposableWrapper(Modifier2 modifier, int changedFlags, int defaultsFlags, int variant) {
        // Passes 2, matching the two parameters that invoke takes.
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    /**
     * Copies the fields into locals first, so case 4 can swap the modifier without touching this
     * wrapper's field.
     */
    public final void renderVariant(Composer composer, int changed) {
        int variant = this.variant;
        int defaultsFlags = this.defaultsFlags;
        Modifier2 modifier = this.modifier;
        int changedFlags = this.changedFlags;
        switch (variant) {
            case 0:
                // The 1 is ORed in before updateChangedFlags in every branch, so each callee
                // receives the adjusted value and never the raw field.
                ComposeComponentsKt.CenteredBox(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 1:
                ComponentsKt.LoadingPlaceholder(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 2:
                ComponentsKt.PlaceholderCard(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 3:
                ComponentsKt.ColoredBox(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 4: {
                int updatedChangedFlags = RecomposeFlags.updateChangedFlags(changedFlags | 1);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Opens a group that the endRestartGroup call below closes on both the skip path
                // and the draw path. Dropping either call leaves the groups unbalanced.
                composerImpl.startRestartGroup(-1963853310);
                // Trace of the test below. With bit 0 of defaultsFlags set, the flags get 6 ORed
                // in, and 6 & 0xb is 2, so skipping depends on bits 0 and 3 being clear.
                // Otherwise, when bits 1 to 3 are clear, an unchanged modifier ORs in 2 and masks
                // to 2 or 3. A changed modifier ORs in 4, which the 0xb mask drops, giving 0 or 1
                // and forcing a draw. Any other flags are masked as they stand.
                int useDefault = defaultsFlags & 1;
                // Skips drawing when the modifier is unchanged and the composer allows skipping.
                if (((useDefault != 0 ? updatedChangedFlags | 6 : (updatedChangedFlags & 0xe) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | updatedChangedFlags : updatedChangedFlags) & 0xb) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    if (useDefault != 0) {
                        // With bit 0 of defaultsFlags set, the field's modifier is ignored and
                        // EmptyModifier.instance is drawn instead. The restart block below
                        // captures this replaced value.
                        modifier = EmptyModifier.instance;
                    }
                    EmptyBoxKt.EmptyBox(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 134), composerImpl, 0);
                }
                // A non-null record receives a new variant-4 wrapper built from the already
                // adjusted flags, so a restart applies the OR and the update again to those
                // values.
                ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
                if (scopeUpdateRecord != null) {
                    scopeUpdateRecord.block = new ComposableWrapper(modifier, updatedChangedFlags, defaultsFlags, 4);
                }
                return;
            }
            case 5:
                ComposeComponentsKt.ShowStopFastingWarning(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 6:
                ViewBindings.PlaceholderSix(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 7:
                ComponentsKt.SkeletonBlocks(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 8:
                ComponentsKt.FastingOptionsList(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 9:
                BundlingScreens.InfoSection(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 10:
                ViewBindings.PlaceholderTen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 11:
                ViewBindings.PlaceholderEleven(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 12:
                ViewBindings.PlaceholderTwelve(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 13:
                ViewBindings.PlaceholderThirteen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 14:
                ViewBindings.PlaceholderFourteen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 15:
                ViewBindings.PlaceholderFifteen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 16:
                ViewBindings.PlaceholderSixteen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 17:
                ViewBindings.PlaceholderSeventeen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 18:
                ViewBindings.PlaceholderEighteen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 19:
                ViewBindings.PlaceholderNineteen(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 20:
                ComposeComponentsKt.ThemedText(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 21:
                ComponentsKt.InsightsPlaceholder(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 22:
                ViewBindings.PlaceholderTwentyTwo(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 23:
                TypeSystemHelpers.InsetsSpacer(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            case 24:
                TypeSystemHelpers.DeleteAccountWarning(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return;
            default:
                AppUtils.ThemedDivider(modifier, composer, RecomposeFlags.updateChangedFlags(changedFlags | 1), defaultsFlags);
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts the first argument to Composer and the second to Number, and other types throw
        // ClassCastException. Always returns Unit.INSTANCE.
        renderVariant((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
