package app.fasting.model;

/**
 * Implemented by UnitBasedTitle. The result is a resource id, so resolve it through Android
 * resources to get text.
 */
public interface TitledItem {

    /**
     * Returns the resolved Android string resource identifier for this item's title.
     *
     * @return The Android string resource identifier corresponding to the item's title.
     */
    public abstract int getTitleRes();
}
