package app.account

import app.settings.BaseResult
import app.restore.RestoreMode
import app.settings.ConflictReport
import kotlinx.coroutines.flow.Flow
import sync.SyncResult

/**
 * The subscriptions backend client: product checks, purchase sync and user features.
 * SubscriptionSyncRepository is the one.
 */
interface SmClient {
    suspend fun uploadProducts(products: LinkedHashSet<String>): Boolean

    suspend fun syncPurchases(tokens: List<ConflictReport>, mode: RestoreMode)

    suspend fun verifyPurchases(tokens: List<ConflictReport>): SyncResult

    suspend fun syncUserFeatures()

    suspend fun submitPurchasesForResult(tokens: List<ConflictReport>): BaseResult

    /** The feature keys stored by the last [syncUserFeatures]; null before any. */
    fun observeUserFeatures(): Flow<Set<String>?>

    /** Forgets what the last syncs stored for the signed-in user (LogoutInteractor, AppStartupSyncInteractor). */
    suspend fun logoutSubscription()
}
