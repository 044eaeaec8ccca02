/*
 * Collects Android and Compose helpers, mostly as extension functions, in the companion of an
 * abstract class so callers can import them statically. They save a bitmap as a JPEG into the
 * shared MediaStore images and read and write DataStore-backed PreferenceProperty values. They
 * also toggle whole view trees, show the keyboard once the window has focus, convert between the
 * system zone, epoch millis and UTC, and dump nested maps and lists as tab-indented text. The
 * Compose part resolves a text color and style before handing them to StyledText, and draws an
 * optional progress slot over a button. Apart from the four @JvmField slots, the helpers keep no
 * state between calls.
 */
package app.util2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.fasting.model.ImperialUnits
import app.fasting.model.MetricUnits
import app.fasting.model.UnitBasedTitle
import errors.ErrorHandling
import app.pedometer.util.DATE_TIME_FORMATTER
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.core2.LanguageUtils
import app.coroutine6.mappedPreference
import app.coroutine6.nullablePreference
import units.UnitSystem
import app.coroutine6.PreferenceProperty
import app.coroutine6.SetPreferenceCoroutine
import app.coroutine6.StoredValueMapper
import text.StyledText
import units.FeetInches
import androidx.core.content.ContextCompat
import java.io.IOException
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Subclasses must implement the two abstract callbacks; the companion helpers do not depend on any
 * instance.
 */
abstract class UiHelpers {
    abstract fun onDepthChanged(p0: Int)

    abstract fun applyTypeface(p0: Typeface, p1: Boolean)

    companion object {
        // Inserts a MediaStore row first and then streams JPEG data (quality 95) into the Uri it
        // returns. On any failure after the insert, the row is deleted so no empty entry is left,
        // and the original exception is rethrown to the caller.
        fun Bitmap.saveBitmapToGallery(context: Context, displayName: String) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

                // Сохранение в общую папку DCIM
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from API 29 (Q); on older versions the row gets
                    // the provider's default location.
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }
            }
            val resolver = context.contentResolver
            var url: Uri? = null

            try {
                url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IOException("Failed to create new MediaStore record.")

                // use closes the stream even when compress fails or throws; a null stream is
                // turned into an IOException inside the block.
                resolver.openOutputStream(url).use {
                    it ?: throw IOException("Failed to open output stream.")
                    if (!this.compress(Bitmap.CompressFormat.JPEG, 95, it)) {
                        throw IOException("Failed to save bitmap.")
                    }
                }
            } catch (e: Throwable) {
                // url is still null if insert itself failed, so only a row that was actually
                // created gets deleted.
                url?.let {
                    // Если что-то пошло не так, удаляем "пустую" запись
                    context.contentResolver.delete(it, null, null)
                }
                throw e
            }
        }

        // Suspends until DataStore's edit has run the SetPreferenceCoroutine transform and
        // persisted the result; a null newValue is passed through to that transform unchanged.
        suspend fun <T> PreferenceProperty<T>.runTransaction(newValue: T?) {
            this.dataStore.edit(SetPreferenceCoroutine(this, newValue))
        }

        @JvmStatic
        suspend fun <T> PreferenceProperty<T>.awaitResult(): T {
            // Takes only the first snapshot of the data flow, i.e. the current stored preferences,
            // and decodes it with readValue; it does not keep observing later changes.
            return readValue(dataStore.data.first()) as T
        }

        // Depth-first: the view itself is set before its children, so every descendant of a
        // ViewGroup ends with the same enabled value.
        fun View.setEnabledRecursive(enabled: Boolean) {
            this.isEnabled = enabled
            if (this is ViewGroup) {
                for (i in 0 until childCount) {
                    getChildAt(i)?.setEnabledRecursive(enabled)
                }
            }
        }

        fun Fragment.requestFocusAndShowKeyboard(inputView: EditText) {
            // Returns without doing anything if the fragment is not attached to an activity.
            val ctx = activity ?: return

            // Устанавливаем фокус
            inputView.requestFocus()

            // Если окно уже в фокусе, можно сразу показать клавиатуру
            if (inputView.hasWindowFocus()) {
                // If requestFocus did not take, no keyboard is requested.
                if (inputView.isFocused) {
                    // Немного оборачиваем вызов в inputView.post
                    inputView.post {
                        // Runs on a later pass of the UI thread's message queue, after the current
                        // focus change has been handled.
                        val inputMethodManager =
                            ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputMethodManager?.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            } else {
                // Если окно еще не в фокусе, ждем, пока окно получит OnWindowFocusChange,
                // и только после этого покажем клавиатуру
                inputView.viewTreeObserver.addOnWindowFocusChangeListener(
                    object : ViewTreeObserver.OnWindowFocusChangeListener {
                        override fun onWindowFocusChanged(hasFocus: Boolean) {
                            // Only a focus gain acts; if the window loses focus first, the
                            // listener stays registered until focus arrives.
                            if (hasFocus) {
                                if (inputView.isFocused) {
                                    val inputMethodManager =
                                        ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                    inputMethodManager?.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
                                }
                                // Удаляем слушатель
                                inputView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                            }
                        }
                    }
                )
            }
        }

        fun LocalDateTime.formatDateTime(): String {
            // Uses the shared DATE_TIME_FORMATTER, so every caller gets the same pattern.
            return this.format(DATE_TIME_FORMATTER)
        }

        fun Map<String, Any>?.toBundle(): Bundle? {
            // A null map gives null; an empty map gives an empty Bundle. bundleOf throws
            // IllegalArgumentException for value types a Bundle cannot hold.
            return this?.asSequence()?.map { it.toPair() }?.toList()?.toTypedArray()?.let { bundleOf(*it) }
        }

        @Composable
        fun Float.toDpInComposition(): Dp {
            // Reads the density of the current composition, so the result follows screen density
            // changes on recomposition.
            return toDp(LocalDensity.current)
        }

        fun Float.toDp(density: Density): Dp {
            return with(density) {
                // Inside with(density), this call resolves to Density's own Float.toDp because
                // this helper needs an argument; it divides pixels by density, e.g. 30f at density
                // 2.0 gives 15.dp.
                this@toDp.toDp()
            }
        }

        fun CharSequence.toSnakeCase(): String {
            // Each space, colon, semicolon, slash or comma becomes one underscore, so runs are not
            // collapsed: "Total Steps: 5" becomes "total_steps__5".
            return this.toString().lowercase(Locale.ROOT).replace("[ :;/,]".toRegex(), "_")
        }

        fun LocalDateTime.toUtc(): ZonedDateTime {
            val systemZone = ZoneId.systemDefault()
            // The value is read as wall-clock time in the system zone; for a time inside a DST
            // gap, atZone shifts it forward by the gap length.
            val zonedSystemDateTime = this.atZone(systemZone)
            val utcZone = ZoneId.of("UTC")
            // Same instant, different zone: 10:00 in a UTC+3 system zone becomes 07:00Z.
            return zonedSystemDateTime.withZoneSameInstant(utcZone)
        }

        fun <T> DataStore<Preferences>.createDefaultPager(preference: Preferences.Key<T>): PreferenceProperty<T> {
            // Thin wrapper so callers get a PreferenceProperty without a mapper;
            // nullablePreference decides how absent keys read.
            return nullablePreference(this, preference)
        }

        fun <T> DataStore<Preferences>.createPager(
            preference: Preferences.Key<T>,
            serializer: StoredValueMapper<T, T>
        ): PreferenceProperty<T> {
            // Same as createDefaultPager, but values go through the given StoredValueMapper when
            // stored and read.
            return mappedPreference(this, preference, serializer)
        }

        inline fun Canvas.withSavedCanvas(action: Canvas.() -> Unit) {
            // save and restore bracket action, so matrix and clip changes made inside it do not
            // leak to later drawing.
            save()
            action()
            restore()
        }

        fun epochMillisToLocalDateTime(epochMillis: Long): LocalDateTime {
            // Interprets the millis as an instant and shows it in the system zone; 0 gives
            // 1970-01-01T00:00 when the system zone is UTC.
            return Instant.ofEpochMilli(epochMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        }

        // Recurses into maps and collections, indenting children one tab deeper than their
        // container; anything else, null included, is written with toString. At level 0, {a=1,
        // b=[2]} gives the lines "{", "\ta : 1,", "\tb : [", "\t\t2", "\t]", "}".
        fun StringBuilder.appendFormatted(obj: Any?, indentLevel: Int) {
            when (obj) {
                is Map<*, *> -> {
                    this.append("{")
                    this.append("\n")
                    val entries = obj.entries
                    entries.forEachIndexed { index, (key, value) ->
                        this.appendIndent(indentLevel + 1)
                        this.append("${key.toString()} : ")
                        this.appendFormatted(value, indentLevel + 1)
                        // A comma follows every entry except the last, so an empty map gives just
                        // "{\n}".
                        if (index < entries.size - 1) {
                            this.append(",")
                        }
                        this.append("\n")
                    }
                    this.appendIndent(indentLevel)
                    this.append("}")
                }
                is Collection<*> -> {
                    this.append("[")
                    this.append("\n")
                    obj.forEachIndexed { index, item ->
                        this.appendIndent(indentLevel + 1)
                        this.appendFormatted(item, indentLevel + 1)
                        if (index < obj.size - 1) {
                            this.append(",")
                        }
                        this.append("\n")
                    }
                    this.appendIndent(indentLevel)
                    this.append("]")
                }
                else -> {
                    // The caller has already written the indent for this value, so a scalar is
                    // appended without one.
                    this.append(obj.toString())
                }
            }
        }

        fun StringBuilder.appendIndent(level: Int) {
            // Zero or negative levels append nothing.
            for (i in 0 until level) {
                this.append("\t")
            }
        }

        fun createUnitSystem(type: UnitSystem): UnitBasedTitle {
            // Exhaustive over both enum values; each call builds a new instance.
            return when (type) {
                UnitSystem.METRIC -> MetricUnits()
                UnitSystem.IMPERIAL -> ImperialUnits()
            }
        }

        fun Fragment.getViewLifecycleScope(): LifecycleCoroutineScope {
            // Fragment's viewLifecycleOwner throws if no view exists, so this is only valid
            // between onCreateView and onDestroyView.
            return viewLifecycleOwner.lifecycleScope
        }

        fun Fragment.collectErrors(errorFlow: Flow<*>, errorHandler: (Any?) -> Unit) {
            // requireContext throws if the fragment is detached; observation is tied to the view
            // lifecycle, not to the fragment itself.
            ErrorHandling.observeErrors(viewLifecycleOwner, requireContext(), errorFlow, errorHandler)
        }

        // Делит значение на целые части по 12 и остаток
        fun Int.toYearMonth(): FeetInches {
            // Integer division truncates toward zero: 30 gives FeetInches(2, 6), and -14 gives
            // FeetInches(-1, -2).
            return FeetInches(this / 12, this % 12)
        }

        fun View.getColorFrom(index: Int): Int {
            // index is a color resource id, resolved against this view's context and theme.
            return ContextCompat.getColor(context, index)
        }

        fun View.getStringFormatted(index: Int, vararg args: Any?): String {
            return context.let { context ->
                if (args.isEmpty()) {
                    context.getString(index)
                }else {
                    context.getString(index, *args)
                }
            }
        }

        fun getFirstDayOfWeek(): DayOfWeek {
            // The Locale carries only a language code and no country, so any week start tied to a
            // region is not picked up here.
            return WeekFields.of(Locale(LanguageUtils.getCurrentLanguage())).firstDayOfWeek
        }

        @JvmField
        var imageBitmap: androidx.compose.ui.graphics.ImageBitmap? = null

        @JvmField
        var canvas: androidx.compose.ui.graphics.Canvas? = null

        @JvmField
        var canvasDrawScope: androidx.compose.ui.graphics.drawscope.CanvasDrawScope? = null

        @JvmField
        var imageVector: androidx.compose.ui.graphics.vector.ImageVector? = null

        @Composable
        fun TextComposable(
            text: AnnotatedString,
            modifier: Modifier = Modifier,
            color: Color = Color.Unspecified,
            fontSize: TextUnit = TextUnit.Unspecified,
            fontStyle: FontStyle? = null,
            fontWeight: FontWeight? = null,
            fontFamily: FontFamily? = null,
            letterSpacing: TextUnit = TextUnit.Unspecified,
            textDecoration: TextDecoration? = null,
            textAlign: TextAlign? = null,
            lineHeight: TextUnit = TextUnit.Unspecified,
            overflow: TextOverflow = TextOverflow.Clip,
            softWrap: Boolean = true,
            maxLines: Int = Int.MAX_VALUE,
            minLines: Int = 1,
            inlineContent: Map<String, InlineTextContent> = emptyMap(),
            onTextLayout: (TextLayoutResult) -> Unit = {},
            style: TextStyle = LocalTextStyle.current,
            minFontSize: TextUnit = 10.sp,
            adjustFontSize: Boolean = true
        ) {
            // Цвет: явный, затем из стиля, затем текущий цвет контента
            val textColor = color.takeOrElse {
                // Example: with color and style.color both Unspecified, the text takes
                // LocalContentColor, such as the color provided by a surrounding Surface.
                style.color.takeOrElse {
                    LocalContentColor.current
                }
            }
            // merge only overrides values that are specified, so unspecified fontSize, lineHeight
            // and letterSpacing, and the null font fields, keep what style already has.
            val mergedStyle = style.merge(
                TextStyle(
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    textAlign = textAlign ?: TextAlign.Unspecified,
                    lineHeight = lineHeight,
                    fontFamily = fontFamily,
                    textDecoration = textDecoration,
                    fontStyle = fontStyle,
                    letterSpacing = letterSpacing
                )
            )
            // minFontSize and adjustFontSize pass through untouched; this function does not read
            // them.
            StyledText(
                text,
                modifier,
                mergedStyle,
                onTextLayout,
                overflow,
                softWrap,
                maxLines,
                minLines,
                inlineContent,
                minFontSize,
                adjustFontSize
            )
        }

        @Composable
        fun TextComposable(
            text: String,
            modifier: Modifier = Modifier,
            color: Color = Color.Unspecified,
            fontSize: TextUnit = TextUnit.Unspecified,
            fontStyle: FontStyle? = null,
            fontWeight: FontWeight? = null,
            fontFamily: FontFamily? = null,
            letterSpacing: TextUnit = TextUnit.Unspecified,
            textDecoration: TextDecoration? = null,
            textAlign: TextAlign? = null,
            lineHeight: TextUnit = TextUnit.Unspecified,
            overflow: TextOverflow = TextOverflow.Clip,
            softWrap: Boolean = true,
            maxLines: Int = Int.MAX_VALUE,
            onTextLayout: (TextLayoutResult) -> Unit = {},
            style: TextStyle = LocalTextStyle.current,
            minFontSize: TextUnit = 10.sp,
            adjustFontSize: Boolean = true
        ) {
            // Wraps the plain string in an AnnotatedString without spans; minLines stays 1 and
            // inlineContent stays empty, since this overload exposes neither.
            TextComposable(
                text = AnnotatedString(text),
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                inlineContent = emptyMap(),
                onTextLayout = onTextLayout,
                style = style,
                minFontSize = minFontSize,
                adjustFontSize = adjustFontSize
            )
        }

        @Composable
        fun ProgressButton(
            enabled: Boolean,
            progress: @Composable () -> Unit,
            button: @Composable () -> Unit,
            modifier: Modifier = Modifier
        ) {
            // Neither slot gets constraints, so both are placed at the layout's top start.
            ConstraintLayout(modifier = modifier) {
                button()
                if (enabled) {
                    // progress is emitted after button, so when enabled it is drawn above the
                    // button, which stays visible below it.
                    progress()
                }
            }
        }
    }
}
