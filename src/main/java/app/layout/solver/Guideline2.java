/*
 * Guideline widget: a zero-thickness line placed along one axis of its parent by a begin offset,
 * an end offset or a percentage. Orientation 1 uses the left anchor, a vertical line positioned in
 * x, and 0 uses the top anchor. addToSolver turns the chosen offset into solver equations against
 * the parent's matching sides, while setAnchorMargin marks the guideline for a one-time pin to the
 * anchor's margin on the next solve. updateFromParent sets the resolved position and stretches the
 * line to the parent's length.
 */
package app.layout.solver;

import java.util.HashMap;
import pool.ArrayRow;
import pool.LinearSystem;
import pool.SolverVariable;

public final class Guideline2 extends ConstraintWidget {

    public boolean needsUpdate;
    /**
     * A value of -1 marks each of percent, beginOffset and endOffset as unset; addToSolver uses
     * the first set one in the order begin, end, percent.
     */
    public float percent = -1;
    public int beginOffset = -1;
    public int endOffset = -1;
    public ConstraintAnchor anchor = mTop;
    public int orientation = 0;

    public Guideline2() {
        // Every anchor slot points at the single active anchor, so any side lookup in the base
        // class reaches it.
        anchorList.clear();
        anchorList.add(anchor);
        final int count = listAnchors.length;
        for (int i = 0; i < count; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public boolean isNeedingUpdate() {
        return needsUpdate;
    }

    @Override
    public boolean isInvalid() {
        return needsUpdate;
    }

    @Override
    public void updateFromParent(LinearSystem system, boolean z) {

        if (parent == null) return;

        // The anchor's size is the line's position: x for orientation 1 and y otherwise.
        int cx = LinearSystem.getAnchorSize(anchor);

        if (this.orientation == 1) {
            this.resolvedX = cx;
            this.resolvedY = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            this.resolvedX = 0;
            this.resolvedY = cx;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }

    public void setAnchorMargin(int margin) {
        this.anchor.setMargin(margin);
        // Forces the next addToSolver to pin the guideline at this margin.
        needsUpdate = true;
    }

    public void setOrientation(int orientation) {
        // A repeated orientation returns early, so the anchor lists are rebuilt only on a real
        // change.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchorList.clear();
        if (this.orientation == 1) {
            anchor = mLeft;
        } else {
            anchor = mTop;
        }
        anchorList.add(anchor);
        final int count = listAnchors.length;
        for (int i = 0; i < count; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public void addToSolver(LinearSystem system, boolean z) {
        ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer) parent;
        if (constraintWidgetContainer == null) {
            return;
        }
        ConstraintAnchor cxMargin = constraintWidgetContainer.getAnchor(AnchorSide.LEFT);
        ConstraintAnchor cxMargin2 = constraintWidgetContainer.getAnchor(AnchorSide.RIGHT);
        // True when the parent wraps content on this axis; extra bounds then keep the guideline
        // between the parent's sides, so the parent grows to contain it.
        boolean z2 = parent != null && parent.dimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            cxMargin = constraintWidgetContainer.getAnchor(AnchorSide.TOP);
            cxMargin2 = constraintWidgetContainer.getAnchor(AnchorSide.BOTTOM);
            z2 = parent != null && parent.dimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        if (!needsUpdate || !anchor.isConnected) {
            // Example: a beginOffset of 20 puts the anchor 20 past the parent's left or top, and
            // an endOffset of 30 puts it 30 before the right or bottom.
            if (beginOffset != -1) {
                SolverVariable cxVar = system.createObjectVariable(anchor);
                system.addEquality(cxVar, system.createObjectVariable(cxMargin), beginOffset, 8);
                if (z2) {
                    system.addGreaterThan(system.createObjectVariable(cxMargin2), cxVar, 0, 5);
                }
            } else if (endOffset != -1) {
                SolverVariable cxVar2 = system.createObjectVariable(anchor);
                SolverVariable cxVar3 = system.createObjectVariable(cxMargin2);
                system.addEquality(cxVar2, cxVar3, -endOffset, 8);
                if (z2) {
                    system.addGreaterThan(cxVar2, system.createObjectVariable(cxMargin), 0, 5);
                    system.addGreaterThan(cxVar3, cxVar2, 0, 5);
                }
            } else if (this.percent != -1) {
                SolverVariable cxVar7 = system.createObjectVariable(anchor);
                SolverVariable cxVar8 = system.createObjectVariable(cxMargin2);
                float percent = this.percent;
                // guideline = percent * end anchor
                ArrayRow row = system.createRow();
                row.variables.put(cxVar7, -1.0f);
                row.variables.put(cxVar8, percent);
                system.addConstraint(row);
            }
        } else {
            // position already fixed: pin the guideline to it directly
            SolverVariable cxVar4 = system.createObjectVariable(anchor);
            system.addEquality(cxVar4, anchor.getMargin());
            if (beginOffset != -1) {
                if (z2) {
                    system.addGreaterThan(system.createObjectVariable(cxMargin2), cxVar4, 0, 5);
                }
            } else if (endOffset != -1 && z2) {
                SolverVariable cxVar6 = system.createObjectVariable(cxMargin2);
                system.addGreaterThan(cxVar4, system.createObjectVariable(cxMargin), 0, 5);
                system.addGreaterThan(cxVar6, cxVar4, 0, 5);
            }
            // Cleared so that later passes go back to the offset rules above.
            needsUpdate = false;
        }
    }

    @Override
    public boolean canBeMeasured() {
        return true;
    }

    @Override
    public void copyFrom(ConstraintWidget src, HashMap map) {
        super.copyFrom(src, map);
        Guideline2 other = (Guideline2) src;
        // needsUpdate is not copied, and setOrientation runs last to rebuild the anchor lists for
        // the copied orientation.
        percent = other.percent;
        beginOffset = other.beginOffset;
        endOffset = other.endOffset;
        setOrientation(other.orientation);
    }

    @Override
    public ConstraintAnchor getAnchor(AnchorSide type) {
        // Only the anchor on the guideline's axis is returned; every other side, including both
        // sides of the other axis, yields null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                break;
        }
        return null;
    }
}
