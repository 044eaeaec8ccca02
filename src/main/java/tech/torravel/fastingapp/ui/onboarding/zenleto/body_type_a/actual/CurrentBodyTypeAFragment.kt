/*
 * Lists body types so the user can pick their current shape. The list comes from a male or female
 * provider and can be narrowed by the screen's BodyTypeConfig. The config can also pick the item
 * style, but only one the provider supports. Tapping an item saves it to the user profile, tracks
 * the selection and opens the next screen. The preselected item and the analytics key both read
 * the saved body type back from the profile.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.body_type_a.actual

import android.view.View
import androidx.annotation.StringRes
import bodytype.BodyTypeItemView
import bodytype.BodyTypeProvider
import app.view.bodytype.BodyType
import bodytypeproviders.FemaleBodyTypeProvider
import bodytypeproviders.MaleBodyTypeProvider
import fasteasy.dailyburn.fastingtracker.R
import selection.SelectableList
import selectionui.SelectionFragment
import tech.torravel.fastingapp.domain.model.BodyTypeConfig

class CurrentBodyTypeAFragment : SelectionFragment(), SelectableList.Callback<BodyType> {

    @StringRes
    override val titleRes: Int = R.string.body_type_current_title

    /**
     * Read once and cached. A config of another type becomes null, and the provider defaults are
     * used.
     */
    private val configLazy = lazy {
        zenletoViewModel().screenConfig() as? BodyTypeConfig
    }

    private val itemProviderLazy = lazy<BodyTypeProvider> {
        // Chosen from the user's gender on first use, then reused by items and createItemView.
        if (userViewModel().isMale()) MaleBodyTypeProvider(0) else FemaleBodyTypeProvider(0)
    }

    override val items: List<BodyType>
        get() {
            val provider = itemProviderLazy.value
            val config = configLazy.value
            if (config != null) {
                // Configured types are kept in config order, but only if the provider supports
                // them. For example, a config of [A, X] where only A is available shows [A]. A
                // list that filters down to nothing stays empty, while a null list falls back to
                // the provider defaults.
                val values = if (userViewModel().isMale()) config.maleBodyTypes else config.femaleBodyTypes
                if (values != null) {
                    return values.filterTo(mutableListOf()) {
                        it in provider.availableTypes()
                    }
                }
            }

            return provider.defaultTypes()
        }

    override fun onItemClick(item: BodyType) {
        userViewModel().setBodyType(item)
        trackSelection()
        zenletoViewModel().openNextScreen()
    }

    override fun createItemView(item: BodyType): View = BodyTypeItemView(requireContext()).apply {
        val provider = itemProviderLazy.value
        val config = configLazy.value
        // Falls back to the provider's default style when the configured one is missing or unsupported
        val style = (if (config != null) {
            val configStyle = if (userViewModel().isMale()) config.maleStyle else config.femaleStyle
            if (configStyle != null) {
                if (configStyle in provider.availableStyles()) configStyle else null
            } else null
        } else null) ?: provider.defaultStyle()

        // The provider maps the item and the chosen style to the icon and title shown on the item
        // view.
        provider.resources(item, style).apply {
            setIcon(iconRes)
            setTitle(titleRes)
        }
    }

    override val selectedKey: BodyType?
        get() = userViewModel().userProfile().bodyType

    /**
     * The key is null while no body type has been saved.
     */
    override val analyticsProperties: Map<String, Any?>
        get() = mapOf("type" to userViewModel().userProfile().bodyType?.key)

}
