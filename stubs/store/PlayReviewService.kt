// Stand-in for the Play Store's in-app review service (com.android.vending's IInAppReviewService): the binder Play
// review binds to. It answers every review request as the store answers one it will not show (the user's review quota
// is spent): a review flow that is a no-op, so launching it ends at once, and the app goes on as after a review. The
// transaction codes, bundle keys and callback are those play review 2.0.2 sends and reads; other calls get no answer.
package store

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

class PlayReviewService(private val context: Context) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != REQUEST_IN_APP_REVIEW) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        data.readString()
        if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data)
        val callback = data.readStrongBinder()
        val answer = Parcel.obtain()
        answer.writeInterfaceToken(CALLBACK)
        answer.writeInt(1)
        Bundle().apply {
            putParcelable("confirmation_intent", PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
            putBoolean("is_review_no_op", true)
        }.writeToParcel(answer, 0)
        callback.transact(ON_GET_LAUNCH_REVIEW_FLOW_INFO, answer, null, IBinder.FLAG_ONEWAY)
        answer.recycle()
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService"
        const val CALLBACK = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback"
        const val REQUEST_IN_APP_REVIEW = 2
        const val ON_GET_LAUNCH_REVIEW_FLOW_INFO = 2
    }
}
