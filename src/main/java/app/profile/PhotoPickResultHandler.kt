/*
 * Turns a photo-pick result into the profile avatar. A Bitmap (type 0), or a content Uri decoded
 * into a Bitmap (any other type), is written as JPEG to the fragment's avatarFilePath, and then
 * updateAvatarImage is called. A null result is ignored in both branches, so nothing is saved or
 * refreshed. In the Uri branch, any decoding or saving failure becomes an error toast rather than
 * an exception.
 */
package app.profile

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.core2.ToastHelper
import app.ui.components.saveBitmapAsJpeg
import fasteasy.dailyburn.fastingtracker.R
import h.b_2
import tech.torravel.fastingapp.ui.profile.ProfileFragment

// Type 0 receives a captured Bitmap, any other type a picked image Uri.
class PhotoPickResultHandler(
    private val fragment: ProfileFragment,
    private val type: Int,
) : b_2<Any?> {

    override fun b(value: Any?) {
        when (type) {
            0 -> {
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    bitmap
                        .saveBitmapAsJpeg(fragment.avatarFilePath)
                    fragment.updateAvatarImage()
                }
            }

            else -> {
                val uri = value as Uri?
                if (uri != null) {
                    try {
                        // ImageDecoder exists only from API 28, so older devices fall back to
                        // MediaStore.Images.Media.getBitmap with the same content resolver and
                        // Uri.
                        val bitmap = if (Build.VERSION.SDK_INT < 28) {
                            MediaStore.Images.Media.getBitmap(
                                fragment.requireActivity().contentResolver,
                                uri
                            )
                        } else {
                            val source = ImageDecoder.createSource(
                                fragment.requireActivity().contentResolver,
                                uri
                            )
                            ImageDecoder.decodeBitmap(source)
                        }
                        bitmap
                            .saveBitmapAsJpeg(fragment.avatarFilePath)
                        fragment.updateAvatarImage()
                    } catch (_: Exception) {
                        // Reached when any step in the try throws, for example a Uri that cannot
                        // be decoded as an image; the user sees the file_is_not_valid toast on the
                        // error background.
                        ToastHelper.showToast(
                            fragment.requireContext(),
                            R.string.file_is_not_valid,
                            R.drawable.bg_message_error
                        )
                    }
                }
            }
        }
    }
}
