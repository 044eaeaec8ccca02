/*
 * Base fragment for a password-reset screen; subclasses supply the view model through
 * getViewModel, which is called on every click and once for each observed flow. The view is bound
 * by reflection. User input flows to the view model on submit. The view model's reset and loading
 * flows then drive the UI while the view is at least STARTED.
 */
package app.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bindings.FragmentResetPasswordBinding
import fasteasy.dailyburn.fastingtracker.R
import inputfilter.EmailInputFilter
import app.util2.UiHelpers.Companion.requestFocusAndShowKeyboard as showKeyboard
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import theme.resolveDrawableAttr as resolveThemeAttribute
import authstate.AuthViewModel

abstract class BaseResetPasswordFragment : BindingFragment<FragmentResetPasswordBinding>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * A null viewGroup uses the one-argument inflate; otherwise the view is inflated against
     * viewGroup with attachToParent false.
     */
    final override fun createBinding(viewGroup: ViewGroup?): FragmentResetPasswordBinding {
        val inflater = layoutInflater
        // The binding is created through its generated static inflate methods
        val inflated = if (viewGroup == null) {
            FragmentResetPasswordBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentResetPasswordBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, viewGroup, false)
        }
        return inflated as FragmentResetPasswordBinding
    }

    abstract fun getViewModel(): AuthViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A null binding at this point throws.
        val binding = binding!!

        bindInputLayout(binding.inputFieldEmail)

        binding.submitButton.setOnClickListener {
            // Sends the raw text, possibly null; trimming is only used for the enabled check.
            getViewModel().onSubmitButtonClick(binding.editEmail.text?.toString())
        }
        binding.editEmail.doAfterTextChanged {
            // Submit is enabled only for non-blank input, so "  " leaves it disabled.
            it?.toString().orEmpty()
                .trim()
                .isNotEmpty()
                .apply(binding.submitButton::setEnabled)
        }
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        // setText fires the watcher registered above, so a non-blank prefilled email enables
        // submit straight away.
        arguments?.getString("arg_email")?.let {
            binding.editEmail.setText(it)
        }

        val state = getViewModel().resetState
        val stateOwner = viewLifecycleOwner
        // Collection stops below STARTED and restarts when the view starts again.
        val stateFlow = state.flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
        stateOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Only the first component of each state is read; true closes the whole activity.
            stateFlow.collect { (isSuccess) ->
                if (isSuccess) requireActivity().finish()
            }
        }

        val loadingState = getViewModel().loadingState
        val loadingOwner = viewLifecycleOwner
        val loadingFlow = loadingState.flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
        loadingOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            loadingFlow.collect { isLoading ->
                binding.progressBar.isVisible = isLoading
                binding.editEmail.isEnabled = !isLoading
                binding.submitButton.isVisible = !isLoading
            }
        }

        // Each appearance is applied only if its theme attribute resolves; otherwise the layout's
        // own appearance stays.
        requireContext().resolveThemeAttribute(R.attr.lf_title_text_appearance)?.toInt()?.let(binding.title::setTextAppearance)
        requireContext().resolveThemeAttribute(R.attr.lf_subtitle_text_appearance)?.toInt()?.let(binding.subtitle::setTextAppearance)
        requireContext().resolveThemeAttribute(R.attr.lf_editText_text_appearance)?.toInt()?.let(binding.editEmail::setTextAppearance)

        // Appends to the existing filters instead of replacing them.
        binding.editEmail.filters = binding.editEmail.filters + EmailInputFilter()

        showKeyboard(binding.editEmail)
    }
}
