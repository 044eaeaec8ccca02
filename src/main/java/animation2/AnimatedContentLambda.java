/*
 * Holds the arguments of one of two composable calls and replays that call when it is invoked with
 * a Composer and an int. Each constructor fixes mode and fills the shared Object slots. invoke
 * forwards to render, which switches on mode and casts the slots back to the types that
 * constructor stored. It then calls ActivityClassResolver.animatedVisibility for mode 0 or
 * AppUtils.ProvideLocalProviders for mode 1, passing the stored changed mask with bit 0 set and
 * the defaults mask as stored.
 */
package animation2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import callbacks.Action;
import composables.ActivityClassResolver;
import lambda.BaseLambda;
import material.DataStoreHelper;
import material.DetoxAlertHandler;
import material.SetMedicationsInteractor;
import ui.modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerFlags;
import runtime.ProvidedValue;
import settings.DualParamValidator;
import settings.TypographySet;
import theming.AppUtils;
import app.content.ThemeState;
import app.util.sparse.ViewStringUtils;

public final class AnimatedContentLambda extends BaseLambda implements Function2 {
    /**
     * Chooses the call that render makes. Only the constructors set it, to 0 or 1, and any value
     * other than 0 takes the providers path.
     */
    public final int mode;
    /**
     * The slots first to fifth, extra and last hold different types in each mode, so a constructor
     * and its matching render branch must agree on which argument sits in which slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object extra;
    public final Object last;
    public final Function2 content;
    /**
     * Mask handed back to the callee after render sets bit 0 in it. For example, a stored 0b100
     * reaches updateChangedFlags as 0b101.
     */
    public final int changed;
    public final int defaults;

    public AnimatedContentLambda(SetMedicationsInteractor setMedicationsInteractor, DataStoreHelper dataStoreHelper,
            DetoxAlertHandler detoxAlertHandler, DualParamValidator dualParamValidator, TypographySet typographySet,
            ProvidedValue[] values, Function2 content, int changed, int defaults) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
        this.mode = 1;
        this.first = setMedicationsInteractor;
        this.second = dataStoreHelper;
        this.third = detoxAlertHandler;
        this.fourth = dualParamValidator;
        this.fifth = typographySet;
        // Both constructors leave extra null, so the throwIfNotNull checks in render always
        // receive null.
        this.extra = null;
        this.last = values;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public AnimatedContentLambda(ThemeState themeState, Function1 visible, Modifier2 modifier2,
            ButtonColors buttonColors, ButtonElevation buttonElevation, Function2 content, Action action, int changed,
            int defaults) {
        super(2);
        this.mode = 0;
        this.first = themeState;
        this.second = visible;
        this.third = modifier2;
        this.fourth = buttonColors;
        this.fifth = buttonElevation;
        this.content = content;
        this.extra = null;
        this.last = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The int parameter is not read; only the fields captured at construction shape the call.
     */
    public final void render(Composer composer, int i) {
        int mode = this.mode;
        int changedFlags = this.changed;
        switch (mode) {
            case 0:
                ThemeState themeState = (ThemeState) this.first;
                Function1 function1 = (Function1) this.second;
                Modifier2 modifier2 = (Modifier2) this.third;
                ButtonColors buttonColors = (ButtonColors) this.fourth;
                ButtonElevation buttonElevation = (ButtonElevation) this.fifth;
                Function2 function2 = this.content;
                ViewStringUtils.throwIfNotNull(this.extra);
                ActivityClassResolver.animatedVisibility(themeState, function1, modifier2, buttonColors,
                        buttonElevation, function2, (Action) this.last, composer,
                        ComposerFlags.updateChangedFlags(changedFlags | 1), this.defaults);
                return;
            default:
                SetMedicationsInteractor setMedicationsInteractor = (SetMedicationsInteractor) this.first;
                DataStoreHelper dataStoreHelper = (DataStoreHelper) this.second;
                DetoxAlertHandler detoxAlertHandler = (DetoxAlertHandler) this.third;
                DualParamValidator dualParamValidator = (DualParamValidator) this.fourth;
                TypographySet typographySet = (TypographySet) this.fifth;
                ViewStringUtils.throwIfNotNull(this.extra);
                // last holds the ProvidedValue array that only the first constructor stores.
                ProvidedValue[] values = (ProvidedValue[]) this.last;
                // Arrays.copyOf gives the callee a new array on each render, so the captured array
                // is left untouched.
                AppUtils.ProvideLocalProviders(setMedicationsInteractor, dataStoreHelper, detoxAlertHandler,
                        dualParamValidator, typographySet, Arrays.copyOf(values, values.length), this.content,
                        composer, ComposerFlags.updateChangedFlags(changedFlags | 1), this.defaults);
                return;
        }
    }
}
