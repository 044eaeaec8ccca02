/*
 * Mutable flags and a ParamsBuilder; position starts at -1 and the flags start false.
 */
package widget;

public final class FlagState {
    public boolean changed;
    public final ParamsBuilder model = new ParamsBuilder();
    public int position = -1;
    public boolean isUnlocked;
    public boolean isRestored;
}
