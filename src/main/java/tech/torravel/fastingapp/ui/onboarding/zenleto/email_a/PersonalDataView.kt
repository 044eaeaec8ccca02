/*
 * Shows two labelled values side by side for the e-mail variant's personal summary, exposing their
 * texts as properties over an inflated binding.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email_a

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.PersonalDataViewBinding

class PersonalDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The two-argument inflate adds the layout's children straight into this view; the binding is
     * built before init runs.
     */
    private val binding = PersonalDataViewBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(this.context), this) as PersonalDataViewBinding

    init {
        orientation = HORIZONTAL
    }

    /**
     * Getters return plain strings, so any spans set through these properties are lost on read.
     */
    var firstBlockTitle: CharSequence
        get() = binding.tvFirstBlockTitle.text.toString()
        set(value) {
            binding.tvFirstBlockTitle.text = value
        }

    var firstBlockValue: CharSequence
        get() = binding.tvFirstBlock.text.toString()
        set(value) {
            binding.tvFirstBlock.text = value
        }

    var secondBlockValue: CharSequence
        get() = binding.tvSecondBlock.text.toString()
        set(value) {
            binding.tvSecondBlock.text = value
        }

}
