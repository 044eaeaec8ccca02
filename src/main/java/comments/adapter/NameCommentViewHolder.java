/*
 * Binds a NameCommentPair item into a CommentCardBinding by setting the name and comment text
 * views from the item's two string resource ids.
 */
package comments.adapter;

import adapters.BindingViewHolder;

import app.binding.CommentCardBinding;

public final class NameCommentViewHolder extends BindingViewHolder {
    public NameCommentViewHolder(androidx.viewbinding.ViewBinding viewBinding, boolean itemClicks) {
        super(viewBinding, itemClicks);
    }

    @Override
    public final void bindItem() {
        // The adapter must supply NameCommentPair items and a CommentCardBinding, or these casts
        // throw.
        NameCommentPair item = (NameCommentPair) getItem();
        CommentCardBinding binding = (CommentCardBinding) getBinding();
        binding.tvName.setText(item.getNameResId());
        int commentResId = ((NameCommentPair) getItem()).getCommentResId();
        binding.tvComment.setText(commentResId);
    }
}
