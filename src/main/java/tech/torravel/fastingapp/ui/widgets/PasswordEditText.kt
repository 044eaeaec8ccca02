/*
 * Builds a password field from an inflated layout holding an edit text, a separator and a warning
 * text, and exposes them as plain properties. The constructor applies the styleable attributes,
 * forwards every later edit to onTextChanged, and hooks a touch listener that flips the field
 * between masked and plain text. The getters and setters read and write the child views directly
 * and keep no copy of their values.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.binding.ViewPasswordEditTextBinding
import extensions.getColorCompat as getColor
import fasteasy.dailyburn.fastingtracker.R
import app.pedometer.util.DrawableRightClickListener

class PasswordEditText(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    // The binding's static inflate method is looked up and invoked by reflection
    private val binding: ViewPasswordEditTextBinding =
        ViewPasswordEditTextBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(this.context), this) as ViewPasswordEditTextBinding

    var onTextChanged: ((password: String) -> Unit)? = null

    init {
        setBackgroundColor(getColor(R.color.color_surface))
        val typedArray = this.context.theme.obtainStyledAttributes(attrs, R.styleable.PasswordEditText, 0, 0)
        // Styleable indices: 0 is separator visibility (default shown), 1 is hint, 2 is initial
        // text. A missing string becomes empty. The views are set directly (as the properties below
        // do): Kotlin does not let init assign properties declared after it.
        binding.etText.hint = typedArray.getString(1).orEmpty()
        binding.etText.setText(typedArray.getString(2).orEmpty())
        binding.vSeparator.isVisible = typedArray.getBoolean(0, true)
        typedArray.recycle()

        // Registered after the initial setText, so the text from XML never reaches the callback;
        // only later edits do, including ones made through the text setter.
        binding.etText.doAfterTextChanged { editable ->
            onTextChanged?.invoke(editable.toString())
        }

        binding.etText.setOnTouchListener(
            DrawableRightClickListener(binding.etText) {
                // If the field currently shows plain text (HideReturns), it goes back to dots; any
                // other method, including null or the masking one, switches it to plain text.
                binding.etText.transformationMethod =
                    if (binding.etText.transformationMethod is HideReturnsTransformationMethod) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        HideReturnsTransformationMethod.getInstance()
                    }
            }
        )
    }

    var visibilitySeparator: Boolean
        get() = binding.vSeparator.isVisible
        set(value) {
            binding.vSeparator.isVisible = value
        }

    var text: String
        get() = binding.etText.text.toString()
        set(value) {
            binding.etText.setText(value)
        }

    var hintText: String
        get() = binding.etText.hint.toString()
        set(value) {
            binding.etText.hint = value
        }

    var drawableRight: Drawable?
        get() = binding.etText.compoundDrawables[2]
        set(value) {
            // Sets all four compound drawables, so any left, top or bottom drawable is cleared;
            // the getter reads index 2, which is the right slot.
            binding.etText.setCompoundDrawablesWithIntrinsicBounds(null, null, value, null)
        }

    var enableError: Boolean
        get() = binding.tvWarning.isVisible
        set(value) {
            binding.tvWarning.isVisible = value
        }

    /**
     * Only the text changes; the warning stays hidden until enableError is set to true.
     */
    var error: String
        get() = binding.tvWarning.text.toString()
        set(value) {
            binding.tvWarning.text = value
        }
}
