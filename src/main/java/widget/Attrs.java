/*
 * Holds three shared constant int arrays, of one, five and one entries.
 */
package widget;

public abstract class Attrs {
    public static final int[] ATTRS_EXTRA = {2130969590};
    public static final int[] ATTRS_MAIN = {16842755, 2130968578, 2130968995, 2130968996, 2130969926};
    public static final int[] ATTRS_SECONDARY = {2130969216};
}
