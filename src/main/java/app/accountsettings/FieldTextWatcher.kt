package app.accountsettings

import android.text.Editable
import android.text.TextWatcher
import app.ui.form.TextInputElement
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment

/** A TextWatcher shared by several screens; [type] tells which kind of screen [target] is. */
class FieldTextWatcher(val type: Int, val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> (target as AccountSettingsFragment).viewModel.onEmailChanged(s.toString())
            // A null Editable passes nothing to the element.
            4 -> s?.toString()?.let { (target as TextInputElement).onNewValue(it) }
            // Kinds 1-3 and the last branch wait in FieldTextWatcherPending until their screens compile.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
