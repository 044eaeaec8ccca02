/*
 * Holds a course reviewer's display data as a Parcelable, with three strings written and read in
 * one fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Reviewer(
    val fullName: String,
    val jobTitle: String,
    val image: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Course writes these same three strings inline, so any change to this order also changes
     * Course's parcel layout.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(fullName)
        p0.writeString(jobTitle)
        p0.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviewer> = object : Parcelable.Creator<Reviewer> {
            // Null strings become empty through orEmpty, so a reviewer read back never has null
            // fields.
            override fun createFromParcel(parcel: Parcel): Reviewer =
                Reviewer(
                    fullName = parcel.readString().orEmpty(),
                    jobTitle = parcel.readString().orEmpty(),
                    image = parcel.readString().orEmpty()
                )

            override fun newArray(size: Int): Array<Reviewer?> = arrayOfNulls(size)
        }
    }
}
