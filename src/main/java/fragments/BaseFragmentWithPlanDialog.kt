package fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom-sheet dialogs (view-binding and Compose ones).
 */
abstract class BaseFragmentWithPlanDialog : BottomSheetDialogFragment()
