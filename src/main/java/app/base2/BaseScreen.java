package app.base2;

import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil's item callback: contents compare by equality, subclasses say which items are the same.
 */
public abstract class BaseScreen extends DiffUtil.ItemCallback<Object> {

    // The list items are data classes, so an equal item shows the same content.
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
