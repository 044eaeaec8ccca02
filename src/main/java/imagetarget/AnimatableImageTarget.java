package imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.f_2;
import androidx.lifecycle.i0_2;

import viewtarget.ViewTarget;

/**
 * Base {@link DrawableTarget} that adds animation support to the drawable of an
 * {@code ImageView}.
 */
public abstract class AnimatableImageTarget implements ViewTarget, f_2, DrawableTarget {
    /**
     * Whether animatable drawables should play. Only D and v change it, and each applies it right
     * away.
     */
    public boolean running;

    @Override
    public final void D(i0_2 owner) {
        running = false;
        updateAnimation();
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public final void onError(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public final void onLoading(Drawable drawable) {
        setDrawable(drawable);
    }

    /** Calls {@link Animatable#start()} or {@link Animatable#stop()} if the current drawable is {@link Animatable}. */
    public final void updateAnimation() {
        // Assumes every subclass is an ImageViewKey; any other subclass throws
        // ClassCastException here.
        Drawable drawable = ((ImageViewKey) this).getImageView().getDrawable();
        Animatable animatable;
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        } else {
            animatable = null;
        }
        if (animatable == null) {
            // Null or non-animatable drawables need no start or stop.
            return;
        }
        if (running) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    /** Stops any previous animatable drawable before setting the new one. */
    public final void setDrawable(Drawable drawable) {
        ImageView view = ((ImageViewKey) this).getImageView();
        Drawable previous = view.getDrawable();
        Animatable animatable;
        if (previous instanceof Animatable) {
            animatable = (Animatable) previous;
        } else {
            animatable = null;
        }
        // Stop the outgoing drawable first so it does not keep animating after it leaves the view.
        if (animatable != null) {
            animatable.stop();
        }
        view.setImageDrawable(drawable);
        // The new drawable then starts or stops to match the current running flag.
        updateAnimation();
    }

    @Override
    public final void v(i0_2 owner) {
        running = true;
        updateAnimation();
    }
}
