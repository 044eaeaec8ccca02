/*
 * Fetches purchases from the API and flattens each one into a record per recognised feature. It
 * then picks the most recently updated active main or all-features purchase. A refresh passes that
 * purchase's platform and product name to repository deletions.
 */
package app.user2

import app.meal3.FeatureGroup
import app.meal3.UserFlowType
import app.pedometer.util.DATE_TIME_FORMATTER
import app.recipe.UserRepository
import java.time.LocalDateTime

class PurchaseSyncer(private val repository: UserRepository) {

    suspend fun getLatestActivePurchase(): PurchaseFeature? {
        val apiModels = repository.apiService.getPurchases()
        // Feature keys with no matching FeatureGroup are dropped. An unknown platform key becomes
        // null, and a malformed updatedAt makes parsing throw.
        val allFeatures = apiModels
            .flatMap { apiModel ->
                apiModel.features.mapNotNull { key -> FeatureGroup.values().firstOrNull { it.key == key } }
                    .map { feature ->
                        PurchaseFeature(
                            feature   = feature,
                            platform  = UserFlowType.values().firstOrNull { it.key == apiModel.platform },
                            updatedAt = LocalDateTime.parse(apiModel.updatedAt, DATE_TIME_FORMATTER),
                            status = apiModel.status,
                            productName = apiModel.productName
                        )
                    }
            }

        // For example, active MAIN purchases updated at 10:00 and 12:00 yield the 12:00 one. The
        // result is null when nothing matches.
        return allFeatures
            .filter { it.status == "active" }
            .filter { it.feature == FeatureGroup.MAIN || it.feature == FeatureGroup.ALL_FEATURES }
            .maxByOrNull { it.updatedAt }

    }

    suspend fun refreshActivePurchase() {
        // A failed fetch or parse is treated the same as having no active purchase.
        val latestActive = try {
            getLatestActivePurchase()
        } catch (e: Exception) {
            null
        }
        // Both arguments are null when nothing was found or the fetch failed.
        repository.deleteByKey(latestActive?.platform)
        repository.deleteById(latestActive?.productName)
    }
}
