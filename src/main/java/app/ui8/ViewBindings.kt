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

@Composable
fun androidx.constraintlayout.compose.ConstraintLayoutScope.ClickableBox(
    onItemClicked: (o00.j_2) -> Unit,
    item: o00.j_2,
    modifier: Modifier = Modifier
) {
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

fun checkMainThread(errorMessage: String) {
    // A thread with no Looper gets null from myLooper(), which never equals the main looper, so
    // such threads also throw.
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException(errorMessage)
    }
}

fun ViewGroup.beginTransition(
    duration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
    transition: j8.g_2 = j8.a_2(1)
) {
    // The duration must be set before the transition is started on this group.
    transition.J(duration)
    j8.z_2.a(this, transition)
}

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
                MaterialTheme.shapes.d
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.plan_onboarding_video_title),
            color = MaterialTheme.colorScheme.r,
            style = MaterialTheme.typography.e
        )
        BundlingScreens.VerticalSpacer(8)
        Text(
            text = stringResource(R.string.plan_onboarding_video_description),
            color = MaterialTheme.colorScheme.r,
            style = MaterialTheme.typography.k
        )
    }
}

fun checkNotEmpty(value: String?) {
    // TextUtils.isEmpty is true for null and for "", but not for whitespace, so "  " passes.
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException("Given String is empty or null")
    }
}

suspend fun z70.e_2.emitValue(value: Any?) {
    app.util2.B(a, value)
}

@Composable
fun DayIndicatorRow(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp)
            .background(NeutralColors.cardBackground, MaterialTheme.shapes.c)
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
            // One column per weekday, spread across the row by the arrangement.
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
                            .background(NeutralColors.placeholder, MaterialTheme.shapes.a)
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

fun requireNotEmpty(errorMessage: String, value: String?) {
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException(errorMessage)
    }
}

fun View.setSavedStateRegistryOwnerTag(owner: a8.g_2?) {
    // Passing null removes the owner from this view's tag.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

@Composable
fun FilledActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.d,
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
            containerColor = MaterialTheme.colorScheme.a,
            contentColor = o1.r_2.d,
            disabledContainerColor = MaterialTheme.colorScheme.a,
            disabledContentColor = o1.r_2.d.copy(alpha = 0.5f)
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Text(text = text)
    }
}

fun checkNotGoogleApiHandlerThread() {
    val looper = Looper.myLooper()
    // Threads without a Looper have no thread name to check here and pass.
    if (looper != null) {
        val name = looper.thread.name
        if (name == "GoogleApiHandler") {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
    }
}

// Replaces any spacing decoration already on the list with one of the given dimension.
fun RecyclerView.setItemSpacing(spacingRes: Int, filter: (Int) -> Boolean) {
    var index = 0
    while (index < itemDecorationCount) {
        val decoration = getItemDecorationAt(index++)
        if (decoration is RecyclerItemDecoration) {
            removeItemDecoration(decoration)
        }
    }
    // Converts the dimension resource to whole pixels, as the decoration takes an Int.
    val spacing = context.resources.getDimensionPixelSize(spacingRes)
    addItemDecoration(RecyclerItemDecoration(spacing, filter))
}

@Composable
fun SecondaryActionButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabledOverride: Boolean = true,
) {
    // The click is gated on enabled, while the Button's own enabled state comes from
    // enabledOverride. A button can therefore look and feel active yet ignore taps. Keying
    // remember on both inputs rebuilds the lambda whenever either one changes.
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
