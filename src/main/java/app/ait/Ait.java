/*
 * Immutable value holding a control code and a URL, built by the type-0 decoder in
 * AitParserFactory and written to a Parcel field by field.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.CodeHelpers;
import media.Parcelable2;

public final class Ait implements Parcelable2 {
    public static final Parcelable.Creator<Ait> CREATOR = new android.support.v4.media.a_2(20);
    public final int controlCode;
    public final String url;

    public Ait(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return CodeHelpers.appendTwo(sb, this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The URL is written before the control code, so any reader of this parcel must take a
        // string and then an int, in that order.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
