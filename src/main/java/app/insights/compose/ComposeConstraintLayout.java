package app.insights.compose;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ComposeConstraintLayout extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public boolean hasComposed;
    public FragmentComponentManager compositionHolder;

    public ComposeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final Object getCompositionContext() {
        // The holder is created on the first request and reused afterwards, so every call returns
        // a component from the same holder.
        if (compositionHolder == null)
            compositionHolder = new FragmentComponentManager(this);
        return compositionHolder.getComponent();
    }
}
