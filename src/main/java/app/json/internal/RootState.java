/*
 * Single shared PathState; every user of INSTANCE sees one path and depth.
 */
package app.json.internal;

public final class RootState extends PathState {
    public static final RootState INSTANCE = new RootState();
}
