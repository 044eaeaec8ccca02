/*
 * Carries a policy URL, an optional consent type and an optional update time, and writes them to a
 * Parcel and rebuilds them from one by hand. CREATOR must read the fields in exactly the order
 * writeToParcel writes them.
 */
package app.legal

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class LegalPoliciesConfig(
    val url: String,
    val consentType: ConsentType?,
    val updatedAt: LocalDateTime?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(url)
        // A 0 or 1 flag comes before the consent name, so a null type survives the round trip
        // without a string being read.
        if (consentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stores the enum constant name, which valueOf turns back into the constant, so
            // renaming a constant breaks reading.
            dest.writeString(consentType.name)
        }
        // Written as Serializable, so a null time comes back as null.
        dest.writeSerializable(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<LegalPoliciesConfig> {
        override fun createFromParcel(parcel: Parcel): LegalPoliciesConfig =
            LegalPoliciesConfig(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ConsentType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDateTime?,
            )

        override fun newArray(size: Int): Array<LegalPoliciesConfig?> = arrayOfNulls(size)
    }
}
