package promo

import app.billing.sync.Products
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * The promo paywall's state collection (a coroutine body, as the paywall's RestoreFlowJob): the products, conflated
 * when asked, go to the screen through its base's collector. [completion] is the coroutine body's continuation, null
 * where it is built.
 */
class PromoUnlockCollector(
    private val flow: Flow<Products?>,
    private val conflate: Boolean,
    private val completion: Continuation<Unit>?,
    private val fragment: BaseBindingFragment<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (conflate) flow.conflate() else flow
        source.collect(fragment.unlockFlowCollector())
    }
}
