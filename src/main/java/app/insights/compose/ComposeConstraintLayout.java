/*
 * Constraint layout that lazily builds one ComponentManager bound to itself and serves its
 * component as the composition context.
 */
package app.insights.compose;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.GeneratedComponentHolder;

import managers.ComponentManager;

public abstract class ComposeConstraintLayout extends ConstraintLayout implements GeneratedComponentHolder {
    public boolean hasComposed;
    public ComponentManager compositionHolder;

    public ComposeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final Object getCompositionContext() {
        // The manager is created on the first call; later calls reuse the stored manager while the
        // field is non-null, so they return the component of that same instance.
        if (compositionHolder == null)
            compositionHolder = new ComponentManager(this);
        return compositionHolder.getComponent();
    }
}
