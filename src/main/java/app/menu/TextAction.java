/*
 * Lists four text-editing menu actions, each carrying a menu id, an ordering value and a platform
 * string resource for its title.
 */
package app.menu;

import exceptions.NoWhenBranchMatchedException;

public enum TextAction {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    private final int id;
    private final int order;

    TextAction(int id) {
        this.id = id;
        // Order always equals id, so ordering follows declaration: Copy 0, Paste 1, Cut 2,
        // SelectAll 3.
        order = id;
    }

    public final int getId() {
        return id;
    }

    public final int getOrder() {
        return order;
    }

    public final int getTitleResource() {
        int titleResource;
        switch (this) {
            case Copy:
                titleResource = android.R.string.copy;
                break;
            case Paste:
                titleResource = android.R.string.paste;
                break;
            case Cut:
                titleResource = android.R.string.cut;
                break;
            case SelectAll:
                titleResource = android.R.string.selectAll;
                break;
            // Unreachable with the four constants; it only catches a constant added later without
            // a title.
            default:
                throw new NoWhenBranchMatchedException(0);
        }
        return titleResource;
    }
}
