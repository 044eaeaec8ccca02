/*
 * Stores a keyframe list together with an integer kind, and the kind chooses which value list and
 * which interpolator are built from that list. The list constructor rewrites each keyframe whose
 * start and end shape data have different position counts, so that both ends share one merged set
 * of positions and can be blended point by point. The other constructors store the kind and pass a
 * list, or nothing, up to HostAdapter.
 */
package animatable;

import adapter.HostAdapter;

import animation.AnimatableValue;
import animation.IndexedValueList;
import animation.PathValueList;
import animation.ScalarValueList;
import animation.ShapeValueList;
import animation.ValueList;

import content.FloatValues;

import interpolation.AppComponent;
import interpolation.ChangeSelectedPortionInteractor;
import interpolation.KeyframeInterpolator;
import interpolation.StepInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keyframe.KeyframePair;

public final class AnimatableKeyframes extends HostAdapter {
    /**
     * Chosen by the caller in two constructors; the list constructor always sets 1.
     */
    public final int kind;

    /**
     * Gives the start and end values of each keyframe the same positions where their sizes differ.
     */
    public AnimatableKeyframes(ArrayList list) {
        super(6, list);
        this.kind = 1;
        // Keyframes with a null end, or with equal position counts on both ends, are put back
        // unchanged.
        for (int i = 0; i < list.size(); i++) {
            KeyframePair keyframePair = (KeyframePair) list.get(i);
            FloatValues shapeData = (FloatValues) keyframePair.startValue;
            FloatValues shapeData2 = (FloatValues) keyframePair.endValue;
            if (shapeData == null || shapeData2 == null || shapeData.positions.length == shapeData2.positions.length) {
                list.set(i, keyframePair);
            } else {
                // For example, positions [0, 0.5, 1] and [0, 0.25, 1] merge to [0, 0.25, 0.5, 1],
                // and both ends are re-sampled at those four positions.
                float[] positions = mergePositions(shapeData.positions, shapeData2.positions);
                list.set(i, new KeyframePair(shapeData.atPositions(positions), shapeData2.atPositions(positions)));
            }
        }
    }

    public KeyframeInterpolator createInterpolator() {
        // Only 0 and 1 have their own interpolators; every other kind, including 2 to 6 and
        // negative values, gets AppComponent.
        switch (this.kind) {
            case 0:
                return new StepInterpolator(this);
            case 1:
                return new ChangeSelectedPortionInteractor(this);
            default:
                return new AppComponent(this);
        }
    }

    @Override
    public AnimatableValue createAnimatableValue() {
        // Kinds 1, 3 and 4 share IndexedValueList and differ only in the index passed. Any kind
        // outside 0 to 5 falls to ShapeValueList.
        switch (this.kind) {
            case 0:
                return new ValueList((List) this.target);
            case 1:
                return new IndexedValueList(0, (List) this.target);
            case 2:
                return new PathValueList((List) this.target);
            case 3:
                return new IndexedValueList(1, (List) this.target);
            case 4:
                return new IndexedValueList(2, (List) this.target);
            case 5:
                return new ScalarValueList((List) this.target);
            default:
                return new ShapeValueList((List) this.target);
        }
    }

    public AnimatableKeyframes(int i, List list) {
        super(6, list);
        this.kind = i;
    }

    public AnimatableKeyframes(int i) {
        super(7);
        this.kind = i;
    }

    // Sorted union of both position arrays without repeated values.
    private static float[] mergePositions(float[] first, float[] second) {
        int length = first.length + second.length;
        float[] merged = new float[length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        Arrays.sort(merged);
        // Starting from NaN keeps the first element, because NaN never compares equal. For the
        // same reason, NaN inputs are each kept rather than merged.
        float last = Float.NaN;
        int count = 0;
        for (int i = 0; i < length; i++) {
            float value = merged[i];
            if (value != last) {
                merged[count] = value;
                count++;
                last = merged[i];
            }
        }
        // Trims the unused tail left after duplicates were dropped.
        return Arrays.copyOfRange(merged, 0, count);
    }
}
