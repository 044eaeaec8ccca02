/*
 * Holds one course with its lesson counts and reviewer, and can be passed between Android
 * components as a Parcelable. Both progress properties are recomputed on every read from
 * lessonsCount and lessonsCompletedCount through a PercentageCalculator delegate. writeToParcel
 * and CREATOR mirror each other field by field, so the two must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.metrics.PercentageCalculator

data class Course(
    override val id: String,
    override val name: String,
    val description: String,
    val imageUrl: String,
    val backgroundColor: String,
    val progressColor: String,
    val isApplied: Boolean,
    val lessonsCount: Int,
    val lessonsCompletedCount: Int,
    val reviewer: Reviewer,
    val status: ReleaseStatus,
) : DataClassWithIdAndName(id, name), Parcelable {

    // Percentage of completed lessons, 0 while none is completed
    val progressPercent: Int
        get() {
            val progress: Int by PercentageCalculator(lessonsCount, lessonsCompletedCount)
            return progress.takeIf { lessonsCompletedCount != 0 } ?: 0
        }

    /**
     * Fraction form of the delegate's value, for example 40 becomes 0.4f; unlike progressPercent
     * it has no guard for zero completed lessons.
     */
    val progress: Float
        get() {
            val progress: Int by PercentageCalculator(lessonsCount, lessonsCompletedCount)
            return progress / 100f
        }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, and
     * the Boolean isApplied is stored as 1 or 0.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(id)
        p0.writeString(name)
        p0.writeString(description)
        p0.writeString(imageUrl)
        p0.writeString(backgroundColor)
        p0.writeString(progressColor)
        p0.writeInt(if (isApplied) 1 else 0)
        p0.writeInt(lessonsCount)
        p0.writeInt(lessonsCompletedCount)
        // The reviewer's fields are written inline into this same parcel, so the reader must call
        // Reviewer.CREATOR at exactly this point.
        reviewer.writeToParcel(p0, p1)
        // The status is stored by its enum constant name and restored with valueOf.
        p0.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = object : Parcelable.Creator<Course> {
            // Null strings are read back as empty strings through orEmpty; status is the
            // exception, because the non-null assertion throws on null and valueOf throws on an
            // unknown name.
            override fun createFromParcel(parcel: Parcel): Course =
                Course(
                    id = parcel.readString().orEmpty(),
                    name = parcel.readString().orEmpty(),
                    description = parcel.readString().orEmpty(),
                    imageUrl = parcel.readString().orEmpty(),
                    backgroundColor = parcel.readString().orEmpty(),
                    progressColor = parcel.readString().orEmpty(),
                    isApplied = parcel.readInt() != 0,
                    lessonsCount = parcel.readInt(),
                    lessonsCompletedCount = parcel.readInt(),
                    reviewer = Reviewer.CREATOR.createFromParcel(parcel),
                    status = ReleaseStatus.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)
        }
    }
}
