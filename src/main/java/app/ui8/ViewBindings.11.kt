package app.ui8

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.colors.IconBackground
import app.components.VerticalSpacer
import app.core2.TextFormats
import app.crossfade.CrossfadeItem
import app.crossfade.CrossfadeState
import app.fasting.events.Hydration
import app.fasting.events.Meal
import app.fasting.typography.FastingExtraTypography
import app.fasting.model.LiquidType
import app.sync4.DateUtils
import app.theme.LocalExtendedTypography
import com.google.firebase.messaging.r_2
import app.fragment.e0_2
import fasteasy.dailyburn.fastingtracker.R

abstract class ViewBindings {
    companion object {
        @Composable
        @JvmStatic
        fun entryList(
            modifier: Modifier = Modifier,
            content: @Composable (Any?) -> Unit
        ) {
            // The first current is a fresh object rather than null, so the first composition takes
            // the rebuild branch below.
            val state = remember {
                CrossfadeState().apply {
                    current = Any()
                    items = ArrayList()
                }
            }
            // The shown key is always null, so the items are rebuilt only once.
            if (state.current != null) {
                state.current = null
                // Null is appended only when absent, so the key list holds at most one null;
                // filterNotNull then builds items only for non-null keys.
                val keys = state.items.map { it.key }.toMutableList()
                if (!keys.contains(null)) {
                    keys.add(null)
                }
                state.items.clear()
                keys.filterNotNull().mapTo(state.items) { itemKey ->
                    CrossfadeItem { children ->
                        Box(Modifier.alpha(if (itemKey == state.current) 1f else 0f)) {
                            children()
                        }
                    }
                }
            }
            Box(modifier) {
                state.scope = currentRecomposeScope
                state.items.forEach { item ->
                    key(item.key) {
                        item.transition { content(item.key) }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun statusIcon(hydration: Hydration, modifier: Modifier = Modifier) {
            Image(
                painter = painterResource(
                    LiquidType.from(hydration.liquidCategory).inactiveImageResId
                ),
                contentDescription = null,
                modifier = modifier
                    .size(58.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .background(IconBackground),
            )
        }

        @JvmStatic
        fun e0_2.hideKeyboard(inputView: View) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            // The view must be attached for its window token to be non-null. A flags value of 0
            // requests no special hide conditions.
            inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0)
        }

        @Composable
        @JvmStatic
        fun textButton(
            text: String,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            selected: Boolean = true,
            style: TextStyle = MaterialTheme.typography.h6,
            onClick: () -> Unit,
            shape: Shape = RoundedCornerShape(16),
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            backgroundColor: Color = MaterialTheme.colors.primary,
            contentColor: Color = MaterialTheme.colors.primaryVariant,
            contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
            height: Float = 56f
        ) {
            ActionButton(
                onClick,
                modifier,
                enabled,
                shape,
                contentPadding,
                interactionSource,
                backgroundColor,
                height
            ) {
                // The selected flag only dims the text to the disabled alpha; it is independent of
                // enabled.
                Text(
                    text = text,
                    color = if (selected) contentColor else contentColor.copy(alpha = ContentAlpha.disabled),
                    style = style,
                )
            }
        }

        @Composable
        @JvmStatic
        fun entryHeader(
            meal: Meal,
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = modifier
            ) {
                // With no comment and no details, the title takes the spare height of the column.
                val titleModifier = if (meal.comment.isEmpty() && meal.details.isEmpty()) {
                    Modifier.weight(1f)
                } else {
                    Modifier
                }

                // Each band starts just after its own start time and runs through the first minute
                // of the next band's start, and the first matching band wins. With a morning start
                // of 05:00 and an afternoon start of 12:00, 12:00:30 is morning and exactly 05:00
                // is night. Any time outside the three bands is night.
                val localTime = DateUtils.toLocalDateTime(meal.timestamp).toLocalTime()
                val partOfDay = if (localTime.isAfter(TextFormats.morningStart) &&
                    localTime.isBefore(TextFormats.afternoonStart.plusMinutes(1L))
                ) {
                    stringResource(R.string.journal_morning)
                } else if (localTime.isAfter(TextFormats.afternoonStart) &&
                    localTime.isBefore(TextFormats.eveningStart.plusMinutes(1L))
                ) {
                    stringResource(R.string.journal_afternoon)
                } else if (localTime.isAfter(TextFormats.eveningStart) &&
                    localTime.isBefore(TextFormats.nightStart.plusMinutes(1L))
                ) {
                    stringResource(R.string.journal_evening)
                } else {
                    stringResource(R.string.journal_night)
                }
                val text = "$partOfDay, ${stringResource(meal.mealType.stringId)}"

                val titleColor = MaterialTheme.colors.primary
                MaterialTheme.typography
                // Throws unless the theme provides FastingExtraTypography through
                // LocalExtendedTypography.
                val titleTypography = LocalExtendedTypography.current as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = text,
                    modifier = titleModifier,
                    color = titleColor,
                    style = titleTypography.headlineSubtitle
                )
                VerticalSpacer(4.dp)

                if (meal.comment.isNotEmpty()) {
                    val commentColor = MaterialTheme.colors.primary
                    MaterialTheme.typography
                    val commentTypography = LocalExtendedTypography.current as? FastingExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The comment is cut to two lines with an ellipsis, and its right edge stays
                    // 36dp clear.
                    Text(
                        text = meal.comment,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 36.dp)
                            .weight(1f),
                        color = commentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = commentTypography.bodyBold
                    )
                }

                if (meal.tags.isNotEmpty()) {
                    // The tags fill the spare height only when there are at most two tags and no
                    // comment.
                    TagRows(
                        meal,
                        if (meal.tags.size <= 2 && meal.comment.isEmpty()) Modifier.weight(1f) else Modifier
                    )
                }

                VerticalSpacer(4.dp)
                val time = TextFormats.formatTimeOfDay(meal.timestamp)
                val timeColor = MaterialTheme.colors.primary
                MaterialTheme.typography
                val timeTypography = LocalExtendedTypography.current as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = time,
                    color = timeColor,
                    style = timeTypography.bodyBold
                )
            }
        }

        /**
         * A public static field, shared by every caller of getReflectiveInfo.
         */
        @JvmField
        var cache: r_2? = null

        // Looks up the sealed class and record methods once; they are null where the runtime lacks them.
        @JvmStatic
        fun getReflectiveInfo(): r_2 {
            // Concurrent first calls may each do the lookup; they store equal results.
            if (cache == null) {
                // The four lookups succeed or fail together: if any method is absent, all four
                // entries are null.
                cache = try {
                    r_2(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents")
                    )
                } catch (e: NoSuchMethodException) {
                    r_2(null, null, null, null)
                }
            }
            // The cast is needed because cache is a mutable property and cannot be smart-cast.
            return cache as r_2
        }
    }
}
