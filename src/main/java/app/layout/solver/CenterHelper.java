/*
 * Container that sizes itself around its first child plus padding and centres that child. measure
 * fixes this widget's size from the modes, then addToSolver pins the child's four sides to this
 * widget with 0.5 biases. Children after the first are ignored by both methods.
 */
package app.layout.solver;

import pool.LinearSystem;

public final class CenterHelper extends MeasuredContainer {

    @Override
    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int paddings = paddingLeft + paddingRight;
        int paddingY = paddingTop + paddingBottom;
        int width = paddings;
        int height = paddingY;
        if (childCount > 0) {
            width += children[0].getWidth();
            height += children[0].getHeight();
        }
        // Example: padding of 8 + 8 and a child 100 wide give 116; with minWidth 50 the default
        // width stays 116.
        int defWidth = Math.max(minWidth, width);
        int defHeight = Math.max(minHeight, height);
        width = 0;
        height = 0;
        // With mode 0x80000000 and size 80, that default becomes 80; an unrecognised mode leaves
        // the width at 0.
        if (widthMode == 0x40000000) {
            width = widthSize;
        } else if (widthMode == 0x80000000) {
            width = Math.min(defWidth, widthSize);
        } else if (widthMode == 0) {
            width = defWidth;
        }
        if (heightMode == 0x40000000) {
            height = heightSize;
        } else if (heightMode == 0x80000000) {
            height = Math.min(defHeight, heightSize);
        } else if (heightMode == 0x00000000) {
            height = defHeight;
        }
        measuredWidth = width;
        measuredHeight = height;
        setWidth(width);
        setHeight(height);
        hasChildren = childCount > 0;
    }

    @Override
    public void addToSolver(LinearSystem system, boolean z) {
        super.addToSolver(system, z);
        if (childCount > 0) {
            ConstraintWidget widget = children[0];
            // Clears the child's old solver variables before the new connections are made.
            widget.resetSolverVariables();
            widget.horizontalBias = 0.5f;
            widget.verticalBias = 0.5f;
            widget.connect(AnchorSide.LEFT, this, AnchorSide.LEFT, 0);
            widget.connect(AnchorSide.RIGHT, this, AnchorSide.RIGHT, 0);
            widget.connect(AnchorSide.TOP, this, AnchorSide.TOP, 0);
            widget.connect(AnchorSide.BOTTOM, this, AnchorSide.BOTTOM, 0);
        }
    }
}
