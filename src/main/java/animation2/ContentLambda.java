/*
 * Captures the arguments of one of two composable calls and replays the call when invoked with a
 * Composer and an int. Mode 0 calls ActivityClassResolver.animatedVisibilityScoped and mode 1
 * calls ControlComposables.control. render casts the shared slots back to the types the matching
 * constructor stored, and forwards the changed mask with bit 0 set and the defaults mask
 * unchanged.
 */
package animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import callbacks.Action;
import composables.ActivityClassResolver;
import app.mealplan.loader.ActionChannel;
import lambda.BaseLambda;
import material.ControlColors;
import material.ControlComposables;
import material.ControlState;
import ui.modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerFlags;
import scopes.GetIsUserPaidInteractor;

public final class ContentLambda extends BaseLambda implements Function2 {
    public final int mode;
    public final Object receiver;
    /**
     * This boolean is passed unchanged to either call.
     */
    public final boolean toggle;
    public final Modifier2 modifier;
    public final Object firstStyle;
    public final Object secondStyle;
    /**
     * trailing holds a String in mode 0 and an Action in mode 1, while content holds an Action in
     * both modes. secondStyle likewise switches between ButtonElevation and ActionChannel, so each
     * cast in render must match the constructor for its mode.
     */
    public final Object trailing;
    public final Action content;
    public final int changed;
    public final int defaults;

    public ContentLambda(GetIsUserPaidInteractor getIsUserPaidInteractor, boolean z, Modifier2 modifier2,
            ButtonColors buttonColors, ButtonElevation buttonElevation, String str, Action action, int changed,
            int defaults) {
        super(2);
        this.mode = 0;
        this.receiver = getIsUserPaidInteractor;
        this.toggle = z;
        this.modifier = modifier2;
        this.firstStyle = buttonColors;
        this.secondStyle = buttonElevation;
        this.trailing = str;
        this.content = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ContentLambda(ControlState controlState, Modifier2 modifier2, boolean z, ControlColors controlColors,
            ActionChannel actionChannel, Action action, Action action2, int changed, int defaults) {
        super(2);
        this.mode = 1;
        this.receiver = controlState;
        this.modifier = modifier2;
        this.toggle = z;
        this.firstStyle = controlColors;
        this.secondStyle = actionChannel;
        this.content = action;
        this.trailing = action2;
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
     * The int parameter is not read.
     */
    public final void render(Composer composer, int i) {
        int mode = this.mode;
        int changedFlags = this.changed;
        Object trailing = this.trailing;
        Object secondStyle = this.secondStyle;
        Object firstStyle = this.firstStyle;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                // Mode 0 forwards the captured arguments in the order its constructor received
                // them.
                ActivityClassResolver.animatedVisibilityScoped((GetIsUserPaidInteractor) receiver, this.toggle,
                        this.modifier, (ButtonColors) firstStyle, (ButtonElevation) secondStyle, (String) trailing,
                        this.content, composer, ComposerFlags.updateChangedFlags(changedFlags | 1), this.defaults);
                return;
            default:
                // In mode 1 the constructor's first Action is stored in content and the second in
                // trailing, so they reach control in that same order.
                ControlComposables.control((ControlState) receiver, this.modifier, this.toggle,
                        (ControlColors) firstStyle, (ActionChannel) secondStyle, this.content, (Action) trailing,
                        composer, ComposerFlags.updateChangedFlags(changedFlags | 1), this.defaults);
                return;
        }
    }
}
