/*
 * Lays out one child while it animates in or out. measure reads the transition state, runs the
 * size, offset, alpha, scale and transform-origin animations it was given, and places the child
 * with the resulting size, position and layer values. A lookahead pass stores the child's measured
 * size in lastSize, and a later main pass animates toward that size; onReset marks the size
 * invalid again. findAlignment and the two TransitionSpecLambda fields read enterData and
 * exitData, so replacing either changes the specs used on the next measure.
 */
package animation2;

import geometry.IntOffset;
import geometry.IntSize;
import density.LayoutDirection;
import graphics.TransformOrigin;
import layer.LayerLambda;
import layout.ItemHandler;
import layout.MeasureResult;
import layout.MeasureScope;
import core.callback.PlacementEntry;
import modifier.Alignment;
import ui.modifier.AlignmentConstants;
import ui.modifier.BiasAlignment;
import packing.PackUtils;
import transition.AnimatedValue;
import transition.DeferredAnimation;
import app.content.ThemeState;
import app.database2.ChannelUtils;

public final class AnimatedVisibilityNode extends ErrorMapper {
    /**
     * Used to place the target-size box inside the animated layout size. It is kept while a
     * transition runs and cleared once the transition settles.
     */
    public Alignment contentAlignment;
    public ThemeState transitionState;
    /**
     * Each of the three DeferredAnimation fields may be null. In that case measure skips the
     * animation and uses the measured size or a zero offset instead.
     */
    public DeferredAnimation sizeTransition;
    public DeferredAnimation offsetTransition;
    public DeferredAnimation alphaTransition;
    public ButtonColors enterData;
    public ButtonElevation exitData;
    public PropertyTreatDaysInteractor transitionData;
    /**
     * Packed size from the last lookahead measure. It holds SizeConstants.invalidSize when nothing
     * has been recorded since construction or the last onReset.
     */
    public long lastSize;
    /**
     * Passed to sizeTransition as its spec function. It is built once with mode 0, so every
     * measure reuses the same instance.
     */
    public final TransitionSpecLambda enterSpecLambda;
    /**
     * Mode 1, which selects the slide spec; measure hands this instance to alphaTransition.
     */
    public final TransitionSpecLambda exitSpecLambda;

    public AnimatedVisibilityNode(ThemeState themeState, DeferredAnimation sizeTransition,
            DeferredAnimation offsetTransition, DeferredAnimation alphaTransition, ButtonColors buttonColors,
            ButtonElevation buttonElevation, PropertyTreatDaysInteractor propertyTreatDaysInteractor) {
        this.transitionState = themeState;
        this.sizeTransition = sizeTransition;
        this.offsetTransition = offsetTransition;
        this.alphaTransition = alphaTransition;
        this.enterData = buttonColors;
        this.exitData = buttonElevation;
        this.transitionData = propertyTreatDaysInteractor;
        // Starting invalid means a main pass without a prior lookahead uses the child's own
        // measured size as its target.
        this.lastSize = SizeConstants.invalidSize;
        ChannelUtils.constraints(0, 0, 15);
        this.enterSpecLambda = new TransitionSpecLambda(this, 0);
        this.exitSpecLambda = new TransitionSpecLambda(this, 1);
    }

    @Override
    public final void onReset() {
        this.lastSize = SizeConstants.invalidSize;
    }

    public final Alignment findAlignment() {
        // Only the segment PreEnter to Visible counts as entering. Every other segment, including
        // Visible to PostExit, takes the exit-first branch.
        boolean entering = this.transitionState.getSegment().matches(DeadKeyState.PreEnter, DeadKeyState.Visible);
        Alignment alignment = null;
        Alignment found;
        if (entering) {
            CoroutineUtils coroutineUtils = this.enterData.data.changeSize;
            // While entering, the enter alignment wins. If it is absent the exit alignment is
            // used, and null is returned when neither side has one.
            if (coroutineUtils == null || (found = coroutineUtils.alignment) == null) {
                CoroutineUtils fallback = this.exitData.data.changeSize;
                if (fallback != null) {
                    alignment = fallback.alignment;
                }
                return alignment;
            }
        } else {
            CoroutineUtils coroutineUtils = this.exitData.data.changeSize;
            if (coroutineUtils == null || (found = coroutineUtils.alignment) == null) {
                CoroutineUtils fallback = this.enterData.data.changeSize;
                if (fallback != null) {
                    alignment = fallback.alignment;
                }
                return alignment;
            }
        }
        // Reached only when the preferred side has a non-null alignment, which the condition has
        // already assigned to found.
        alignment = found;
        return alignment;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, ItemHandler itemHandler, long constraints) {
        // Once the transition settles the alignment is dropped, so the next transition computes it
        // afresh instead of reusing an old one.
        if (this.transitionState.getCurrentState() == this.transitionState.targetState.getValue()) {
            this.contentAlignment = null;
        } else if (this.contentAlignment == null) {
            Alignment alignment = findAlignment();
            this.contentAlignment = alignment == null ? AlignmentConstants.TopStart : alignment;
        }
        // The lookahead pass measures without animating. It records the size as the target for the
        // main pass and lays out at exactly the measured size.
        if (measureScope.isLookingAhead()) {
            PlacementEntry placementEntry = itemHandler.measure(constraints);
            // The shifts below read the first layout dimension from the high 32 bits and the
            // second from the low 32 bits.
            long size = ChannelUtils.intSize(placementEntry.width, placementEntry.height);
            this.lastSize = size;
            return MeasureScope.layout(measureScope, (int) (size >> 32), (int) (0xffffffffL & size),
                    new LayoutPlacer(2, placementEntry));
        }
        PropertyTreatDaysInteractor propertyTreatDaysInteractor = this.transitionData;
        DeferredAnimation alphaAnimation = propertyTreatDaysInteractor.alphaAnimation;
        ButtonColors buttonColors = propertyTreatDaysInteractor.enter;
        ButtonElevation buttonElevation = propertyTreatDaysInteractor.exit;
        // Alpha and scale each animate with a pair of LayerSpecLambda arguments that differ only
        // in mode. When an animation is absent, its value stays null.
        AnimatedValue alphaValue = alphaAnimation != null
                ? alphaAnimation.animate(new LayerSpecLambda(buttonColors, buttonElevation, 0),
                        new LayerSpecLambda(buttonColors, buttonElevation, 1))
                : null;
        DeferredAnimation scaleAnimation = propertyTreatDaysInteractor.scaleAnimation;
        AnimatedValue scaleValue = scaleAnimation != null
                ? scaleAnimation.animate(new LayerSpecLambda(buttonColors, buttonElevation, 2),
                        new LayerSpecLambda(buttonColors, buttonElevation, 3))
                : null;
        // Transform origin comes from the active side's scale, falling back to the other side
        TransformOrigin origin;
        // Only PreEnter as the current state counts as the enter side here; Visible and PostExit
        // both prefer the exit scale. With no scale data on either side, the origin is null.
        if (propertyTreatDaysInteractor.transition.getCurrentState() == DeadKeyState.PreEnter) {
            ScaleData enterScale = buttonColors.data.scale;
            if (enterScale != null) {
                origin = new TransformOrigin(enterScale.transformOrigin);
            } else {
                ScaleData exitScale = buttonElevation.data.scale;
                if (exitScale != null) {
                    origin = new TransformOrigin(exitScale.transformOrigin);
                } else {
                    origin = null;
                }
            }
        } else {
            ScaleData exitScale = buttonElevation.data.scale;
            if (exitScale != null) {
                origin = new TransformOrigin(exitScale.transformOrigin);
            } else {
                ScaleData enterScale = buttonColors.data.scale;
                if (enterScale != null) {
                    origin = new TransformOrigin(enterScale.transformOrigin);
                } else {
                    origin = null;
                }
            }
        }
        DeferredAnimation originAnimation = propertyTreatDaysInteractor.originAnimation;
        // rectConverter returns the same spring spec for any segment, and the LayerLambda supplies
        // the target origin.
        AnimatedValue originValue = originAnimation != null
                ? originAnimation.animate(ConverterLambda.rectConverter,
                        new LayerLambda(origin, buttonColors, buttonElevation, 3))
                : null;
        // Bundles the three animated values, any of which may be null, into the layer block handed
        // to the placement lambda.
        LayerLambda layerLambda = new LayerLambda(alphaValue, scaleValue, originValue, 2);
        // The child is always measured with the incoming constraints unchanged; only the reported
        // layout size is animated.
        PlacementEntry placementEntry = itemHandler.measure(constraints);
        long measuredSize = ChannelUtils.intSize(placementEntry.width, placementEntry.height);
        long targetSize;
        // A valid lookahead size becomes the target, and without one the current measurement is
        // used. For example, lastSize 200x100 with a measured 180x90 animates toward 200x100.
        if (!IntSize.isEqual(this.lastSize, SizeConstants.invalidSize)) {
            targetSize = this.lastSize;
        } else {
            targetSize = measuredSize;
        }
        DeferredAnimation sizeTransition = this.sizeTransition;
        AnimatedValue sizeValue;
        if (sizeTransition != null) {
            OffsetLambda offsetLambda = new OffsetLambda(this, targetSize, 0);
            sizeValue = sizeTransition.animate(this.enterSpecLambda, offsetLambda);
        } else {
            sizeValue = null;
        }
        // The animated size, or the measured size when there is no size animation, is clamped to
        // the constraints before it becomes the layout size.
        long layoutSize = ChannelUtils.constrain(constraints,
                sizeValue != null ? ((IntSize) sizeValue.getValue()).packedValue : measuredSize);
        DeferredAnimation offsetTransition = this.offsetTransition;
        // offsetConverter yields a fixed spec whatever the segment. With no offset animation, the
        // slide offset is zero.
        long slideOffset = offsetTransition != null
                ? ((IntOffset) offsetTransition.animate(ConverterLambda.offsetConverter,
                        new OffsetLambda(this, targetSize, 1)).getValue()).packedValue
                : IntOffset.Zero;
        DeferredAnimation alphaTransition = this.alphaTransition;
        long extraOffset;
        // This offset uses the slide spec from exitSpecLambda and is added to the aligned
        // position. slideOffset, by contrast, is passed to the placer on its own.
        if (alphaTransition != null) {
            OffsetLambda offsetLambda = new OffsetLambda(this, targetSize, 2);
            extraOffset = ((IntOffset) alphaTransition.animate(this.exitSpecLambda, offsetLambda).getValue()).packedValue;
        } else {
            extraOffset = IntOffset.Zero;
        }
        Alignment contentAlignment = this.contentAlignment;
        long alignedOffset;
        // Aligns the target-size box inside the layout size, left to right. With no alignment, as
        // happens once the transition has settled, the offset is zero.
        if (contentAlignment != null) {
            alignedOffset = ((BiasAlignment) contentAlignment).align(targetSize, layoutSize, LayoutDirection.Ltr);
        } else {
            alignedOffset = IntOffset.Zero;
        }
        int componentBits = IntOffset.componentBits;
        // Adds the two packed offsets component by component; casting each low half to int keeps
        // negative y values intact. For example, an aligned (10, 20) plus an extra (0, -5) gives
        // (10, 15).
        long position = PackUtils.packInts((int) (alignedOffset >> 32) + (int) (extraOffset >> 32),
                (int) (alignedOffset & 0xffffffffL) + (int) (extraOffset & 0xffffffffL));
        // The layout size comes from the animated and constrained size, while the child keeps its
        // own measured placeable. TransitionLambda receives the position, the slide offset and the
        // layer block.
        return MeasureScope.layout(measureScope, (int) (layoutSize >> 32), (int) (0xffffffffL & layoutSize),
                new TransitionLambda(0, position, slideOffset, placementEntry, layerLambda));
    }
}
