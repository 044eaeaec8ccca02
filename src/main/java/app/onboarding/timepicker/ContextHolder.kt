/*
 * Wraps an Android Context in one read-only property.
 */
package app.onboarding.timepicker

import android.content.Context

class ContextHolder(val context: Context)
