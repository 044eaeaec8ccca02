/*
 * A single debug-menu entry that takes one of three forms, chosen by kind: a button that calls a
 * no-arg handler, a labelled counter that calls an Int handler, or a title-value label fed by a
 * flow. The secondary constructors pick the kind and the handler type together, and the unchecked
 * casts in createView, evaluate and performAction rely on that pairing. createView launches a
 * collector in the given scope so the view keeps following its flow, and the label form renders
 * through bindLabelValue.
 */
package app.ui.form

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.clicks.ViewClickListener
import app.ui.counter.CounterView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import theme.resolveColorAttr
import ui.animation.listeners.LabelAnchor

// Label entries keep their id in [text], their description in [id] and their title in [description].
class ConfigurableElement private constructor(
    private val kind: Int,
    private val text: String,
    private val flow: Flow<Any?>?,
    val handler: Any?,
    private val id: String,
    private val description: CharSequence,
) : DebugMenuEntry {
    /**
     * The button's label also serves as its description.
     */
    constructor(text: String, onClick: () -> Unit, id: String, flow: Flow<String?>?) :
        this(text, onClick, id, text, flow)

    constructor(text: String, onClick: () -> Unit, id: String, description: String, flow: Flow<String?>?) :
        this(CLICKBLE_BUTTON, text, flow, onClick, id, description)

    /**
     * Counter form: the row title is always "Total active days", whatever description is passed.
     */
    constructor(
        value: Flow<Int>, onChanged: (Int) -> Unit, id: String, description: String,
    ) : this(COUNTER, "Total active days", value, onChanged, id, description)
    constructor(
        value: Flow<Int>, onChanged: (Int) -> Unit, id: String,
    ) : this(value, onChanged, id, "Total active days")
    /**
     * Label form: the arguments are stored in swapped fields, so getId and getDescription must
     * read them back from text and id.
     */
    constructor(title: String, value: Flow<CharSequence?>, onNewValue: LabelAnchor?, id: String, description: String) :
        this(LABEL_VALUE_PAIR, id, value, onNewValue, description, title)
    /**
     * Without an explicit description, the title is used as the description.
     */
    constructor(title: String, value: Flow<CharSequence?>, onNewValue: LabelAnchor?, id: String) :
        this(title, value, onNewValue, id, title.toString())

    /**
     * Suspends until the flow's first emission. A counter value of 5 gives "5", a label gives its
     * text or null, and a button always gives null.
     */
    override suspend fun evaluate(ss: Array<String>): String? = when (kind) {
        CLICKBLE_BUTTON -> null
        COUNTER -> (flow!!.first() as Number).toInt().toString()
        else -> (flow!!.first() as CharSequence?)?.toString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createView(context: Context, scope: CoroutineScope): View {
        // Each branch that has a flow launches a collector in scope. It keeps updating the view
        // while the flow emits or until the scope is cancelled.
        return when (kind) {
            CLICKBLE_BUTTON -> Button(context).apply {
                text = this@ConfigurableElement.text
                setOnClickListener(ViewClickListener(6, this@ConfigurableElement))
                // The button flow is optional; without one, the button keeps the constructor text.
                flow?.let { flow -> scope.launch(EmptyCoroutineContext) { ButtonStateCollector(flow as Flow<String?>, enabled = false, this@apply).collectState() } }
            }
            COUNTER -> LinearLayout(context).apply {
                setVerticalGravity(Gravity.CENTER_VERTICAL)
                orientation = LinearLayout.HORIZONTAL
                addView(
                    TextView(context).apply {
                        text = this@ConfigurableElement.text
                        context.resolveColorAttr(android.R.attr.textColorPrimary)?.let {
                            setTextColor(it)
                        }
                    },
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        weight = 1.0f
                    },
                )
                val counter = CounterView(context).apply {
                    // User changes on the counter go straight to the Int handler, with no check
                    // against the flow's value.
                    onChangeCounterValue = { value -> (this@ConfigurableElement.handler as (Int) -> Unit).invoke(value) }
                }
                addView(
                    counter,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )
                // flow is non-null here, since every counter constructor passes a value flow.
                scope.launch(EmptyCoroutineContext) { CounterStateCollector(flow as Flow<Int>, enabled = false, counter = counter).collectState() }
            }
            else -> TextView(context).apply {
                context.resolveColorAttr(android.R.attr.textColorPrimary)
                    ?.let { setTextColor(it) }
                // Binding null first leaves only the title and hides the view until the flow
                // delivers a non-null value.
                bindLabelValue(this, this@ConfigurableElement, context, null)
                (this@ConfigurableElement.handler as LabelAnchor?)?.let {
                    it.anchorView = this
                    setOnClickListener(ViewClickListener(7, this@ConfigurableElement))
                }
                scope.launch(EmptyCoroutineContext) { LabelStateCollector(flow as Flow<CharSequence?>, enabled = false, this@apply, this@ConfigurableElement, context).collectState() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun performAction(vararg args: String) {
        when (kind) {
            CLICKBLE_BUTTON -> {
                (handler as () -> Unit).invoke()
            }
            // For example, "7" calls handler(7), while "abc" or no argument throws.
            COUNTER -> {
                val text = args.firstOrNull()?.toIntOrNull()
                if (text != null) (handler as (Int) -> Unit).invoke(text) else throw IllegalStateException("element ${getId()} require one integer argument")
            }
            else -> throw IllegalStateException("element ${getId()} can't perform an action")
        }
    }

    /**
     * For labels the id field holds the description, because of the constructor's field swap.
     */
    override fun getDescription(): String = when (kind) {
        CLICKBLE_BUTTON, COUNTER -> description
        else -> id
    }.toString()

    /**
     * For labels the identifier is stored in text.
     */
    override fun getId(): String = when (kind) {
        CLICKBLE_BUTTON, COUNTER -> id
        else -> text
    }

    companion object {
        private const val CLICKBLE_BUTTON = 0
        private const val COUNTER = 1
        private const val LABEL_VALUE_PAIR = 2

        /**
         * Builds "title: value" with the title in bold. For example, title "Mode" and value "Dark"
         * show "Mode: Dark". A plain String value gets the theme's secondary text colour, or black
         * if the theme lacks one. Other CharSequence values are appended as they are, so their own
         * spans survive. A null value leaves "Mode: " and hides the view.
         */
        internal fun bindLabelValue(view: TextView, element: ConfigurableElement, context: Context, sequence: CharSequence?) {
            view.text = SpannableStringBuilder().apply {
                append(element.description, StyleSpan(Typeface.BOLD), SPAN_EXCLUSIVE_EXCLUSIVE)
                append(": ")
                if (sequence != null)
                    if (sequence is String)
                        append(sequence, ForegroundColorSpan(context.resolveColorAttr(android.R.attr.textColorSecondary)?.toInt() ?: Color.BLACK), SPAN_EXCLUSIVE_EXCLUSIVE)
                    else
                        append(sequence)
            }
            view.isVisible = sequence != null
        }
    }
}
