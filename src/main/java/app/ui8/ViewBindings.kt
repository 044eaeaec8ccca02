/*
 * Supplies composable pieces of a fasting and meal journal UI, such as cards, buttons, chips,
 * placeholder skeletons, progress arcs and swipeable rows, along with small helpers for thread and
 * argument checks, cursor columns, image headers, purchases, compression, byte encoding, file
 * deletion and Room transactions. Top-level functions use plain Compose and often call into the
 * ViewBindings companion, whose functions drive a Composer directly. Those functions pack
 * per-parameter change codes into changed integers, resolve the arguments flagged in defaults,
 * skip their body when nothing changed, and store a replay lambda on the scope returned by
 * endRestartGroup. Every composer start call there must stay paired with its end call, in reverse
 * order.
 */
package app.ui8

import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import decoration.RecyclerItemDecoration
import fasteasy.dailyburn.fastingtracker.R
import theme.AccentColors
import theme.NeutralColors
import app.ui.BundlingScreens
import android.database.Cursor
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.ui.components.HorizontalSpacer
import app.core2.TextFormats
import app.fasting.events.Weight
import palette.PlaceholderColor
import ui.arc.ArcProgressDrawer
import ui.arc.GradientArcProgressDrawer
import typography.ExtendedTypography
import dimens.dpToPx
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import billing2.InAppProduct
import billing2.Subscription
import app.compose2.SpacedColumnMeasurePolicy
import app.debugmenu3.ContactUsCardContent
import app.debugmenu3.DataSyncState
import app.fasting.events.Fasting
import app.fasting.typography.FastingExtraTypography
import app.pedometer.util.DateTimeUtils
import app.sync4.DateUtils
import app.theme.LocalExtendedTheme
import app.ui5.AppUtils
import app.ui.components.VerticalSpacer
import app.ui.events.MealAnswerItem
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.ui.draw.clip
import androidx.constraintlayout.compose.ConstraintLayout
import colors.TagBackground
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import common.Gap
import common.formatAmount
import app.core2.LabelProvider
import java.io.IOException
import java.io.InputStream
import app.fasting.events.Hydration
import theme.LocalFastingExtraTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.coroutines2.PlayerAction
import app.debugmenu3.DebugGenerationState
import app.debugmenu3.GeneratingState
import app.debugmenu3.IdleState
import app.fasting.events.Meal
import app.onboarding.ui2.PlaybackState
import app.theme.ImageBackgroundColor
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.math.roundToInt
import app.core.t_2
import app.core.y1_2
import app.core.y_2
import app.database.SupportDatabase
import app.fasting.event.FastingEventState
import app.fasting.event.ScreenRestart
import app.fasting.events.HydrationData
import app.hydration.HydrationItemContent
import app.hydration.RemoveItemAction
import app.meal2.MealAnswerSelectLambda
import app.ui.chips.ChipContentLambda
import app.ui.events.MealQuestionItem
import app.ui.events.QuestionType
import app.ui.feeling.Feeling
import app.ui.feeling.FeelingSelector
import app.ui.lambdas.ComposeLambdaGroup
import app.ui.placeholder.PlaceholderRestart
import app.ui.scopes.QuestionRestartLambda
import core.callback.n0_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import app.flow.transform.n1_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import app.ui.l1_2
import android.content.res.Resources
import android.util.TypedValue
import app.components.Action
import app.components.ButtonLambdas
import app.core.ViewModelLambdaWrapper
import app.fasting.typography.FastingExtraColorSchema
import app.pager.ComposableDualActionLambda
import app.pager.DualActionLambda
import app.state2.StateChangeLambda
import app.theme.ExtendedThemeKey
import app.theme.ExtendedTypographyKey
import app.toggle.IconToggleLambda
import app.ui7.ComposeBadgeLambda
import app.util2.UiHelpers
import app.lazy.scroll.m1_2
import coroutine.core.l0_2
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import kotlin.jvm.internal.Reflection
import app.flow.transform.a4_2
import app.flow.transform.c0_2
import app.flow.transform.k4_2
import app.flow.transform.w3_2
import app.loadingscreen.l4_2
import app.loadingscreen.o4_2
import app.loadingscreen.w0_2
import app.loadingscreen.y3_2
import app.coroutines2.w1_2
import app.content.g1_2
import app.auth.ReducerLambda
import app.bundling.ComposeHelpers
import app.compose.lambda.ComposeLambda
import app.compose.nodes.NodeOutlines
import app.database.impl.DaoCallAdapter
import app.dispatch2.DispatchFunction
import app.dispatch2.SlotContentLambda
import app.layer.LayerLambda
import app.lesson.ReadLessonState
import app.lesson.ui.ReadLessonContent
import app.mapping.ValueMapper
import app.debugmenu3.IconStyles
import app.config.ui.ScreenContent
import app.coroutine6.PreferenceProperty
import app.coroutine6.PreferenceValue
import app.recompose.EventContentScope
import app.core.RenderHelpers
import app.resources.IconResources
import app.settings.InAppPurchase
import app.settings.SubscriptionPurchase
import app.compose.lambda.SharedDefaults
import app.state.RenewMealPlanState
import app.theme.ThemeLocals
import app.ui.kit.ComposeKit
import com.android.billingclient.api.Purchase
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.RejectedExecutionException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import app.colors.AppColors
import app.fasting.typography.ElevationHolder
import app.fasting.typography.ElevationLocals
import app.placeholders.PlaceholderLambdas
import app.semantics.SemanticsLambdas
import app.theme.locals.ExtendedThemeLocals
import app.ui.recipes.ButtonContentLambda
import app.ui.recipes.ButtonRestartLambda
import app.ui7.ComposeHostLambda
import app.ui.recipes.IconButtonContentLambda
import app.ui.recipes.IconButtonRestartLambda
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.width
import android.app.Activity
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import currency.CurrencySymbols
import app.ui.collectors.q1_2
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import app.flow.transform.h3_2
import app.flow.transform.o1_2
import app.flow.transform.r3_2
import app.flow.transform.s3_2
import app.flow.transform.t3_2
import app.flow.transform.u3_2
import androidx.compose.runtime.CompositionLocalProvider
import rows.ChoiceRowRestart
import swipe.ClickCallback
import swipe.SwipeOffset
import swipe.SwipeThresholds
import androidx.compose.runtime.ProvidableCompositionLocal
import android.content.Context
import android.graphics.Bitmap
import com.google.firebase.messaging.r_2
import app.ui.collectors.z0_2
import kotlin.jvm.functions.Function6
import app.content.AnimationRunner
import animation.Converters
import content.ChipRowLambda
import errors.ComposeErrors
import app.core.BorderStrokeData
import foundation.InvokeLambda
import functions.RowContent
import groups.GroupOutlines
import interaction.ActionCallback
import app.mealplan.loader.ActionChannel
import interaction.ActionNoOp
import interaction.AddAction
import interaction.AddActionTwo
import androidx.compose.foundation.BorderStroke
import layout.Boxes
import layout.Columns
import layout.Rows
import material.ChipColors
import material.ChipDefaults
import material.ChipEffect
import material.ChipEffectTwo
import material.ChipPadding
import material.ChipSemantics
import material.ContentColors
import material3.CardRestart
import material3.ProgressIndicator
import app.coroutines2.Text
import androidx.compose.ui.node.ComposeUiNode
import orientation.HeaderReader
import outline.ComposeOutlines
import palette.Palette
import placeholder.SkeletonRestart
import app.ui7.DialogRenderer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.LaunchedEffect
import semantics.ClickableModifier
import shape.RoundedShapes
import snapshots.StateList
import androidx.compose.runtime.rememberUpdatedState
import theme.ThemeAccess
import android.view.inputmethod.InputMethodManager
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.colors.IconBackground
import app.ui.components.VerticalSpacer
import app.crossfade.CrossfadeItem
import app.crossfade.CrossfadeState
import app.fasting.model.LiquidType
import app.theme.LocalExtendedTypography
import app.fragment.e0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import app.compose.lambda.ReceiverBlockLambda
import app.database2.DatabaseEvent
import app.meal2.ComposableContentLambda
import app.meal2.MealScreenLambda
import app.tags.TagContentLambda
import app.ui.events.MealState
import app.ui.events.MealTag
import app.ui.spacing.Spacers
import ui.stateupdate.q_2
import java.io.FileInputStream
import java.util.Arrays
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.foundation.layout.aspectRatio

/**
 * Draws a full-size spacer with a background whose click reports item to onItemClicked. The click
 * lambda is remembered with onItemClicked and item as keys. Recomposing with the same pair keeps
 * the same lambda instance, so the clickable modifier stays equal; a new item or callback yields a
 * fresh lambda.
 */
@Composable
fun androidx.constraintlayout.compose.ConstraintLayoutScope.ClickableBox(
    onItemClicked: (o00.j_2) -> Unit,
    item: o00.j_2,
    modifier: Modifier = Modifier
) {
    // A Spacer has no content of its own, so the area that paints and takes clicks comes only from
    // this modifier chain; fillMaxSize makes it take all the space its constraints allow.
    Spacer(
        e3.x_2.d(Modifier, e(), t00.c_2.Z)
            .fillMaxSize()
            .background(o1.r_2.i, RectangleShape)
            .clickable(
                onClick = remember(onItemClicked, item) {
                    { onItemClicked(item) }
                }
            )
    )
}

/**
 * Throws IllegalStateException with errorMessage unless the calling thread runs the main Looper. A
 * thread that has no Looper at all gets null from myLooper, which never equals the main looper, so
 * such a thread throws as well.
 */
fun checkMainThread(errorMessage: String) {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException(errorMessage)
    }
}

/**
 * Sets duration on transition before passing the transition and this ViewGroup to j8.z_2.a, so the
 * duration is already in place when that call receives it. The default duration is the platform
 * config_shortAnimTime integer, read from this view's resources on each call. Each call without a
 * transition argument builds a new j8.a_2(1).
 */
fun ViewGroup.beginTransition(
    duration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
    transition: j8.g_2 = j8.a_2(1)
) {
    transition.J(duration)
    j8.z_2.a(this, transition)
}

/**
 * Shows the onboarding video title and description in a tinted rounded block. The chain pads 24dp
 * horizontally before drawing the background and 16dp by 12dp after it. The first padding
 * therefore acts as an outer margin and the second as inner spacing around the text.
 */
@Composable
fun OnboardingVideoInfo(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .o()
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(
                AccentColors.highlight.copy(alpha = 0.5f),
                MaterialTheme.shapes.large
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.plan_onboarding_video_title),
            color = MaterialTheme.colorScheme.surfaceVariant,
            style = MaterialTheme.typography.headlineMedium
        )
        // An 8-unit vertical gap from BundlingScreens separates the title from the description;
        // both texts use surfaceVariant on the highlight accent at half alpha.
        BundlingScreens.VerticalSpacer(8)
        Text(
            text = stringResource(R.string.plan_onboarding_video_description),
            color = MaterialTheme.colorScheme.surfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Rejects both null and zero-length strings, since TextUtils.isEmpty returns true for either. A
 * string of spaces is not empty and passes.
 */
fun checkNotEmpty(value: String?) {
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException("Given String is empty or null")
    }
}

/**
 * Hands this receiver's a, together with value, to app.util2.B and suspends for as long as that
 * call does; nothing else is done with value here.
 */
suspend fun z70.e_2.emitValue(value: Any?) {
    app.util2.B(a, value)
}

/**
 * Renders a 140dp loading card: a skeleton row on top, then seven placeholder columns 24dp below
 * it. With 16dp of padding on every side, the content must fit within 140 minus 32, that is 108dp
 * of height.
 */
@Composable
fun DayIndicatorRow(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp)
            .background(NeutralColors.cardBackground, MaterialTheme.shapes.medium)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        showSkeletonRow()
        // Placeholder for the seven days of a week
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.g
        ) {
            // Each column stacks a 24dp square above a 24 by 8dp bar. The 12dp bottom padding
            // comes before size in the chain, so it adds space under the square instead of
            // shrinking it, giving 36dp for the upper part.
            repeat(7) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Day circle placeholder
                    Spacer(
                        Modifier
                            .padding(bottom = 12.dp)
                            .size(24.dp)
                            .background(NeutralColors.placeholder, MaterialTheme.shapes.extraSmall)
                    )

                    // Day label placeholder
                    Spacer(
                        Modifier
                            .size(24.dp, 8.dp)
                            .background(NeutralColors.placeholder, RoundedCornerShape(2))
                    )
                }
            }
        }
    }
}

/**
 * Same empty-or-null check as checkNotEmpty, but the IllegalArgumentException carries the caller's
 * errorMessage.
 */
fun requireNotEmpty(errorMessage: String, value: String?) {
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Stores owner on this view under the view_tree_saved_state_registry_owner id key. Passing null
 * stores null under that key, so a later lookup of the tag returns null.
 */
fun View.setSavedStateRegistryOwnerTag(owner: a8.g_2?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * Full-width primary button with a fixed height, 56dp unless overridden. The disabled container
 * color equals the enabled one, so a disabled button shows only through the content color dropping
 * to half alpha. The default interactionSource is remembered at the call site: it survives
 * recomposition but not leaving and re-entering the composition.
 */
@Composable
fun FilledActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.large,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    height: Dp = 56.dp
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = o1.r_2.d,
            disabledContainerColor = MaterialTheme.colorScheme.primary,
            disabledContentColor = o1.r_2.d.copy(alpha = 0.5f)
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Text(text = text)
    }
}

/**
 * Throws only when the current thread has a Looper and its thread name is exactly
 * GoogleApiHandler. Threads without a Looper are never checked, so a call from such a thread
 * always passes.
 */
fun checkNotGoogleApiHandlerThread() {
    val looper = Looper.myLooper()
    if (looper != null) {
        val name = looper.thread.name
        if (name == "GoogleApiHandler") {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
    }
}

/**
 * Splits enablement in two: enabledOverride controls how the button looks and whether it reacts to
 * touches, while enabled only gates whether onClick runs. With enabled false and enabledOverride
 * true, the button looks active and receives clicks, but each click does nothing.
 */
@Composable
fun SecondaryActionButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabledOverride: Boolean = true,
) {
    // Remembered with enabled and onClick as keys, so flipping enabled replaces the lambda and the
    // next click sees the new value rather than a stale captured one.
    val memoizedOnClick = remember(enabled, onClick) {
        { if (enabled) onClick() }
    }

    ActionButton(
        onClick = memoizedOnClick,
        modifier = modifier,
        enabled = enabledOverride,
    ) {
        Text(text = text)
    }
}

/**
 * Looks the column up by its plain name first and then by the name wrapped in backticks, returning
 * the first non-negative index. For the name id, the calls are getColumnIndex with id and then
 * with id in backticks; when neither matches, the result is -1.
 */
fun findColumnIndex(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index >= 0) return index
    // retry with the name quoted in backticks
    index = c.getColumnIndex("`$name`")
    if (index >= 0) return index
    return -1
}

/**
 * Same lookup as findColumnIndex, but a miss throws IllegalArgumentException naming the column and
 * the cursor's columns. The column list only serves the message, so a failure while reading it is
 * logged at debug level and the message shows unknown instead.
 */
fun requireColumnIndex(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) return index

    var availableColumns = "unknown"

    try {
        availableColumns = c.getColumnNames().joinToString(", ")
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
    }

    throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
}

// Text styles supplied by ExtendedMaterialTheme through a composition local
@Composable
@ReadOnlyComposable
private fun extendedTypography(): ExtendedTypography =
    theme.LocalExtendedTypography.current as? ExtendedTypography
        ?: throw IllegalStateException(
            "No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Journal row for a weight entry: time, a divider, the weight icon and the formatted weight. The
 * divider is the only weighted child, so it takes every pixel the fixed spacers, texts and icon
 * leave over. Its 6f weight has no other weight to be compared with.
 */
@Composable
fun WeightCard(
    modifier: Modifier = Modifier,
    weightData: Weight
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(start = 22.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        HorizontalSpacer(16.dp)

        Text(
            text = TextFormats.formatTime(weightData.time),
            color = MaterialTheme.colorScheme.primary,
            style = extendedTypography().bodySmall
        )

        HorizontalSpacer(10.dp)

        HorizontalDivider(
            modifier = Modifier.weight(6f),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
        )

        HorizontalSpacer(10.dp)

        Icon(
            painter = painterResource(R.drawable.ic_journal_weight),
            contentDescription = null,
            tint = Color.Unspecified
        )

        HorizontalSpacer(10.dp)

        // formatWeight receives the entry's units and raw weight with false as its last argument,
        // and the result is inserted into the journal_weight string.
        val context = LocalContext.current
        val formattedWeight = TextFormats.formatWeight(context, weightData.units, weightData.weight, false)

        Text(
            text = stringResource(R.string.journal_weight, formattedWeight),
            color = MaterialTheme.colorScheme.primary,
            style = extendedTypography().bodySmall
        )
    }

}

// Placeholder row with two small blocks at its start and end
@Composable
fun SummaryRow(
    modifier: Modifier = Modifier
) {
    // Both 24dp blocks sit inside a 56dp-high, full-width box, one at the center start and one at
    // the center end. Padding comes before size, so each 16dp inset moves its block inward rather
    // than shrinking it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {

        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterStart)
                .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
        )

        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterEnd)
                .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
        )
    }

}

/**
 * Circular progress drawn by ArcProgressDrawer through AnimatedProgress. Several defaults come
 * from other arguments: trackWidth copies strokeWidth, shadowRadius is 1.5 times strokeWidth (4dp
 * gives 6dp), alpha copies color's alpha, and trackColor is color at 25% alpha. Defaults are
 * evaluated in parameter order, so they see the caller's strokeWidth and color.
 */
@Composable
fun AnimatedCircularProgress(
    value: Float,
    color: Color,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    trackWidth: Dp = strokeWidth,
    startAngle: Float = -90f,
    sweep: Float = 360f,
    shadowRadius: Dp = strokeWidth * 1.5f,
    shadowColor: Color = Color.Black.copy(alpha = 0.4f),
    alpha: Float = color.alpha,
    trackColor: Color = color.copy(alpha = 0.25f)
) {
    // The drawer is remembered with strokeWidth and color as keys. The same drawer is reused
    // across recompositions until one of them changes, and changes to value alone never rebuild
    // it.
    val drawer = remember(strokeWidth, color) { ArcProgressDrawer(strokeWidth, color) }

    AnimatedProgress(
        value = value,
        drawer = drawer,
        modifier = modifier,
        strokeWidth = strokeWidth,
        trackWidth = trackWidth,
        startAngle = startAngle,
        sweep = sweep,
        alpha = alpha,
        shadowColor = shadowColor,
        shadowRadius = shadowRadius,
        trackColor = trackColor
    )
}

// Composes arc-like progress indicator for gradient fills
@Composable
fun GradientCircularProgress(
    vararg colors: Pair<Float, Color>,
    value: Float,
    trackColor: Color,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    trackWidth: Dp = strokeWidth,
    startAngle: Float = -90f,
    sweep: Float = 360f,
    shadowColor: Color = Color.Black.copy(alpha = 0.4f),
    shadowRadius: Dp = strokeWidth * 1.5f,
    alpha: Float = 0.6f
) {
    // Fewer than two color stops throw IllegalArgumentException from require, before anything is
    // drawn.
    require(colors.size >= 2) { "Should be at least 2 gradient colors" }

    // Each stop offset is scaled by sweep/360, so a gradient defined over a full circle fits a
    // partial arc. With sweep 270, a stop at 1.0 moves to 0.75 and one at 0.5 moves to 0.375; with
    // the default 360 the offsets stay unchanged.
    val gradientColors = colors
        .map { it.copy(first = it.first * sweep / 360f) } // Update offsets since we might have different fill
        .toTypedArray()

    // The pixel stroke width feeds both the drawer and the inset. The drawer and its color array
    // are built anew on each composition, while arcInset is remembered with strokeWidthPx as key.
    val strokeWidthPx = dpToPx(strokeWidth)
    val drawer = GradientArcProgressDrawer(gradientColors, strokeWidthPx)
    // arcInset pulls the radius in by half the stroke so that the stroke stays inside the bounds:
    // a radius of 100px with an 8px stroke gives 96px.
    val arcInset = remember(strokeWidthPx) { { radius: Float -> radius - strokeWidthPx / 2f } }

    AnimatedProgress(
        value = value,
        drawer = drawer,
        modifier = modifier,
        arcInset = arcInset,
        strokeWidth = strokeWidth,
        trackWidth = trackWidth,
        startAngle = startAngle,
        sweep = sweep,
        alpha = alpha,
        shadowColor = shadowColor,
        shadowRadius = shadowRadius,
        trackColor = trackColor
    )
}

/*
 * Content of the data sync section: synced counters, upload buttons and sync buttons
 * for fastings and hydration.
 */
@Composable
fun syncPanel(
    state: DataSyncState,
    onUpload: (Boolean) -> Unit,
    onSync: (Boolean) -> Unit,
) {
    // Debug sync panel in two halves, fastings first and then hydration. onUpload and onSync
    // receive true for the fasting half and false for the hydration half. Only the first sync
    // button is disabled when the user does not exist; the hydration sync button takes the Button
    // default.
    Column {
        // The warning text appears only when state.userExisted is false; the counters and buttons
        // below are shown either way.
        if (!state.userExisted) {
            Text(
                text = "User does not exist",
                color = Color.LightGray.copy(alpha = 0.6f),
                style = (LocalExtendedTheme.current as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).captionMain
            )
        }
        VerticalSpacer(8)
        showLabeledNumber(state.fastingsCount, label = "Fasting synced")
        VerticalSpacer(4)
        // Each click lambda is remembered with its callback as key, so recomposition keeps the
        // same lambda unless onUpload itself changes.
        ChromeProgressRow(
            label = "Upload 1k fastings",
            state = state.fastingButtonStatus,
            onClick = remember(onUpload) { { onUpload(true) } },
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer(4)
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onSync) { { onSync(true) } },
            enabled = state.userExisted
        ) {
            Text(text = "Sync all states")
        }
        VerticalSpacer(12)
        HorizontalDivider()
        VerticalSpacer(12)
        showLabeledNumber(state.hydrationCount, label = "Hydration synced")
        VerticalSpacer(4)
        ChromeProgressRow(
            label = "Upload 1k hydration",
            state = state.hydrationButtonStatus,
            onClick = remember(onUpload) { { onUpload(false) } },
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer(4)
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onSync) { { onSync(false) } }
        ) {
            Text(text = "Sync all states")
        }
    }
}

/**
 * Lays out the answers as chips that wrap onto new rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable fun answerChips(
    answersList: List<MealAnswerItem>,
    modifier: Modifier = Modifier,
    chip: @Composable (MealAnswerItem) -> Unit,
) {
    // Chips are emitted in list order, with 8dp between chips on a row and 12dp between rows. An
    // empty list emits an empty FlowRow. The chip slot decides how each answer looks and reacts.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        for (answer in answersList) {
            chip(answer)
        }
    }
}


@Composable fun dataSyncCard(
    state: DataSyncState,
    onUpload: (Boolean) -> Unit,
    onSync: (Boolean) -> Unit,
    onContactUs: () -> Unit,
) {
    // Wraps syncPanel in a titled section and puts the contact card in the footer. The callbacks
    // are forwarded unchanged, so every state change comes from the caller through state.
    AppUtils.SectionWithTitle(
        title = "Data sync",
        footerContent = { ContactUsCardContent(onSendMail = onContactUs) },
        content = {
            syncPanel(
                state = state,
                onUpload = onUpload,
                onSync = onSync
            )
        }
    )
}

/**
 * Percentage by which product is cheaper than otherProduct: 100 minus the price ratio in percent.
 * Prices 30 and 60 give 100 - 50 = 50. When product costs more, the result is negative: 90 and 60
 * give -50.
 */
fun priceDropPercent(product: InAppProduct, otherProduct: InAppProduct): Double {
    return 100.0 - (product.price / otherProduct.price) * 100.0
}

/**
 * Same formula as priceDropPercent, applied to pricePerDay: daily prices 0.5 and 2.0 give 100 - 25
 * = 75.
 */
fun percentDifference(product: Subscription, otherProduct: Subscription): Double {
    return 100.0 - (product.pricePerDay / otherProduct.pricePerDay) * 100.0
}

/**
 * Lays out [content] with a measure policy built from [padding].
 */
@Composable fun scrollableContent(
    padding: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The measure policy is remembered with padding as key, so layout reuses the same policy
    // object until the padding value changes. The content is laid out entirely by
    // SpacedColumnMeasurePolicy.
    val measurePolicy = remember(padding) { SpacedColumnMeasurePolicy(padding) }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Journal card for a fast: a bold title with the formatted duration, then the start and end
 * date-times as captions, with 4dp between the last two. Each Text call casts the extended theme
 * to FastingExtraTypography and throws IllegalStateException when the theme provides something
 * else.
 */
@Composable fun fastingJournalCard(fasting: Fasting, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text =
                stringResource(
                    R.string.journal_fasting_card_title,
                    TextFormats.formatFastDuration(LocalContext.current, fasting.fastingDuration)
                ),
            color = MaterialTheme.colorScheme.primary,
            style = (LocalExtendedTheme.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).bodyBold
        )
        val fastingStart = DateUtils.toLocalDateTime(fasting.startFastingDateTime)
        Text(
            text =
                stringResource(
                    R.string.journal_fasting_card_start_fasting_time,
                    DateTimeUtils.formatDayAndTime(LocalContext.current, fastingStart)
                ),
            color = MaterialTheme.colorScheme.primary,
            style = (LocalExtendedTheme.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).captionMain
        )
        VerticalSpacer(4)
        val fastingGoalEnd = DateUtils.toLocalDateTime(fasting.endFastingDateTime)
        Text(
            text =
                stringResource(
                    R.string.journal_fasting_card_finish_fasting_time,
                    DateTimeUtils.formatDayAndTime(LocalContext.current, fastingGoalEnd)
                ),
            color = MaterialTheme.colorScheme.primary,
            style = (LocalExtendedTheme.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).captionMain
        )
    }
}

/**
 * Maps an action code to a localized accessibility label. Codes 0 to 6 select fixed strings, and
 * any other code returns the empty string. The strings are read from the current context's
 * resources during composition.
 */
@Composable fun accessibilityLabel(action: Int): String {
    // Read so the label is recomputed when the configuration changes.
    LocalConfiguration.current
    val context = LocalContext.current.resources
    return when (action) {
        0 -> context.getString(R.string.navigation_menu)
        1 -> context.getString(R.string.close_drawer)
        2 -> context.getString(R.string.close_sheet)
        3 -> context.getString(R.string.default_error_message)
        4 -> context.getString(R.string.dropdown_menu)
        5 -> context.getString(R.string.range_start)
        6 -> context.getString(R.string.range_end)
        else -> ""
    }
}

@Composable
fun ProgressGoalCard(
    elevation: Float,
    trackColor: Color,
    iconRes: Int,
    currentValue: LabelProvider,
    goalValue: LabelProvider,
    size: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onSecondaryClick: (() -> Unit)? = null,
    count: Int? = null,
    accentColor: Color = trackColor.copy(alpha = 0.2f),
) {
    // Fixed 156dp card. In the chain, clickable comes before background and both paddings, so the
    // whole card, including its padded edge, reacts to clicks, while the paddings only inset the
    // children.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(156.dp)
            .fastingShadow()
            .clickable(onClick = remember(onClick) { { onClick() } })
            .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.medium)
            .padding(start = 8.dp)
            .padding(bottom = 8.dp),
    ) {
        // The three references pin the icon to the top start with an 8dp top margin, the value
        // text to the bottom start, and the optional action to the top end. actionRef stays unused
        // when there is no secondary action.
        val (iconRef, valuesRef, actionRef) = createRefs()
        Surface(
            modifier = Modifier.constrainAs(iconRef) {
                top.linkTo(parent.top, margin = 8.dp)
                start.linkTo(parent.start)
            },
            shape = CircleShape,
            color = accentColor,
            shadowElevation = elevation.dp,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(8.dp).size(size.dp),
                tint = trackColor,
            )
        }
        // The text relies on the toString of both LabelProvider values, joined as current / goal.
        Text(
            text = "$currentValue / $goalValue",
            modifier = Modifier.constrainAs(valuesRef) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            color = trackColor,
        )
        // The secondary button exists only when onSecondaryClick is given. Because enabled
        // defaults to false, the button stays disabled unless the caller passes true. A null count
        // shows an empty label.
        if (onSecondaryClick != null) {
            TextButton(
                onClick = onSecondaryClick,
                modifier = Modifier.constrainAs(actionRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                enabled = enabled,
            ) {
                Text(text = count?.toString().orEmpty())
            }
        }
    }
}

@Composable
fun SectionItemHeader(fasting: Fasting, modifier: Modifier = Modifier) {
    // Shows the mood tag only when fasting.mood is set. With no mood nothing is emitted, so the
    // caller's modifier has no effect either.
    if (fasting.mood != null) {
        Row(
            modifier = modifier
                .clip(MaterialTheme.shapes.extraSmall)
                .background(TagBackground)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val title = stringResource(fasting.mood.titleRes)
            val titleColor = MaterialTheme.colorScheme.primary
            MaterialTheme.typography
            // The extended typography is provided by the app theme.
            val typography = LocalFastingExtraTypography.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(text = title, color = titleColor, style = typography.caption)
            Gap(4.dp)
            Icon(
                painter = painterResource(fasting.mood.selectedIconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Finds the image type by offering the same stream to each parser in turn. A null stream gives
 * UNKNOWN without touching any parser.
 */
@Throws(IOException::class)
fun getImageType(arrayPool: ArrayPool, stream: InputStream?, list: List<ImageHeaderParser>): ImageHeaderParser.ImageType {
    if (stream == null) {
        return ImageHeaderParser.ImageType.UNKNOWN
    }
    var input: InputStream = stream
    // mark and reset need mark support, so a stream without it is first wrapped in a
    // RecyclableBufferedInputStream backed by arrayPool.
    if (!input.markSupported()) {
        input = RecyclableBufferedInputStream(input, arrayPool)
    }
    // The mark allows up to 5242880 bytes (5 MiB) to be read before reset. Under the InputStream
    // mark contract, a parser that reads further than that can make the reset fail with an
    // IOException.
    input.mark(5242880)
    val markedStream = input
    // reset runs in finally after each parser, so the next parser starts at the marked position
    // even when the previous one threw or returned UNKNOWN.
    return getImageTypeFromParsers(list) { parser ->
        try {
            parser.getType(markedStream)
        } finally {
            markedStream.reset()
        }
    }
}

@Composable
fun EatingTimeDivider(modifier: Modifier = Modifier) {
    EatingTimeDividerLabel(stringResource(R.string.journal_eating_time_divider), modifier)
}

/**
 * Journal hydration row: a subtitle naming the goal and unit; a caption line with the amount, a
 * dot and the percent; and the sip time after a 7dp gap. Each Text looks up FastingExtraTypography
 * separately and throws IllegalStateException when the theme does not provide one.
 */
@Composable
fun JournalHydrationRow(hydration: Hydration, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        val unit = stringResource(hydration.measurementUnit.titleResId)
        // The title joins the goal's title and the unit with a comma and a space; a goal titled
        // Daily with unit ml becomes Daily, ml.
        val title = stringResource(hydration.mlGoal.titleResId) + ", " + unit
        val titleColor = MaterialTheme.colorScheme.primary
        MaterialTheme.typography
        val headerTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(text = title, color = titleColor, style = headerTypography.subtitle)
        Row(verticalAlignment = Alignment.CenterVertically) {
            val context = LocalContext.current
            // formatAmount gets the total in millilitres together with the display unit and its
            // singular label. The percent is inserted into journal_hydration_percent below.
            val amount = formatAmount(hydration.totalAmountMl, context, hydration.displayUnit, hydration.singularUnitLabel)
            val amountColor = MaterialTheme.colorScheme.primary
            MaterialTheme.typography
            val amountTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(text = amount, color = amountColor, style = amountTypography.caption)
            Icon(
                painter = painterResource(R.drawable.ic_dot),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 4.dp),
            )
            val percent = stringResource(R.string.journal_hydration_percent, hydration.percent)
            val percentColor = MaterialTheme.colorScheme.primary
            MaterialTheme.typography
            val percentTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(text = percent, color = percentColor, style = percentTypography.caption)
        }
        Gap(7.dp)
        val time = TextFormats.formatTime(hydration.sipped)
        val timeColor = MaterialTheme.colorScheme.primary
        MaterialTheme.typography
        val timeTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(text = time, color = timeColor, style = timeTypography.caption)
    }
}

/**
 * Asks the parsers in list order and returns the first result that is not UNKNOWN, stopping at
 * that hit. An empty list, or every parser answering UNKNOWN, returns UNKNOWN. An IOException from
 * reader stops the loop and propagates.
 */
@Throws(IOException::class)
fun getImageTypeFromParsers(
    list: List<ImageHeaderParser>,
    reader: (ImageHeaderParser) -> ImageHeaderParser.ImageType,
): ImageHeaderParser.ImageType {
    for (i in 0 until list.size) {
        val type = reader(list[i])
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}

/**
 * Full-width Material3 button with a fixed height, 56dp by default, and a container color chosen
 * by the caller. The content slot is wrapped in a new lambda that just calls it inside the
 * RowScope the button provides.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(16.dp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    color: Color = MaterialTheme.colorScheme.primary,
    height: Dp = 56.dp,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = { content() },
    )
}

/**
 * 58dp meal image. clip comes before background, so the background is drawn inside the small
 * rounded shape rather than as a square behind it.
 */
@Composable
fun FastingImage(
    fasting: Meal,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = fasting.imageResId),
        contentDescription = null,
        modifier = modifier
            .size(58.dp)
            .clip(MaterialTheme.shapes.small)
            .background(ImageBackgroundColor),
    )
}

// Centers this reference horizontally between the start and end of [constrainTo].
fun ConstrainScope.linkHorizontallyTo(constrainTo: ConstrainedLayoutReference) {
    linkTo(start = constrainTo.start, end = constrainTo.end)
}

/**
 * History row with swipe-to-remove. Only the top-end and bottom-end corners are rounded, by 12dp.
 * The removal lambda is remembered with the callback and fastingData as keys, so a row bound to
 * different data never keeps a lambda that would remove the old item.
 */
@Composable
fun FastingHistoryItem(
    modifier: Modifier = Modifier,
    fastingData: Fasting,
    onItemClicked: (Fasting) -> Unit,
    onItemRemoveClick: (Fasting) -> Unit,
) {
    RemovableItem(
        modifier.clip(RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp)),
        remember(onItemRemoveClick, fastingData) { { onItemRemoveClick(fastingData) } },
    ) {
        FastingHistoryItemContent(fastingData, onItemClicked)
    }
}

/**
 * factory runs once to create the PlayerView. update runs after it and on each recomposition, so
 * passing a different ExoPlayer moves the view over to it. The view fills its bounds on a black
 * background.
 */
@Composable
fun VideoPlayer(player: ExoPlayer, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> PlayerView(context).apply { this.player = player } },
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black),
        update = { playerView -> playerView.player = player },
    )
}

@Composable
fun FastingTimeDivider(
    modifier: Modifier = Modifier,
) {
    LabeledDivider(stringResource(id = R.string.journal_fasting_time_divider), modifier)
}

/**
 * Debug progress area with a fixed 40dp height. While the state is GeneratingState, it shows a
 * rounded bar and a whole-number percent. Otherwise it shows a button that opens the status
 * dialog, enabled only in IdleState.
 */
@Composable
fun ProgressRow(
    fastingStatus: String,
    debugGenerationState: DebugGenerationState,
    onOpenStatusDialogClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .height(40.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (debugGenerationState) {
            is GeneratingState -> {
                LinearProgressIndicator(
                    progress = debugGenerationState.progress,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
                    strokeCap = StrokeCap.Round,
                )
                // The percent rounds progress times 100 to the nearest integer: 0.456 becomes 46
                // and 0.999 becomes 100.
                Text(text = "${(debugGenerationState.progress * 100).roundToInt()}%")
            }
            else -> {
                TextButton(
                    onClick = onOpenStatusDialogClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = debugGenerationState == IdleState,
                ) {
                    Text(text = fastingStatus)
                }
            }
        }
    }
}

/**
 * Chooses the overlay by playback state: INTRO shows the skip recommendation, PLAYING a clickable
 * box, and PAUSED the full controls. Every other state renders nothing. The ConstraintLayoutScope
 * is passed as the first argument to each branch.
 */
@Composable
fun FastingStateContent(
    isNoticeAllowed: ConstraintLayoutScope,
    playbackState: PlaybackState,
    time: String,
    isTablet: Boolean,
    isAdsAllowed: Boolean,
    duration: String,
    currentTime: String,
    bufferedPosition: Float,
    currentProgress: Float,
    isShowingControls: Boolean,
    onAction: (key: PlayerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (playbackState) {
        PlaybackState.INTRO -> {
            SkipRecommendation(isNoticeAllowed, time, onAction, modifier)
        }

        PlaybackState.PLAYING -> {
            ClickableBox(isNoticeAllowed, onAction, playbackState, modifier)
        }

        PlaybackState.PAUSED -> {
            VideoControls(isNoticeAllowed,
                onAction,
                playbackState,
                isTablet,
                isAdsAllowed,
                duration,
                currentTime,
                isShowingControls,
                bufferedPosition,
                currentProgress,
                modifier)
        }

        else -> Unit
    }
}

/**
 * Renders a question's answers by type with an explicit Composer: chips for CHIP and
 * CHIP_WITH_IMAGE, a feeling selector for FEEL, and nothing for other types. There is no skip
 * test, so the body runs whenever this group recomposes.
 */
public fun QuestionAnswers(
  question: MealQuestionItem,
  onAnswerSelected: (Any?) -> Unit,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  // The restart group opened here is closed by endRestartGroup at the end. Every branch opens and
  // closes its own replaceable group in between, so the groups stay balanced on every path.
  composerImpl.startRestartGroup(1372831898)
  val empty = Modifier
  // Bit value 4 of defaults marks modifier as omitted, and the bare Modifier is then used. The
  // restart lambda later receives mod, so a replay keeps the same resolved modifier.
  val mod = if ((defaults and 4) != 0) empty else modifier
  when (question.type) {
    QuestionType.CHIP -> {
      // Each branch has its own group key. When question.type changes between compositions, the
      // old branch's slots are discarded rather than matched against the new branch.
      composerImpl.startReplaceableGroup(-1703989006)
      // ((changed shr 3) and 0x70) moves the caller's bits for modifier, the third slot (0x380),
      // into the second slot, where AnswerChipGroup takes mod; a changed value of 0x100 becomes
      // 0x20. The 0x180 part marks the third argument, the chip lambda, as static.
      AnswerChipGroup(
        question.answers,
        mod,
        composableLambda(composerImpl, -313823013, true, ChipContentLambda(changed, 5, onAnswerSelected)),
        composerImpl,
        ((changed shr 3) and 0x70) or 0x188,
        0,
      )
      composerImpl.endReplaceableGroup()
    }
    QuestionType.CHIP_WITH_IMAGE -> {
      composerImpl.startReplaceableGroup(-1703988382)
      AnswerChipGroup(
        question.answers,
        mod,
        composableLambda(composerImpl, 655806674, true, ChipContentLambda(changed, 6, onAnswerSelected)),
        composerImpl,
        ((changed shr 3) and 0x70) or 0x188,
        0,
      )
      composerImpl.endReplaceableGroup()
    }
    QuestionType.FEEL -> {
      composerImpl.startReplaceableGroup(-1703987343)
      // Takes the option of the first selected answer; when several answers are selected, the
      // later ones are ignored.
      val selectedOption = question.answers.firstOrNull { it.isSelected }?.option
      // -1 when nothing is selected or no feeling matches the selected answer
      val selectedIndex = Feeling.entries.indexOfFirst {
        selectedOption != null && it.titleRes == selectedOption.stringId
      }
      // fastingShadow with defaults 7 resolves all three defaults: elevation from ElevationLocals,
      // the medium shape, and primary at 30% alpha as shadow color. The resolved values take the
      // place of the 0f and null passed here.
      val selectorModifier = empty.fillMaxWidth(1.0f).padding(horizontal = Dp(16f)).fastingShadow(0.0f, null, composerImpl, 7)
      FeelingSelector(
        MealAnswerSelectLambda(question, onAnswerSelected),
        selectorModifier,
        selectedIndex,
        null,
        0.0f,
        composerImpl,
        0,
        24,
      )
      composerImpl.endReplaceableGroup()
    }
    else -> {
      // Other types still open and close an empty group, which keeps the slot structure at this
      // position consistent across branches.
      composerImpl.startReplaceableGroup(-1703986655)
      composerImpl.endReplaceableGroup()
    }
  }
  // endRestartGroup returns a scope only when this group can be invalidated on its own. Storing
  // the lambda on it lets the runtime re-run QuestionAnswers with the same question, callback,
  // modifier and flags instead of recomposing the caller.
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = QuestionRestartLambda(question, onAnswerSelected, mod, changed, defaults, 17)
  }
}

/**
 * Calls ea.s_2.a with a fixed scale of 1.0f, ea.f_2.d and false, and wraps the result with 0 in
 * aa.a_2. The sibling parse functions differ only in these arguments and in the wrapper.
 */
@Throws(a6.p0_2::class)
public fun parseUnscaled(source: fa.c_2, context: u9.k_2): aa.a_2 =
  aa.a_2(0, ea.s_2.a(source, context, 1.0f, ea.f_2.d, false))

/**
 * Hydration row with removal. The modifier is combined with a shape of radius 12f before it
 * reaches RemovableCard, the remove action captures hydrationData, and the content lambda gets
 * both the click callback and the data. There is no skip test, so the body runs on every
 * recomposition of this group.
 */
public fun HydrationItem(
  modifier: Modifier?,
  hydrationData: HydrationData,
  onItemClicked: (Any?) -> Unit,
  onItemRemoveClick: (Any?) -> Unit,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(-911540447)
  // Bit value 1 of defaults marks modifier as omitted. Here modifier is the first parameter,
  // whereas QuestionAnswers uses bit value 4 for its third parameter.
  val mod = if ((defaults and 1) != 0) Modifier else modifier
  val radius = 12f
  // 384 is 0x180, code 6 in the third slot, marking the content lambda, the third argument, as
  // static.
  RemovableCard(
    androidx.compose.ui.draw.a_2.b(mod, l0.f_2.c(0.0f, radius, radius, 9)),
    RemoveItemAction(onItemRemoveClick, hydrationData, 0),
    composableLambda(composerImpl, 1195067963, true, HydrationItemContent(onItemClicked, hydrationData)),
    composerImpl,
    384,
    0,
  )
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = ComposeLambdaGroup(mod, hydrationData, onItemClicked, onItemRemoveClick, changed, defaults, 12)
  }
}

/**
 * Returns the key of the first entry whose value equals value, in the map's iteration order, or
 * null when none matches. With duplicate values, the first entry in iteration order wins; for
 * anchors built from 0f to 0 and a second key to 1, a value of 1 returns the second key.
 */
public fun keyForValue(value: Any?, map: Map<Float, *>): Float? =
  map.entries.firstOrNull { it.value == value }?.key

/**
 * scaled picks ga.f_2.c() as the factor, otherwise 1.0f, and the result is wrapped with 6 in
 * aa.b_2.
 */
@Throws(a6.p0_2::class)
public fun parseOptionallyScaled(source: fa.c_2, context: u9.k_2, scaled: Boolean): aa.b_2 =
  aa.b_2(6, ea.s_2.a(source, context, if (scaled) ga.f_2.c() else 1.0f, ea.j_2.d, false))

/**
 * Placeholder list row: a 40dp block followed by a 16dp-high bar, both given the placeholder
 * color. It follows the explicit-composer pattern used across this file: compute change bits, then
 * skip or emit, then register a restart lambda.
 */
public fun PlaceholderListRow(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(-1888630581)
  val modifierDefaulted = defaults and 1
  // Builds the change bits for modifier, the only parameter. A defaulted modifier forces the slot
  // to 6 (static). When the caller left the slot empty (bits 0xe all zero), the composer compares
  // modifier with its last value and sets 4 if it differs, otherwise 2. In any other case the
  // caller's bits are used as they are.
  val dirty = if (modifierDefaulted != 0) {
    changed or 6
  } else if ((changed and 0xe) == 0) {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  var mod = modifier
  // 0xb keeps bit 0 and bits 1 and 3. Slot codes 2 and 6 both mask to 2 and allow a skip; code 4
  // masks to 0 and forces the body to run, and so does a set bit 0. Skipping also requires
  // composerImpl.skipping.
  if ((dirty and 0xb) == 2 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val empty = Modifier
    if (modifierDefaulted != 0) {
      mod = empty
    }
    val rowModifier = mod.fillMaxWidth(1.0f)
    val alignment = i1.a_2.Q
    composerImpl.startReplaceableGroup(693286680)
    // The Row measure policy uses a start arrangement and alignment i1.a_2.Q. It is computed
    // before the node group opens, so the node can receive it below.
    val measurePolicy: n0_2 = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composerImpl, 0)
    composerImpl.startReplaceableGroup(-1323940314)
    val compositeKey = composerImpl.compoundKeyHash
    val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
    val content = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
    // Node emission requires an Applier; without one, invalidApplier is called before any node is
    // created.
    if (composerImpl.applier !is androidx.compose.runtime.Applier) {
      androidx.compose.runtime.invalidApplier()
    }
    // While inserting, the composer creates a new layout node from the constructor; on later
    // passes it reuses the node already in the slot table.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    // The measure policy and the composition locals are applied through Updater, which writes them
    // only when they differ from what the node already holds.
    Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
    Updater(composerImpl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    // The composite key hash is written when the node is new or when the remembered value differs
    // from the current hash, keeping the node's key in step with its position.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(compositeKey, composerImpl, compositeKey, setCompositeKey)
    }
    // Applies the materialized modifier and opens the content group 2058660585; the children below
    // belong to that group.
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val rowScope: RowScopeInstance = RowScopeInstance
    val gap = 16f
    // The block is padded at the end before it is sized, so it keeps a 40dp square with 16dp of
    // space after it.
    val iconModifier = empty.padding(end = Dp(gap)).size(Dp(40f))
    val color = app.ui.theme.AppColors.placeholder
    Box(androidx.compose.foundation.a_2.e(iconModifier, color, MaterialTheme.shapes.small), composerImpl, 0)
    Box(
      androidx.compose.foundation.a_2.e(
        rowScope.a(empty.height(Dp(gap)), 1.0f, true),
        color,
        l0.f_2.a(2f),
      ),
      composerImpl,
      0,
    )
    // The closing calls mirror the openings in reverse: the content group, the node, the
    // -1323940314 group and the 693286680 group. Removing or reordering any of them unbalances the
    // slot table for everything composed after this row.
    composerImpl.endReplaceableGroup()
    composerImpl.endNode()
    composerImpl.endReplaceableGroup()
    composerImpl.endReplaceableGroup()
  }
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    // The replay lambda receives mod, so once the defaulted modifier has been resolved, a replay
    // passes that resolved value along with the unchanged defaults.
    scope.d = PlaceholderRestart(mod, changed, defaults, 13)
  }
}

/**
 * Runs block through kb.a_2.b0 with a p0.j_2 built from state and block. Only p0.a_2 is caught;
 * any other exception type propagates to the caller.
 */
public suspend fun runIgnoringAbort(state: p0.t_2, block: Function2<Any?, Any?, Any?>) {
  try {
    kb.a_2.b0(p0.j_2(state, block, null))
  } catch (aborted: p0.a_2) {
    // An aborted run simply ends here.
  }
}

/**
 * Like parseUnscaled, with scale 1.0f and false, but passes ea.o_2.d and wraps the result with 2.
 */
@Throws(a6.p0_2::class)
public fun parseUnscaledAlt(source: fa.c_2, context: u9.k_2): aa.a_2 =
  aa.a_2(2, ea.s_2.a(source, context, 1.0f, ea.o_2.d, false))

/**
 * Placeholder card of 104 by 128dp with 16dp inner padding, holding a 72 by 16dp bar and, 16dp
 * lower, a 52 by 8dp bar, both with 2f corners. The change bits and the skip test work as in
 * PlaceholderListRow.
 */
public fun PlaceholderCard(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(-819215973)
  val modifierDefaulted = defaults and 1
  val dirty = if (modifierDefaulted != 0) {
    changed or 6
  } else if ((changed and 0xe) == 0) {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  var mod = modifier
  if ((dirty and 0xb) == 2 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val empty = Modifier
    if (modifierDefaulted != 0) {
      mod = empty
    }
    val cardModifier = androidx.compose.foundation.a_2.e(
      mod.size(Dp(104f), Dp(128f)),
      app.ui.theme.AppColors.placeholderBackground,
      MaterialTheme.shapes.medium,
    )
    val padding = 16f
    val contentModifier = cardModifier.padding(Dp(padding))
    composerImpl.startReplaceableGroup(-483455358)
    val measurePolicy: n0_2 = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val compositeKey = composerImpl.compoundKeyHash
    val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
    val content = androidx.compose.ui.layout.modifierMaterializerOf(contentModifier)
    if (composerImpl.applier !is androidx.compose.runtime.Applier) {
      androidx.compose.runtime.invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
    Updater(composerImpl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(compositeKey, composerImpl, compositeKey, setCompositeKey)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val lineModifier = empty.size(Dp(72f), Dp(padding))
    val color = app.ui.theme.AppColors.placeholder
    val corner = 2f
    Box(androidx.compose.foundation.a_2.e(lineModifier, color, l0.f_2.a(corner)), composerImpl, 0)
    Box(
      androidx.compose.foundation.a_2.e(
        empty.padding(top = Dp(padding)).size(Dp(52f), Dp(8f)),
        color,
        l0.f_2.a(corner),
      ),
      composerImpl,
      0,
    )
    composerImpl.endReplaceableGroup()
    composerImpl.endNode()
    composerImpl.endReplaceableGroup()
    composerImpl.endReplaceableGroup()
  }
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = PlaceholderRestart(mod, changed, defaults, 14)
  }
}

/**
 * Builds a modifier from modifier in steps. a_2.j with elevation and shape comes first, then an
 * optional border built from border.a and border.b, then e with color and shape, and the whole is
 * passed to a_2.b with the same shape. When border is null, borderModifier stays the bare
 * Modifier, so nothing from a border enters the chain.
 */
public fun surface(modifier: Modifier, shape: Shape, color: Long, border: y_2?, elevation: Float): Modifier {
  val shadowed = androidx.compose.ui.draw.a_2.j(modifier, elevation, shape, false, 0L, 0L, 24)
  var borderModifier: Modifier = Modifier
  if (border != null) {
    val brush: o1.n_2 = border.b
    borderModifier = androidx.compose.foundation.a_2.f(border.a, borderModifier, brush, shape)
  }
  return androidx.compose.ui.draw.a_2.b(
    androidx.compose.foundation.a_2.e(shadowed.o(borderModifier), color, shape),
    shape,
  )
}

/**
 * Unlike the other parse variants, this one passes ga.f_2.c() as the factor and true as the last
 * flag, and wraps the result with 3.
 */
@Throws(a6.p0_2::class)
public fun parseScaled(source: fa.c_2, context: u9.k_2): aa.a_2 =
  aa.a_2(3, ea.s_2.a(source, context, ga.f_2.c(), ea.y_2.d, true))

/**
 * Constraint-style screen content for FastingEventState. It remembers a measurer, a layout scope
 * and a Boolean state, derives a measure policy and a callback from them, and lays out the content
 * lambda with that policy. Bit value 4 of defaults selects the bare Modifier.
 */
public fun ScreenContent(
  state: FastingEventState,
  handleEvent: (Any?) -> Unit,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(1493767259)
  val mod = if ((defaults and 4) != 0) Modifier else modifier
  val fillModifier = mod.fillMaxSize(1.0f)
  composerImpl.startReplaceableGroup(-270267587)
  // Each -3687241 group holds one remembered value. The slot is filled only on the first pass,
  // while it still holds Composer.Empty, and later passes reuse the stored object. Changing the
  // order of these groups would hand each read the wrong stored value.
  composerImpl.startReplaceableGroup(-3687241)
  val cachedMeasurer = composerImpl.rememberedValue()
  val empty: androidx.compose.runtime.Composer.Companion = androidx.compose.runtime.Composer.Empty
  val measurerValue = if (cachedMeasurer === empty) t_2.h(composerImpl) else cachedMeasurer
  composerImpl.endReplaceableGroup()
  val measurer = measurerValue as e3.g0_2
  composerImpl.startReplaceableGroup(-3687241)
  val cachedScope = composerImpl.rememberedValue()
  val layoutScopeValue = if (cachedScope === empty) t_2.g(composerImpl) else cachedScope
  composerImpl.endReplaceableGroup()
  val layoutScope = layoutScopeValue as ConstraintLayoutScope
  composerImpl.startReplaceableGroup(-3687241)
  // The Boolean state starts as false and uses structural equality, so writing an equal value does
  // not count as a change.
  var remembered = composerImpl.rememberedValue()
  if (remembered === empty) {
    remembered = mutableStateOf(false, structuralEqualityPolicy())
    composerImpl.updateRememberedValue(remembered)
  }
  composerImpl.endReplaceableGroup()
  // lc.i_2.z returns a pair. Its first element is used as the measure policy and its second is
  // handed to the content lambda as onHelpersChanged.
  val pair = lc.i_2.z(layoutScope, remembered as androidx.compose.runtime.MutableState, measurer, composerImpl)
  val measurePolicy = pair.first as n0_2
  val onHelpersChanged = pair.second as Function0<*>
  // 48 is 0x30, code 6 in the second slot, marking the content lambda, the second argument, as
  // static.
  androidx.compose.ui.layout.a_2.a(
    t_2.i(measurer, 10, fillModifier, false),
    composableLambda(composerImpl, -819894182, true, ComposeLambdaGroup(layoutScope, onHelpersChanged, state, handleEvent, changed)),
    measurePolicy,
    composerImpl,
    48,
    0,
  )
  composerImpl.endReplaceableGroup()
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = ScreenRestart(state, handleEvent, mod, changed, defaults, 1)
  }
}

/**
 * Returns color unchanged unless it equals tm.a_2.E(composer).c() and an overlay is supplied; only
 * then is the overlay asked for a color adjusted by elevation. The replaceable group keeps the
 * composer calls inside it balanced whichever branch runs.
 */
public fun elevatedColor(color: Long, elevationOverlay: n1_2?, elevation: Float, composer: Composer): Long {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startReplaceableGroup(1561611256)
  val result = if (o1.r_2.c(color, tm.a_2.E(composerImpl).c()) && elevationOverlay != null) {
    (elevationOverlay as p0.n0_2).a(color, elevation, composerImpl, 0)
  } else {
    color
  }
  composerImpl.endReplaceableGroup()
  return result
}

/**
 * Runs action once per result row, starting at the first row. An empty result calls action zero
 * times. The cursor is closed in finally, so it is released even when action throws; action must
 * not keep the cursor after it returns.
 */
public fun SupportDatabase.forEachQueryRow(query: String, action: (Cursor) -> Unit) {
  val cursor = query(query)
  try {
  if (cursor.moveToFirst()) {
    do {
      action(cursor)
    } while (cursor.moveToNext())
  }
  } finally {
  cursor.close()
  }
}

/**
 * Full-screen loading skeleton: a toolbar, dividers with 4dp and 12dp top padding, a summary, a
 * chart, two lines, and a row of three cards with 8dp end padding each. It emits one Column node
 * and, inside it, one Row node, each set up with the same node-emission steps.
 */
public fun LoadingPlaceholder(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(278382129)
  val modifierDefaulted = defaults and 1
  val dirty = if (modifierDefaulted != 0) {
    changed or 6
  } else if ((changed and 0xe) == 0) {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  var mod = modifier
  if ((dirty and 0xb) == 2 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val empty = Modifier
    if (modifierDefaulted != 0) {
      mod = empty
    }
    val columnModifier = bd.b_2.A(
      androidx.compose.foundation.layout.a_2.x(mod.fillMaxSize(1.0f)),
      nc.f_2.N0(composerImpl),
    )
    composerImpl.startReplaceableGroup(-483455358)
    val columnPolicy: n0_2 = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val columnKey = composerImpl.compoundKeyHash
    val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
    val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(columnModifier)
    // The applier check is computed once and reused for the nested row, since both nodes go to the
    // same applier.
    val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
    if (!validApplier) {
      androidx.compose.runtime.invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
    Updater(composerImpl).set(columnPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
    Updater(composerImpl).set(columnLocals, setLocals)
    val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(columnKey, composerImpl, columnKey, setCompositeKey)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    // PlaceholderToolbar gets null with defaults 1, so its own modifier default applies.
    PlaceholderToolbar(null, composerImpl, 0, 1)
    PlaceholderDivider(
      empty.padding(top = Dp(4f)),
      composerImpl,
      6,
      0,
    )
    val padding = 16f
    PlaceholderSummary(empty.padding(Dp(padding)), composerImpl, 6, 0)
    val spacing = 12f
    PlaceholderDivider(
      empty.padding(top = Dp(spacing)),
      composerImpl,
      6,
      0,
    )
    PlaceholderChart(empty.padding(Dp(padding)), composerImpl, 6, 0)
    PlaceholderLine(empty.padding(horizontal = Dp(padding)), composerImpl, 6, 0)
    PlaceholderLine(empty.padding(Dp(padding)), composerImpl, 6, 0)
    PlaceholderDivider(
      empty.padding(top = Dp(spacing)),
      composerImpl,
      6,
      0,
    )
    val rowModifier = empty.padding(start = Dp(padding), top = Dp(padding))
    composerImpl.startReplaceableGroup(693286680)
    val rowPolicy: n0_2 = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
    composerImpl.startReplaceableGroup(-1323940314)
    val rowKey = composerImpl.compoundKeyHash
    val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val rowContent = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
    if (!validApplier) {
      androidx.compose.runtime.invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater(composerImpl).set(rowPolicy, setMeasurePolicy)
    Updater(composerImpl).set(rowLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(rowKey, composerImpl, rowKey, setCompositeKey)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    composerImpl.startReplaceableGroup(-1398373273)
    // The three cards are calls at the same position inside group -1398373273. The loop count is
    // fixed, so their slots never shift between passes.
    for (index in 0 until 3) {
      PlaceholderCard(
        empty.padding(end = Dp(8f)),
        composerImpl,
        6,
        0,
      )
    }
    // These calls close the groups and nodes opened above in reverse order. Together with the
    // final endReplaceableGroup, they must match every opening exactly.
    app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
    app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
    composerImpl.endReplaceableGroup()
  }
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = PlaceholderRestart(mod, changed, defaults, 15)
  }
}

/**
 * Forwards target to state.b with y1_2.Default and a p0.e_2 built from state and velocity; nothing
 * is added beyond packaging the arguments.
 */
public suspend fun animateTo(state: p0.v_2, target: Any?, velocity: Float) {
  state.b(target, y1_2.Default, p0.e_2(state, velocity, null))
}

/**
 * Reads exactly size bytes or throws. InputStream.read may return fewer bytes than asked, so the
 * loop keeps filling the remaining tail: for size 10, reads returning 6 and then 4 fill the array.
 * A read of -1 before the end throws IllegalStateException; size 0 returns an empty array without
 * reading.
 */
@Throws(IOException::class)
public fun readExactly(size: Int, stream: InputStream): ByteArray {
  val bytes = ByteArray(size)
  var offset = 0
  while (offset < size) {
    val read = stream.read(bytes, offset, size - offset)
    if (read < 0) {
      throw IllegalStateException("Not enough bytes to read: $size")
    }
    offset += read
  }
  return bytes
}

/**
 * Abstract receiver for database events and errors. Its companion object holds the shared
 * composable and utility functions used across this file.
 */
abstract class ViewBindings {
    abstract fun onEvent(event: DatabaseEvent): Unit

    abstract fun onError(error: Throwable): Unit

    companion object {
        // Composable buttons and labels, a paging hint comparison, a swipe modifier builder
        // and small argument and thread checks.

        fun assertNotOnMainThread(message: String) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException(message)
            }
        }

        /**
         * True when current is null, and true when current is a q7.m4_2 while this is an l4_2.
         * Otherwise, unless this is a q7.m4_2 and current an l4_2, the result is true when c or d
         * differ or when current.a(loadType) is greater than this.a(loadType). In that remaining
         * case the result is false.
         */
        fun o4_2.isPagingStateChanged(current: o4_2?, loadType: w0_2): Boolean {
            return current == null || (current is q7.m4_2 && this is l4_2) || ((this !is q7.m4_2 || current !is l4_2) && (this.c != current.c || this.d != current.d || current.a(loadType) > this.a(loadType)))
        }

        /**
         * Primary button that shows a centered indicator instead of its label while loading.
         * Defaults: headlineSmall text, primary background, large shape, height 56, indicator size
         * 2 and surfaceVariant indicator color. Defaulted arguments are resolved inside the
         * defaults group, and the replay lambda stores the resolved values.
         */
        fun ActionButton(
            buttonText: LabelProvider,
            loading: Boolean,
            onClick: () -> Unit,
            modifier: Modifier?,
            textStyle: androidx.compose.ui.text.TextStyle?,
            backgroundColor: Long,
            shape: Shape?,
            height: Float,
            indicatorSize: Float,
            indicatorColor: Long,
            composer: Composer?,
            changedFlags: Int,
            defaultFlags: Int,
        ) {
            var textStyle = textStyle
            var backgroundColor = backgroundColor
            var shape = shape
            var height = height
            var indicatorSize = indicatorSize
            var indicatorColor = indicatorColor
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1063012757)
            // Change bits per argument, taken from the caller or compared with the last composition.
            var dirty = if (defaultFlags and 1 != 0) {
                changedFlags or 6
            } else if (changedFlags and 0xe == 0) {
                (if (composerImpl.changed(buttonText)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // Slots follow parameter order, three bits each from bit 1: buttonText 0xe, loading
            // 0x70, onClick 0x380, modifier 0x1c00, and so on up to indicatorColor 0x70000000. A
            // defaulted argument gets code 6, an argument the caller left empty is compared (4 if
            // changed, 2 if not), and caller-supplied bits are kept.
            if (defaultFlags and 2 != 0) {
                dirty = dirty or 0x30
            } else if (changedFlags and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.changed(loading)) 32 else 16)
            }
            if (defaultFlags and 4 != 0) {
                dirty = dirty or 0x180
            } else if (changedFlags and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            val modifierDefault = defaultFlags and 8
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changedFlags and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            // textStyle, backgroundColor, shape and indicatorColor take their defaults from the
            // theme, so a defaulted one is marked 2 (unchanged) rather than 6. Its slot is cleared
            // again once the default is resolved below.
            if (changedFlags and 0xe000 == 0) {
                dirty = dirty or (if (defaultFlags and 0x10 == 0 && composerImpl.changed(textStyle)) 16384 else 8192)
            }
            if (changedFlags and 0x70000 == 0) {
                dirty = dirty or (if (defaultFlags and 0x20 == 0 && composerImpl.changed(backgroundColor)) 131072 else 65536)
            }
            if (changedFlags and 0x380000 == 0) {
                dirty = dirty or (if (defaultFlags and 0x40 == 0 && composerImpl.changed(shape)) 1048576 else 524288)
            }
            val heightDefault = defaultFlags and 0x80
            if (heightDefault != 0) {
                dirty = dirty or 0xc00000
            } else if (changedFlags and 0x1c00000 == 0) {
                dirty = dirty or (if (composerImpl.changed(height)) 8388608 else 4194304)
            }
            val indicatorSizeDefault = defaultFlags and 0x100
            if (indicatorSizeDefault != 0) {
                dirty = dirty or 0x6000000
            } else if (changedFlags and 0xe000000 == 0) {
                dirty = dirty or (if (composerImpl.changed(indicatorSize)) 67108864 else 33554432)
            }
            if (changedFlags and 0x70000000 == 0) {
                dirty = dirty or (if (defaultFlags and 0x200 == 0 && composerImpl.changed(indicatorColor)) 536870912 else 268435456)
            }
            val buttonModifier: Modifier?
            // Skip when no argument changed and the composer allows skipping.
            if (dirty and 0x5b6db6db == 306783378 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                // When skipping, buttonModifier keeps the argument as passed, and the replay
                // lambda receives that value.
                buttonModifier = modifier
            } else {
                // startDefaults opens the group in which defaults are resolved; endDefaults below
                // closes it on both paths.
                composerImpl.startDefaults()
                val emptyModifier = Modifier
                // With bit 0 of changedFlags set and defaults still valid, the defaults group is
                // skipped, keeping the values stored there earlier, and only the slots of
                // theme-based defaults are cleared. 0x8fffffff clears bits 28 to 30, the
                // indicatorColor slot.
                if (changedFlags and 1 != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if (defaultFlags and 0x10 != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if (defaultFlags and 0x20 != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if (defaultFlags and 0x40 != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    buttonModifier = modifier
                    dirty = if (defaultFlags and 0x200 != 0) dirty and 0x8fffffff.toInt() else dirty
                } else {
                    // Theme-based defaults are read here and their slots cleared, so later tests
                    // do not take the caller's bits for them. height and indicatorSize are plain
                    // constants and keep slot code 6.
                    buttonModifier = if (modifierDefault != 0) emptyModifier else modifier
                    if (defaultFlags and 0x10 != 0) {
                        textStyle = MaterialTheme.typography.headlineSmall
                        dirty = dirty and 0xe000.inv()
                    }
                    if (defaultFlags and 0x20 != 0) {
                        backgroundColor = MaterialTheme.colorScheme.primary
                        dirty = dirty and 0x70000.inv()
                    }
                    if (defaultFlags and 0x40 != 0) {
                        shape = MaterialTheme.shapes.large
                        dirty = dirty and 0x380000.inv()
                    }
                    height = if (heightDefault != 0) 56f else height
                    indicatorSize = if (indicatorSizeDefault != 0) 2f else indicatorSize
                    if (defaultFlags and 0x200 != 0) {
                        indicatorColor = MaterialTheme.colorScheme.surfaceVariant
                        dirty = dirty and 0x8fffffff.toInt()
                    }
                }
                composerImpl.endDefaults()
                // The two branches open different replaceable groups, so switching loading swaps
                // the indicator box and the text button instead of matching one against the
                // other's slots.
                if (loading) {
                    composerImpl.startReplaceableGroup(-1936132542)
                    val boxModifier = androidx.compose.foundation.a_2.e(
                        emptyModifier.fillMaxWidth(1.0f).height(Dp(height)),
                        backgroundColor,
                        shape,
                    )
                    val alignment = androidx.compose.ui.Alignment.Center
                    composerImpl.startReplaceableGroup(733328855)
                    // The box centers its child. The indicator is sized to half the button height,
                    // so the default 56 gives a 28dp indicator.
                    val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(boxModifier)
                    // Node emission needs the applier to be a androidx.compose.runtime.Applier; with any other applier this ends
                    // in a NullPointerException.
                    if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        app.util.sparse.ViewStringUtils.rememberAndSet(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // Slots are moved for this call: ((dirty shr 24) and 0x70) brings the
                    // indicatorColor slot into slot 2, and ((dirty shr 18) and 0x380) brings the
                    // indicatorSize slot into slot 3.
                    w1_2.a(
                        indicatorSize, 0, ((dirty shr 24) and 0x70) or ((dirty shr 18) and 0x380), 24, indicatorColor, 0L, composerImpl,
                        emptyModifier.size(Dp(height / 2)),
                    )
                    app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(-1936132040)
                    // buttonText is resolved only in this branch, so nothing is resolved while
                    // loading.
                    val text = buttonText.resolve(composerImpl)
                    val fillModifier = buttonModifier.fillMaxWidth(1.0f)
                    // shl 9 moves onClick from 0x380 to 0x70000 and backgroundColor from 0x70000
                    // to 0xe000000, matching onClick as sixth and backgroundColor as ninth
                    // argument of textButton. textStyle (0xe000) and shape (0x380000) already sit
                    // in the fifth and seventh slots. (dirty shr 18) and 0x70 moves height to slot
                    // 2 of the second word, for the twelfth argument.
                    val shiftedDirty = dirty shl 9
                    textButton(
                        text, fillModifier, false, false, textStyle, onClick, shape, null, backgroundColor, 0L, null, height, composerImpl,
                        (dirty and 0xe000) or (shiftedDirty and 0x70000) or (dirty and 0x380000) or (shiftedDirty and 0xe000000),
                        (dirty shr 18) and 0x70,
                        1676,
                    )
                    composerImpl.endReplaceableGroup()
                }
            }
            // The replay lambda captures the resolved values together with the original flags, so
            // a replay starts from exactly the arguments this pass used.
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = ComposeBadgeLambda(buttonText, loading, onClick, buttonModifier, textStyle, backgroundColor, shape, height, indicatorSize, indicatorColor, changedFlags, defaultFlags)
            }
        }

        /**
         * Throws NullPointerException with a fixed message for null; any non-null value passes.
         */
        fun requireNonNull(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * Wraps block in a y3_2 producer, passes it through gq.m_2 and hands that to l0_2.P with
         * -2; the returned flow is whatever that call builds.
         */
        fun buildBufferedFlow(block: Function2<*, *, *>): kotlinx.coroutines.flow.Flow<Any?> {
            val producer = y3_2(block, null)
            return l0_2.P(gq.m_2(producer), -2)
        }

        /**
         * Resolves defaults and change bits, then delegates to UiHelpers.ProgressButton. Slots are
         * enabled 0xe, modifier 0x70, content 0x380 and button 0x1c00. A defaulted modifier
         * becomes Modifier, and a defaulted content becomes ButtonLambdas.defaultContent.
         */
        fun IconToggle(
            changedFlags: Int,
            defaultFlags: Int,
            composer: Composer?,
            modifier: Modifier?,
            content: Action?,
            button: Action,
            enabled: Boolean,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-346486797)
            var dirty = if (defaultFlags and 1 != 0) {
                changedFlags or 6
            } else if (changedFlags and 0xe == 0) {
                (if (composerImpl.changed(enabled)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            val modifierDefault = defaultFlags and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changedFlags and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            val contentDefault = defaultFlags and 4
            var currentContent = content
            if (contentDefault != 0) {
                dirty = dirty or 0x180
            } else if (changedFlags and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
            }
            if (defaultFlags and 8 != 0) {
                dirty = dirty or 0xc00
            } else if (changedFlags and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(button)) 2048 else 1024)
            }
            // 0x16db covers bit 0 and two bits of each of the four slots; 1170 is 2 + 0x10 + 0x80
            // + 0x400, every slot at code 2. Code 6 masks to the same value, so static arguments
            // still allow a skip.
            if (dirty and 0x16db == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (contentDefault != 0) {
                    currentContent = ButtonLambdas.defaultContent
                }
                // Slots are reordered for ProgressButton. enabled stays in slot 1; shr 3 moves
                // content from 0x380 to 0x70 and button from 0x1c00 to 0x380; shl 6 moves modifier
                // from 0x70 to 0x1c00. A changed button, 0x800, arrives as 0x100.
                val shiftedDirty = dirty shr 3
                UiHelpers.ProgressButton(
                    (dirty and 0xe) or (shiftedDirty and 0x70) or (shiftedDirty and 0x380) or ((dirty shl 6) and 0x1c00),
                    0, composerImpl, currentModifier, currentContent, button, enabled,
                )
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = IconToggleLambda(enabled, currentModifier, currentContent, button, changedFlags, defaultFlags)
            }
        }

        /**
         * Like requireNonNull, but the exception carries the caller's message, which may itself be
         * null.
         */
        fun requireNonNullWithMessage(obj: Any?, message: String?) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Converts sp to pixels with TypedValue unit 2, COMPLEX_UNIT_SP, using the system display
         * metrics rather than a Context's. toInt truncates the result: a scaled density of 3.0
         * turns 14 sp into 42, and 2.625 turns 15 sp into 39, since 39.375 drops its fraction.
         */
        fun spToPx(sp: Int): Int {
            val display = Resources.getSystem().displayMetrics
            return TypedValue.applyDimension(2, sp.toFloat(), display).toInt()
        }

        /**
         * Vertical icon and label that reacts to clicks and colors its text by selection: primary
         * when selected, otherwise primaryGreen from FastingExtraColorSchema. Both theme lookups
         * throw IllegalStateException when the theme does not provide the expected type.
         */
        fun InsightLabel(
            textId: Int,
            iconDrawable: Int,
            changedFlags: Int,
            defaultFlags: Int,
            composer: Composer?,
            modifier: Modifier?,
            onClick: () -> Unit,
            selected: Boolean,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-992654685)
            var dirty = if (defaultFlags and 1 != 0) {
                changedFlags or 6
            } else if (changedFlags and 0xe == 0) {
                (if (composerImpl.changed(textId)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if (defaultFlags and 2 != 0) {
                dirty = dirty or 0x30
            } else if (changedFlags and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.changed(iconDrawable)) 32 else 16)
            }
            if (defaultFlags and 4 != 0) {
                dirty = dirty or 0x180
            } else if (changedFlags and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if (defaultFlags and 8 != 0) {
                dirty = dirty or 0xc00
            } else if (changedFlags and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.changed(selected)) 2048 else 1024)
            }
            val modifierDefault = defaultFlags and 0x10
            var actualModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if (0xe000 and changedFlags == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            if (dirty and 0xb6db == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier
                }
                // Each branch picks its color inside its own replaceable group, so toggling
                // selected changes which group is present instead of mixing their slots.
                val textColor: Long
                if (selected) {
                    composerImpl.startReplaceableGroup(192864212)
                    textColor = MaterialTheme.colorScheme.primary
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(192864251)
                    MaterialTheme.colorScheme
                    val colorsValue = composerImpl.consume(ExtendedThemeKey.local)
                    val extraColors = colorsValue as? FastingExtraColorSchema
                        ?: throw IllegalStateException(
                            sw.j_2.i(
                                "No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraColorSchema::class.java).f(),
                                " provided. Check your ExtendedMaterialTheme declaration",
                            ),
                        )
                    composerImpl.endReplaceableGroup()
                    textColor = extraColors.primaryGreen
                }
                // Remembers the click handler until onClick changes.
                composerImpl.startReplaceableGroup(1157296644)
                val onClickChanged = composerImpl.changed(onClick)
                var clickHandler = composerImpl.rememberedValue()
                if (onClickChanged || clickHandler === androidx.compose.runtime.Composer.Empty) {
                    // The handler is rebuilt only when onClick changed or the slot is still empty;
                    // otherwise the stored wrapper is reused, which keeps the click modifier
                    // stable across recompositions.
                    clickHandler = ViewModelLambdaWrapper(26, onClick)
                    composerImpl.updateRememberedValue(clickHandler)
                }
                composerImpl.endReplaceableGroup()
                val clickableModifier = z8.f_2.y(actualModifier, clickHandler as Function0<*>)
                val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(clickableModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(iconDrawable), null, null, null, null, 0.0f, null, composerImpl, 56, 124)
                l1_2.O(4, null, composerImpl, 6, 2)
                val text = stringResource(textId)
                MaterialTheme.typography
                val typographyValue = composerImpl.consume(ExtendedTypographyKey.local)
                val extraTypography = typographyValue as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        sw.j_2.i(
                            "No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraTypography::class.java).f(),
                            " provided. Check your ExtendedMaterialTheme declaration",
                        ),
                    )
                Text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extraTypography.labelMain, composerImpl, 0, 0, 65530)
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = DualActionLambda(textId, iconDrawable, onClick, selected, actualModifier, changedFlags, defaultFlags, 0)
            }
        }

        /**
         * Same null check, with the fixed message null reference.
         */
        fun checkNotNullReference(value: Any?) {
            if (value == null) {
                throw NullPointerException("null reference")
            }
        }

        /**
         * Builds a swipe modifier from anchors and state. Bits of defaults fill in what the caller
         * did not pass: 8 sets enabled to true, 0x40 selects c0_2.L as thresholds, 0x80 computes a
         * resistance, and 0x100 selects w3_2.b as velocity threshold, otherwise 0.
         */
        fun swipeableModifier(
            modifier: Modifier?,
            state: k4_2?,
            anchors: Map<Float, *>,
            orientation: m1_2?,
            enabled: Boolean,
            thresholds: Function2<*, *, *>?,
            defaultFlags: Int,
        ): Modifier {
            val actualEnabled = if (defaultFlags and 8 != 0) true else enabled
            val actualThresholds = if (defaultFlags and 0x40 != 0) c0_2.L else thresholds
            var resistance: p0.m2_2? = null
            // Resistance is computed only when there are at least two anchors, and its basis is
            // the span between the largest and the smallest anchor key. Anchors at 0 and -64 give
            // a basis of 64; with a single anchor, resistance stays null.
            if (defaultFlags and 0x80 != 0) {
                val animationSpec: g1_2 = w3_2.a
                val keys = anchors.keys
                if (keys.size > 1) {
                    val largest = keys.maxOrNull()!!
                    val smallest = keys.minOrNull()!!
                    val basis = largest - smallest
                    resistance = p0.m2_2(basis, 10.0f, 10.0f)
                }
            }
            val velocityThreshold = if (defaultFlags and 0x100 != 0) w3_2.b else 0.0f
            return ef.g_2.n(modifier, e2.s_2.Q, a4_2(velocityThreshold, orientation, null, resistance, state, anchors, actualThresholds, actualEnabled, false))
        }

        /**
         * Yes/no feedback row made of two InsightLabel calls, with the no label first. Each label
         * shows the active or inactive icon for its flag and gets a semantics block remembered
         * with that flag as key. Slots: onClickYes, onClickNo, yesSelected, noSelected, modifier.
         */
        fun InsightsHelpfulRow(
            onClickYes: () -> Unit,
            onClickNo: () -> Unit,
            yesSelected: Boolean,
            noSelected: Boolean,
            modifier: Modifier?,
            composer: Composer?,
            changedFlags: Int,
            defaultFlags: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1491123670)
            var dirty = if (defaultFlags and 1 != 0) {
                changedFlags or 6
            } else if (changedFlags and 0xe == 0) {
                (if (composerImpl.changedInstance(onClickYes)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if (defaultFlags and 2 != 0) {
                dirty = dirty or 0x30
            } else if (changedFlags and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClickNo)) 32 else 16)
            }
            if (defaultFlags and 4 != 0) {
                dirty = dirty or 0x180
            } else if (changedFlags and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.changed(yesSelected)) 256 else 128)
            }
            if (defaultFlags and 8 != 0) {
                dirty = dirty or 0xc00
            } else if (changedFlags and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.changed(noSelected)) 2048 else 1024)
            }
            val modifierDefault = defaultFlags and 0x10
            var rowModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if (0xe000 and changedFlags == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            if (0xb6db and dirty == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    rowModifier = emptyModifier
                }
                val yesIcon = if (yesSelected) R.drawable.ic_happy_active else R.drawable.ic_happy_inactive
                val noIcon = if (noSelected) R.drawable.ic_bad_active else R.drawable.ic_bad_inactive
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
                val nodeFlags = ((((((dirty shr 12) and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup((nodeFlags shr 3) and 0x70, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Remembers the semantics block of the "no" label until noSelected changes.
                composerImpl.startReplaceableGroup(1157296644)
                val noChanged = composerImpl.changed(noSelected)
                var noSemantics = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (noChanged || noSemantics === empty) {
                    // A new StateChangeLambda is made only when noSelected changed or the slot is
                    // empty, so the semantics modifier keeps the same block while the flag is
                    // stable.
                    noSemantics = StateChangeLambda(3, noSelected)
                    composerImpl.updateRememberedValue(noSemantics)
                }
                composerImpl.endReplaceableGroup()
                val noModifier = emptyModifier.semantics(false, noSemantics as Function1<*, *>)
                // shl 3 moves onClickNo from slot 2 (0x70) to slot 3 (0x380), where InsightLabel
                // takes onClick, and noSelected already sits in slot 4 (0x1c00), where
                // InsightLabel takes selected. A changed onClickNo, 0x20, arrives as 0x100.
                val shiftedDirty = dirty shl 3
                InsightLabel(R.string.insights_helpful_no, noIcon, (shiftedDirty and 0x380) or (dirty and 0x1c00), 0, composerImpl, noModifier, onClickNo, noSelected)
                l1_2.r(48, null, composerImpl, 6, 2)
                composerImpl.startReplaceableGroup(1157296644)
                val yesChanged = composerImpl.changed(yesSelected)
                var yesSemantics = composerImpl.rememberedValue()
                if (yesChanged || yesSemantics === empty) {
                    yesSemantics = StateChangeLambda(4, yesSelected)
                    composerImpl.updateRememberedValue(yesSemantics)
                }
                composerImpl.endReplaceableGroup()
                // For the yes label, shl 3 moves yesSelected from slot 3 (0x380) to slot 4
                // (0x1c00), and shl 6 moves onClickYes from slot 1 (0xe) to slot 3 (0x380).
                InsightLabel(
                    R.string.insights_helpful_yes, yesIcon, (shiftedDirty and 0x1c00) or ((dirty shl 6) and 0x380), 0, composerImpl,
                    emptyModifier.semantics(false, yesSemantics as Function1<*, *>), onClickYes, yesSelected,
                )
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = ComposableDualActionLambda(onClickYes, onClickNo, yesSelected, noSelected, rowModifier, changedFlags, defaultFlags, 0)
            }
        }

        /**
         * Throws IllegalStateException when value is false. The message is expression.toString(),
         * so a null expression gives the text null.
         */
        fun requireArgument(expression: String?, value: Boolean) {
            if (!value) {
                throw IllegalStateException(expression.toString())
            }
        }

        // Runs the block on the transaction dispatcher if one is active, otherwise
        // starts a transaction on the database's transaction executor.
        @JvmStatic
        fun withTransaction(db: androidx.room.RoomDatabase?, block: DaoCallAdapter?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            // transactionBlock wraps the database and the DAO adapter. The transaction element is
            // read from the caller's coroutine context, and when it carries a dispatcher, the
            // block runs on that dispatcher through withContext.
            val transactionBlock = x7.h0_2(db, block, null)
            val transactionElement = continuation.getContext().x(x7.n0_2.i) as x7.n0_2?
            val dispatcher = transactionElement?.d
            if (dispatcher != null) {
                return withContext(continuation, dispatcher, transactionBlock)
            }
            val context: CoroutineContext = continuation.getContext()
            // Otherwise a cancellable continuation is built around the caller's continuation. The
            // task posted to the executor receives it together with the captured context, the
            // database and the block.
            val cancellable = dq.m_2(1, bn.f_2.b(continuation))
            cancellable.v()
            try {
                // db!! throws NullPointerException when db is null. A null transaction executor on
                // db throws UninitializedPropertyAccessException before anything is posted.
                val executor = db!!.c
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property internalTransactionExecutor has not been initialized"
                    )
                executor.execute(o.g_2(context, cancellable, db, transactionBlock))
            } catch (e: RejectedExecutionException) {
                // A rejected task resumes the continuation with an IllegalStateException carrying
                // the rejection as cause, so the caller sees a failure instead of waiting forever.
                cancellable.z(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
            }
            // The value of cancellable.u() is returned to the caller; the outcome of the posted
            // task reaches the caller through cancellable.
            return cancellable.u()
        }

        // Deletes the contents of a directory tree; the directory itself is kept.
        @JvmStatic
        fun deleteDirectory(directory: File): Boolean {
            // For a directory, every entry is handled recursively. listFiles returning null, as it
            // does on an I/O error, gives false without deleting anything.
            if (directory.isDirectory) {
                val files = directory.listFiles() ?: return false
                var allDeleted = true
                for (file in files) {
                    // The recursive call comes before &&, so it runs for every entry even after an
                    // earlier failure; the result is false if any entry reported failure.
                    allDeleted = deleteDirectory(file) && allDeleted
                }
                return allDeleted
            }
            // A plain file is deleted and true is returned whatever delete reports.
            directory.delete()
            return true
        }

        @JvmStatic
        fun toSubscription(purchase: Purchase, subscription: Subscription): SubscriptionPurchase {
            val pj = purchase.c
            val token = pj.getString("token", pj.getString("purchaseToken", ""))
            val orderId = pj.getString("orderId", "")
                .takeIf { !TextUtils.isEmpty(it) } ?: ""
            val ack = pj.getBoolean("acknowledged", true)
            return SubscriptionPurchase(
                token = token,
                orderId = orderId,
                isAcknowledged = ack,
                packageName = pj.getString("packageName", ""),
                purchaseTime = pj.getLong("purchaseTime", 0L),
                autoRenewing = pj.getBoolean("autoRenewing", false),
                quantity = pj.getInt(1, "quantity"),
                subscription = subscription
            )
        }

        @JvmStatic
        fun ensureDirectory(location: File) {
            if (location.exists()) return
            if (location.mkdirs() || location.isDirectory) return
            throw IOException("Could not create directory at $location")
        }

        @JvmStatic
        fun toInAppPurchase(purchase: Purchase, inAppProduct: InAppProduct): InAppPurchase {
            val pj = purchase.c
            val token = pj.getString("token", pj.getString("purchaseToken", ""))
            val orderId = pj.getString("orderId", "")
                .takeIf { !TextUtils.isEmpty(it) } ?: ""
            val ack = pj.getBoolean("acknowledged", true)
            return InAppPurchase(
                token = token,
                orderId = orderId,
                isAcknowledged = ack,
                packageName = pj.getString("packageName", ""),
                purchaseTime = pj.getLong("purchaseTime", 0L),
                autoRenewing = pj.getBoolean("autoRenewing", false),
                quantity = pj.getInt(1, "quantity"),
                inAppProduct = inAppProduct
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(input: ByteArray): ByteArray {
            val deflater = Deflater(Deflater.BEST_SPEED)
            val baos = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(baos, deflater).use { it.write(input) }
            } finally {
                deflater.end()
            }
            return baos.toByteArray()
        }

        // Writes the lowest `bytes` bytes of the value in little-endian order.
        @JvmStatic
        @Throws(IOException::class)
        fun writeLong(output: ByteArrayOutputStream, value: Long, bytes: Int) {
            // Example: value 0x0102 with bytes 2 writes 0x02 and then 0x01.
            val buffer = ByteArray(bytes)
            for (i in 0 until bytes) {
                buffer[i] = (value shr (8 * i) and 0xFF).toByte()
            }
            output.write(buffer)
        }

        @JvmStatic
        fun deleteRecursive(store: okio.FileSystem, path: okio.Path) {
            val children = try {
                store.list(path)
            } catch (e: FileNotFoundException) {
                return
            }

            var caught: IOException? = null
            for (child in children) {
                try {
                    // Recursion runs before `store.delete(child)` so the child's own entries are
                    // handled before the child is deleted.
                    if (store.metadata(child).isDirectory) deleteRecursive(store, child)
                    store.delete(child)
                } catch (e: IOException) {
                    if (caught == null) caught = e
                }
            }
            if (caught != null) throw caught
        }

        @JvmStatic
        fun wrapWithKey(dataStore: o4.j_2, key: s4.e_2, value: Any?): PreferenceValue =
            PreferenceValue(PreferenceProperty(dataStore, key, ValueMapper(0)), value)

        @JvmStatic
        fun ClickableBox(
            mod: androidx.compose.ui.Modifier?,
            onClick: (() -> Unit)?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(127360093)
            var dirty = changed
            if (changed and 14 == 0) {
                dirty = dirty or (if (composerImpl.changed(mod)) 4 else 2)
            }
            if (changed and 112 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
            }
            // 91 masks both parameter slots; 18 = 2 | 16 means both are unchanged. The body is skipped
            // only in that case, and only when composerImpl.skipping allows skipping.
            if ((dirty and 91) != 18 || !composerImpl.skipping) {
                val modifier = androidx.compose.ui.draw.a_2.b(mod, androidx.compose.material3.MaterialTheme.shapes.medium)
                composerImpl.startReplaceableGroup(1157296644)
                val onClickChanged = composerImpl.changed(onClick)
                var remembered = composerImpl.rememberedValue()
                // The handler is rebuilt when onClick changed or the slot is empty; otherwise the
                // stored ComposeLambda is reused.
                if (onClickChanged || remembered == androidx.compose.runtime.Composer.Empty) {
                    remembered = ComposeLambda(29, onClick)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()

                u0.j3_2.b(
                    remembered as () -> Unit,
                    modifier,
                    false,
                    null,
                    0L,
                    0L,
                    0f,
                    0f,
                    null,
                    null,
                    SharedDefaults.clickableContent,
                    composerImpl,
                    0,
                    1020
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The replay lambda is stored whether or not the body ran, and it receives the
            // original changed, so a replay computes the change bits the same way.
            composerImpl.endRestartGroup()?.d = ReducerLambda(mod, onClick, changed, 1)
        }

        @JvmStatic
        fun RefreshButton(
            changed: Int,
            changed1: Int,
            composer: androidx.compose.runtime.Composer,
            mod: androidx.compose.ui.Modifier?,
            onRefreshClicked: () -> Unit
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            var modifier = mod
            composerImpl.startRestartGroup(-980056769)
            var dirty = changed
            if (changed1 and 1 != 0) {
                dirty = dirty or 6
            } else if (changed and 14 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onRefreshClicked)) 4 else 2)
            }
            if (changed1 and 2 != 0) {
                dirty = dirty or 48
            } else if (changed and 112 == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            if ((dirty and 91) != 18 || !composerImpl.skipping) {
                // `modifier` takes the androidx.compose.ui.Modifier default only inside the body. The restart block at the
                // end gets the value as it is at that point.
                if (changed1 and 2 != 0) {
                    modifier = androidx.compose.ui.Modifier
                }
                // The z.f_2.a(0f) object is created on the first pass only and then reused, so it
                // keeps its value across recompositions. LayerLambda and DispatchFunction both
                // receive this same instance.
                composerImpl.startReplaceableGroup(-492369756)
                var remembered = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (remembered == empty) {
                    remembered = z.f_2.a(0f)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()
                val animationRunner = remembered as z.e_2

                // A composition coroutine scope with EmptyCoroutineContext is created on the first
                // pass and stored. Work launched in it belongs to this place in the composition
                // and is cancelled when the call leaves it.
                val rememberedScope = ComposeHelpers.startGroupsAndRemember(composerImpl, 773894976, -492369756)
                val scopeHolder = if (rememberedScope == empty) RenderHelpers.rememberCoroutineScopeHolder(
                    androidx.compose.runtime.createCompositionCoroutineScope(
                        kotlin.coroutines.EmptyCoroutineContext,
                        composerImpl
                    ), composerImpl
                ) else rememberedScope
                composerImpl.endReplaceableGroup()
                val scope = (scopeHolder as w0.d0_2).d
                composerImpl.endReplaceableGroup()
                // 196608 is 0x30000, code 6 in the sixth slot, marking
                // IconStyles.refreshIconStyle, the sixth argument, as static.
                ok.q_2.p(
                    DispatchFunction(scope, onRefreshClicked, animationRunner, 16),
                    androidx.compose.ui.graphics.a_2.n(
                        modifier.size(Dp(24)),
                        LayerLambda(17, animationRunner)
                    ),
                    false,
                    null,
                    null,
                    IconStyles.refreshIconStyle,
                    composerImpl,
                    196608,
                    28
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.d = SlotContentLambda(changed, changed1, 9, onRefreshClicked, modifier)
        }

        @JvmStatic
        fun EventContent(
            state: ReadLessonState,
            postEvent: (Any?) -> Unit,
            modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1127615992)
            val modifier2 = if (changed1 and 4 != 0) androidx.compose.ui.Modifier else modifier
            val backgroundColor = state.backgroundColor
            // 12582912 is 0xc00000, code 6 in the eighth slot, marking the content lambda, the
            // eighth argument, as static.
            u0.j3_2.a(
                modifier2.fillMaxSize(1.0f),
                null,
                backgroundColor,
                0L,
                0.0f,
                0.0f,
                null,
                androidx.compose.runtime.internal.composableLambda(composerImpl, 1842081021, true, ReadLessonContent(state, postEvent, changed, 1)),
                composerImpl,
                12582912,
                122
            )
            composerImpl.endRestartGroup()?.d = EventContentScope(state, postEvent, modifier2, changed, changed1, 17)
        }

        @JvmStatic
        fun RenewMealPlanScreen(
            screenState: RenewMealPlanState,
            postEvent: (Any?) -> Unit,
            mod: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            var modifier = mod
            composerImpl.startRestartGroup(-1269718678)
            var dirty = changed
            if (changed1 and 1 != 0) {
                dirty = dirty or 6
            } else if (changed and 14 == 0) {
                dirty = dirty or (if (composerImpl.changed(screenState)) 4 else 2)
            }
            if (changed1 and 2 != 0) {
                dirty = dirty or 48
            } else if (changed and 112 == 0) {
                dirty = dirty or if (composerImpl.changedInstance(postEvent)) 32 else 16
            }
            if (changed1 and 4 != 0) {
                dirty = dirty or 384
            } else if (changed and 896 == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
            }
            // 731 is 0x2db, which keeps bit 0 and two bits of each of the three slots; 146 is 2 +
            // 0x10 + 0x80, all slots at code 2. Code 6 masks to the same value, so defaulted
            // arguments do not prevent a skip.
            if ((dirty and 731) != 146 || !composerImpl.skipping) {
                val companion = androidx.compose.ui.Modifier
                if (changed1 and 4 != 0) {
                    modifier = companion
                }
                // 16dp of horizontal and 8dp of vertical padding are applied to whatever modifier
                // the caller passed.
                val paddedModifier = modifier.padding(Dp(16), Dp(8))

                // Column
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(paddedModifier)
                val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                androidx.compose.runtime.Updater(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                androidx.compose.runtime.Updater(composerImpl).set(columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    NodeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                NodeOutlines.materializeModifier(0, columnContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val column = e0.b0_2.a

                val title = ComposeKit.stringResource(R.string.meal_plan_screen_title, composerImpl)
                val titleStyle = androidx.compose.material3.MaterialTheme.typography.headlineLarge
                u0.m4_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    l2.j0_2.a(0, 16777214, androidx.compose.material3.MaterialTheme.colorScheme.primary, 0L, 0L, 0L, null, titleStyle, null, null, null, null),
                    composerImpl, 0, 0, 65534
                )
                ComposeKit.FixedSpacer(70, null, composerImpl, 6, 2)
                val logo = IconResources.painterResource(2131231431, composerImpl)
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                androidx.compose.foundation.Image(
                    logo, null, column.b(companion, centerHorizontally), null, null, 0.0f, null, composerImpl, 56, 120
                )
                ComposeKit.FixedSpacer(16, null, composerImpl, 6, 2)
                // The renewal title is meal_plan_renew_title, with screenState.title resolved
                // through the composer as its single format argument.
                val renewTitle = ComposeKit.stringResourceFormatted(
                    R.string.meal_plan_renew_title,
                    arrayOf<Any?>(screenState.title.resolve(composerImpl)),
                    composerImpl
                )
                val primaryColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
                androidx.compose.material3.MaterialTheme.typography
                val typography = composerImpl.consume(ThemeLocals.LocalExtraTypography) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        ComposeHelpers.concat(
                            "No instance of ",
                            FastingExtraTypography::class.simpleName,
                            " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    )
                val renewTitleStyle = typography.headline
                u0.m4_2.b(
                    renewTitle,
                    column.b(companion.fillMaxWidth(1.0f), centerHorizontally),
                    primaryColor, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, renewTitleStyle, composerImpl, 0, 0, 65016
                )
                ComposeKit.FixedSpacer(16, null, composerImpl, 6, 2)

                // Row of buttons
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.modifierMaterializerOf(companion)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                androidx.compose.runtime.Updater(composerImpl).set(rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater(composerImpl).set(rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    NodeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                NodeOutlines.materializeModifier(0, rowContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val row = androidx.compose.foundation.layout.RowScopeInstance

                val cancelText = ComposeKit.stringResource(R.string.cancel, composerImpl)
                val cancelModifier = row.a(companion, 1.0f, true)
                composerImpl.startReplaceableGroup(1157296644)
                val postEventChanged = composerImpl.changed(postEvent)
                val rememberedCancel = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // Cancel and Continue callbacks are both built from postEvent, with codes 26 and
                // 27. Each is rebuilt only when postEvent changed or its slot is empty.
                val onCancel = if (postEventChanged || rememberedCancel == empty) {
                    RenderHelpers.rememberEventCallback(26, postEvent, composerImpl)
                } else {
                    rememberedCancel
                }
                composerImpl.endReplaceableGroup()
                FastingTextButton(
                    cancelText, cancelModifier, false, null, null, 0L, onCancel as () -> Unit, null, 0.0f,
                    composerImpl, 0, 444
                )
                ComposeKit.HorizontalSpacer(12, null, composerImpl, 6, 2)
                // While loading, Continue is replaced by a 56dp-high box given the primary color
                // and the large shape, holding a 20dp indicator in onPrimary; Cancel stays in
                // place.
                if (screenState.isLoading) {
                    composerImpl.startReplaceableGroup(-1342122919)
                    val progressBoxModifier = androidx.compose.foundation.a_2.e(
                        row.a(companion.height(Dp(56)), 1.0f, true),
                        androidx.compose.material3.MaterialTheme.colorScheme.primary,
                        androidx.compose.material3.MaterialTheme.shapes.large
                    )

                    // Box with the progress indicator
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxContent = androidx.compose.ui.layout.modifierMaterializerOf(progressBoxModifier)
                    if (!hasApplier) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                    androidx.compose.runtime.Updater(composerImpl).set(boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.Updater(composerImpl).set(boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        NodeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    NodeOutlines.materializeModifier(0, boxContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val progressModifier = androidx.compose.foundation.layout.b_2.a.a(companion, androidx.compose.ui.Alignment.Center).size(Dp(20))
                    u0.w1_2.a(2, 0, 384, 24, androidx.compose.material3.MaterialTheme.colorScheme.onPrimary, 0L, composerImpl, progressModifier)
                    NodeOutlines.endNode(composerImpl, false, true, false, false)
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(-1342122204)
                    val continueText = ComposeKit.stringResource(R.string.action_continue, composerImpl)
                    val continueModifier = row.a(companion, 1.0f, true)
                    composerImpl.startReplaceableGroup(1157296644)
                    val postEventChangedAgain = composerImpl.changed(postEvent)
                    val rememberedContinue = composerImpl.rememberedValue()
                    val onContinue = if (postEventChangedAgain || rememberedContinue == empty) {
                        RenderHelpers.rememberEventCallback(27, postEvent, composerImpl)
                    } else {
                        rememberedContinue
                    }
                    composerImpl.endReplaceableGroup()
                    textButton(
                        continueText, continueModifier, false, false, null, onContinue as () -> Unit, null, null,
                        0L, 0L, null, 0.0f, composerImpl, 0, 0, 4060
                    )
                    composerImpl.endReplaceableGroup()
                }
                // These two calls close the row and then the column, in reverse order of opening.
                NodeOutlines.endNode(composerImpl, false, true, false, false)
                NodeOutlines.endNode(composerImpl, false, true, false, false)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The replay object is ScreenContent built with code 26 and the current modifier,
            // which may already be the resolved Modifier.
            composerImpl.endRestartGroup()?.d = ScreenContent(screenState, postEvent, modifier, changed, changed1, 26)
        }

        @JvmStatic
        fun FastingTextButton(
            text: String,
            modifier: Modifier?,
            enabled: Boolean,
            shape: Shape?,
            textStyle: androidx.compose.ui.text.TextStyle?,
            color: Long,
            onClick: Function0<*>,
            interaction: androidx.compose.foundation.interaction.MutableInteractionSource?,
            height: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as androidx.compose.runtime.Composer
            c.startRestartGroup(-1004925403)
            var enabledValue = enabled
            var colorValue = color
            var heightValue = height
            // Nine argument slots run from text (0xe) to height (0xe000000). The skip test
            // 0xb6db6db == 38347922 requires every slot to read 2 or 6 and bit 0 to be clear.
            var flags = when {
                defaults and 1 != 0 -> changed or 6
                changed and 0xe == 0 -> (if (c.changed(text)) 4 else 2) or changed
                else -> changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) flags = flags or 0x30
            else if (changed and 0x70 == 0) flags = flags or (if (c.changed(modifier)) 32 else 16)
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) flags = flags or 0x180
            else if (changed and 0x380 == 0) flags = flags or (if (c.changed(enabled)) 256 else 128)
            var shapeValue = shape
            if (changed and 0x1c00 == 0) flags = flags or (
                if (defaults and 8 == 0 && c.changed(shape))
                    2048 else 1024
            )
            var styleValue = textStyle
            if (changed and 0xe000 == 0) flags = flags or (
                if (defaults and 0x10 == 0 && c.changed(textStyle))
                    16384 else 8192
            )
            if (changed and 0x70000 == 0) flags = flags or (
                if (defaults and 0x20 == 0 && c.changed(color))
                    131072 else 65536
            )
            // 1572864 is 0x180000, code 6 in the seventh slot, used when onClick is defaulted.
            if (defaults and 0x40 != 0) flags = flags or 1572864
            else if (changed and 0x380000 == 0) flags = flags or (if (c.changedInstance(onClick)) 1048576 else 524288)
            val interactionDefault = defaults and 0x80
            var interactionValue = interaction
            if (interactionDefault != 0) flags = flags or 0xc00000
            else if (changed and 0x1c00000 == 0) flags = flags or (if (c.changed(interaction)) 8388608 else 4194304)
            val heightDefault = defaults and 0x100
            if (heightDefault != 0) flags = flags or 0x6000000
            else if (changed and 0xe000000 == 0) flags = flags or (if (c.changed(height)) 67108864 else 33554432)
            val modifierValue: Modifier?
            if ((0xb6db6db and flags) == 38347922 && c.skipping) {
                c.skipToGroupEnd()
                modifierValue = modifier
            } else {
                c.startDefaults()
                // On a replay with valid defaults, skipToGroupEnd keeps the defaults stored
                // earlier and only the theme-based slots are cleared. enabledValue, colorValue and
                // heightValue keep the passed values, which the replay lambda already carries
                // resolved.
                if ((changed and 1) != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                    if (defaults and 8 != 0) flags = flags and 0x1c00.inv()
                    if (defaults and 0x10 != 0) flags = flags and 0xe000.inv()
                    if (defaults and 0x20 != 0) flags = flags and 0x70000.inv()
                    modifierValue = modifier
                } else {
                    modifierValue = if (modifierDefault != 0) Modifier else modifier
                    if (enabledDefault != 0) enabledValue = true
                    if (defaults and 8 != 0) {
                        val roundedShape = l0.f_2.a(16f)
                        flags = flags and 0x1c00.inv()
                        shapeValue = roundedShape
                    }
                    if (defaults and 0x10 != 0) {
                        styleValue = MaterialTheme.typography.headlineSmall
                        flags = flags and 0xe000.inv()
                    }
                    if (defaults and 0x20 != 0) {
                        colorValue = MaterialTheme.colorScheme.surface
                        flags = flags and 0x70000.inv()
                    }
                    if (interactionDefault != 0) {
                        c.startReplaceableGroup(-492369756)
                        // The source is created only while the slot still holds the androidx.compose.runtime.Composer.Empty marker.
                        // After that, the stored instance is reused on every pass.
                        val remembered = c.rememberedValue()
                        val value = if (remembered === androidx.compose.runtime.Composer.Empty) t_2.d(c) else remembered
                        c.endReplaceableGroup()
                        interactionValue = value as androidx.compose.foundation.interaction.MutableInteractionSource
                    }
                    if (heightDefault != 0) {
                        heightValue = 56f
                    }
                }
                c.endDefaults()
                val primaryColor = MaterialTheme.colorScheme.primary
                // Slots are rearranged to ProgressRing's argument order. shr 3 moves onClick from
                // the seventh slot to the sixth; shl 9 moves shape from the fourth to the seventh
                // and color from the sixth to the ninth; (flags shr 21) and 0x70 sends height to
                // slot 2 of the second word, for the twelfth argument. text, modifier, enabled,
                // style and interaction keep their slots.
                val shifted = flags shl 9
                ProgressRing(
                    text, modifierValue, enabledValue, false, styleValue, onClick, shapeValue, interactionValue,
                    colorValue, primaryColor, null, heightValue, c,
                    (flags and 0xe) or (flags and 0x70) or (flags and 0x380) or (flags and 0xe000)
                            or ((flags shr 3) and 0x70000)
                            or (shifted and 0x380000)
                            or (flags and 0x1c00000)
                            or (shifted and 0xe000000),
                    (flags shr 21) and 0x70,
                    1032
                )
            }
            val end = c.endRestartGroup()
            if (end != null) {
                end.d = ComposeHostLambda(
                    text, modifierValue, enabledValue, shapeValue, styleValue,
                    colorValue, onClick, interactionValue, heightValue,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            if (first === second) return true
            return first != null && first.equals(second)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeInt(buffer: ByteArrayOutputStream, value: Int) =
            writeLong(buffer, value.toLong(), 2)

        // Placeholder card with two bars, shown in place of content.
        @JvmStatic
        fun PlaceholderCard(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            val c = composer as androidx.compose.runtime.Composer
            c.startRestartGroup(-371606970)
            val modifierDefault = defaults and 1
            var modifierValue = modifier
            val flags = when {
                modifierDefault != 0 -> changed or 6
                changed and 0xe == 0 -> (if (c.changed(modifier)) 4 else 2) or changed
                else -> changed
            }
            if ((flags and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    modifierValue = emptyModifier
                }
                // The card is 196dp high with 8f corners and 16dp horizontal padding, and its
                // semantics use SemanticsLambdas.placeholderCard. Inside, a 66-unit gap comes
                // before a 179 by 20dp bar and, 4 units lower, a 135 by 11dp bar.
                val cardModifier = androidx.compose.foundation.a_2.e(
                        modifierValue.semantics(false, SemanticsLambdas.placeholderCard).height(Dp(196f)),
                        AppColors.placeholderBackground, l0.f_2.a(8f)
                    ).padding(horizontal = Dp(16f))
                c.startReplaceableGroup(-483455358)
                val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, c)
                c.startReplaceableGroup(-1323940314)
                val compoundKey = c.compoundKeyHash
                val locals = c.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val content = androidx.compose.ui.layout.modifierMaterializerOf(cardModifier)
                // This composition must run with a androidx.compose.runtime.Applier applier; with any other applier this throws
                // before any node is emitted.
                if (c.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                Updater(c).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(c).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compoundKey) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compoundKey, c, compoundKey, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(c), c, 2058660585)
                app.spacing.Spacers.VerticalSpacer(66f, null, c, 6, 2)
                val firstBar = emptyModifier.width(Dp(179f)).height(Dp(20f))
                val barColor = AppColors.placeholderBar
                val cornerRadius = 2f
                Box(androidx.compose.foundation.a_2.e(firstBar, barColor, l0.f_2.a(cornerRadius)), c, 0)
                app.spacing.Spacers.VerticalSpacer(4f, null, c, 6, 2)
                Box(
                    androidx.compose.foundation.a_2.e(
                        emptyModifier.width(Dp(135f)).height(Dp(11f)),
                        barColor, l0.f_2.a(cornerRadius)
                    ),
                    c, 0
                )
                c.endReplaceableGroup()
                c.endNode()
                c.endReplaceableGroup()
                c.endReplaceableGroup()
            }
            val end = c.endRestartGroup()
            if (end != null) {
                end.d = PlaceholderLambdas(modifierValue, changed, defaults, 6)
            }
        }

        @JvmStatic
        fun Modifier.fastingShadow(elevation: Float, shape: Shape?, composer: Composer, defaults: Int): Modifier {
            val c = composer as androidx.compose.runtime.Composer
            c.startReplaceableGroup(-776408786)
            val elevationValue = if (defaults and 1 != 0) {
                (c.consume(ElevationLocals.localElevation) as ElevationHolder).shadowElevation
            } else {
                elevation
            }
            val shapeValue = if (defaults and 2 != 0) MaterialTheme.shapes.medium else shape
            // Without bit 4, the shadow color is 0L, since there is no color parameter to fall
            // back on.
            val shadowColor = if (defaults and 4 != 0) o1.r_2.b(MaterialTheme.colorScheme.primary, 0.3f) else 0L
            val result = androidx.compose.ui.draw.a_2.j(this, elevationValue, shapeValue, false, o1.r_2.i, shadowColor, 4)
            c.endReplaceableGroup()
            return result
        }

        @JvmStatic
        fun FastingButton(
            modifier: Modifier?,
            enabled: Boolean,
            loading: Boolean,
            onClick: Function0<*>,
            containerColor: Long,
            text: String,
            textStyle: androidx.compose.ui.text.TextStyle?,
            textColor: Long,
            height: Float,
            contentPadding: PaddingValues?,
            shape: androidx.compose.foundation.shape.RoundedCornerShape?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val c = composer as androidx.compose.runtime.Composer
            c.startRestartGroup(-1673487179)
            var enabledValue = enabled
            var loadingValue = loading
            var containerColorValue = containerColor
            var styleValue = textStyle
            var textColorValue = textColor
            var heightValue = height
            val modifierDefault = defaults and 1
            var flags = when {
                modifierDefault != 0 -> changed or 6
                changed and 0xe == 0 -> (if (c.changed(modifier)) 4 else 2) or changed
                else -> changed
            }
            val enabledDefault = defaults and 2
            if (enabledDefault != 0) flags = flags or 0x30
            else if (changed and 0x70 == 0) flags = flags or (if (c.changed(enabled)) 32 else 16)
            val loadingDefault = defaults and 4
            if (loadingDefault != 0) flags = flags or 0x180
            else if (changed and 0x380 == 0) flags = flags or (if (c.changed(loading)) 256 else 128)
            if (defaults and 8 != 0) flags = flags or 0xc00
            else if (changed and 0x1c00 == 0) flags = flags or (if (c.changedInstance(onClick)) 2048 else 1024)
            if (changed and 0xe000 == 0) flags = flags or (
                if (defaults and 0x10 == 0 && c.changed(containerColor))
                    16384 else 8192
            )
            if (defaults and 0x20 != 0) flags = flags or 196608
            else if (changed and 0x70000 == 0) flags = flags or (if (c.changed(text)) 131072 else 65536)
            if (changed and 0x380000 == 0) flags = flags or (
                if (defaults and 0x40 == 0 && c.changed(textStyle))
                    1048576 else 524288
            )
            if (changed and 0x1c00000 == 0) flags = flags or (
                if (defaults and 0x80 == 0 && c.changed(textColor))
                    8388608 else 4194304
            )
            val heightDefault = defaults and 0x100
            if (heightDefault != 0) flags = flags or 0x6000000
            else if (changed and 0xe000000 == 0) flags = flags or (if (c.changed(height)) 67108864 else 33554432)
            if (changed and 0x70000000 == 0) flags = flags or (
                if (defaults and 0x200 == 0 && c.changed(contentPadding))
                    536870912 else 268435456
            )
            // The eleventh argument, shape, overflows the first word and takes slot 1 of changed1
            // (0xe); defaults bit 0x400 decides whether it is compared.
            var flags1 = if (changed1 and 0xe == 0) {
                changed1 or (if (defaults and 0x400 == 0 && c.changed(shape)) 4 else 2)
            } else {
                changed1
            }
            val modifierValue: Modifier?
            val paddingValue: PaddingValues?
            val shapeValue: androidx.compose.foundation.shape.RoundedCornerShape?
            if ((flags and 0x5b6db6db) == 306783378 && (flags1 and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
                modifierValue = modifier
                paddingValue = contentPadding
                shapeValue = shape
            } else {
                // This branch runs when any slot in either word reads 4, when bit 0 is set, or
                // when the composer cannot skip.
                c.startDefaults()
                if ((changed and 1) != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                    if (defaults and 0x10 != 0) flags = flags and 0xe000.inv()
                    if (defaults and 0x40 != 0) flags = flags and 0x380000.inv()
                    if (defaults and 0x80 != 0) flags = flags and 0x1c00000.inv()
                    paddingValue = contentPadding
                    shapeValue = shape
                    if (defaults and 0x200 != 0) flags = flags and 0x70000000.inv()
                    if (defaults and 0x400 != 0) flags1 = flags1 and 0xe.inv()
                    modifierValue = modifier
                } else {
                    modifierValue = if (modifierDefault != 0) Modifier else modifier
                    if (enabledDefault != 0) enabledValue = true
                    if (loadingDefault != 0) loadingValue = false
                    if (defaults and 0x10 != 0) {
                        containerColorValue = MaterialTheme.colorScheme.primary
                        flags = flags and 0xe000.inv()
                    }
                    if (defaults and 0x40 != 0) {
                        MaterialTheme.typography
                        val extended = c.consume(ExtendedThemeLocals.localExtendedTypography) as? FastingExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        flags = flags and 0x380000.inv()
                        styleValue = extended.button
                    }
                    if (defaults and 0x80 != 0) {
                        textColorValue = MaterialTheme.colorScheme.onPrimary
                        flags = flags and 0x1c00000.inv()
                    }
                    if (heightDefault != 0) heightValue = 32f
                    if (defaults and 0x200 != 0) {
                        val vertical = 0f
                        val horizontal = 12f
                        paddingValue = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                        flags = flags and 0x70000000.inv()
                    } else {
                        paddingValue = contentPadding
                    }
                    if (defaults and 0x400 != 0) {
                        shapeValue = l0.f_2.a(12f)
                        flags1 = flags1 and 0xe.inv()
                    } else {
                        shapeValue = shape
                    }
                }
                c.endDefaults()
                Button(
                    onClick,
                    androidx.compose.foundation.layout.c_2.t(modifierValue, null, 3).height(Dp(heightValue)),
                    enabledValue, shapeValue, u0.l_2.a(containerColorValue, 0L, 0L, 0L, c, 14), null, null, paddingValue, null,
                    composableLambda(c, -1355577659, true, ButtonContentLambda(styleValue, loadingValue, text, textColorValue, flags, 1)), c,
                    ((flags shr 9) and 0xe) or 0x30000000 or ((flags shl 3) and 0x380)
                            or ((flags1 shl 9) and 0x1c00) or ((flags shr 6) and 0x1c00000),
                    352
                )
            }
            val end = c.endRestartGroup()
            if (end != null) {
                end.d = ButtonRestartLambda(
                    modifierValue, enabledValue, loadingValue, onClick, containerColorValue, text, styleValue,
                    textColorValue, heightValue, paddingValue, shapeValue, changed, changed1, defaults
                )
            }
        }

        // Returns the largest value not above the given one and the smallest value not below it.
        @JvmStatic
        fun nearestValues(value: Float, values: Set<*>): List<Float> {
            val iterable = values as Iterable<*>
            val below = ArrayList<Any?>()
            for (item in iterable) {
                if ((item as Number).toFloat() <= value + 0.001) {
                    below.add(item)
                }
            }
            val lower: Float? = if (below.isEmpty()) {
                null
            } else {
                var best = below[0]
                var bestValue = (best as Number).toFloat()
                for (index in 1..below.lastIndex) {
                    val candidate = below[index]
                    val candidateValue = (candidate as Number).toFloat()
                    if (bestValue.compareTo(candidateValue) < 0) {
                        best = candidate
                        bestValue = candidateValue
                    }
                }
                best as Float?
            }
            val above = ArrayList<Any?>()
            for (item in iterable) {
                if ((item as Number).toFloat() >= value - 0.001) {
                    above.add(item)
                }
            }
            val upper: Float? = if (above.isEmpty()) {
                null
            } else {
                var best = above[0]
                var bestValue = (best as Number).toFloat()
                for (index in 1..above.lastIndex) {
                    val candidate = above[index]
                    val candidateValue = (candidate as Number).toFloat()
                    if (bestValue.compareTo(candidateValue) > 0) {
                        best = candidate
                        bestValue = candidateValue
                    }
                }
                best as Float?
            }
            return if (lower == null) listOfNotNull(upper)
            else if (upper == null) listOf(lower)
            else if (lower.toFloat() == upper.toFloat()) listOf(lower)
            else listOf(lower, upper)
        }

        @JvmStatic
        fun IconTextButton(
            text: String,
            iconPainter: androidx.compose.ui.graphics.painter.Painter,
            onClick: Function0<*>,
            modifier: Modifier?,
            enabled: Boolean,
            shape: Shape?,
            contentPadding: PaddingValues?,
            containerColor: Long,
            textStyle: androidx.compose.ui.text.TextStyle?,
            textColor: Long,
            iconTint: Long,
            iconSize: Long,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val c = composer as androidx.compose.runtime.Composer
            c.startRestartGroup(-734223219)
            val modifierValue: Modifier? = if (defaults and 8 != 0) Modifier else modifier
            var enabledValue = enabled
            if (defaults and 0x10 != 0) {
                enabledValue = true
            }
            val shapeValue: Shape?
            var flags: Int
            if (defaults and 0x20 != 0) {
                shapeValue = MaterialTheme.shapes.medium
                flags = changed and 0x70000.inv()
            } else {
                shapeValue = shape
                flags = changed
            }
            val paddingValue: PaddingValues?
            if (defaults and 0x40 != 0) {
                val vertical = 8f
                val horizontal = 12f
                paddingValue = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                flags = flags and 0x380000.inv()
            } else {
                paddingValue = contentPadding
            }
            var containerColorValue = containerColor
            if (defaults and 0x80 != 0) {
                containerColorValue = MaterialTheme.colorScheme.primary
                flags = flags and 0x1c00000.inv()
            }
            val styleValue: androidx.compose.ui.text.TextStyle?
            if (defaults and 0x100 != 0) {
                MaterialTheme.typography
                val extended = c.consume(ExtendedThemeLocals.localExtendedTypography) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                flags = flags and 0xe000000.inv()
                styleValue = extended.button
            } else {
                styleValue = textStyle
            }
            var textColorValue = textColor
            if (defaults and 0x200 != 0) {
                textColorValue = MaterialTheme.colorScheme.onPrimary
                flags = flags and 0x70000000.inv()
            }
            var iconTintValue = iconTint
            val flags1: Int
            if (defaults and 0x400 != 0) {
                iconTintValue = MaterialTheme.colorScheme.secondary
                flags1 = changed1 and 0xe.inv()
            } else {
                flags1 = changed1
            }
            var iconSizeValue = iconSize
            if (defaults and 0x800 != 0) {
                val size = 12f
                iconSizeValue = xc.h_2.f(size, size)
            }
            val colors = u0.l_2.a(containerColorValue, 0L, 0L, 0L, c, 14)
            val content = composableLambda(c, -1168229731, true, IconButtonContentLambda(text, textColorValue, styleValue, flags, iconSizeValue, iconPainter, iconTintValue, flags1))
            val shifted = flags shr 6
            Button(
                onClick, modifierValue, enabledValue, shapeValue, colors, null, null, paddingValue, null, content, c,
                ((flags shl 3) and 0x1c00000) or ((shifted and 0xe) or 0x30000000 or (shifted and 0x70)
                        or (shifted and 0x380) or (shifted and 0x1c00)),
                352
            )
            val end = c.endRestartGroup()
            if (end != null) {
                end.d = IconButtonRestartLambda(
                    text, iconPainter, onClick, modifierValue, enabledValue, shapeValue, paddingValue,
                    containerColorValue, styleValue, textColorValue, iconTintValue, iconSizeValue,
                    changed, changed1, defaults
                )
            }
        }

        // Looks up the id in each direct child of a view group.
        @JvmStatic
        fun findViewInChildren(view: View?, id: Int): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun showScreen(screen: h3_2, modifier: Modifier?, onAction: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>?, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(431012348)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(screen)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            val actionDefault = defaults and 4
            if (actionDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onAction)) 256 else 128
            }
            var currentModifier = modifier
            var currentAction = onAction
            // Skips only when bit 0 of dirty is clear, every three-bit argument slot reads 2
            // (same) or 6 (default) and never 4, and composerImpl.skipping agrees. With all three slots
            // at 2 the masked value is 0x2 | 0x10 | 0x80 = 146.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (actionDefault != 0) {
                    currentAction = p0.f0_2.a
                }
                d4.g_2.D(screen.a.getValue())
                val context = composerImpl.consume(q1_2.a) as e2.i_2
                androidx.compose.runtime.LaunchedEffect(null, p0.e3_2(context, null), composerImpl)
                d4.g_2.D(screen.a.getValue())
                entryList(currentModifier, currentAction, composerImpl, (dirty and 0x380) or (dirty and 0x70), 0)
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = h0.e0_2(screen, currentModifier, currentAction, changed, defaults, 3)
            }
        }

        @JvmStatic
        fun findNavController(activity: Activity, viewId: Int): n7.p_2 {
            val view: View = if (Build.VERSION.SDK_INT >= 28) {
                s3.c_2.a(activity, viewId) as View
            } else {
                activity.findViewById<View>(viewId)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }
            return yp.w_2.n(yp.w_2.s(yp.r_2.e(view, n7.b_2.Q), n7.b_2.X)) as n7.p_2?
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on $viewId")
        }

        @JvmStatic
        fun panel(
            modifier: Modifier?,
            shape: Shape?,
            color: Long,
            contentColor: Long,
            border: y_2?,
            elevation: Float,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1412203386)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val shapeDefault = defaults and 2
            var currentShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(shape)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if ((defaults and 4) == 0 && composerImpl.changed(color)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if ((defaults and 8) == 0 && composerImpl.changed(contentColor)) 2048 else 1024
            }
            val borderDefault = defaults and 0x10
            var currentBorder = border
            if (borderDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changed(border)) 16384 else 8192
            }
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changed(elevation)) 131072 else 65536
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 1048576 else 524288
            }
            var currentModifier: Modifier?
            var currentColor = color
            var currentContentColor = contentColor
            var currentElevation = elevation
            if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            } else {
                composerImpl.startDefaults()
                // With bit 0 of changed set and composerImpl.defaultsInvalid false, the passed arguments are
                // kept as they are and no default is resolved.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    currentModifier = modifier
                } else {
                    currentModifier = if (modifierDefault != 0) Modifier else modifier
                    if (shapeDefault != 0) {
                        currentShape = RectangleShape
                    }
                    if ((defaults and 4) != 0) {
                        currentColor = tm.a_2.E(composerImpl).c()
                    }
                    if ((defaults and 8) != 0) {
                        currentContentColor = p0.b0_2.a(currentColor, composerImpl)
                    }
                    if (borderDefault != 0) {
                        currentBorder = null
                    }
                    if (elevationDefault != 0) {
                        currentElevation = 0f
                    }
                }
                composerImpl.endDefaults()
                val v1Arr = arrayOfNulls<androidx.compose.runtime.ProvidedValue>(2)
                val elevationLocal: ProvidableCompositionLocal = o1_2.b
                val absoluteElevation = (composerImpl.consume(elevationLocal) as androidx.compose.ui.unit.Dp).d + currentElevation
                v1Arr[0] = p0.h0_2.a.b(androidx.compose.ui.graphics.Color(currentContentColor))
                v1Arr[1] = elevationLocal.b(androidx.compose.ui.unit.Dp(absoluteElevation))
                CompositionLocalProvider(
                    v1Arr,
                    composableLambda(composerImpl, -1822160838, true, r3_2(currentModifier, currentShape, currentColor, absoluteElevation, currentBorder, currentElevation, content, 0)),
                    composerImpl,
                    56
                )
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = s3_2(
                    currentModifier, currentShape, currentColor, currentContentColor,
                    currentBorder, currentElevation, content, changed, defaults
                )
            }
        }

        // Shrinks the currency symbol and the fraction digits to the given text size.
        @JvmStatic
        fun formatCurrency(value: Double, currencyCode: String, textSizePx: Int): SpannableString {
            val iSO4217CurrencySymbolIfAvailable: String =
                CurrencySymbols.symbolsByCode[currencyCode] as String? ?: Currency.getInstance(currencyCode).symbol
            val formatter = NumberFormat.getCurrencyInstance().apply {
                this.currency = Currency.getInstance(currencyCode)
                maximumFractionDigits = 2
            }
            (formatter as? DecimalFormat)?.let {
                val symbols = it.decimalFormatSymbols
                symbols.currencySymbol = "$iSO4217CurrencySymbolIfAvailable "
                it.decimalFormatSymbols = symbols
            }

            val formattedAmount = formatter.format(value)
            val formattedString = formattedAmount.trim().toString()

            val spannableString = SpannableString(formattedString)

            val currencyIndex = spannableString.indexOf(iSO4217CurrencySymbolIfAvailable, startIndex = 0, ignoreCase = false)
            if (currencyIndex >= 0) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(textSizePx, true),
                    currencyIndex,
                    currencyIndex + iSO4217CurrencySymbolIfAvailable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val parsedNumber = formatter.parse(formattedAmount)?.toString()
            if (parsedNumber != null) {
                val parts = parsedNumber.split(".")
                val fractionalPart = if (parts.size > 1) parts[1].take(2) else "00"
                val fractionalIndex = spannableString.lastIndexOf(fractionalPart)
                if (fractionalIndex - 1 >= 0) {
                    val endIndex = if (fractionalIndex + 2 < spannableString.length) {
                        fractionalIndex + 2
                    } else {
                        spannableString.length
                    }
                    spannableString.setSpan(
                        AbsoluteSizeSpan(textSizePx, true),
                        fractionalIndex - 1,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableString
        }

        @JvmStatic
        fun card(
            onClick: Function0<Unit>,
            modifier: Modifier?,
            enabled: Boolean,
            shape: Shape?,
            color: Long,
            contentColor: Long,
            border: y_2?,
            elevation: Float,
            interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1560876237)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changed(enabled)) 256 else 128
            }
            val shapeDefault = defaults and 8
            var currentShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changed(shape)) 2048 else 1024
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.changed(color)) 16384 else 8192
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x20) == 0 && composerImpl.changed(contentColor)) 131072 else 65536
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composerImpl.changed(border)) 1048576 else 524288
            }
            val elevationDefault = defaults and 0x80
            if (elevationDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composerImpl.changed(elevation)) 8388608 else 4194304
            }
            val interactionSourceDefault = defaults and 0x100
            if (interactionSourceDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or if (composerImpl.changed(interactionSource)) 67108864 else 33554432
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 0x30000000
            } else if ((0x70000000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 536870912 else 268435456
            }
            var currentModifier: Modifier?
            var currentBorder: y_2?
            var currentInteractionSource: androidx.compose.foundation.interaction.MutableInteractionSource?
            var currentEnabled = enabled
            var currentColor = color
            var currentContentColor = contentColor
            var currentElevation = elevation
            if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
                currentBorder = border
                currentInteractionSource = interactionSource
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    currentModifier = modifier
                    currentInteractionSource = interactionSource
                    currentBorder = border
                } else {
                    currentModifier = if (modifierDefault != 0) Modifier else modifier
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                    if (shapeDefault != 0) {
                        currentShape = RectangleShape
                    }
                    if ((defaults and 0x10) != 0) {
                        currentColor = tm.a_2.E(composerImpl).c()
                    }
                    if ((defaults and 0x20) != 0) {
                        currentContentColor = p0.b0_2.a(currentColor, composerImpl)
                    }
                    currentBorder = if (borderDefault != 0) null else border
                    if (elevationDefault != 0) {
                        currentElevation = 0f
                    }
                    if (interactionSourceDefault != 0) {
                        composerImpl.startReplaceableGroup(-492369756)
                        val remembered = composerImpl.rememberedValue()
                        // The interaction source is created only while the slot still holds
                        // androidx.compose.runtime.Composer.Empty. After that the stored one is reused.
                        val source = if (remembered === androidx.compose.runtime.Composer.Empty) a0.t_2.d(composerImpl) else remembered
                        composerImpl.endReplaceableGroup()
                        currentInteractionSource = source as androidx.compose.foundation.interaction.MutableInteractionSource
                    } else {
                        currentInteractionSource = interactionSource
                    }
                }
                composerImpl.endDefaults()
                val v1Arr = arrayOfNulls<androidx.compose.runtime.ProvidedValue>(2)
                val elevationLocal: ProvidableCompositionLocal = o1_2.b
                val absoluteElevation = (composerImpl.consume(elevationLocal) as androidx.compose.ui.unit.Dp).d + currentElevation
                v1Arr[0] = p0.h0_2.a.b(androidx.compose.ui.graphics.Color(currentContentColor))
                v1Arr[1] = elevationLocal.b(androidx.compose.ui.unit.Dp(absoluteElevation))
                CompositionLocalProvider(
                    v1Arr,
                    composableLambda(composerImpl, 2031491085, true, t3_2(
                            currentModifier, currentShape, currentColor, absoluteElevation, currentBorder,
                            currentElevation, currentInteractionSource, currentEnabled, onClick, content
                        )),
                    composerImpl,
                    56
                )
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = u3_2(
                    onClick, currentModifier, currentEnabled, currentShape, currentColor, currentContentColor,
                    currentBorder, currentElevation, currentInteractionSource, content, changed, defaults
                )
            }
        }

        @JvmStatic
        fun findViewTreeOwner(view: View): a8.g_2? {
            return yp.w_2.n(yp.w_2.s(yp.r_2.e(view, a8.h_2.e), a8.h_2.i)) as a8.g_2?
        }

        @JvmStatic
        fun choiceRow(
            modifier: Modifier?,
            onClick: Function0<Unit>,
            content: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1461990282)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
            }
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val companion = Modifier
                if (modifierDefault != 0) {
                    currentModifier = companion
                }
                val swipeState = rememberIconTint(0, composerImpl)
                val rowModifier = androidx.compose.foundation.layout.a_2.m(currentModifier, e0.y0_2.Min)
                // Anchors: resting at 0, revealed at -64.
                val anchors = arrayOf(Pair(0.0f, 0), Pair(l1_2.z0(-64.0f), 1))
                val swipeModifier = buildChart(
                    rowModifier,
                    swipeState,
                    mapOf(*anchors),
                    m1_2.Horizontal,
                    false,
                    SwipeThresholds.threshold,
                    440
                )
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableUpdate = androidx.compose.ui.layout.modifierMaterializerOf(swipeModifier)
                // composerImpl.a must be a androidx.compose.runtime.Applier. Otherwise this ends in a thrown
                // NullPointerException.
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableUpdate, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val handleModifier = boxScope.a(companion, i1.a_2.A).o(androidx.compose.foundation.layout.c_2.b).width(Dp(150))
                composerImpl.startReplaceableGroup(1157296644)
                val clickChanged = composerImpl.changed(onClick)
                var clickAction = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (clickChanged || clickAction === empty) {
                    clickAction = ClickCallback(0, onClick)
                    composerImpl.updateRememberedValue(clickAction)
                }
                composerImpl.endReplaceableGroup()
                ClickableBox(handleModifier, clickAction as Function0<Unit>, composerImpl, 0)
                composerImpl.startReplaceableGroup(1157296644)
                val stateChanged = composerImpl.changed(swipeState)
                var offset = composerImpl.rememberedValue()
                if (stateChanged || offset === empty) {
                    offset = SwipeOffset(swipeState, 0)
                    composerImpl.updateRememberedValue(offset)
                }
                composerImpl.endReplaceableGroup()
                content.invoke(
                    boxScope,
                    androidx.compose.foundation.layout.a_2.p(companion, offset as Function1<*, *>),
                    composerImpl,
                    (dirty and 0x380) or 6
                )
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = ChoiceRowRestart(currentModifier, onClick, content, changed, defaults)
            }
        }

        @JvmStatic
        suspend fun awaitValue(source: z70.e_2): Any? {
            val value = lc.n_2.k(source.a)
            return value ?: source.b
        }

        // Composable helpers for labelled numbers, titled dividers, placeholder cards,
        // image loading and animated progress, plus theme-attribute lookups and bitmap sizing.

        @JvmStatic
        fun showLabeledNumber(currentValue: Int, changed: Int, composer: Composer, label: String) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1579594868)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(currentValue)) 32 else 16
            }
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val arrangement = e0.c_2.a
                val alignment = i1.a_2.Q
                val rowModifier = Modifier.fillMaxWidth(1.0f)
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(arrangement, alignment, composerImpl, 0)
                // Emit the row's layout node
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val content = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialTheme.typography.bodyMedium, composerImpl, dirty and 0xe, 0, 65534)
                val valueText = currentValue.toString()
                MaterialTheme.typography
                val extendedTheme = composerImpl.consume(p70.f_2.a) as? fw.d_2
                    ?: throw IllegalStateException(sw.j_2.i("No instance of ", Reflection.getOrCreateKotlinClass(fw.d_2::class.java).f(),
                        " provided. Check your ExtendedMaterialTheme declaration"))
                Text(valueText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    extendedTheme.h, composerImpl, 0, 0, 65534)
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = vx.q_2(label, currentValue, changed, 0)
            }
        }

        // Falls back to an estimate from the pixel format when the allocation size is unavailable.
        @JvmStatic
        fun Bitmap.getBitmapByteCount(): Int {
            check(!isRecycled) {
                "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config"
            }
            return try {
                allocationByteCount
            } catch (e: Exception) {
                val pixelCount = height * width
                val bytesPerPixel = when (config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                pixelCount * bytesPerPixel
            }
        }

        @JvmStatic
        fun showTitledCard(title: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-609592322)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                changed or (if (composerImpl.changed(title)) 4 else 2)
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var cardModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val baseModifier = Modifier
                if (modifierDefault != 0) {
                    cardModifier = baseModifier
                }
                val rowModifier = cardModifier.fillMaxWidth(1.0f)
                val alignment = i1.a_2.Q
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composerImpl, 0)
                // Emit the row's layout node
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val content = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val rowScope = RowScopeInstance
                l1_2.r(16, null, composerImpl, 6, 2)
                val lineThickness = 0.5f
                val leftLineColor = o1.r_2.b(MaterialTheme.colorScheme.primary, 0.2f)
                cf.a_2.f(rowScope.a(baseModifier, 1.0f, true), lineThickness, leftLineColor, composerImpl, 48, 0)
                val textColor = ew.e_2.b
                MaterialTheme.typography
                val extendedTheme = composerImpl.consume(p70.f_2.a) as? fw.d_2
                    ?: throw IllegalStateException(sw.j_2.i("No instance of ", Reflection.getOrCreateKotlinClass(fw.d_2::class.java).f(),
                        " provided. Check your ExtendedMaterialTheme declaration"))
                val textStyle = extendedTheme.h
                Text(title, baseModifier.padding(horizontal = Dp(25f)), textColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                    (dirty and 0xe) or 0x1b0, 0, 65528)
                val rightLineColor = o1.r_2.b(MaterialTheme.colorScheme.primary, 0.2f)
                cf.a_2.f(rowScope.a(baseModifier, 1.0f, true), lineThickness, rightLineColor, composerImpl, 48, 0)
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = sw.f_2(changed, title, cardModifier, defaults, 3)
            }
        }

        // Resolves a theme attribute, or returns null when the theme does not define it
        @JvmStatic
        fun Context.getThemeAttribute(attr: Int): TypedValue? {
            val typedValue = TypedValue()
            val resolved = theme.resolveAttribute(attr, typedValue, true)
            return typedValue.takeIf { resolved }
        }

        @JvmStatic
        fun showSectionFooter(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1322211336)
            var footerModifier = modifier
            val modifierDefault = defaults and 1
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(footerModifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val baseModifier = Modifier
                if (modifierDefault != 0) {
                    footerModifier = baseModifier
                }
                val columnModifier = androidx.compose.foundation.a_2.e(
                        footerModifier.fillMaxWidth(1.0f).height(Dp(104f)),
                        ew.c_2.i, MaterialTheme.shapes.medium
                    ).padding(Dp(16f))
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
                // Emit the column's layout node
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val content = androidx.compose.ui.layout.modifierMaterializerOf(columnModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                showSkeletonRow(null, composerImpl, 0, 1)
                Box(
                    androidx.compose.foundation.a_2.e(
                        baseModifier.padding(top = Dp(24f)).size(Dp(148f), Dp(8f)),
                        ew.c_2.f, l0.f_2.a(2)
                    ),
                    composerImpl, 0
                )
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = vw.i_2(footerModifier, changed, defaults, 17)
            }
        }

        @JvmStatic
        fun Context.resolveThemeData(attr: Int): Int? = getThemeAttribute(attr)?.data

        @JvmStatic
        fun showSelectionField(
            data: Any?,
            contentDescription: String?,
            modifier: Modifier,
            transform: Function1<Any?, Any?>,
            onState: Function1<Any?, Unit>?,
            alignment: i1.d_2,
            contentScale: androidx.compose.ui.layout.ContentScale,
            alpha: Float,
            colorFilter: androidx.compose.ui.graphics.ColorFilter?,
            filterQuality: Int,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1423044094)
            val imageModifier = if ((defaults and 4) != 0) Modifier else modifier
            var dirty: Int
            val imageTransform: Function1<Any?, Any?>
            if ((defaults and 8) != 0) {
                val defaultTransform = f9.e_2.d
                dirty = changed and 0x1c00.inv()
                imageTransform = defaultTransform
            } else {
                imageTransform = transform
                dirty = changed
            }
            val stateCallback = if ((defaults and 0x10) != 0) null else onState
            val imageAlignment = if ((defaults and 0x20) != 0) androidx.compose.ui.Alignment.Center else alignment
            val imageContentScale = if ((defaults and 0x40) != 0) b2.k_2.b else contentScale
            var imageAlpha = alpha
            if ((defaults and 0x80) != 0) {
                imageAlpha = 1.0f
            }
            val imageColorFilter = if ((defaults and 0x100) != 0) null else colorFilter
            var imageFilterQuality = filterQuality
            if ((defaults and 0x200) != 0) {
                imageFilterQuality = q1.g_2.c
                dirty = dirty and 0x8fffffff.toInt()
            }
            // Use the provided image loader, or create one from the current context
            val providedLoader = composerImpl.consume(f9.v_2.a) as e9.j_2?
            val imageLoader = providedLoader ?: e9.a_2.a(composerImpl.consume(z0_2.b) as Context)
            val shifted = dirty shl 3
            ok.q_2.b(
                data, contentDescription, imageLoader, imageModifier, imageTransform, stateCallback, imageAlignment,
                imageContentScale, imageAlpha, imageColorFilter, imageFilterQuality, composerImpl,
                (dirty and 0x70) or 0x208 or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                    (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                    (shifted and 0x70000000),
                (dirty shr 27) and 0xe, 0
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = f9.w_2(
                    data, contentDescription, imageModifier, imageTransform, stateCallback, imageAlignment,
                    imageContentScale, imageAlpha, imageColorFilter, imageFilterQuality, changed, defaults
                )
            }
        }

        @JvmStatic
        fun showActionButton(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(488994011)
            var buttonModifier = modifier
            val modifierDefault = defaults and 1
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(buttonModifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    buttonModifier = Modifier
                }
                val spacing = 16f
                Box(
                    androidx.compose.foundation.a_2.e(
                        buttonModifier.padding(start = Dp(spacing)).size(Dp(164f), Dp(spacing)),
                        ew.c_2.g, l0.f_2.a(2)
                    ),
                    composerImpl, 0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = vw.i_2(buttonModifier, changed, defaults, 18)
            }
        }

        @JvmStatic
        fun Context.resolveThemeResourceId(attr: Int): Int? = getThemeAttribute(attr)?.resourceId

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun showAnimatedProgress(
            progress: Float,
            animationState: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
            modifier: Modifier,
            colorProvider: Function1<Any?, Any?>,
            strokeWidth: Float,
            trackStrokeWidth: Float,
            startAngle: Float,
            sweepAngle: Float,
            fillFraction: Float,
            trackColor: Long,
            markerSize: Float,
            indicatorColor: Long,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1806392882)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(progress)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(animationState)) 32 else 16
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
            }
            val colorProviderDefault = defaults and 8
            var drawColor = colorProvider
            if (colorProviderDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(colorProvider)) 2048 else 1024
            }
            val strokeWidthDefault = defaults and 0x10
            if (strokeWidthDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composerImpl.changed(strokeWidth)) 16384 else 8192
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or if ((defaults and 0x20) == 0 && composerImpl.changed(trackStrokeWidth)) 131072 else 65536
            }
            val startAngleDefault = defaults and 0x40
            if (startAngleDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composerImpl.changed(startAngle)) 1048576 else 524288
            }
            val sweepAngleDefault = defaults and 0x80
            if (sweepAngleDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composerImpl.changed(sweepAngle)) 8388608 else 4194304
            }
            val fillFractionDefault = defaults and 0x100
            if (fillFractionDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or if (composerImpl.changed(fillFraction)) 67108864 else 33554432
            }
            val trackColorDefault = defaults and 0x200
            if (trackColorDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or if (composerImpl.changed(trackColor)) 536870912 else 268435456
            }
            var dirty1 = if ((changed1 and 0xe) == 0) {
                changed1 or (if ((defaults and 0x400) == 0 && composerImpl.changed(markerSize)) 4 else 2)
            } else {
                changed1
            }
            if ((defaults and 0x800) != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or if (composerImpl.changed(indicatorColor)) 32 else 16
            }
            var stroke = strokeWidth
            var trackStroke = trackStrokeWidth
            var start = startAngle
            var sweep = sweepAngle
            var fraction = fillFraction
            var track = trackColor
            var marker = markerSize
            val progressModifier: Modifier
            if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                progressModifier = modifier
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    progressModifier = modifier
                } else {
                    progressModifier = if (modifierDefault != 0) Modifier else modifier
                    if (colorProviderDefault != 0) {
                        drawColor = j70.a_2.d
                    }
                    if (strokeWidthDefault != 0) {
                        stroke = 4f
                    }
                    if ((defaults and 0x20) != 0) {
                        trackStroke = stroke
                    }
                    if (startAngleDefault != 0) {
                        start = -90.0f
                    }
                    if (sweepAngleDefault != 0) {
                        sweep = 360.0f
                    }
                    fraction = if (fillFractionDefault != 0) 0.6f else fraction
                    if (trackColorDefault != 0) {
                        track = o1.r_2.b(o1.r_2.b, 0.4f)
                    }
                    if ((defaults and 0x400) != 0) {
                        marker = 1.5f * stroke
                    }
                }
                composerImpl.endDefaults()
                val clippedModifier = clipToSector(progressModifier, sweep, start)
                // Keys that invalidate the remembered draw block
                val keys = arrayOf<Any?>(
                    sweep,
                    androidx.compose.ui.unit.Dp(stroke),
                    androidx.compose.ui.unit.Dp(trackStroke),
                    drawColor,
                    start,
                    progress,
                    androidx.compose.ui.graphics.Color(indicatorColor),
                    animationState,
                    fraction,
                    androidx.compose.ui.unit.Dp(marker),
                    androidx.compose.ui.graphics.Color(track)
                )
                composerImpl.startReplaceableGroup(-568225417)
                var invalid = false
                for (index in 0 until 11) {
                    invalid = invalid or composerImpl.changed(keys[index])
                }
                var drawBlock = composerImpl.rememberedValue()
                if (invalid || drawBlock === androidx.compose.runtime.Composer.Empty) {
                    val newBlock = j70.b_2(
                        sweep, stroke, trackStroke, drawColor, start, progress, indicatorColor, animationState,
                        fraction, marker, track
                    )
                    composerImpl.updateRememberedValue(newBlock)
                    drawBlock = newBlock
                }
                composerImpl.endReplaceableGroup()
                androidx.compose.foundation.a_2.b(clippedModifier, drawBlock as Function1<Any?, Unit>, composerImpl, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = j70.c_2(
                    progress, animationState, progressModifier, drawColor, stroke, trackStroke, start, sweep, fraction,
                    track, marker, indicatorColor, changed, changed1, defaults
                )
            }
        }

        // Part of a larger object that shows and lays out Compose UI helpers: chips,
        // action buttons, skeleton cards, and reads image orientation from input streams.
        // Used here, declared in other parts:
        //   fun surface(function, modifier, selected, shape, color, contentColor, borderStroke, elevation, actionChannel, content, composer, changed, defaults)

        fun card(
            function: Function0<Unit>?,
            modifier: Modifier?,
            selected: Boolean,
            actionChannel: ActionChannel?,
            chipPadding: ChipPadding?,
            shape: Shape?,
            borderStroke: BorderStrokeData?,
            chipColors: ChipColors?,
            border: BorderStroke?,
            action: RowContent?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            // The composer must be a androidx.compose.runtime.Composer, or this cast throws ClassCastException. Each
            // parameter owns a 3-bit slot in changed, starting at bit 1. Code 2 means unchanged, 4
            // means changed and 6 means static. Bit 0 of changed is a separate flag.
            val r = composer as androidx.compose.runtime.Composer
            r.startRestartGroup(-2116133464)
            var composerInt = if (defaults and 1 != 0) {
                changed or 6
            } else if (changed and 14 == 0) {
                changed or if (r.changedInstance(function)) 4 else 2
            } else changed

            var currentModifier = modifier
            val itOne = defaults and 2
            if (itOne != 0) {
                composerInt = composerInt or 48
            } else if (changed and 112 == 0) {
                composerInt = composerInt or if (r.changed(modifier)) 32 else 16
            }

            var currentSelected = selected
            val itTwo = defaults and 4
            if (itTwo != 0) {
                composerInt = composerInt or 384
            } else if (changed and 896 == 0) {
                composerInt = composerInt or if (r.changed(selected)) 256 else 128
            }

            var currentChannel = actionChannel
            val itThree = defaults and 8
            if (itThree != 0) {
                composerInt = composerInt or 3072
            } else if (changed and 7168 == 0) {
                composerInt = composerInt or if (r.changed(actionChannel)) 2048 else 1024
            }

            var currentPadding = chipPadding
            if (changed and 57344 == 0) {
                composerInt = composerInt or if (defaults and 16 == 0 && r.changed(chipPadding)) 16384 else 8192
            }

            var currentShape = shape
            if (changed and 458752 == 0) {
                composerInt = composerInt or if (defaults and 32 == 0 && r.changed(shape)) 131072 else 65536
            }

            val itFour = defaults and 64
            if (itFour != 0) {
                composerInt = composerInt or 1572864
            } else if (changed and 3670016 == 0) {
                composerInt = composerInt or if (r.changed(borderStroke)) 1048576 else 524288
            }

            if (changed and 29360128 == 0) {
                composerInt = composerInt or if (defaults and 128 == 0 && r.changed(chipColors)) 8388608 else 4194304
            }

            val itFive = defaults and 256
            if (itFive != 0) {
                composerInt = composerInt or 100663296
            } else if (changed and 234881024 == 0) {
                composerInt = composerInt or if (r.changed(border)) 67108864 else 33554432
            }

            if (defaults and 512 != 0) {
                composerInt = composerInt or 805306368
            } else if (changed and 1879048192 == 0) {
                composerInt = composerInt or if (r.changedInstance(action)) 536870912 else 268435456
            }

            val currentBorderStroke: BorderStrokeData?
            val currentBorder: BorderStroke?
            val currentColors: ChipColors?
            if (composerInt and 0x5b6db6db == 306783378 && r.skipping()) {
                r.skipToGroupEnd()
                currentBorderStroke = borderStroke
                currentBorder = border
                currentColors = chipColors
            } else {
                r.startDefaults()
                val empty = Composer.Empty
                if (changed and 1 != 0 && !r.defaultsInvalid()) {
                    r.skipToGroupEnd()
                    if (defaults and 16 != 0) {
                        composerInt = composerInt and 0xe000.inv()
                    }
                    if (defaults and 32 != 0) {
                        composerInt = composerInt and 0x70000.inv()
                    }
                    currentModifier = modifier
                    currentBorderStroke = borderStroke
                    currentColors = chipColors
                    currentBorder = border
                    if (defaults and 128 != 0) {
                        composerInt = composerInt and 0x1c00000.inv()
                    }
                } else {
                    currentModifier = if (itOne != 0) Modifier else modifier
                    if (itTwo != 0) {
                        currentSelected = true
                    }
                    if (itThree != 0) {
                        r.startReplaceableGroup(-492369756)
                        val itObserve = r.rememberedValue()
                        val invokeInit = if (itObserve == empty) RenderHelpers.newInteractionSource(r) else itObserve
                        r.end(false)
                        currentChannel = invokeInit as ActionChannel
                    }
                    if (defaults and 16 != 0) {
                        val defaultPadding = ChipDefaults.contentPadding
                        r.startReplaceableGroup(-737170518)
                        val arrayInit = arrayOf(Dp(2f), Dp(8f), Dp(0f), Dp(4f), Dp(4f))
                        r.startReplaceableGroup(-568225417)
                        val iterativeMethod = arrayInit.fold(false) { acc, dp -> acc or r.changed(dp) }
                        var itObserve = r.rememberedValue()
                        if (iterativeMethod || itObserve == empty) {
                            itObserve = ChipPadding(2f, 8f, 0f, 4f, 4f)
                            r.updateRememberedValue(itObserve)
                        }
                        r.end(false)
                        currentPadding = itObserve as ChipPadding
                        r.end(false)
                        composerInt = composerInt and 0xe000.inv()
                    }
                    if (defaults and 32 != 0) {
                        val smallShape = ThemeAccess.shapes(r).small
                        composerInt = composerInt and 0x70000.inv()
                        currentShape = smallShape
                    }
                    currentBorderStroke = if (itFour != 0) null else borderStroke
                    if (defaults and 128 != 0) {
                        val defaultPadding = ChipDefaults.contentPadding
                        r.startReplaceableGroup(1870371134)
                        val selectedBg = ThemeAccess.colors(r).primary()
                        val selectedText = ContentColors.contentColorFor(selectedBg, r)
                        val unselectedBg = androidx.compose.ui.graphics.a_2.m(
                            Color.copy(ThemeAccess.colors(r).onSurface(), 0.12f),
                            ThemeAccess.colors(r).surface()
                        )
                        val unselectedText = Color.copy(ThemeAccess.colors(r).onSurface(), alpha.ContentAlpha.disabled(r))
                        currentColors = ChipColors(selectedBg, selectedText, unselectedBg, unselectedText)
                        r.end(false)
                        composerInt = composerInt and 0x1c00000.inv()
                    } else {
                        currentColors = chipColors
                    }
                    currentBorder = if (itFive != 0) ChipDefaults.contentPadding else border
                }
                r.endDefaults()
                val initImportInt = composerInt shr 6
                val colors = currentColors!!

                r.startReplaceableGroup(-2133647540)
                val currentFloat = if (currentSelected) colors.selectedText else colors.unselectedText
                val itNpfog = rememberUpdatedState(Color(currentFloat))
                r.end(false)

                val initClickableModifier = ClickableModifier.semantics(currentModifier, false, ChipSemantics.block)

                r.startReplaceableGroup(-655254499)
                val currentFloatTwo = if (currentSelected) colors.selectedBg else colors.unselectedBg
                val itNpfogTwo = rememberUpdatedState(Color(currentFloatTwo))
                r.end(false)

                val currentAlpha = (itNpfogTwo.value as Color).value
                val colorApplied = Color.copy((itNpfog.value as Color).value, 1.0f)

                r.startReplaceableGroup(-423487151)
                val padding = currentPadding
                val invoke = if (padding == null) null else {
                    var itObserve = GroupOutlines.rememberedValueInGroups(r, -1588756907, -492369756)
                    if (itObserve == empty) {
                        itObserve = StateList()
                        r.updateRememberedValue(itObserve)
                    }
                    r.end(false)

                    val actionCallback = itObserve as StateList

                    r.startReplaceableGroup(1621959150)
                    val initObserve = r.changed(currentChannel) or r.changed(actionCallback)
                    var itObserveTwo = r.rememberedValue()
                    if (initObserve || itObserveTwo == empty) {
                        itObserveTwo = ChipEffect(currentChannel, actionCallback, null)
                        r.updateRememberedValue(itObserveTwo)
                    }
                    val initOne = itObserveTwo as Function2<*, *, *>
                    r.end(false)

                    LaunchedEffect(currentChannel, initOne, r)

                    val actionCallbackOne = actionCallback.lastOrNull() as ActionCallback?

                    // Elevation follows the enabled state and the latest interaction.
                    val initInjectActionable: Float = if (currentSelected) {
                        when (actionCallbackOne) {
                            is AddAction -> padding.pressHorizontal
                            is AddActionTwo -> padding.idleHorizontal
                            is ActionNoOp -> padding.vertical
                            else -> padding.selectHorizontal
                        }
                    } else {
                        padding.errorHorizontal
                    }

                    r.startReplaceableGroup(-492369756)
                    var animationRunnerObserve = r.rememberedValue()
                    if (animationRunnerObserve == empty) {
                        animationRunnerObserve = AnimationRunner(Dp(initInjectActionable), Converters.dp, null, 12)
                        r.updateRememberedValue(animationRunnerObserve)
                    }
                    r.end(false)

                    val runActualAnimation = animationRunnerObserve as AnimationRunner

                    LaunchedEffect(
                        Dp(initInjectActionable),
                        ChipEffectTwo(
                            runActualAnimation, initInjectActionable, currentSelected, padding, actionCallbackOne, null
                        ),
                        r
                    )

                    val initOneA = runActualAnimation.state
                    r.end(false)

                    initOneA
                }
                r.end(false)

                surface(
                    function, initClickableModifier, currentSelected, currentShape, currentAlpha, colorApplied,
                    currentBorderStroke,
                    if (invoke != null) (invoke.valueState.value as Dp).value else 0f,
                    currentChannel,
                    composableLambda(r, 7524271, true, ChipRowLambda(itNpfog, currentBorder, action, 1)),
                    r,
                    (composerInt and 14) or 805306368 or (composerInt and 896) or
                        (initImportInt and 7168) or (composerInt and 3670016) or
                        ((composerInt shl 15) and 234881024),
                    0
                )
            }

            r.endRestartGroup()?.block = CardRestart(
                function, currentModifier, currentSelected, currentChannel, currentPadding, currentShape,
                currentBorderStroke, currentColors, currentBorder, action, changed, defaults
            )
        }

        fun ActionButton(
            text: String,
            selected: Boolean,
            enabled: Boolean,
            onClick: Function0<Unit>,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val r = composer as androidx.compose.runtime.Composer
            r.startRestartGroup(1584033189)

            var composerInt = if (defaults and 1 != 0) {
                changed or 6
            } else if (changed and 14 == 0) {
                changed or if (r.changed(text)) 4 else 2
            } else changed

            var currentSelected = selected
            val itOne = defaults and 2
            if (itOne != 0) {
                composerInt = composerInt or 48
            } else if (changed and 112 == 0) {
                composerInt = composerInt or if (r.changed(selected)) 32 else 16
            }

            var currentEnabled = enabled
            val itTwo = defaults and 4
            if (itTwo != 0) {
                composerInt = composerInt or 384
            } else if (changed and 896 == 0) {
                composerInt = composerInt or if (r.changed(enabled)) 256 else 128
            }

            if (defaults and 8 != 0) {
                composerInt = composerInt or 3072
            } else if (changed and 7168 == 0) {
                composerInt = composerInt or if (r.changedInstance(onClick)) 2048 else 1024
            }

            if (composerInt and 5851 == 1170 && r.skipping()) {
                r.skipToGroupEnd()
            } else {
                if (itOne != 0) {
                    currentSelected = true
                }
                if (itTwo != 0) {
                    currentEnabled = false
                }

                val center = Alignment.Center
                r.startReplaceableGroup(733328855)
                val initModifier = Modifier
                val initA = Boxes.rememberMeasurePolicy(center, false, r)
                r.startReplaceableGroup(-1323940314)
                val keyHash = r.compoundKeyHash
                val localMap = r.currentCompositionLocalMap()
                val constructor = ComposeUiNode.Constructor
                val clickableModifier = androidx.compose.ui.layout.modifierMaterializerOf(initModifier)
                if (r.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(constructor)
                } else {
                    r.useNode()
                }

                Updater(r).set(initA, ComposeUiNode.SetMeasurePolicy)
                Updater(r).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (r.inserting || r.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, r, keyHash, setKeyHash)
                }

                ComposeOutlines.materialize(0, clickableModifier, SkippableUpdater(r), r, 2058660585)

                r.startReplaceableGroup(1219186022)
                if (currentSelected) {
                    val mediumMaterialData = MaterialTheme.typography.button
                    val smallMaterialData = MaterialTheme.colorScheme.primary

                    r.startReplaceableGroup(1157296644)
                    val gramInt = r.changed(onClick)
                    var itObserve = r.rememberedValue()
                    if (gramInt || itObserve == Composer.Empty) {
                        itObserve = InvokeLambda(17, onClick)
                        r.updateRememberedValue(itObserve)
                    }
                    r.end(false)

                    val cMapSnapshot = initModifier.clickable(onClick = itObserve as Function0<Unit>)
                    val a = 12f
                    // The label hides while loading; the spinner shows in its place.
                    Text.render(
                        text,
                        androidx.compose.ui.draw.a_2.a(
                            cMapSnapshot.padding(top = Dp(a), end = Dp(16f)),
                            if (!currentEnabled) 1.0f else 0.0f
                        ),
                        smallMaterialData, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, mediumMaterialData, r, composerInt and 14, 0, 65528
                    )

                    ProgressIndicator.circular(
                        2f, 0, 384, 24,
                        MaterialTheme.colorScheme.primary, 0L, r,
                        androidx.compose.ui.draw.a_2.a(
                            initModifier.size(Dp(24f)).padding(top = Dp(a)),
                            if (currentEnabled) 1.0f else 0.0f
                        )
                    )
                }
                ComposeOutlines.endGroups(r, false, false, true, false)
                r.end(false)
            }

            r.endRestartGroup()?.block = DialogRenderer(text, currentSelected, currentEnabled, onClick, changed, defaults)
        }

        // Asks each parser in turn and returns the first orientation found, or -1.
        @Throws(IOException::class)
        fun getOrientation(arrayPool: ArrayPool?, stream: InputStream?, list: List<*>): Int {
            var orientation = -1
            if (stream == null) {
                return -1
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, arrayPool)
            }
            input.mark(5242880)
            val reader = HeaderReader(input, 12, arrayPool)
            val size = list.size
            for (index in 0 until size) {
                val result = reader.getOrientation(list[index] as ImageHeaderParser)
                if (result != -1) {
                    orientation = result
                    break
                }
            }
            return orientation
        }

        fun SkeletonCard(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
            val r = composer as androidx.compose.runtime.Composer
            r.startRestartGroup(-1947068369)

            val itOne = defaults and 1
            var currentModifier = modifier
            val composerInt = if (itOne != 0) {
                changed or 6
            } else if (changed and 14 == 0) {
                changed or if (r.changed(modifier)) 4 else 2
            } else changed

            if (composerInt and 11 == 2 && r.skipping()) {
                r.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (itOne != 0) {
                    currentModifier = emptyModifier
                }
                val cardModifier = androidx.compose.foundation.a_2.e(
                    currentModifier.fillMaxWidth(1.0f).height(Dp(72f)),
                    Palette.surfaceColor,
                    MaterialTheme.shapes.large
                )
                val spacing = 16f
                val aHorizontal = cardModifier.padding(Dp(spacing))

                r.startReplaceableGroup(693286680)
                val initA = Rows.measurePolicy(Arrangement.Start, Alignment.CenterVertically, r)
                r.startReplaceableGroup(-1323940314)
                val rowKeyHash = r.compoundKeyHash
                val rowLocals = r.currentCompositionLocalMap()
                val constructor = ComposeUiNode.Constructor
                val clickableModifier = androidx.compose.ui.layout.modifierMaterializerOf(aHorizontal)
                val hasApplier = r.applier is Applier
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(constructor)
                } else {
                    r.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater(r).set(initA, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater(r).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (r.inserting || r.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowKeyHash, r, rowKeyHash, setKeyHash)
                }

                ComposeOutlines.materialize(0, clickableModifier, SkippableUpdater(r), r, 2058660585)

                val rowScope = layout.RowScopeInstance.INSTANCE
                val avatarModifier = emptyModifier.padding(end = Dp(spacing)).size(Dp(40f))
                val shimmer = Palette.shimmerColor
                Boxes.box(androidx.compose.foundation.a_2.e(avatarModifier, shimmer, MaterialTheme.shapes.medium), r, 0)
                val columnModifier = rowScope.weight(emptyModifier, 1.0f, true)

                r.startReplaceableGroup(-483455358)
                val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, r)
                r.startReplaceableGroup(-1323940314)
                val columnKeyHash = r.compoundKeyHash
                val columnLocals = r.currentCompositionLocalMap()
                val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(columnModifier)
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(constructor)
                } else {
                    r.useNode()
                }
                Updater(r).set(columnPolicy, setMeasurePolicy)
                Updater(r).set(columnLocals, setLocals)
                if (r.inserting || r.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, r, columnKeyHash, setKeyHash)
                }

                ComposeOutlines.materialize(0, columnContent, SkippableUpdater(r), r, 2058660585)

                val lineModifier = emptyModifier.height(Dp(spacing)).fillMaxWidth(1.0f)
                val radius = 2f
                Boxes.box(androidx.compose.foundation.a_2.e(lineModifier, shimmer, RoundedShapes.rounded(radius)), r, 0)
                Boxes.box(
                    androidx.compose.foundation.a_2.e(
                        emptyModifier.padding(top = Dp(spacing)).size(Dp(148f), Dp(8f)),
                        shimmer,
                        RoundedShapes.rounded(radius)
                    ),
                    r,
                    0
                )
                r.end(false)
                r.end(true)
                ComposeOutlines.endGroups(r, false, false, false, true)
                r.end(false)
                r.end(false)
            }

            r.endRestartGroup()?.block = SkeletonRestart(currentModifier, changed, defaults, 12)
        }

        @Composable
        @JvmStatic
        fun entryList(
            modifier: Modifier = Modifier,
            content: @Composable (Any?) -> Unit
        ) {
            val state = remember {
                CrossfadeState().apply {
                    current = Any()
                    items = ArrayList()
                }
            }
            // The shown key is always null, so the items are rebuilt only once.
            if (state.current != null) {
                state.current = null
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
                    .clip(androidx.compose.material.MaterialTheme.shapes.medium)
                    .background(IconBackground),
            )
        }

        @JvmStatic
        fun e0_2.hideKeyboard(inputView: View) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0)
        }

        @Composable
        @JvmStatic
        fun textButton(
            text: String,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            selected: Boolean = true,
            style: TextStyle = androidx.compose.material.MaterialTheme.typography.h6,
            onClick: () -> Unit,
            shape: Shape = RoundedCornerShape(16),
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            backgroundColor: Color = androidx.compose.material.MaterialTheme.colors.primary,
            contentColor: Color = androidx.compose.material.MaterialTheme.colors.primaryVariant,
            contentPadding: PaddingValues = androidx.compose.material.ButtonDefaults.ContentPadding,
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
                androidx.compose.material.Text(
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
                val titleModifier = if (meal.comment.isEmpty() && meal.details.isEmpty()) {
                    Modifier.weight(1f)
                } else {
                    Modifier
                }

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

                val titleColor = androidx.compose.material.MaterialTheme.colors.primary
                androidx.compose.material.MaterialTheme.typography
                val titleTypography = LocalExtendedTypography.current as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                androidx.compose.material.Text(
                    text = text,
                    modifier = titleModifier,
                    color = titleColor,
                    style = titleTypography.headlineSubtitle
                )
                VerticalSpacer(4.dp)

                if (meal.comment.isNotEmpty()) {
                    val commentColor = androidx.compose.material.MaterialTheme.colors.primary
                    androidx.compose.material.MaterialTheme.typography
                    val commentTypography = LocalExtendedTypography.current as? FastingExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    androidx.compose.material.Text(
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
                    TagRows(
                        meal,
                        if (meal.tags.size <= 2 && meal.comment.isEmpty()) Modifier.weight(1f) else Modifier
                    )
                }

                VerticalSpacer(4.dp)
                val time = TextFormats.formatTimeOfDay(meal.timestamp)
                val timeColor = androidx.compose.material.MaterialTheme.colors.primary
                androidx.compose.material.MaterialTheme.typography
                val timeTypography = LocalExtendedTypography.current as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                androidx.compose.material.Text(
                    text = time,
                    color = timeColor,
                    style = timeTypography.bodyBold
                )
            }
        }

        @JvmField
        var cache: r_2? = null

        // Looks up the sealed class and record methods once; they are null where the runtime lacks them.
        @JvmStatic
        fun getReflectiveInfo(): r_2 {
            if (cache == null) {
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
            return cache as r_2
        }

        @JvmStatic
        fun MealList(
          mealData: Meal,
          onItemClicked: (Meal) -> Unit,
          onItemRemoveClick: (Meal) -> Unit,
          modifier: Modifier?,
          composer: Composer?,
          changed: Int,
          symbol: Int
        ) {
          val composerImpl = composer as androidx.compose.runtime.Composer
          composerImpl.startRestartGroup(-1192194635)
          // Bit 8 of symbol marks modifier as defaulted, and Modifier replaces it.
          val appliedModifier = if ((symbol and 8) != 0) Modifier else modifier
          val h = if (mealData.comment.length == 0 && mealData.tags.isEmpty()) 83f else 124f
          val radius = 16f
          choiceRow(
            androidx.compose.ui.draw.a_2.b(appliedModifier, l0.f_2.c(0f, radius, radius, 9)).height(Dp(h)),
            { onItemRemoveClick(mealData) },
            composableLambda(composerImpl, -1300950705, true, ReceiverBlockLambda(onItemClicked, mealData, h)),
            composerImpl,
            384,
            0
          )
          val scope = composerImpl.endRestartGroup()
          if (scope != null) {
            scope.d = { nextComposer: Composer?, _: Int ->
              MealList(mealData, onItemClicked, onItemRemoveClick, appliedModifier,
                nextComposer, changed or 1, symbol)
            }
          }
        }

        @JvmStatic
        fun Modifier.clipToSector(sweep: Float, start: Float): Modifier {
          var ratio = 1f
          if (sweep < 360f) {
            val startRadians = Math.toRadians(start.toDouble())
            val radius = 50.0
            ratio = 100f / Math.max(
              Math.sin(startRadians) * radius + radius,
              Math.sin(Math.toRadians((start + sweep).toDouble())) * radius + radius
            ).toFloat()
          }
          return this.aspectRatio(ratio, false)
        }

        /**
         * Inflates exactly [existing] compressed bytes from this stream into a buffer of [length] bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun FileInputStream.inflateStream(existing: Int, length: Int): ByteArray {
          val inflater = Inflater()
          return try {
            val result = ByteArray(length)
            val gzipInputBuffer = ByteArray(GZIP_INPUT_BUFFER_SIZE)
            var totalInflatedBytes = 0
            var totalBytesRead = 0
            while (!inflater.finished() &&
              !inflater.needsDictionary() &&
              totalBytesRead < existing
            ) {
              val bytesRead = read(gzipInputBuffer)
              if (bytesRead < 0) {
                throw IllegalStateException(
                  "Invalid zip data. " +
                    "Stream ended after $totalBytesRead bytes. " +
                    "Expected $existing bytes"
                )
              }
              inflater.setInput(gzipInputBuffer, 0, bytesRead)
              val maxBytesToRead = length - totalInflatedBytes
              try {
                totalInflatedBytes += inflater.inflate(result, totalInflatedBytes, maxBytesToRead)
              } catch (e: DataFormatException) {
                throw IllegalStateException(e.message)
              }
              totalBytesRead += bytesRead
            }

            if (totalBytesRead != existing) {
              throw IllegalStateException(
                "Didn't read enough bytes during decompression. " +
                  "expected=$existing actual=$totalBytesRead"
              )
            }
            if (!inflater.finished()) {
              throw IllegalStateException("Inflater did not finish")
            }
            result
          } finally {
            inflater.end()
          }
        }

        @JvmStatic
        fun MealScreenContent(
          screenState: MealState,
          postEvent: (Any?) -> Unit,
          composer: Composer?,
          changed: Int
        ) {
          val composerImpl = composer as androidx.compose.runtime.Composer
          composerImpl.startRestartGroup(255994200)
          ScreenContent(
            null,
            null,
            composableLambda(composerImpl, -1041109815, true, MealScreenLambda(postEvent, changed, screenState)),
            composableLambda(composerImpl, -837012083, true, ComposableContentLambda(screenState, postEvent, changed, 4)),
            composerImpl,
            3456,
            3
          )
          val scope = composerImpl.endRestartGroup()
          if (scope != null) {
            scope.d = { nextComposer: Composer?, _: Int ->
              MealScreenContent(screenState, postEvent, nextComposer, changed or 1)
            }
          }
        }

        @JvmStatic
        suspend fun Lifecycle.awaitLifecycleStarted() {
          if (currentState.isAtLeast(STARTED)) {
            return
          }

          var observer: LifecycleObserver? = null
          try {
            // Suspend until the lifecycle is started
            suspendCancellableCoroutine<Unit> { continuation ->
              val startObserver = LifecycleEventObserver { source, _ ->
                if (source.lifecycle.currentState.isAtLeast(STARTED)) {
                  if (continuation.isActive) continuation.resume(value = Unit)
                }
              }
              observer = startObserver
              addObserver(startObserver)
            }
          } finally {
            val registered = observer
            if (registered != null) {
              removeObserver(registered)
            }
          }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(bytes: Int, stream: InputStream): Long {
          val longAsBytes = readFully(bytes, stream)
          var result: Long = 0
          for (i in 0 until bytes) {
            result += (longAsBytes[i].toLong() and 0xFF) shl (8 * i)
          }
          return result
        }

        @JvmStatic
        fun TagChip(tag: MealTag, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
          val composerImpl = composer as androidx.compose.runtime.Composer
          composerImpl.startRestartGroup(202819022)
          var dirty = if ((defaults and 1) != 0) {
            changed or 6
          } else if ((changed and 0xe) == 0) {
            changed or (if (composerImpl.changed(tag)) 4 else 2)
          } else {
            changed
          }
          val modifierDefaulted = defaults and 2
          var chipModifier = modifier
          if (modifierDefaulted != 0) {
            dirty = dirty or 0x30
          } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
          }
          // Skip when nothing changed and the composer allows skipping
          if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
          } else {
            if (modifierDefaulted != 0) {
              chipModifier = Modifier
            }
            Surface(
              chipModifier,
              MaterialTheme.shapes.extraSmall,
              app.theme.ChipColors.background,
              0L,
              0f,
              0f,
              null,
              composableLambda(composerImpl, 855767251, true, TagContentLambda(9, tag)),
              composerImpl,
              ((dirty shr 3) and 0xe) or 0xc00180,
              120
            )
          }
          val scope = composerImpl.endRestartGroup()
          if (scope != null) {
            scope.d = { nextComposer: Composer?, _: Int ->
              TagChip(tag, chipModifier, nextComposer, changed or 1, defaults)
            }
          }
        }

        @JvmStatic
        fun discountPercent(original: Double, adjusted: Double): Int {
          val discountPercentFloat: Double = ((1 - (adjusted / original)) * 100.0)
          return discountPercentFloat.roundToInt()
        }

        @JvmStatic
        fun rememberPainter(model: Any?, composer: Composer?, changed: Int): f9.q_2 {
          val composerImpl = composer as androidx.compose.runtime.Composer
          composerImpl.startReplaceableGroup(294034054)
          val transform = f9.e_2.d
          val contentScale = b2.k_2.b
          val filterQuality = q1.g_2.c
          val imageLoader = composerImpl.consume(f9.v_2.a) as e9.j_2?
          val painter = uc.w_2.O0(
            model,
            imageLoader ?: e9.a_2.a(composerImpl.consume(z0_2.b) as Context),
            transform,
            null,
            contentScale,
            filterQuality,
            composerImpl
          )
          composerImpl.endReplaceableGroup()
          return painter
        }

        @JvmStatic
        fun MealTags(
          columnScope: androidx.compose.foundation.layout.ColumnScope,
          mealData: Meal,
          modifier: Modifier?,
          composer: Composer?,
          changed: Int,
          defaults: Int
        ) {
          val composerImpl = composer as androidx.compose.runtime.Composer
          composerImpl.startRestartGroup(-143459448)
          val baseModifier = Modifier
          val rowModifier: Modifier? = if ((defaults and 2) != 0) baseModifier else modifier
          val contentChanged = (changed shr 6) and 0xe
          composerImpl.startReplaceableGroup(693286680)
          val arrangement = androidx.compose.foundation.layout.Arrangement.Start
          val alignment = androidx.compose.ui.Alignment.Top
          val measurePolicy = rowMeasurePolicy(arrangement, alignment, composerImpl, 0)
          composerImpl.startReplaceableGroup(-1323940314)
          val compositeKeyHash = composerImpl.compoundKeyHash
          val localMap = composerImpl.currentCompositionLocalMap
          val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
          val skippableUpdate = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
          val layoutChanged = ((((contentChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
          val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier
          if (!hasApplier) {
            androidx.compose.runtime.invalidApplier()
          }
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
          } else {
            composerImpl.useNode()
          }
          Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
          Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
          val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
          }
          app.util.sparse.ViewStringUtils.invokeAndStartGroup((layoutChanged shr 3) and 0x70, skippableUpdate, SkippableUpdater(composerImpl), composerImpl, 2058660585)
          composerImpl.startReplaceableGroup(-513966715)
          for (tag in mealData.tagList().take(2)) {
            TagChip(tag, ef.g_2.E0(baseModifier, "tag_" + tag.id), composerImpl, 0, 0)
            Spacers.HorizontalSpacer(4, null, composerImpl, 6, 2)
          }
          app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
          composerImpl.endReplaceableGroup()
          // Tags beyond the first two go into a second row
          if (mealData.tagList().size > 2) {
            Spacers.VerticalSpacer(4, null, composerImpl, 6, 2)
            val remainderModifier = e0.a0_2.a(columnScope, baseModifier)
            composerImpl.startReplaceableGroup(693286680)
            val remainderPolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val remainderKeyHash = composerImpl.compoundKeyHash
            val remainderLocalMap = composerImpl.currentCompositionLocalMap
            val remainderConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val remainderUpdate = androidx.compose.ui.layout.modifierMaterializerOf(remainderModifier)
            if (!hasApplier) {
              androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
              composerImpl.createNode(remainderConstructor)
            } else {
              composerImpl.useNode()
            }
            Updater(composerImpl).set(remainderPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater(composerImpl).set(remainderLocalMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setRemainderKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != remainderKeyHash) {
              app.util.sparse.ViewStringUtils.rememberAndSet(remainderKeyHash, composerImpl, remainderKeyHash, setRemainderKeyHash)
            }
            app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, remainderUpdate, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-513966380)
            // The second row starts at the third tag and passes defaults 2, so these chips get Modifier
            // and carry no tag_ key.
            for (tag in mealData.tagList().drop(2)) {
              TagChip(tag, null, composerImpl, 0, 2)
              Spacers.HorizontalSpacer(4, null, composerImpl, 6, 2)
            }
            app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
            composerImpl.endReplaceableGroup()
          }
          val scope = composerImpl.endRestartGroup()
          if (scope != null) {
            scope.d = { nextComposer: Composer?, _: Int ->
              MealTags(columnScope, mealData, rowModifier, nextComposer, changed or 1, defaults)
            }
          }
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
          if (!condition) {
            throw IllegalArgumentException(message)
          }
        }

        /**
         * Remembers a value that is restored from the saved state registry when available.
         * Calls [init] if there is no usable value, including when [inputs] changed.
         */
        @JvmStatic
        fun rememberSavedWithKeys(
          inputs: Array<Any?>,
          saver: q_2?,
          init: () -> Any?,
          composer: Composer?,
          changed: Int
        ): Any? {
          val composerImpl = composer as androidx.compose.runtime.Composer
          composerImpl.startReplaceableGroup(441892779)
          val activeSaver: q_2 = if ((changed and 2) != 0) f1.r_2.a else saver!!
          val key = composerImpl.compoundKeyHash.toString(36)
          val registry = composerImpl.consume(f1.p_2.a) as f1.m_2?
          composerImpl.startReplaceableGroup(-492369756)
          var cached = composerImpl.rememberedValue()
          if (cached === androidx.compose.runtime.Composer.Empty) {
            val restored = registry?.d(key)?.let { activeSaver.b.invoke(it) }
            cached = f1.d_2(activeSaver, registry, key, restored ?: init(), inputs)
            composerImpl.updateRememberedValue(cached)
          }
          composerImpl.endReplaceableGroup()
          val state = cached as f1.d_2
          var value = if (Arrays.equals(inputs, state.w)) state.v else null
          if (value == null) {
            value = init()
          }
          androidx.compose.runtime.SideEffect(f1.b_2(state, activeSaver, registry, key, value, inputs), composerImpl)
          composerImpl.endReplaceableGroup()
          return value
        }

        private const val GZIP_INPUT_BUFFER_SIZE: Int = 2048
    }
}
