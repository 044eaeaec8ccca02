package app.debugmenu2

import android.content.Context
import app.ui.form.TextInputElement
import kotlinx.coroutines.flow.conflate
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import app.util2.UiHelpers.Companion.toSnakeCase

internal class ZenletoItem(
    val actions: DebugMenuViewModel,
    val flowLoader: DebugMenuViewModel?,
) : BaseSection(
    "zenleto",
    "Zenleto",
) {
    override suspend fun content(
        builder: SectionBuilder,
        context: Context,
    ) {
        // The toggle's initial state is read once at build; each change is written to debugPrefManager.
        builder.addToggle(
            key = "Use default flow",
            initialValue = actions.debugPrefManager.isDefaultZenletoFlowEnabled,
            onValueChanged = { actions.debugPrefManager.updateDefaultZenletoFlowEnabled(it) },
        )
        // The exact-flow input exists only when a loader is given. It accepts up to 100 characters
        // and sends each change to updateExactZenletoFlow.
        flowLoader?.let { loader ->
            val flowName = loader.getExactZenletoFlowName()
            builder.elements.add(
                TextInputElement(
                    value = flowName,
                    maxLength = 100,
                    onNewValue = { loader.updateExactZenletoFlow(it) },
                    id = "Load flow with name".toSnakeCase(),
                ),
            )
        }
        // The actual name is conflated before display.
        builder.addValue(
            "Actual flow name",
            actions.debugPrefManager.getActualZenletoFlowName().conflate(),
        )
        builder.addValue(
            "Cached flow name",
            actions.cachedZenletoFlow(),
        )
        builder.addButton(
            buttonTitle = "Clear cached flow",
            onButtonClick = {
                actions.clearCachedZenletoFlow()
            },
        )
    }
}
