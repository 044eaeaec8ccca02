/*
 * A two-argument composable function whose `kind`, fixed by the constructor used, picks one of two
 * bodies in `compose`; `invoke` unboxes the change flags and runs that body. Kind 0 remembers a
 * constraint layout state, a scope and a boolean remeasure flag in composer slots. It then gets a
 * measure policy from them and lays out a nested composable that captures every constructor value.
 * Kind 1 places a step's position text, an optional element and the step's body text against three
 * constraint references taken from the scope. It then calls the callback if the scope's counter
 * `b` moved while those children were emitted.
 */
package app.ui.compose3;

import app.core.PersonalAction;

import core.callback.n0_2;

import e3.ConstraintLayoutState;
import e3.ConstraintRef;
import e3.x_2;

import app.recipe.compose.ConstraintStateLambda;

import ui.modifier.EmptyModifier;
import ui.modifier.Modifier2;

import app.core2.LabelProvider;

import app.recipe2.Steps;

import kn.LambdaBase;
import kn.j0_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util2.CodeWriterBase;

import app.hydration2.EmojiConfigLoader;

import app.fasting.typography.FastingExtraTypography;

import theme.ExtendedThemeKey;

import rn.ComposableLambdaFactory;

import app.bundling.ComposeHelpers;

import app.coroutines2.e1_2;
import app.coroutines2.m4_2;

import app.ui.onboarding.ConstraintBlock;

import cf.ActivityClassResolver;

import l2.TextStyle2;

import ni.EmptyMarker;

import w0.ComposerEmpty;
import w0.ComposerState;
import w0.LocalKey;
import w0.n_2;
import w0.p3_2;
import w0.r_2;

public final class ComposeLambda extends LambdaBase implements Function2 {

    // Selects which of the two composable bodies this lambda runs.
    public final int kind;
    /**
     * The `x_2` layout scope for kind 1, or the displayed text for kind 0.
     */
    public final Object subject;
    /**
     * Kind 1 holds a Function0 that runs after layout when the scope counter changed; kind 0 holds
     * a Function1 that is handed into the nested content.
     */
    public final kotlin.Function callback;
    /**
     * The `Steps` supplying the position and body text for kind 1, or the `LabelProvider` for kind
     * 0.
     */
    public final Object item;
    /**
     * In kind 1 this decides whether the extra element between the texts is emitted; in kind 0 it
     * is the autoFit value passed to the content.
     */
    public final boolean enabled;
    /**
     * Kind 0 carries minFactor into the nested content; the kind-1 constructor stores 6.
     */
    public final int index;

    /**
     * Builds the kind-1 variant, the step row.
     */
    public ComposeLambda(x_2 scope, Function0 callback, Steps steps, boolean enabled) {
        // Arity 2 matches `Function2`: the composer and the change-flag int.
        super(2);
        this.kind = 1;
        this.subject = scope;
        this.callback = callback;
        this.item = steps;
        this.enabled = enabled;
        this.index = 6;
    }

    /**
     * Builds the kind-0 variant, the measured constraint layout around the text content.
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

    public final void compose(n_2 composer, int changed) {
        EmptyMarker empty = ComposerEmpty.d;
        EmptyModifier companion = EmptyModifier.instance;
        int kind = this.kind;
        Object callback = this.callback;
        Object item = this.item;
        Object subject = this.subject;
        switch (kind) {
            case 0: {
                // Compose's skip check: when the masked change bits equal 2 and the composer
                // reports via B() that it may skip, P() skips the group and nothing is re-emitted.
                if ((changed & 11) == 2) {
                    r_2 skipping = (r_2) composer;
                    if (skipping.B()) {
                        skipping.P();
                        return;
                    }
                }
                EmptyModifier companion2 = EmptyModifier.instance;
                String text = (String) subject;
                Function1 onChange = (Function1) callback;
                int index = this.index;
                boolean enabled = this.enabled;
                LabelProvider labelProvider = (LabelProvider) item;
                r_2 impl = (r_2) composer;
                // A slot equal to the composer's empty marker means nothing is remembered yet, so
                // a new state is created; on recomposition the stored object is reused.
                Object remembered = ComposeHelpers.nextSlotInGroups(impl, -270267587, -3687241);
                Object stateSlot = remembered == empty ? PersonalAction.rememberStateTwo(impl) : remembered;
                // Each t(false) closes the group opened just before it; the V/K/t calls must stay
                // paired and in this order, or the slot table stops lining up with later
                // recompositions.
                impl.t(false);
                ConstraintLayoutState constraintLayoutState = (ConstraintLayoutState) stateSlot;
                impl.V(-3687241);
                Object remembered2 = impl.K();
                Object scopeSlot = remembered2 == empty ? PersonalAction.rememberStateOne(impl) : remembered2;
                impl.t(false);
                x_2 scope = (x_2) scopeSlot;
                impl.V(-3687241);
                Object remeasureState = impl.K();
                // The remeasure flag starts as false and is stored with h0, so later compositions
                // read the same state object.
                if (remeasureState == empty) {
                    remeasureState = ComposableLambdaFactory.Q(Boolean.FALSE, p3_2.a);
                    impl.h0(remeasureState);
                }
                impl.t(false);

                // The measurer call returns a pair: the measure policy used for layout and a
                // Function0 that the content receives as onChanged.
                Pair rememberMeasurer = CodeWriterBase.rememberMeasurer(scope, (ComposerState) remeasureState, constraintLayoutState, impl);
                n0_2 measurePolicy = (n0_2) rememberMeasurer.getFirst();
                Function0 onChanged = (Function0) rememberMeasurer.getSecond();
                // The root layout gets a modifier chain built from `companion2` (c_2.c with 1.0f,
                // a_2.t with 16 and 8, then withPointerScroll with the layout state and 7). Its
                // content is a composable keyed -819894182 that receives the scope, onChanged and
                // all five constructor values. The measure policy comes from the pair, and 48 is
                // passed as change flags.
                androidx.compose.ui.layout.a_2.a(PersonalAction.withPointerScroll(constraintLayoutState, 7, androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.c_2.c(companion2, 1.0f), 16, 8), false), ComposableLambdaFactory.F(impl, -819894182, new androidx.compose.animation.a_2(scope, onChanged, text, onChange, index, enabled, labelProvider)), measurePolicy, impl, 48, 0);
                // Closes the remaining open group so the composer's group stack is balanced on
                // return.
                impl.t(false);
                return;
            }
            default: {
                // `&` binds tighter than `^`, so this is `((changed & 11) ^ 2) == 0`, the same
                // skip test as kind 0.
                if ((changed & 11 ^ 2) == 0) {
                    r_2 skipping = (r_2) composer;
                    if (skipping.B()) {
                        skipping.P();
                        return;
                    }
                }
                x_2 scope = (x_2) subject;
                // The scope counter is read before any child is emitted and compared again at the
                // end to decide whether the callback runs.
                int MAX_TEXT_LENGTH2 = scope.b;
                scope.g();

                // The three references drawn here anchor the position text, the optional element
                // and the body text, in that order.
                EmojiConfigLoader refs = scope.f();
                ConstraintRef MAX_TEXT_LENGTH3 = refs.h();
                ConstraintRef MAX_TEXT_LENGTH4 = refs.k();
                ConstraintRef MAX_TEXT_LENGTH5 = refs.l();

                Steps steps = (Steps) item;
                String positionText = steps.position;
                // Used as the remember key for both constraint blocks below, so the blocks are
                // rebuilt whenever this reference changes.
                ConstraintRef lastVisible = MAX_TEXT_LENGTH3;
                e1_2.f(composer);
                LocalKey localKey = ExtendedThemeKey.localTypography;
                r_2 impl = (r_2) composer;
                Object provided = impl.m(localKey);
                // A provided value of any other type is treated as absent, so the exception below
                // also covers a wrong type under the typography key.
                FastingExtraTypography fastingExtraTypography = (FastingExtraTypography) (!(provided instanceof FastingExtraTypography) ? null : provided);
                if (fastingExtraTypography == null) {
                    throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ", j0_2.a.b(FastingExtraTypography.class).f(), " provided. Check your ExtendedMaterialTheme declaration"));
                }
                // Derives the number style from bodyBold with the OpenType "tnum" feature, so
                // digits take equal widths.
                TextStyle2 numberStyle = TextStyle2.a(0, 16777151, 0L, 0L, 0L, 0L, null, fastingExtraTypography.bodyBold, null, null, null, "tnum");
                long MAX_TEXT_LENGTH6 = e1_2.c(impl).f;
                m4_2.b(positionText, x_2.d(companion, MAX_TEXT_LENGTH3, ConstraintStateLambda.constrainLayout), MAX_TEXT_LENGTH6, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, impl, 0, 0, 65528);
                // The conditional element sits inside its own group, closed by the t(false) after
                // the if, so the slot layout matches whether or not `enabled` is set.
                impl.V(-640680190);
                if (this.enabled) {
                    // The element's color comes from theme color `a` with the factor 0.1f.
                    long MAX_TEXT_LENGTH7 = o1.r_2.b(e1_2.c(impl).a, 0.1f);
                    Modifier2 sizedModifier = androidx.compose.foundation.layout.c_2.o(companion, 2);
                    impl.V(1157296644);
                    // g() reports whether the key differs from the last composition; the block is
                    // rebuilt only then or when the slot is still empty, and is otherwise reused.
                    boolean refChanged = impl.g(lastVisible);
                    Object block = impl.K();
                    if (refChanged || block == empty) {
                        // Constrains the element to the first reference with variant 7; the body
                        // text block below uses 8 against the same reference.
                        block = new ConstraintBlock(MAX_TEXT_LENGTH3, 7);
                        impl.h0(block);
                    }
                    impl.t(false);
                    ActivityClassResolver.f(x_2.d(sizedModifier, MAX_TEXT_LENGTH4, (Function1) block), 0.0f, MAX_TEXT_LENGTH7, impl, 0, 2);
                }
                impl.t(false);
                String bodyText = steps.text;
                TextStyle2 textStyle2 = e1_2.f(impl).k;
                Modifier2 textModifier = androidx.compose.foundation.layout.a_2.w(companion, 0.0f, 0.0f, 0.0f, 30, 7);
                impl.V(1157296644);
                boolean refChanged = impl.g(lastVisible);
                Object block = impl.K();
                if (refChanged || block == empty) {
                    block = new ConstraintBlock(MAX_TEXT_LENGTH3, 8);
                    impl.h0(block);
                }
                impl.t(false);
                m4_2.b(bodyText, x_2.d(textModifier, MAX_TEXT_LENGTH5, (Function1) block), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, impl, 0, 0, 65532);

                // Fires the callback only when emitting the children changed `b`; an unchanged
                // counter means no call.
                if (scope.b != MAX_TEXT_LENGTH2) {
                    ((Function0) callback).invoke();
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                compose((n_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                compose((n_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
