/*
 * Turns the result of a file-picking activity into an array of URIs, passes it to the fragment's
 * pending web file callback, then clears that callback so it is answered only once.
 */
package app.screens

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tech.torravel.fastingapp.ui.contact_us.ContactUsFragment

class FilesChooserCallback(
    private val fragment: ContactUsFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A result other than RESULT_OK gives null here, which becomes an empty array below. Both
        // the single data URI and every clipData item are collected.
        val filePaths = (result.takeIf { it.resultCode == Activity.RESULT_OK }?.data)
            ?.run {
                buildList<Uri> {
                    data?.let { add(it) }
                    clipData?.let {
                        repeat(it.itemCount) { index -> add(it.getItemAt(index).uri) }
                    }
                }
            }

        fragment.filePathCallback?.onReceiveValue(filePaths.orEmpty().toTypedArray())
        fragment.filePathCallback = null
    }
}
