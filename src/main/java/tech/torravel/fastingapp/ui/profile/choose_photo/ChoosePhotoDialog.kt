/*
 * Shows a photo-source picker whose camera, gallery and remove rows report the chosen ImageSource
 * to the parent fragment manager as a fragment result, then call dismiss. The remove row is
 * visible only when the fragment arguments set "arg_avatar_exist" to true. The close icon
 * dismisses without sending any result. createBinding supplies the binding that onViewCreated then
 * wires to this class's onClick.
 */
package tech.torravel.fastingapp.ui.profile.choose_photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ui.binding.ViewBindingFragment
import app.binding.DialogChoosePhotoBinding
import fasteasy.dailyburn.fastingtracker.R
import app.media2.ImageSource

class ChoosePhotoDialog : ViewBindingFragment<DialogChoosePhotoBinding>(),
    View.OnClickListener {

    /**
     * Lazy, so the arguments are read on first use in onViewCreated; missing arguments or a
     * missing key give false and hide the remove row.
     */
    private val showRemoveOption: Boolean by lazy {
        arguments?.getBoolean("arg_avatar_exist") ?: false
    }

    override fun createBinding(container: ViewGroup?): DialogChoosePhotoBinding {
        // The binding is created through the generated static inflate methods
        val inflater = layoutInflater
        // With no container the one-argument inflate is used; otherwise attachToParent is false,
        // so the view is not added to the container here.
        val binding = if (container == null) {
            DialogChoosePhotoBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            DialogChoosePhotoBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false)
        }
        return binding as DialogChoosePhotoBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.imgCloseDialog.setOnClickListener(this)
        binding!!.itemCamera.setOnClickListener(this)
        binding!!.itemGallery.setOnClickListener(this)
        binding!!.itemRemove.setOnClickListener(this)
        binding!!.itemRemove.isVisible = showRemoveOption
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id maps to null, so nothing is sent.
        val action: ImageSource? = when (view?.id) {
            R.id.item_camera  -> ImageSource.CAMERA
            R.id.item_gallery -> ImageSource.GALLERY
            R.id.item_remove  -> ImageSource.REMOVE
            // Close dismisses directly and yields null, which skips the result block below.
            R.id.img_close_dialog -> {
                dismiss()
                null
            }
            else -> null
        }
        if (action != null) {
            // The listener for "key_choose_photo" reads the choice from "key_action".
            val bundle = bundleOf("key_action" to action)
            parentFragmentManager.setFragmentResult("key_choose_photo", bundle)
            dismiss()
        }
    }
}
