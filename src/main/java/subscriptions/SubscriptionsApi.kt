package subscriptions

import rq.b0_2
import rq.m_2
import rr.w0_2
import tech.torravel.fitapps_billing.subs_manager.model.ProductsApiModel
import tech.torravel.fitapps_billing.subs_manager.model.TokenApiModel
import tech.torravel.fitapps_billing.subs_manager.model.UserFeaturesApiModel
import tr.a_2
import tr.f_2
import tr.o_2

interface SubscriptionsApi {

    /**
     * The only call here that sends no request body.
     */
    @f_2("subscriptions/v1/user/features")
    suspend fun getUserFeatures(): UserFeaturesApiModel

    @o_2("subscriptions/v1/user/restore/android")
    suspend fun restoreUser(@a_2 request: b0_2): w0_2<TokenApiModel>

    @o_2("subscriptions/v1/user/restore-features/android")
    suspend fun restoreFeatures(@a_2 request: b0_2): w0_2<m_2>

    /**
     * Returns m_2 directly, not wrapped in w0_2 like the neighbouring calls.
     */
    @o_2("subscriptions/v1/user/restore-approved/android")
    suspend fun restoreApproved(@a_2 request: b0_2): m_2

    @o_2("subscriptions/v1/android/subscribe")
    suspend fun subscribe(@a_2 request: b0_2): w0_2<m_2>

    /**
     * The only call that takes ProductsApiModel instead of b0_2.
     */
    @o_2("subscriptions/v1/android/check-products")
    suspend fun checkProducts(@a_2 request: ProductsApiModel): w0_2<m_2>
}
