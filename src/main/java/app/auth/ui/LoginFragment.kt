/*
 * Base login screen that inflates its binding, styles its texts from theme attributes, and wires
 * input, clicks and loading state to an AuthViewModel that subclasses supply. Two lazily created
 * flows for the email and password fields are combined, so the login button is enabled only when
 * both the trimmed email and the password are non-empty. The view model's loading state goes to
 * LoadingStateCollector in mode 0. All wiring happens in onViewCreated after super, so binding
 * must already be non-null there.
 */
package app.auth.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bindings.FragmentLoginBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import theme.resolveDrawableAttr as resolveAttrNumber
import extensions.getColorCompat as resolveColorValue
import extensions.resolveThemeColor
import fasteasy.dailyburn.fastingtracker.R
import inputfilter.EmailInputFilter as KeyboardLimiter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import extensions.setClickableSpan
import spans.setSpanOnText
import authstate.AuthViewModel

abstract class LoginFragment : BindingFragment<FragmentLoginBinding>() {

    abstract val viewModel: AuthViewModel

    /**
     * Each lazy creates its flow on first access in onViewCreated, where the value is cast to
     * Flow<String>, so each LoginFragmentCallback must yield one.
     */
    val emailFlow = lazy(LoginFragmentCallback(this, 0))
    val passwordFlow = lazy(LoginFragmentCallback(this, 1))

    // The binding is created through the generated static inflate methods
    override fun createBinding(container: ViewGroup?): FragmentLoginBinding {
        val inflater = layoutInflater
        // With no container, the one-argument inflate is used; otherwise the three-argument form
        // passes attachToParent false, so the view is not added to container here.
        return if (container == null) {
            FragmentLoginBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentLoginBinding
        } else {
            FragmentLoginBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentLoginBinding
        }
    }

    /**
     * Open so subclasses can change submission; the email is trimmed, but the password is passed
     * exactly as typed.
     */
    open fun submitLogin() {
        viewModel.login(
            binding!!.emailInputEt.text.toString().trim(),
            binding!!.passwordInputEt.text.toString()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInputLayout(binding!!.inputFieldEmail)
        bindInputLayout(binding!!.inputFieldPassword)

        // Each ResetPasswordClickRouter gets its own mode, one for each clickable view wired here.
        binding!!.toolbar.setNavigationOnClickListener(ResetPasswordClickRouter(this, 0))

        binding!!.btnLogin.setOnClickListener(ResetPasswordClickRouter(this, 1))
        binding!!.enterAsMeButton.setOnClickListener(ResetPasswordClickRouter(this, 2))
        // Tied to the view lifecycle scope, so it stops when the view is destroyed; for example,
        // email "  " with password "x" gives false because the email trims to empty.
        viewLifecycleOwner.lifecycleScope.launch {
            combine(emailFlow.value as Flow<String>, passwordFlow.value as Flow<String>) { rs, rp ->
                rs.trim().isNotEmpty() && rp.isNotEmpty()
            }.collect(LoadingStateCollector(this@LoginFragment, 1))
        }

        // The clickable phrase is substituted into the full description, and the same phrase
        // string is then passed to both span helpers.
        val description = getString(R.string.lf_login_screen_desc_click_text)
        val descriptionText = getString(R.string.lf_login_screen_desc, description)

        val ss = SpannableString(descriptionText)
        binding!!.descTextView.movementMethod = LinkMovementMethod()
        ss.setSpanOnText(description, StyleSpan(Typeface.BOLD))


        // The clickable colour comes from the theme attribute when it resolves, otherwise from the
        // theme's colorPrimary.
        val clickColorAttr = requireContext().resolveAttrNumber(R.attr.lf_clickable_text_color)
        val clickColor = if (clickColorAttr != null) {
            requireContext().resolveColorValue(clickColorAttr)
        } else {
            requireContext().resolveThemeColor(android.R.attr.colorPrimary)
        }

        // A new LoginFragmentCallback in mode 2 is built and invoked on each click of the phrase.
        ss.setClickableSpan(description, clickColor, false, { LoginFragmentCallback(this, 2)() })
        binding!!.descTextView.text = ss

        // Each text appearance is applied only when the theme defines the attribute; a null lookup
        // leaves the layout's styling.
        requireContext().resolveAttrNumber(R.attr.lf_title_text_appearance)?.let {

            binding!!.titleTv.setTextAppearance(it)
        }
        requireContext().resolveAttrNumber(R.attr.lf_subtitle_text_appearance)?.let {
            binding!!.descTextView.setTextAppearance(it)
        }
        requireContext().resolveAttrNumber(R.attr.lf_resetPassword_text_appearance)?.let {
            binding!!.enterAsMeButton.setTextAppearance(it)
        }
        requireContext().resolveAttrNumber(R.attr.lf_editText_text_appearance)?.let {
            binding!!.emailInputEt.setTextAppearance(it)
            binding!!.passwordInputEt.setTextAppearance(it)
        }

        // Loading state is only collected while the view is at least started
        val loadingState = viewModel.loadingState
        val owner = viewLifecycleOwner
        // Upstream collection is cancelled below STARTED and restarted on return, which can
        // deliver values again.
        val lifecycleFlow = loadingState.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        val distinctOnly = false
        // Since distinctOnly is false, repeated equal loading values are not filtered before
        // reaching the collector.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            (if (distinctOnly) lifecycleFlow.distinctUntilChanged() else lifecycleFlow)
                .collect(LoadingStateCollector(this@LoginFragment, 0))
        }

        val emailInputEditText = binding!!.emailInputEt
        // The email filter is placed ahead of the field's existing filters, so it runs first and
        // the existing ones are kept.
        emailInputEditText.filters = arrayOf(KeyboardLimiter(), *emailInputEditText.filters)
    }

}
