package app.field

import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * A user-field step's value input (app.input.UnitInputField): it binds to the step's EditText and
 * reports whether the user's value is in range and the range hint to show.
 */
interface FieldBinding {
    fun setLabelResId(resId: Int?)

    fun setTextSize(size: Int?)

    fun bind(lifecycleOwner: LifecycleOwner, editText: EditText)

    fun observeLabel(): Flow<String?>

    fun observeUserValue(): Flow<Boolean>
}
