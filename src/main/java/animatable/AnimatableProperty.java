/*
 * Groups nine keyframe sources, given by the caller, into one set of final public fields. Callers
 * read these fields directly, because createContent builds nothing and returns null.
 */
package animatable;

import app.startup.ContentScope;
import app.startup.FastingDurationCompanion;

import content.ContentFactory;

import graphics.path.PathContent;

import layer.LayerContext;

public final class AnimatableProperty implements ContentFactory {
    public final CaptionTrack captionTrack;
    public final Keyframes keyframes;
    public final AnimatableKeyframes shapeKeyframes;
    public final SingleValueKeyframes startValue;
    public final SingleValueKeyframes xKeyframes;
    public final AnimatableKeyframes yKeyframes;
    public final SingleValueKeyframes inKeyframes;
    public final SingleValueKeyframes outKeyframes;
    public final SingleValueKeyframes endValue;

    /**
     * Assignment order differs from declaration order. The fourth argument becomes xKeyframes, and
     * the eighth and ninth become startValue and endValue.
     */
    public AnimatableProperty(CaptionTrack captionTrack2, Keyframes keyframes2, AnimatableKeyframes animatableKeyframes,
                                  SingleValueKeyframes singleValueKeyframes, AnimatableKeyframes animatableKeyframes2,
                                  SingleValueKeyframes singleValueKeyframes2, SingleValueKeyframes singleValueKeyframes3,
                                  SingleValueKeyframes singleValueKeyframes4, SingleValueKeyframes singleValueKeyframes5) {
        captionTrack = captionTrack2;
        keyframes = keyframes2;
        shapeKeyframes = animatableKeyframes;
        xKeyframes = singleValueKeyframes;
        yKeyframes = animatableKeyframes2;
        inKeyframes = singleValueKeyframes2;
        outKeyframes = singleValueKeyframes3;
        startValue = singleValueKeyframes4;
        endValue = singleValueKeyframes5;
    }

    @Override
    public final PathContent createContent(FastingDurationCompanion downloader, ContentScope layerActivity, LayerContext paddleRenderer) {
        return null;
    }

}
