package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.torravel.fitapps_core_android.ui.widgets.swipe_reveal_layout.SwipeRevealLayout;

/**
 * Binding for item_fasting_history rows. All six children are required, and the root must be a
 * LinearLayout.
 */
public final class ItemFastingHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRevealLayout container;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView valueText;

    public ItemFastingHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRevealLayout container, @NonNull ImageView deleteImage,
            @NonNull ImageView emojiImage, @NonNull LinearLayout itemLayout,
            @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.container = container;
        this.deleteImage = deleteImage;
        this.emojiImage = emojiImage;
        this.itemLayout = itemLayout;
        this.dateText = dateText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFastingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFastingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. It is attached below only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fasting_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFastingHistoryBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first miss. id tracks the current lookup, so
        // the exception names that view. A view with the right ID but another class throws
        // ClassCastException at its cast instead.
        int id = R.id.container;
        SwipeRevealLayout container = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {

            id = R.id.img_delete;
            ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImage != null) {

                id = R.id.img_emoji;
                ImageView emojiImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (emojiImage != null) {

                    id = R.id.layout_item;
                    LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (itemLayout != null) {

                        id = R.id.txt_date;
                        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (dateText != null) {

                            id = R.id.txt_value;
                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                // The root cast runs only after every child is found. A root of
                                // another type therefore fails with ClassCastException rather than
                                // the missing-view error.
                                return new ItemFastingHistoryBinding((LinearLayout) rootView, container, deleteImage,
                                    emojiImage, itemLayout, dateText, valueText);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
