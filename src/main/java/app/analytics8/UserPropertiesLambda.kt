/*
 * With kind 0, logs the properties as a formatted map that starts on a new line, tagged with
 * names, and returns Unit. Any other kind returns the map unchanged.
 */
package app.analytics8

import analytics.ProviderType
import app.util.format.MapFormatter

class UserPropertiesLambda(
	private val owner: AnalyticsManager,
	private val names: Set<ProviderType>,
	private val properties: Map<*, *>,
	private val kind: Int,
) : () -> Any {
	override fun invoke(): Any {
		when (kind) {
			0 -> {
				val builder = StringBuilder()
				builder.append("\n")
				MapFormatter.appendMap(builder, properties, 0)
				owner.eventRouter.log("Set user properties: " + builder.toString(), names)
				return Unit
			}

			else -> {
				return properties
			}
		}
	}
}
