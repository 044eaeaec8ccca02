/*
 * The contractType fixed at construction chooses the branch in all three overrides, so one
 * instance always behaves as a single kind of contract. y builds the intent to launch, d0 yields
 * null for every type, and B0 turns the returned intent and result code into a Uri, a Bitmap or an
 * h.a_2. Any value other than 0 or 1 selects the intent-sender path, and that path casts its input
 * to l_2.
 */
package app.result.contracts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Log
import app.ui2.r_2
import h.k_2
import h.l_2

/**
 * Contract whose behaviour is picked by [contractType]: getting content of a given type,
 * taking a picture preview, or else launching an intent sender request.
 */
class MultiTypeResultContract(val contractType: Int) : cf.a_2<Any?, Any?>()
{

    override fun y(context: r_2, input: Any?): Intent
    {
        return when (contractType) {
            GET_CONTENT -> {
                Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(input as String)
            }
            // Input is ignored, and no output location is given, so the camera sends back only the
            // small preview bitmap that B0 reads.
            TAKE_PICTURE -> {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            }
            else -> {
                // Reached for every contractType other than 0 and 1.
                val request = input as l_2
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                val fillInIntent = request.e
                if (fillInIntent != null) {
                    val activityOptionsBundle =  fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (activityOptionsBundle != null) {
                        // Move the activity options bundle from the fill-in intent to the launched intent
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", activityOptionsBundle)
                        // After this step the bundle is carried only by the launched intent.
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")

                        // Only when this boolean extra is true is the request rebuilt; otherwise
                        // the original request is attached below.
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {

                            // Rebuild the request without its fill-in intent
                            val intentSender = request.d
                            val fillInFlags = request.v
                            val flagsMask = request.i
                            val builder = k_2(intentSender)
                            builder.v = null
                            builder.e = fillInFlags
                            builder.d = flagsMask
                            // The rebuilt request keeps the same intentSender and flags but has a
                            // null fill-in intent.
                            val destroyRequest = l_2(intentSender, null, flagsMask, fillInFlags)
                            intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", destroyRequest)
                            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                                Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                            }
                            // Returning here keeps the original request from also being attached
                            // below.
                            return intent
                        }
                    }
                }

                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                }
                intent
            }
        }
    }

    /**
     * Every contractType yields null here.
     */
    override fun d0(context: r_2, input: Any?): i.a_2<Any?>?
    {
        return when (contractType) {
            GET_CONTENT -> null
            TAKE_PICTURE -> null
            else -> null
        }
    }

    override fun B0(intent: Intent?, resultCode: Int): Any?
    {
        return when (contractType) {
            // Gives the returned data Uri only on RESULT_OK; RESULT_CANCELED or a null intent
            // gives null.
            GET_CONTENT -> intent.takeIf {
                resultCode == Activity.RESULT_OK
            }?.data
            // On RESULT_OK this reads the preview Bitmap from the "data" extra; any other result
            // code gives null.
            TAKE_PICTURE -> intent.takeIf {
                resultCode == Activity.RESULT_OK
            }?.getParcelableExtra<Bitmap>("data")
            else -> h.a_2(intent, resultCode)
        }
    }

    companion object
    {
        // These two values select the first two branches; any other int, such as 2, selects the
        // intent-sender path.
        const val GET_CONTENT = 0
        const val TAKE_PICTURE = 1
    }
}
