/*
 * Carries a push payload's identifiers, text, link and UTM fields, and writes them to a Parcel in
 * declaration order.
 */
package pelveno.push

import android.os.Parcel
import android.os.Parcelable
import app.meal.ParcelCreator
import app.push.PushPayload

data class Pelveno(
    val interactionId: String,
    val zenletoProjectId: String,
    val zenletoScreenIdList: List<String>,
    val text: String,
    val pushCampaignId: String,
    val pushCategory: String,
    val utmCampaign: String,
    val utmMedium: String,
    val link: String,
    val utmContent: String,
    val utmTerm: String,
) : PushPayload() {

    override fun describeContents() = 0
    /**
     * This field order is the wire format: a reader must take the strings in exactly this order,
     * with the screen id list third, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(interactionId)
        writeString(zenletoProjectId)
        writeStringList(zenletoScreenIdList)
        writeString(text)
        writeString(pushCampaignId)
        writeString(pushCategory)
        writeString(utmCampaign)
        writeString(utmMedium)
        writeString(link)
        writeString(utmContent)
        writeString(utmTerm)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pelveno> = ParcelCreator<Pelveno>(4)
    }
}
