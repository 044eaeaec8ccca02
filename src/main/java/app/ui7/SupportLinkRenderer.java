/*
 * Composable callback with two modes, fixed by constructor overload. The (int, String, Modifier2)
 * overload sets kind 0 and forwards to CoroutineUtils.textLink. The (Modifier2, String, int)
 * overload sets kind 1 and builds a layout inline. In kind 1, three remembered slots are read in a
 * fixed order (layout state, scope, Boolean state), and CodeWriterBase.rememberMeasurer turns them
 * into a measure policy and a callback. The content lambda receives the scope, that callback and
 * the captured text, size, flags and extra. invoke's int only matters in kind 1, where it decides
 * whether the group can be skipped.
 */
package app.ui7;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.bundling.ComposeHelpers;
import app.core.RenderHelpers;
import app.layout.ColumnScope;
import app.layout.ConstraintLayoutState;
import app.ui.onboarding.WelcomeContentLambda;
import coroutine.core.CoroutineUtils;
import app.util2.CodeWriterBase;
import compose.factory.ComposableLambdaFactory;
import compose.marker.EmptyMarker;
import compose.runtime.Composer;
import compose.runtime.ComposerEmpty;
import compose.runtime.ComposerImpl;
import compose.runtime.ComposerKt;
import compose.runtime.ComposerState;
import compose.runtime.SnapshotPolicies;
import core.callback.MeasurePolicy;
import kotlin.Pair;
import ui.modifier.Modifier2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SupportLinkRenderer extends Lambda implements Function2 {

    /**
     * Chosen only by which overload runs. Because both overloads take a Modifier2, a String and an
     * int, the order of those arguments at construction decides the mode.
     */
    public final int kind;

    public final int size;

    public final String text;

    public final Modifier2 style;

    public final int flags;

    public final int extra;

    public SupportLinkRenderer(int size, String text, Modifier2 style, int flags, int extra) {
        super(2);
        this.kind = 0;
        this.size = size;
        this.text = text;
        this.style = style;
        this.flags = flags;
        this.extra = extra;
    }

    public SupportLinkRenderer(Modifier2 style, String text, int size, int flags, int extra) {
        super(2);
        this.kind = 1;
        this.style = style;
        this.text = text;
        this.size = size;
        this.flags = flags;
        this.extra = extra;
    }

    public final void renderSupportLink(Composer composer, int i) {
        switch(this.kind) {
         case 0:
            CoroutineUtils.textLink(
                this.size, this.text, this.style, composer, ComposerKt.changedFlags(1 | this.flags), this.extra);
            return;
         default:
            // The mask 11 keeps bits 0, 1 and 3, and skipping is considered only when they equal
            // exactly 2 and the composer reports it is skipping. For example, i = 2 gives 2 and
            // may skip, i = 3 gives 3 and always composes, and i = 10 gives 10 and always
            // composes.
            if ((i & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.isSkipping()) {
                    composerImpl.skipToGroupEnd();
                    // Returning here leaves no group to close, because the slot groups below have
                    // not been opened yet.
                    return;
                }
            }
            Modifier2 baseModifier = androidx.compose.foundation.layout.c_2.d(this.style, 1.0F);
            Modifier2 modifier = androidx.compose.foundation.layout.a_2.u(baseModifier, 0.0F, 12, 1);
            String text = this.text;
            int size = this.size;
            int flags = this.flags;
            int extra = this.extra;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Remembered slots: each is created only when the slot still holds the empty marker.
            Object marker = ComposeHelpers.composeKey(composerImpl, -270267587, -3687241);
            EmptyMarker emptyMarker = ComposerEmpty.empty;
            Object layoutStateSlot = marker == emptyMarker
                    ? RenderHelpers.rememberStateTwo(composerImpl)
                    : marker;
            composerImpl.endGroup(false);
            ConstraintLayoutState constraintLayoutState = (ConstraintLayoutState) layoutStateSlot;
            composerImpl.startGroup(-3687241);
            Object scopeMarker = composerImpl.nextSlot();
            Object scopeSlot = scopeMarker == emptyMarker
                    ? RenderHelpers.rememberStateOne(composerImpl)
                    : scopeMarker;
            composerImpl.endGroup(false);
            ColumnScope columnScope = (ColumnScope) scopeSlot;
            composerImpl.startGroup(-3687241);
            Object stateState = composerImpl.nextSlot();
            // Unlike the two slots above, this new state is written back with updateValue. It
            // starts as Boolean.FALSE under SnapshotPolicies.neverEqual.
            if (stateState == emptyMarker) {
                stateState = ComposableLambdaFactory.stateOf(Boolean.FALSE, SnapshotPolicies.neverEqual);
                composerImpl.updateValue(stateState);
            }
            composerImpl.endGroup(false);
            // The Pair's d is the MeasurePolicy for the layout, and its e is the callback handed
            // to the content lambda.
            Pair pair =
                    CodeWriterBase.rememberMeasurer(columnScope, (ComposerState) stateState, constraintLayoutState, composerImpl);
            MeasurePolicy measurePolicy = (MeasurePolicy) pair.d;
            Function0 supportLink = (Function0) pair.e;
            // The layout gets the scroll-wrapped modifier, the content lambda and the measure
            // policy. The content lambda captures the same text, size, flags and extra that kind 0
            // would pass to textLink.
            androidx.compose.ui.layout.a_2.a(RenderHelpers.withPointerScroll(constraintLayoutState, 12, modifier, false), ComposableLambdaFactory.composableLambda(composerImpl, -819894182,
                            new WelcomeContentLambda(columnScope, supportLink, text, size, flags, extra)),
                    measurePolicy, composerImpl, 48, 0);
            // There are four endGroup calls against two explicit startGroup calls. This last one
            // closes the outer group still open from composeKey.
            composerImpl.endGroup(false);
         return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        switch(kind) {
         case 0:
            renderSupportLink((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
         default:
            renderSupportLink((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
        }
    }
}
