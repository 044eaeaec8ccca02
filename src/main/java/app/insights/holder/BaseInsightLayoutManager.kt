/*
 * A LinearLayoutManager that also holds the block holder it was created for.
 */
package app.insights.holder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BaseInsightLayoutManager(
    context: Context?,
    private val holder: BaseInsightBlockViewHolder
) : LinearLayoutManager(context)
