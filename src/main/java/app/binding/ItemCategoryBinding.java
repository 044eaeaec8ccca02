/*
 * Binds the item_category row: a ConstraintLayout holding a nested RecyclerView and two text
 * views. inflate creates the row detached, attaches it only on request, and hands the root to
 * bind. bind looks up rv_block_list, tv_category_name and tv_see_all in that order. The first
 * absent id ends the lookups with a NullPointerException carrying its resource name; otherwise all
 * three views are kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A list nested inside the row; this binding sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView rvBlockList;

    @NonNull
    public final MaterialTextView tvCategoryName;

    @NonNull
    public final MaterialTextView tvSeeAll;

    public ItemCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvBlockList, @NonNull MaterialTextView tvCategoryName,
            @NonNull MaterialTextView tvSeeAll) {
        this.root = rootView;
        this.rvBlockList = rvBlockList;
        this.tvCategoryName = tvCategoryName;
        this.tvSeeAll = tvSeeAll;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the row gets parent's layout params. A true
        // attachToParent requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            id = R.id.rv_block_list;
            RecyclerView rvBlockList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBlockList == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            MaterialTextView tvCategoryName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tv_see_all;
            MaterialTextView tvSeeAll = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException
            // even when all three children were found.
            return new ItemCategoryBinding((ConstraintLayout) rootView, rvBlockList,
                    tvCategoryName, tvSeeAll);
        }
        // Example: with rv_block_list present and tv_category_name missing, the block is left at
        // the second check, so the message names tv_category_name and tv_see_all is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
