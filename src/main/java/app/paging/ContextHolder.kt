package app.paging

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Holds the application context, which lives as long as the process.
 */
class ContextHolder @Inject constructor(
    @ApplicationContext
    val context: Context,
)
