/*
 * Binds the fasting history item layout: a LinearLayout root containing a SwipeRevealLayout,
 * delete and emoji images, an inner item layout, and date and value texts. inflate builds the
 * tree, using parent only for layout params unless attaching is asked for, and hands the root to
 * bind. bind looks up all six children in order and keeps every one as a field. It throws naming
 * the first id it cannot find.
 */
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

public final class ItemFastingHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by id like the other children; it is a descendant of rootView, not the root itself.
     */
    @NonNull
    public final SwipeRevealLayout container;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgEmoji;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final AppCompatTextView txtDate;

    @NonNull
    public final AppCompatTextView txtValue;

    /**
     * Stores the six resolved children and the root; the constructor does no checks, so every
     * argument is expected to come from the same inflated tree.
     */
    public ItemFastingHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRevealLayout container, @NonNull ImageView imgDelete,
            @NonNull ImageView imgEmoji, @NonNull LinearLayout layoutItem,
            @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtValue) {
        this.rootView = rootView;
        this.container = container;
        this.imgDelete = imgDelete;
        this.imgEmoji = imgEmoji;
        this.layoutItem = layoutItem;
        this.txtDate = txtDate;
        this.txtValue = txtValue;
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
        // Attachment is always false at inflation; the optional addView below attaches the root,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_fasting_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFastingHistoryBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        // First lookup. The chain then checks img_delete, img_emoji, layout_item, txt_date and
        // txt_value, each nested inside the previous success.
        SwipeRevealLayout container = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {

            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDelete != null) {

                id = R.id.img_emoji;
                ImageView imgEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgEmoji != null) {

                    id = R.id.layout_item;
                    LinearLayout layoutItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutItem != null) {

                        id = R.id.txt_date;
                        AppCompatTextView txtDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtDate != null) {

                            id = R.id.txt_value;
                            AppCompatTextView txtValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtValue != null) {
                                // Every child found is stored. The root cast to LinearLayout
                                // happens last and throws ClassCastException for another root
                                // type.
                                return new ItemFastingHistoryBinding((LinearLayout) rootView, container, imgDelete,
                                    imgEmoji, layoutItem, txtDate, txtValue);
                            }
                        }
                    }
                }
            }
        }

        // id names the lookup that returned null. For example, if container through layout_item
        // succeed and txt_date is absent, the message names txt_date.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
