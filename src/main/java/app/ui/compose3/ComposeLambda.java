package app.ui.compose3;

import app.core.PersonalAction;

import core.callback.n0_2;

import e3.ConstraintLayoutState;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import e3.x_2;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import app.recipe.compose.ConstraintStateLambda;

import androidx.compose.ui.Modifier;

import app.core2.LabelProvider;

import app.recipe2.Steps;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util2.CodeWriterBase;

import app.hydration2.EmojiConfigLoader;

import app.fasting.typography.FastingExtraTypography;

import app.theme.ExtendedThemeKey;

import rn.ComposableLambdaFactory;

import app.bundling.ComposeHelpers;

import androidx.compose.material3.MaterialTheme;
import app.compose.ComposeBridges;

import app.ui.onboarding.ConstraintBlock;

import cf.ActivityClassResolver;

import l2.TextStyle2;
import androidx.compose.ui.text.TextStyle;


import w0.ComposerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerImpl;

/**
 * Composable lambda with two bodies. Kind 0 comes from the text constructor and kind 1 from the
 * scope/steps constructor; every other field is read according to kind.
 */
public final class ComposeLambda extends Lambda implements Function2 {

    // Selects which of the two composable bodies this lambda runs.
    public final int kind;
    public final Object subject;
    public final kotlin.Function callback;
    public final Object item;
    public final boolean enabled;
    public final int index;

    /**
     * Kind 1 body: subject holds the scope, item holds the Steps and index is fixed at 6.
     */
    public ComposeLambda(ConstraintLayoutScope scope, Function0 callback, Steps steps, boolean enabled) {
        super(2);
        this.kind = 1;
        this.subject = scope;
        this.callback = callback;
        this.item = steps;
        this.enabled = enabled;
        this.index = 6;
    }

    /**
     * Kind 0 body: minFactor is stored in index and autoFit in enabled, so those fields mean
     * something different here than in kind 1.
     */
    public ComposeLambda(String text, Function1 callback, int minFactor, boolean autoFit, LabelProvider provider) {
        super(2);
        this.kind = 0;
        this.subject = text;
        this.callback = callback;
        this.index = minFactor;
        this.enabled = autoFit;
        this.item = provider;
    }

    public final void compose(Composer composer, int changed) {
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion companion = Modifier.Companion;
        int kind = this.kind;
        Object callback = this.callback;
        Object item = this.item;
        Object subject = this.subject;
        switch (kind) {
            case 0: {
                // Skips the whole body when the masked change bits equal 2 and the composer
                // reports that skipping is allowed.
                if ((changed & 11) == 2) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                Modifier.Companion companion2 = Modifier.Companion;
                String text = (String) subject;
                Function1 onChange = (Function1) callback;
                int index = this.index;
                boolean enabled = this.enabled;
                LabelProvider labelProvider = (LabelProvider) item;
                ComposerImpl impl = (ComposerImpl) composer;
                // Three remembered slots are read in a fixed order: constraint state, scope, then
                // the remeasure flag. Slots are matched by position, so reordering or skipping one
                // breaks later compositions.
                Object remembered = ComposeHelpers.nextSlotInGroups(impl, -270267587, -3687241);
                Object stateSlot = remembered == empty ? PersonalAction.rememberStateTwo(impl) : remembered;
                impl.endReplaceableGroup();
                ConstraintLayoutState constraintLayoutState = (ConstraintLayoutState) stateSlot;
                impl.startReplaceableGroup(-3687241);
                Object remembered2 = impl.rememberedValue();
                Object scopeSlot = remembered2 == empty ? PersonalAction.rememberStateOne(impl) : remembered2;
                impl.endReplaceableGroup();
                ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeSlot;
                impl.startReplaceableGroup(-3687241);
                Object remeasureState = impl.rememberedValue();
                // The remeasure flag is created once, starting false, and stored with h0 so that
                // later compositions reuse the same object.
                if (remeasureState == empty) {
                    remeasureState = ComposableLambdaFactory.Q(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    impl.updateRememberedValue(remeasureState);
                }
                impl.endReplaceableGroup();

                // Returns the measure policy and a callback; the callback is passed into the
                // content so changes inside the layout can trigger it.
                Pair rememberMeasurer = CodeWriterBase.rememberMeasurer(scope, (ComposerState) remeasureState, constraintLayoutState, impl);
                n0_2 measurePolicy = (n0_2) rememberMeasurer.getFirst();
                Function0 onChanged = (Function0) rememberMeasurer.getSecond();
                androidx.compose.ui.layout.a_2.a(PersonalAction.withPointerScroll(constraintLayoutState, 7, ComposeBridges.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion2, 1.0f), 16, 8), false), ComposableLambdaFactory.F(impl, -819894182, new androidx.compose.animation.a_2(scope, onChanged, text, onChange, index, enabled, labelProvider)), measurePolicy, impl, 48, 0);
                impl.endReplaceableGroup();
                return;
            }
            default: {
                // Same skip test as kind 0. & binds tighter than ^, so this equals (changed & 11)
                // == 2. For example, changed 2 gives 2 ^ 2 == 0.
                if ((changed & 11 ^ 2) == 0) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                ConstraintLayoutScope scope = (ConstraintLayoutScope) subject;
                // Captures scope.b before the children are laid out. The end of the body compares
                // against it to detect changes made during this composition.
                int MAX_TEXT_LENGTH2 = scope.b;
                scope.g();

                EmojiConfigLoader refs = scope.f();
                ConstrainedLayoutReference MAX_TEXT_LENGTH3 = refs.h();
                ConstrainedLayoutReference MAX_TEXT_LENGTH4 = refs.k();
                ConstrainedLayoutReference MAX_TEXT_LENGTH5 = refs.l();

                Steps steps = (Steps) item;
                String positionText = steps.position;
                ConstrainedLayoutReference lastVisible = MAX_TEXT_LENGTH3;
                MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
                androidx.compose.runtime.ProvidableCompositionLocal localKey = ExtendedThemeKey.localTypography;
                ComposerImpl impl = (ComposerImpl) composer;
                Object provided = impl.consume(localKey);
                // A provided value that is not FastingExtraTypography counts as absent and fails
                // with IllegalStateException instead of a ClassCastException.
                FastingExtraTypography fastingExtraTypography = (FastingExtraTypography) (!(provided instanceof FastingExtraTypography) ? null : provided);
                if (fastingExtraTypography == null) {
                    throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).f(), " provided. Check your ExtendedMaterialTheme declaration"));
                }
                // The "tnum" font feature selects tabular figures, so position numbers keep equal
                // digit widths.
                TextStyle numberStyle = TextStyle2.a(0, 16777151, 0L, 0L, 0L, 0L, null, fastingExtraTypography.getBodyBold(), null, null, null, "tnum");
                long MAX_TEXT_LENGTH6 = ComposeBridges.getSecondary(MaterialTheme.INSTANCE.getColorScheme(impl, MaterialTheme.$stable));
                ComposeBridges.Text(positionText, x_2.d(companion, MAX_TEXT_LENGTH3, ConstraintStateLambda.constrainLayout), MAX_TEXT_LENGTH6, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, impl, 0, 0, 65528);
                // This group wraps the optional divider so the slot layout after it stays aligned
                // whether enabled is true or false.
                impl.startReplaceableGroup(-640680190);
                if (this.enabled) {
                    long MAX_TEXT_LENGTH7 = ComposeBridges.withAlpha(ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(impl, MaterialTheme.$stable)), 0.1f);
                    Modifier sizedModifier = androidx.compose.foundation.layout.c_2.o(companion, 2);
                    impl.startReplaceableGroup(1157296644);
                    // The constraint block is rebuilt only when lastVisible changes or the slot is
                    // still empty; otherwise the remembered one is reused.
                    boolean refChanged = impl.changed(lastVisible);
                    Object block = impl.rememberedValue();
                    if (refChanged || block == empty) {
                        block = new ConstraintBlock(MAX_TEXT_LENGTH3, 7);
                        impl.updateRememberedValue(block);
                    }
                    impl.endReplaceableGroup();
                    ActivityClassResolver.f(x_2.d(sizedModifier, MAX_TEXT_LENGTH4, (Function1) block), 0.0f, MAX_TEXT_LENGTH7, impl, 0, 2);
                }
                impl.endReplaceableGroup();
                String bodyText = steps.text;
                TextStyle textStyle2 = MaterialTheme.INSTANCE.getTypography(impl, MaterialTheme.$stable).getBodyMedium();
                Modifier textModifier = ComposeBridges.padding(companion, 0.0f, 0.0f, 0.0f, 30);
                impl.startReplaceableGroup(1157296644);
                boolean refChanged = impl.changed(lastVisible);
                Object block = impl.rememberedValue();
                if (refChanged || block == empty) {
                    block = new ConstraintBlock(MAX_TEXT_LENGTH3, 8);
                    impl.updateRememberedValue(block);
                }
                impl.endReplaceableGroup();
                ComposeBridges.Text(bodyText, x_2.d(textModifier, MAX_TEXT_LENGTH5, (Function1) block), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, impl, 0, 0, 65532);

                // The callback fires only when laying out the children changed scope.b.
                if (scope.b != MAX_TEXT_LENGTH2) {
                    ((Function0) callback).invoke();
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both kinds share compose, which switches on kind itself; the result is always Unit.
        int kind = this.kind;
        switch (kind) {
            case 0:
                compose((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                compose((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
