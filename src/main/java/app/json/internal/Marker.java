/*
 * One shared INSTANCE with no state, so checks can use reference identity.
 */
package app.json.internal;

public final class Marker {
    public static final Marker INSTANCE = new Marker();
}
