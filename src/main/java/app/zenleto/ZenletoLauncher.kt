/*
 * Creates a production ZenletoRepository only after checks that throw IllegalStateException or
 * IllegalArgumentException on failure. Each call makes a new, empty ScreenDataCache, and the
 * repository receives the application context instead of the given one.
 */
package app.zenleto

import android.content.Context
import app.zenleto.flow.ScreenDataCache
import app.zenleto.flow.ZenletoRepository
import java.util.Locale
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

/**
 * Builds the Zenleto repository after checking that the environment key, project id, client
 * version and x-api-key are all usable.
 */
class ZenletoLauncher(
    private val context: Context,
) {

    fun createConfig(
        projectId: String,
        flowValidator: ZenletoFlowProcessor,
        defaultFlow: () -> ZenletoFlowApiModel,
    ): ZenletoRepository {
        val screenDataCache = ScreenDataCache()

        val typeKey = "prod".lowercase(Locale.ROOT)
        // The key is fixed, so this fails, listing the known keys, only when no ZenletoEnvironment
        // has the key prod.
        val environmentType = ZenletoEnvironment.values().firstOrNull { it.key == typeKey }
            ?: error(
                "Can't find Zenleto type with this key \"prod\". Possible values: " +
                    ZenletoEnvironment.values().map { it.key }
            )

        require(projectId.isNotBlank()) { "Zenleto project name can't be empty" }

        val clientVersion = "1.58.0"
        require(clientVersion.isNotBlank()) { "Client application version name can't be empty" }
        // Because of the ^ and $ anchors, containsMatchIn accepts only a whole string of three
        // dot-separated digit groups, such as 2.10.3.
        require(Regex("^(\\d+)\\.(\\d+)\\.(\\d+)$").containsMatchIn(clientVersion)) {
            "Version name isn't valid. Should formatted using \"number.number.number\" pattern"
        }

        val xApiKey = "YOUR_ZENLETO_X_API_KEY"
        require(xApiKey.isNotBlank()) { "Zenleto x-api-key can't be empty" }

        return ZenletoRepository(
            context = context.applicationContext,
            environmentType = environmentType,
            project = projectId,
            flowValidator = flowValidator,
            defaultFlow = defaultFlow,
            screenDataCache = screenDataCache,
        )
    }
}
