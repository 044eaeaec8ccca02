/*
 * Pairs the valid subscription and in-app product ids with an overall validity flag.
 */
package billing2

data class ProductValidationResult(
    val validSubscriptionIds: Set<String>,
    val validInAppProductIds: Set<String>,
    val isValid: Boolean,
)
