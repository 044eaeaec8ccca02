package app.ui.components

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.LayoutSpec
import app.cache.ScrollableCellsContent
import app.course.CourseBackButton
import app.course.CoursePageStateEvent
import app.coursepage2.CoursePageStateHeader
import app.course.ImageHeader
import app.course.headerColors
import app.course.rememberHeaderScrollState
import app.fasting.plans.FastingPlansState
import app.fasting.plans.FastingPlansStateEvent
import app.fasting.plans.fastingPlanItems
import app.fasting.typography.FastingExtraTypography
import app.fasting.typography.LocalFastingExtraTypography
import app.journal.JournalDayOfWeek
import app.ui.modifier.dropShadow
import app.ui.text.AutoSizeText
import androidx.compose.foundation.lazy.LazyListScope
import callbacks.GraphCallback
import fasteasy.dailyburn.fastingtracker.R
import graph.GraphRequest
import graph.GraphSession
import graph.HttpMethod
import graph.RequestException
import graph.StagingFile
import java.io.File
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Composable
fun CoursePageHeader(
    header: CoursePageStateHeader,
    postEvent: (CoursePageStateEvent) -> Unit,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    ImageHeader(
        subtitle = "",
        isLoading = false,
        scrollState = rememberHeaderScrollState(200, 2),
        colors = headerColors(header.color, header.color),
        title = header.name,
        showShareButton = false,
        showMenuButton = false,
        onActionClick = {},
        image = {},
        isMenuExpanded = remember { mutableStateOf(false) },
        titleScale = b2.k_2.c,
        maxOfImageHeight = 36f,
        imageModifier = Modifier.height(164.dp),
        navigationIcon = { CourseBackButton(postEvent = postEvent) },
        contentPadding = PaddingValues(start = 6.dp, end = 16.dp),
        headerPadding = PaddingValues(0.dp),
        titleMaxLength = 16,
        modifier = modifier,
        content = { content() },
    )
}

fun areEqual(first: Int, second: Int): Boolean = first == second

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface,
        modifier = modifier.padding(end = 12.dp).dropShadow(0.dp, MaterialTheme.shapes.large)
    ) {
        Text(text = text)
    }
}

/**
 * Binary (Stein's) greatest common divisor of two non-negative values.
 */
fun greatestCommonDivisor(gcd: Long, other: Long): Long {
    bf.c_2.l("a", gcd)
    bf.c_2.l("b", other)
    // A zero input returns the other value, so gcd(0, 0) is 0. Inputs must be non-negative; a - b
    // can then never overflow.
    if (gcd == 0L) return other
    if (other == 0L) return gcd
    // Strip the factors of two from each input here; the shift at the return restores the ones
    // both share. For 12 and 18 that gives a = 3, b = 9 and a shared factor of 2.
    val fd = java.lang.Long.numberOfTrailingZeros(gcd)
    var a = gcd shr fd
    val fs = java.lang.Long.numberOfTrailingZeros(other)
    var b = other shr fs
    // Both values stay odd inside the loop, and it ends when they meet at the odd part of the
    // result.
    while (a != b) {
        val d = a - b
        // d when negative, otherwise 0
        val min = (d shr Long.SIZE_BITS - 1) and d
        // This is |a - b| with no branch. For d = -6, min = -6 and difference = -6 + 6 + 6 = 6.
        val difference = d - min - min
        // b becomes the smaller of a and b.
        b += min
        // Two distinct odd values differ by a nonzero even number, so this shift keeps a odd. For
        // 3 and 9: b = 3, a = 6 shr 1 = 3, and the result is 3 shl 1 = 6.
        a = difference shr java.lang.Long.numberOfTrailingZeros(difference)
    }
    return a shl Math.min(fd, fs)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayOfWeekItem(
    dayOfWeek: JournalDayOfWeek,
    modifier: Modifier = Modifier,
    boxHeight: Float = 64f,
    onDayOfWeekClicked: (JournalDayOfWeek) -> Unit
) {
    val day = dayOfWeek

    Column(modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(
            enabled = day.isEnabled,
            modifier = Modifier.size(40.dp, boxHeight.dp),
            shape = RoundedCornerShape(8.dp),
            color = if (day.isToday) MaterialTheme.colorScheme.primary else if (day.isSelected && !day.isToday) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background,
            onClick = { onDayOfWeekClicked(dayOfWeek) }
        ) {
            Text(
                day.dayOfMonth.toString()
            )
        }
    }
}


fun getAppSignatureHash(ctx: Context): String {
    try {
        val packageName = ctx.packageName
        val signatures = ctx.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        val signatureHashes = StringBuilder()
        val messageDigests = MessageDigest.getInstance("SHA1")
        signatures.forEach {
            val signature = it
            // digest() resets the MessageDigest, so each signature is hashed on its own.
            messageDigests.update(signature.toByteArray())

            // Flag 0 is Base64.DEFAULT, which ends each encoded hash with a line break before the
            // colon.
            signatureHashes.append(Base64.encodeToString(messageDigests.digest(), 0)).append(":")
        }
        // This guard stops setLength(-1) when the package reports no signatures.
        if (signatureHashes.isNotEmpty()) {
            // drop the trailing separator
            signatureHashes.setLength(signatureHashes.length - 1)
        }
        return signatureHashes.toString()
    } catch (e: PackageManager.NameNotFoundException) { }
    catch (e: NoSuchAlgorithmException) { }
    // A missing package or a missing SHA1 provider both give an empty string.
    return ""
}

@Composable
fun TitledTextRow(
    title: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier,
        horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = 36.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            AutoSizeText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
                style = MaterialTheme.typography.headlineMedium,
                minFontSize = 16.sp
            )
        }

        // This throws during composition if the local does not hold a FastingExtraTypography.
        val extraTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            style = extraTypography.headlineSubtitle
        )
    }
}

@Throws(FileNotFoundException::class)
fun createStagingResourceRequest(
    session: GraphSession?,
    imageUri: Uri,
    callback: GraphCallback?
): GraphRequest {
    val stagingFile: StagingFile
    val stagingParams: Bundle
    val path = imageUri.path
    // A file Uri needs a non-null path. Without one it falls through to the error branch.
    return when {
        "file".equals(imageUri.scheme, ignoreCase = true) && path != null -> {
            // The file is opened read-only. A missing file throws FileNotFoundException to the
            // caller.
            stagingFile = StagingFile(
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY))
            stagingParams = Bundle(1).apply {
                putParcelable("file", stagingFile)
            }
            GraphRequest(
                session,
                "me/staging_resources",
                stagingParams,
                HttpMethod.POST,
                callback)
        }
        "content".equals(imageUri.scheme, ignoreCase = true) -> {
            // Content Uris are wrapped as they are, with no descriptor opened here.
            stagingFile = StagingFile(imageUri)
            stagingParams = Bundle(1).apply {
                putParcelable("file", stagingFile)
            }
            GraphRequest(
                session,
                "me/staging_resources",
                stagingParams,
                HttpMethod.POST,
                callback)
        }
        else -> throw RequestException(
            "The image Uri must be either a file:// or content:// Uri")
    }
}

@Composable
fun ScreenTopBar(
    screenState: FastingPlansState,
    postEvent: (FastingPlansStateEvent) -> Unit
) {
    ScrollableCellsContent(
        titleKey = R.string.fasting_plans_title,
        backKeyAction = {
            postEvent(FastingPlansStateEvent.Back)
        },
        backMenuIconKey = R.drawable.ic_arrow_back,
        layoutSpec = LayoutSpec(),
        actionModifier = Modifier.navigationBarsPadding(),
        tileItemsSpacing = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = { fastingPlanItems(screenState, postEvent) })
}

/**
 * The fraction is truncated before rounding, and a remainder of exactly 25 rounds down. So 124.9
 * gives 100, 125 gives 100, and 126 gives 150. For negative input the remainder is never above 25,
 * so it rounds toward zero: -80 gives -50.
 */
fun Float.roundToNearestFifty(): Float =
    this.toInt().let { intValue ->
        intValue.div(50).let { int ->
            (if (intValue.rem(50) > 25) int.plus(1) else int).times(50)
        }.toFloat()
    }
