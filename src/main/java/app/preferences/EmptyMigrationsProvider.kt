/*
 * Migration provider that returns an empty list for any context.
 */
package app.preferences

import android.content.Context

internal object EmptyMigrationsProvider : Function1<Context, List<Any>> {
  override fun invoke(context: Context): List<Any> = emptyList()
}
