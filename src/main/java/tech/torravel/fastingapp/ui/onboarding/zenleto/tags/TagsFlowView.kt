/*
 * A ConstraintLayout Flow helper with only the two-argument constructor that XML inflation calls.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.tags

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.helper.widget.Flow

class TagsFlowView(
    context: Context,
    attrs: AttributeSet?
) : Flow(context, attrs)
