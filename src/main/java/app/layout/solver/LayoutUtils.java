/*
 * Helpers for the solver: applyMatchParent fixes a MATCH_PARENT child's edges directly against a
 * container of known size, and hasFlag tests bit masks.
 */
package app.layout.solver;

import pool.LinearSystem;

public abstract class LayoutUtils {

    public static final boolean[] flags = new boolean[3];

    public static void applyMatchParent(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
        // A value of -1 marks an axis as unresolved; only the axes handled below are set to 2.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        // Skipped when the container wraps content, because the container's width is not yet
        // known.
        if (container.dimensionBehaviors[0] != DimensionBehaviour.WRAP_CONTENT &&
                widget.dimensionBehaviors[0] == DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor cxMargin = widget.mLeft;
            int margin = cxMargin.margin;
            // Example: a container 300 wide with a left margin of 10 and a right margin of 20
            // fixes left at 10 and right at 280, giving a width of 270 unless minWidth is larger.
            int wrap = container.getWidth() - widget.mRight.margin;
            cxMargin.solverVariable = system.createObjectVariable(cxMargin);
            ConstraintAnchor cxMargin2 = widget.mRight;
            cxMargin2.solverVariable = system.createObjectVariable(cxMargin2);
            system.addEquality(widget.mLeft.solverVariable, margin);
            system.addEquality(widget.mRight.solverVariable, wrap);
            widget.horizontalResolution = 2;
            widget.resolvedX = margin;
            widget.width = wrap - margin;
            int i = widget.minWidth;
            if (widget.width < i) {
                widget.width = i;
            }
        }
        if (container.dimensionBehaviors[1] != DimensionBehaviour.WRAP_CONTENT &&
                widget.dimensionBehaviors[1] == DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor cxMargin3 = widget.mTop;
            int margin2 = cxMargin3.margin;
            int wrap2 = container.getHeight() - widget.mBottom.margin;
            cxMargin3.solverVariable = system.createObjectVariable(cxMargin3);
            ConstraintAnchor cxMargin4 = widget.mBottom;
            cxMargin4.solverVariable = system.createObjectVariable(cxMargin4);
            system.addEquality(widget.mTop.solverVariable, margin2);
            system.addEquality(widget.mBottom.solverVariable, wrap2);
            // 8 = gone
            if (widget.baselineMargin > 0 || widget.visibility == 8) {
                ConstraintAnchor cxMargin5 = widget.mBaseline;
                cxMargin5.solverVariable = system.createObjectVariable(cxMargin5);
                system.addEquality(widget.mBaseline.solverVariable, margin2 + widget.baselineMargin);
            }
            widget.verticalResolution = 2;
            widget.resolvedY = margin2;
            widget.height = wrap2 - margin2;
            int i2 = widget.minHeight;
            if (widget.height < i2) {
                widget.height = i2;
            }
        }
    }

    public static final boolean hasFlag(int value, int flag) {
        // True only when every bit of flag is set in value: hasFlag(6, 4) is true, hasFlag(2, 6)
        // is false, and a zero flag always matches.
        return (flag & value) == flag;
    }
}
