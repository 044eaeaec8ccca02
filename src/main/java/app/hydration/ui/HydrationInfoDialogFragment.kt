/*
 * Shows a title and description taken from the fragment arguments, with a cancel button that calls
 * dismiss(). createBinding inflates the generated binding by reflection, picking the inflate
 * overload by whether a container is present. onViewCreated then fills the views from that
 * binding.
 */
package app.hydration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogHydrationInfoBinding
import ui.binding.ViewBindingFragment

class HydrationInfoDialogFragment : ViewBindingFragment<DialogHydrationInfoBinding>() {

    // Inflates the binding through its generated static inflate methods
    override fun createBinding(container: ViewGroup?): DialogHydrationInfoBinding {
        val inflater = layoutInflater
        // Without a container the one-argument inflate is used; otherwise attachToParent is passed
        // as false, leaving attachment to the caller. javaPrimitiveType is needed because the
        // generated method takes a primitive boolean, and the boxed class would make getMethod
        // throw NoSuchMethodException.
        return if (container == null) {
            DialogHydrationInfoBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as DialogHydrationInfoBinding
        } else {
            DialogHydrationInfoBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as DialogHydrationInfoBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! throws NullPointerException if the binding is not set when this runs.
        with(binding!!) {
            // A missing arguments bundle or key yields null, which the TextView shows as empty
            // text.
            tvTitle.text = arguments?.getString(ARG_TITLE)
            tvDescription.text = arguments?.getString(ARG_DESCRIPTION)
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {

        private const val ARG_TITLE = "arg_title"

        private const val ARG_DESCRIPTION = "arg_description"

    }

}
