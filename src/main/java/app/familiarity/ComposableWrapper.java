/*
 * Packs the arguments of one of ten composable calls into a two-argument Kotlin lambda and replays
 * that call when it is invoked with a Composer and an int. invoke casts its arguments and hands
 * them to renderContent. renderContent switches on kind, casts target, block and first to the
 * types that branch needs, and passes them on with the stored masks. The first constructor takes
 * kind from its caller. The second fixes kind at 4, the only branch whose callee takes a String,
 * an int and two Function0 values.
 */
package app.familiarity;

import app.overlay.BaseAction;

import app.ui4.ComponentsKt;

import app.diet.mvi.DeleteAccountState;

import app.diet.selection.DietItem;

import app.launch.StartState;

import allergy.AllergyItem;

import app.ui.legal.LegalState;

import subscription.SubscriptionState;

import app.util2.BaseEncoder;

import app.util3.TypeSystemHelpers;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mealplan.MealPlanConfigurations;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import xc.h_2;

public final class ComposableWrapper extends Lambda implements Function2 {
    /**
     * Selects the branch in renderContent: values 0 to 8 each have their own case, and any other
     * value falls to the default case.
     */
    public final int kind;
    public final Object target;
    /**
     * This is a Function1 for every kind except 4, where it is the first of two Function0
     * arguments.
     */
    public final kotlin.Function block;
    /**
     * This is the Modifier for every kind except 4, where it is a second Function0 callback.
     */
    public final Object first;
    /**
     * For kinds other than 4, this mask gets bit 0 set and goes through updateChangedFlags. Kind 4
     * forwards it unchanged as a plain int argument.
     */
    public final int flags;
    /**
     * For kinds other than 4, this is passed untouched as the last argument. For kind 4, it is the
     * mask that goes through updateChangedFlags instead.
     */
    public final int changed;

    public ComposableWrapper(Object target, Function1 block, Modifier first, int flags, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.block = block;
        this.first = first;
        this.flags = flags;
        this.changed = changed;
    }

    public ComposableWrapper(String target, int flags, Function0 block, Function0 first, int changed) {
        super(2);
        this.kind = 4;
        this.target = target;
        this.flags = flags;
        this.block = block;
        this.first = first;
        this.changed = changed;
    }

    /**
     * The parameter n is never read, so the int handed to invoke has no effect on the call: each
     * branch builds its mask from the stored fields.
     */
    public final void renderContent(Composer composer, int n) {
        int flags = this.flags;
        int kind = this.kind;
        int changed = this.changed;
        Object first = this.first;
        Object block = this.block;
        Object target = this.target;
        switch (kind) {
            case 0 :
                // The low bit of flags is forced on before updateChangedFlags. All kinds except 4 follow this
                // pattern.
                FastingFamiliarityKt.FamiliarityItem((FastingFamiliarityItem) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            case 1 :
                TypeSystemHelpers.ScreenScaffold((DeleteAccountState) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            case 2 :
                h_2.h((LegalState) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            case 3 :
                TypeSystemHelpers.SubscriptionContent((SubscriptionState) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            // Kind 4 swaps the roles of the two fields: flags is forwarded as is and changed gets
            // bit 0 set, so ServesRow receives one updated mask and no trailing int.
            case 4 :
                BaseEncoder.ServesRow((String) target, flags, (Function0) block, (Function0) first, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 5:
                ComponentsKt.MealPlanConfigurationsScreen((MealPlanConfigurations) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            case 6 :
                h_2.b((AllergyItem) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            case 7 :
                TypeSystemHelpers.DietItemRow((DietItem) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            case 8:
                h_2.k((StartState) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
            // Reached for any kind outside 0 through 8, for example 9 or -1.
            default:
                h_2.n((BaseAction) target, (Function1) block, (Modifier) first, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return;
        }
    }

    /**
     * Every case does the same thing, so the result never depends on kind. The first argument must
     * be a Composer and the second a Number, or the casts throw ClassCastException. Unit.INSTANCE
     * is returned once rendering finishes.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 2:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 3:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 4:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 5:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 6:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 7:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 8:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
        }
    }
}
