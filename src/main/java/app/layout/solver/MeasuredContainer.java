/*
 * Base for containers that measure themselves from padding and their children. Subclasses
 * implement measure, and applyConstraint measures one child through a shared Measurer.
 */
package app.layout.solver;

import analysis.MeasureRequest;
import analysis.Measurer;

public abstract class MeasuredContainer extends WidgetContainer {
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int gravity = 0;
    public int flags = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;

    public boolean hasChildren = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;

    public final MeasureRequest measureRequest = new MeasureRequest();
    /**
     * Taken on first use from a ConstraintWidgetContainer parent; without such a parent or a
     * preset value, applyConstraint cannot measure.
     */
    public Measurer measurer = null;

    public MeasuredContainer() {
    }

    public abstract void measure(int widthMode, int widthSize, int heightMode, int heightSize);

    @Override
    public void reset() {
        // Marks every child dirty so it is measured again; the child widgets themselves are kept.
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (widget != null) {
                widget.isDirty = true;
            }
        }
    }

    public void applyConstraint(ConstraintWidget widget, DimensionBehaviour widthBehavior, int widthSize, DimensionBehaviour heightBehavior, int heightSize) {
        if (measurer == null && parent != null) {
            measurer = ((ConstraintWidgetContainer) parent).containerMeasurer;
        }
        // The same request object is refilled on every call, so results must be read before the
        // next measurement.
        MeasureRequest request = measureRequest;
        request.horizontalBehavior = widthBehavior;
        request.verticalBehavior = heightBehavior;
        request.horizontalDimension = widthSize;
        request.verticalDimension = heightSize;
        measurer.measure(widget, request);
        widget.setWidth(request.measuredWidth);
        widget.setHeight(request.measuredHeight);
        widget.hasBaseline = request.hasBaseline;
        widget.setBaselineDistance(request.baselineDistance);
    }
}
