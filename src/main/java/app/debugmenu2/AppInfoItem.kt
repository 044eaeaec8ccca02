/*
 * Lists the app's label, version and package name as info rows in a debug section, read from the
 * Context's package manager each time the content is built.
 */
package app.debugmenu2

import android.content.Context
import android.os.Build
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder

internal class AppInfoItem(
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
        builder.addInfo("Name", context.applicationInfo.loadLabel(context.packageManager).toString())
        val versionName: String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The version row reads like "1.2.3 (45)": the name, then the code in parentheses. The
        // code comes from longVersionCode on API 28 and up and from versionCode below that. A null
        // versionName prints as "null".
        builder.addInfo(
            "Version",
            "$versionName (${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString() else context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()})",
        )
        builder.addInfo("Package Name", context.packageName)
    }
}
