/*
 * Holds the fourteen arguments of one AppUtils.InsightsContent call and performs that call
 * whenever invoke runs with a Composer. The constructor stores each argument in a final field.
 * invoke passes all of them back in the same order, changing only the two change masks on the way,
 * and returns Unit, so the same stored inputs are used on every invocation.
 */
package app.insights.compose;

import app.fasting.model.OnboardingState;

import app.ui5.AppUtils;

import composition.Composer;
import composition.ComposerKt;

import jvmsupport.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.modifier.Modifier2;

public final class AnimatedContentLambda extends LambdaBase implements Function2 {
    public final OnboardingState state;
    public final int titleRes;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function1 onItemClick;
    public final Modifier2 modifier;
    public final Function0 onSeeAll;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final boolean enabled;
    public final float itemSize;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public AnimatedContentLambda(
        OnboardingState state,
        int titleRes,
        Function0 onPrimaryAction,
        Function0 onSecondaryAction,
        Function1 onItemClick,
        Modifier2 modifier,
        Function0 onSeeAll,
        float horizontalSpacing,
        float verticalSpacing,
        boolean enabled,
        float itemSize,
        int changed,
        int changed1,
        int defaultFlags
    ) {
        // Arity 2 matches invoke, which takes the Composer and an int.
        super(2);
        this.state = state;
        this.titleRes = titleRes;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.onSeeAll = onSeeAll;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.enabled = enabled;
        this.itemSize = itemSize;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are cast without checks: a first argument that is not a Composer, or a
        // second that is not a Number, throws ClassCastException, and the int read on the next
        // line is discarded.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Only changed has bit 0 forced on before updateChangedFlags, so a stored 4 goes in as 5,
        // while a 4 in changed1 goes in as 4; defaultFlags is passed untouched.
        AppUtils.InsightsContent(this.state, this.titleRes, this.onPrimaryAction, this.onSecondaryAction, this.onItemClick, this.modifier, this.onSeeAll, this.horizontalSpacing, this.verticalSpacing, this.enabled, this.itemSize, composer, ComposerKt.updateChangedFlags(this.changed | 1), ComposerKt.updateChangedFlags(this.changed1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
