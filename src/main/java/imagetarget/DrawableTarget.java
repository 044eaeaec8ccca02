package imagetarget;

import android.graphics.drawable.Drawable;

/** A target that receives drawables from a request. */
public interface DrawableTarget {
    /**
     * Placeholder, error and success each hand over a drawable to display.
     */
    void onSuccess(Drawable result);

    void onError(Drawable error);

    void onLoading(Drawable placeholder);
}
