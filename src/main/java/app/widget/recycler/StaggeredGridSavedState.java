/*
 * Parcelable snapshot of a staggered grid's saved layout state, whose CREATOR comes from
 * CreatorFactory with selector 20.
 */
package app.widget.recycler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import creators.CreatorFactory;

public final class StaggeredGridSavedState implements Parcelable {
  public int anchorPosition;
  public int anchorOffset;
  public int gapCount;
  public int[] gapPositions;
  public int spanLookupCount;
  public int[] spanLookupPositions;
  public List spanLookup;
  public boolean reverseLayout;
  public boolean fromEnd;
  public boolean staggered;

  public static final Parcelable.Creator<StaggeredGridSavedState> CREATOR = new CreatorFactory(20);

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(anchorPosition);
    dest.writeInt(anchorOffset);
    dest.writeInt(gapCount);
    // Each array is written only when its count is positive, so a reader must read the count first
    // and skip the array when it is 0 or less; gapCount 0 writes one int and no array.
    if (gapCount > 0) {
      dest.writeIntArray(gapPositions);
    }
    dest.writeInt(spanLookupCount);
    if (spanLookupCount > 0) {
      dest.writeIntArray(spanLookupPositions);
    }
    // Booleans go out as 1 or 0, followed by spanLookup last.
    dest.writeInt(reverseLayout?1:0);
    dest.writeInt(fromEnd?1:0);
    dest.writeInt(staggered?1:0);
    dest.writeList(spanLookup);
  }
}
