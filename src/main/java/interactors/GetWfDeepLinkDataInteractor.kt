package interactors

import app.coroutine4.ProductBundlingUseCase

/**
 * The partner's (WalkFit) deep link that the product bundling offer's "try now" opens, as the backend gives it for
 * the user.
 */
class GetWfDeepLinkDataInteractor(private val productBundlingUseCase: ProductBundlingUseCase) {

    suspend operator fun invoke(): String = productBundlingUseCase().deepLink
}
