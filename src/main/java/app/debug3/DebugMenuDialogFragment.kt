package app.debug3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.bundling.runSuspendForResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetDebugMenuBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer

/**
 * Bottom sheet of the debug menu (BottomSheetDebugMenuBinding); BaseDebugMenuInitializer keeps the
 * shown one in debugMenuFragment. It lists the initializer's sections, each with its entries' views.
 */
class DebugMenuDialogFragment : BottomSheetDialogFragment() {

    var viewBinding: ViewBinding? = null

    /** The initializer that opened the menu (debugMenu): its sections fill the sheet. */
    var initializer: BaseDebugMenuInitializer<*>? = null

    /** Each shown section's key with its entries' descriptions (what the menu's search matches). */
    val sections = LinkedHashMap<String, List<String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetDebugMenuBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A menu restored without the initializer that opened it has nothing to show.
        val owner = initializer ?: return dismissAllowingStateLoss()
        val container = (viewBinding as BottomSheetDebugMenuBinding).layoutSectionsContainer
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            owner.getDebugItems().filter { it.isAvailable(view.context) }.forEach { section ->
                val entries = runSuspendForResult(section, view.context)
                sections[section.sectionKey] = entries.map { it.getDescription() }
                container.addView(
                    LinearLayout(view.context).apply {
                        orientation = LinearLayout.VERTICAL
                        // A section's view is found by the absolute hash code of its key.
                        id = abs(section.sectionKey.hashCode())
                        addView(TextView(context).apply { text = section.sectionKey })
                        entries.forEach { addView(it.createView(context, scope)) }
                    },
                )
            }
        }
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
