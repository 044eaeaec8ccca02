package app.ui7;

import app.compose.ComposeBridges;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.bundling.ComposeHelpers;
import app.core.RenderHelpers;
import app.layout.ColumnScope;
import app.layout.ConstraintLayoutState;
import app.ui.onboarding.WelcomeContentLambda;
import coroutine.core.CoroutineUtils;
import app.util2.CodeWriterBase;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.runtime.ComposerState;
import compose.runtime.SnapshotPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Pair;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Deferred composable with two modes: kind 0 draws a text link directly, and kind 1 builds a
 * measured layout whose content is WelcomeContentLambda.
 */
public final class SupportLinkRenderer extends Lambda implements Function2 {

    public final int kind;

    public final int size;

    public final String text;

    public final Modifier style;

    public final int flags;

    public final int extra;

    public SupportLinkRenderer(int size, String text, Modifier style, int flags, int extra) {
        super(2);
        this.kind = 0;
        this.size = size;
        this.text = text;
        this.style = style;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Sets kind 1; the two constructors differ only in parameter order, so which one a caller hits
     * decides the mode.
     */
    public SupportLinkRenderer(Modifier style, String text, int size, int flags, int extra) {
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
            // flags gets bit 0 forced on before changedFlags and extra is passed raw; i is not
            // read in this branch.
            CoroutineUtils.textLink(
                this.size, this.text, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags), this.extra);
            return;
         default:
            // When i & 11 equals 2 and the composer is skipping, no input changed, so the previous
            // output stands and the group is skipped.
            if ((i & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            Modifier baseModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(this.style, 1.0F);
            Modifier modifier = ComposeBridges.padding(baseModifier, 0.0F, 12);
            String text = this.text;
            int size = this.size;
            int flags = this.flags;
            int extra = this.extra;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Remembered slots: each is created only when the slot still holds the empty marker.
            Object marker = ComposeHelpers.composeKey(composerImpl, -270267587, -3687241);
            Object emptyMarker = Composer.Companion.getEmpty();
            Object layoutStateSlot = marker == emptyMarker
                    ? RenderHelpers.rememberStateTwo(composerImpl)
                    : marker;
            composerImpl.endReplaceableGroup();
            ConstraintLayoutState constraintLayoutState = (ConstraintLayoutState) layoutStateSlot;
            // The three slots are read in a fixed order; Compose matches them by position, so
            // reordering them or making one conditional mixes up the stored values.
            composerImpl.startReplaceableGroup(-3687241);
            Object scopeMarker = composerImpl.nextSlot();
            Object scopeSlot = scopeMarker == emptyMarker
                    ? RenderHelpers.rememberStateOne(composerImpl)
                    : scopeMarker;
            composerImpl.endReplaceableGroup();
            ColumnScope columnScope = (ColumnScope) scopeSlot;
            composerImpl.startReplaceableGroup(-3687241);
            Object stateState = composerImpl.nextSlot();
            if (stateState == emptyMarker) {
                // With neverEqual, every write to this state notifies readers, even when the value
                // is unchanged.
                stateState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicies.neverEqual);
                composerImpl.updateValue(stateState);
            }
            composerImpl.endReplaceableGroup();
            Pair pair =
                    CodeWriterBase.rememberMeasurer(columnScope, (ComposerState) stateState, constraintLayoutState, composerImpl);
            // The first value is the measure policy and the second is the callback handed to the content
            // lambda.
            MeasurePolicy measurePolicy = (MeasurePolicy) pair.getFirst();
            Function0 supportLink = (Function0) pair.getSecond();
            androidx.compose.ui.layout.a_2.a(RenderHelpers.withPointerScroll(constraintLayoutState, 12, modifier, false), ComposableLambdaKt.composableLambda(composerImpl, -819894182, true, new WelcomeContentLambda(columnScope, supportLink, text, size, flags, extra)),
                    measurePolicy, composerImpl, 48, 0);
            // Ends the outer group started with key -270267587; every started group must be ended
            // before returning.
            composerImpl.endReplaceableGroup();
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
