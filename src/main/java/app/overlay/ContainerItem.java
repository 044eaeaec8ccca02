/*
 * Toolbar item with the key "container" and a TOP tooltip position, returning -1 for both its
 * description and its title.
 */
package app.overlay;

public final class ContainerItem implements ToolbarItem {
    public static final ContainerItem INSTANCE = new ContainerItem();
    public static final TooltipPosition position = TooltipPosition.TOP;

    @Override
    public final String getKey() {
        return "container";
    }

    @Override
    public final int getDescription() {
        return -1;
    }

    @Override
    public final int getTitle() {
        return -1;
    }

    @Override
    public final TooltipPosition getPosition() {
        return position;
    }
}
