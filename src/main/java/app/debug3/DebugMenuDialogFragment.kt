package app.debug3

import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the debug menu (BottomSheetDebugMenuBinding); BaseDebugMenuInitializer keeps the
 * shown one in debugMenuFragment.
 */
class DebugMenuDialogFragment : BottomSheetDialogFragment() {

    var viewBinding: ViewBinding? = null
}
