/*
 * Adds a Parcelable CREATOR, built by CreatorFactory with selector 0x10, to StringPairBase; both
 * constructors pass their arguments straight to the superclass.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import media.metadata.StringPairBase;

import creators.CreatorFactory;

public final class ParcelableStringPair extends StringPairBase {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new CreatorFactory(0x10);

    public ParcelableStringPair(Parcel in) {
        super(in);
    }

    public ParcelableStringPair(String s, String s2) {
        super(s, s2);
    }
}
