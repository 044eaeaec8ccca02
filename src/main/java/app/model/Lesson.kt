/*
 * Describes one lesson of a course and flattens it into a Parcel for passing between Android
 * components. writeToParcel and CREATOR keep the same field order, with the nullable completion
 * time and the page list carried by their own Parcel calls.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class Lesson(
    val id: String,
    val name: String,
    val position: Long,
    val cover: String,
    val color: String,
    val durationMin: Int,
    val completedAt: LocalDateTime?,
    val pages: List<String>,
    val isLast: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(id)
        p0.writeString(name)
        p0.writeLong(position)
        p0.writeString(cover)
        p0.writeString(color)
        p0.writeInt(durationMin)
        // LocalDateTime is Serializable, so a null or set completion time goes through as is and
        // comes back through the as? cast.
        p0.writeSerializable(completedAt)
        // The page list is written as a string list and refilled into a fresh mutable list on
        // read.
        p0.writeStringList(pages)
        // isLast is stored as 1 or 0 and read back as true for any non-zero value.
        p0.writeInt(if (isLast) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = object : Parcelable.Creator<Lesson> {
            override fun createFromParcel(parcel: Parcel): Lesson =
                Lesson(
                    id = parcel.readString().orEmpty(),
                    name = parcel.readString().orEmpty(),
                    position = parcel.readLong(),
                    cover = parcel.readString().orEmpty(),
                    color = parcel.readString().orEmpty(),
                    durationMin = parcel.readInt(),
                    completedAt = parcel.readSerializable() as? LocalDateTime,
                    pages = mutableListOf<String>().apply {
                        parcel.readStringList(this)
                    },
                    isLast = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<Lesson?> = arrayOfNulls(size)
        }
    }
}
