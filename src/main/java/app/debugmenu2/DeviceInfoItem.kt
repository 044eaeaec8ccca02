/*
 * Shows device facts in a debug section: maker, model, pixel resolution, density with its bucket
 * name, screen size in dp, OS release and API level. The values come from Build constants, the
 * resource display metrics and the display's real metrics, all read again each time the content is
 * built.
 */
package app.debugmenu2

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder

internal class DeviceInfoItem(
    sectionId: String,
    displayName: String,
) : BaseSection(
    sectionId,
    displayName,
) {
    override suspend fun content(
        builder: SectionBuilder,
        context: Context,
    ) {
        val metrixs = context.resources.displayMetrics
        // Looks for a ScreenDensity entry whose density equals densityDpi exactly. With no match
        // resName is empty, so 440 dpi with no matching entry reads "440dpi ".
        val density = ScreenDensity.values().firstOrNull { it.density == metrixs.densityDpi }
        val resName = density?.resName?.let { "($it)" } ?: ""

        builder.addInfo("Manufacturer", Build.MANUFACTURER)
        builder.addInfo("Model", Build.MODEL)
        builder.addInfo(
            "Resolution",
            "${metrixs.heightPixels}x${metrixs.widthPixels}",
        )
        builder.addInfo(
            "Density",
            "${metrixs.densityDpi}dpi $resName",
        )

        val displayMetrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.getRealMetrics(displayMetrics)
        } else {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getRealMetrics(displayMetrics)
        }

        // The real metrics cover the full display. For example, 2400 px at density 2.75 gives
        // 872.7, which is cut to 872. Each row then shows the configuration's dp value first and
        // this computed value in parentheses.
        val heightDpi = (displayMetrics.heightPixels / displayMetrics.density).toInt()
        val widthDpi = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        val configuration = context.resources.configuration
        builder.addInfo("Screen height in dp", "${configuration.screenHeightDp} ($heightDpi)")
        builder.addInfo("Screen width in dp", "${configuration.screenWidthDp} ($widthDpi)")
        builder.addInfo("Release", Build.VERSION.RELEASE)
        builder.addInfo("API", Build.VERSION.SDK_INT.toString())
    }
}
