/*
 * Holds a fragment manager's saved names, fragment entries, current index, back stack and retained
 * fragments, and flattens them into a Parcel that is later rebuilt through CREATOR.
 */
package app.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentState implements Parcelable {
    public static final Parcelable.Creator<FragmentState> CREATOR = new StateCreator(3);
    public ArrayList activeNames;
    public EntryState[] activeFragments;
    public ArrayList addedNames;
    public String primaryName;
    public ArrayList backStackRecords;
    public ArrayList backStackNames;
    public int currentIndex;
    public ArrayList retainedFragments;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order differs from the field order. Whatever reads this Parcel must take the
        // values back in exactly this sequence, because a Parcel stores no field tags.
        parcel.writeStringList(addedNames);
        parcel.writeStringList(activeNames);
        parcel.writeTypedArray(activeFragments, i);
        parcel.writeInt(currentIndex);
        parcel.writeString(primaryName);
        parcel.writeStringList(backStackNames);
        parcel.writeTypedList(backStackRecords);
        parcel.writeTypedList(retainedFragments);
    }
}
