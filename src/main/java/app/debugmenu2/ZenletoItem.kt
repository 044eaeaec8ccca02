package app.debugmenu2

import android.content.Context
import app.ui.form.TextInputElement
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import viewutils.toId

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
        // The toggle's initial state is read once at build; each change is written to debugPrefs.
        builder.addToggle(
            key = "Use default flow",
            initialValue = actions.debugPrefs.isDefaultZenletoFlowEnabled(),
            onValueChanged = { actions.debugPrefs.updateDefaultZenletoFlowEnabled(it) },
        )
        // The exact-flow input exists only when a loader is given. It accepts up to 100 characters
        // and sends each change to updateExactZenletoFlow.
        flowLoader?.let { loader ->
            val flowName = loader.getExactZenletoFlowName()
            builder.elements.add(
                TextInputElement(
                    flow = flowName,
                    inputMaxLength = 100,
                    onValueChanged = { loader.updateExactZenletoFlow(it) },
                    valueId = "Load flow with name".toId(),
                ),
            )
        }
        // The actual name is conflated before display.
        builder.addValue(
            "Actual flow name",
            actions.debugPrefs.getActualZenletoFlowName().conflate(),
        )
        builder.addValue(
            "Cached flow name",
            actions.cachedZenletoFlow(),
        )
        // Button status is true only while the cached flow emits a non-null value.
        builder.addButton(
            buttonTitle = "Clear cached flow",
            buttonStatus = actions.cachedZenletoFlow().map { it != null },
            onButtonClick = {
                actions.clearCachedZenletoFlow()
            },
        )
    }
}
