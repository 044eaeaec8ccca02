package app.onboarding.flow

import android.os.Parcelable

/**
 * Where a paywall was opened from; it travels in the "extra_source_type" argument.
 */
sealed class SourceType : Parcelable
