package pelveno.push;

import android.os.Parcelable;

/**
 * Subclasses must still supply every Parcelable member themselves.
 */
public abstract class ParcelableBase implements Parcelable {}
