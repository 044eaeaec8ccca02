/*
 * Base binding for a numeric EditText that mirrors one value of the SignUpViewModel state. bind
 * sets a plain number input type, registers a TextWatcherLifecycleObserver with the owner's
 * lifecycle, and rewrites the text through updateText each time the state's unit system changes.
 * observeUserValue checks every state with isInRange, and observeLabel turns that into a range
 * hint that appears after a pause and clears at once. Subclasses supply the value, range,
 * formatting and input trimming; the companion helpers clean typed text and place the cursor.
 */
package app.input

import android.content.Context
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.field.FieldBinding
import androidx.lifecycle.LifecycleOwner as SavePortionsContinuation
import app.units.model.LinkSource
import units.UnitSystem
import app.onboarding.input.TextWatcherLifecycleObserver
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.profile.UnitsState
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

abstract class UnitInputField(
    val context: Context,
    val userViewModel: SignUpViewModel
) : FieldBinding {

    /**
     * Set through setLabelResId; while null, getLabelText and so the range hint give null.
     */
    private var labelResId: Int? = null
    /**
     * Size for the unit span in spanUnit, in pixels; null leaves the unit at the text's own size.
     */
    private var textSize: Int? = null
    /**
     * Detached around updateText's setText so the formatted value is not fed back through it, then
     * attached again; nothing happens while null.
     */
    var textWatcher: TextWatcher? = null

    companion object {

        /** Keeps digits and dots that directly follow a digit. */
        @JvmStatic
        fun filterNumeric(text: String): String {
            val sanitizedBuilder = StringBuilder()
            // True only right after a kept digit, so a dot survives only directly behind one:
            // ".5..3" gives "5.3" and "-1,5" gives "15".
            var hasSeparator = false
            for (symbol in text) {
                when {
                    symbol.isDigit() -> {
                        sanitizedBuilder.append(symbol)
                        hasSeparator = true
                    }

                    else -> {
                        if (symbol == '.' && hasSeparator) sanitizedBuilder.append(symbol)
                        hasSeparator = false
                    }
                }
            }
            return sanitizedBuilder.toString()
        }

        /** Places the cursor after the last digit, or after a dot that directly follows a digit. */
        @JvmStatic
        fun moveCursorAfterNumber(editText: EditText) {
            val text = editText.text
            val len = text.length
            // Ends at the last digit or digit-led dot: in "72 kg" the cursor goes to index 2,
            // before the space; with no digit the selection is left as is.
            var cursorIndex: Int? = null
            var hasSeparator = false

            for (i in 0 until len) {
                val ch = text[i]
                when {
                    ch.isDigit() -> {
                        cursorIndex = i
                        hasSeparator = true
                    }

                    else -> {
                        if (ch == '.' && hasSeparator) cursorIndex = i
                        hasSeparator = false
                    }
                }
            }

            cursorIndex?.let { idx ->
                editText.setSelection(idx + 1)
            }
        }
    }

    abstract fun applyValue(value: String)

    /** The user's value as the field shows it (with its unit), or null while there is none. */
    abstract fun getValueText(): CharSequence?

    abstract fun hasValue(): Boolean

    /** The names on the step's unit tabs; null where the value has no units. */
    abstract fun getUnitLabels(): UnitsState?

    abstract fun formatValue(): String?

    abstract fun formatUnit(text: String): CharSequence

    abstract fun getRange(): Pair<Number, Number>

    abstract fun isInRange(user: LinkSource): Boolean

    abstract fun normalizeInput(text: String): String

    fun getLabelText(from: String, to: String): String? {
        // Formats the label resource with the two bounds as its arguments.
        return labelResId?.let { context.getString(it, from, to) }
    }

    override fun setLabelResId(resId: Int?) {
        labelResId = resId
    }

    override fun setTextSize(size: Int?) {
        textSize = size
    }

    override fun bind(lifecycleOwner: SavePortionsContinuation, editText: EditText) {
        // An override of updateText may replace this on each units emission.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        with(lifecycleOwner.lifecycle) {
            addObserver(TextWatcherLifecycleObserver(this@UnitInputField, editText, this, 1))
        }
        // distinctUntilChanged lets through only the first unit system and real changes, so other
        // state edits do not rewrite the text being typed.
        val unitsFlow = userViewModel.state
            .map { it.units }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
        // flowOn moves only the upstream map to Default; collection stays on lifecycleScope's main
        // dispatcher, which updateText needs for the EditText, and ends when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            unitsFlow.collect { units -> updateText(editText, units) }
        }
    }

    override fun observeLabel(): Flow<String?> {
        // A valid state emits null at once and drops any pending hint; an invalid one emits the
        // formatted range only if no newer state arrives within 1000 ms, so the hint waits for a
        // pause in typing.
        return observeUserValue()
            .debounce { isValid -> if (isValid) 0L else 1000L }
            .map { isValid -> if (isValid) null else formatValue() }
            .flowOn(Dispatchers.Default)
    }

    override fun observeUserValue(): Flow<Boolean> {
        // Null states are skipped; every other state, not just changes to this value, yields a
        // fresh in-range flag.
        return userViewModel.state
            .filterNotNull()
            .map { isInRange(it) }
            .flowOn(Dispatchers.Default)
    }

    open fun updateText(
        editText: EditText,
        units: UnitSystem
    ) {
        textWatcher?.let { watcher ->
            editText.removeTextChangedListener(watcher)
        }

        editText.setText(getValueText())
        // Puts the cursor after the number, ahead of the unit text.
        moveCursorAfterNumber(editText)

        textWatcher?.let { watcher ->
            editText.addTextChangedListener(watcher)
        }
    }

    fun spanUnit(value: String, unit: String?): CharSequence {
        // Without a unit the bare value is returned, with no trailing space.
        if (unit == null) return value

        val size = textSize

        // Value "72" with unit "kg" gives "72 kg", with the span over "kg" from index 3 to 5 when
        // a text size is set.
        return SpannableString("$value $unit").apply {
            if (size == null) return@apply
            val startIndex = indexOf(unit)
            val endIndex = startIndex + unit.length
            setSpan(
                AbsoluteSizeSpan(size, false),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
