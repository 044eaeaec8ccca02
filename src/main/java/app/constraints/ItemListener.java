/*
 * Callback pair for item changes: a full list replacement or appended items.
 */
package app.constraints;

import java.util.ArrayList;
import java.util.List;

public interface ItemListener {
    void onItemsReplaced(List list);

    void onItemsAdded(ArrayList list);
}
