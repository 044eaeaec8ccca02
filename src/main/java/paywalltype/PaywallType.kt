package paywalltype

/**
 * The kind of a one-off offer screen; the full-price guides offer (GuideFullFragment) is FULL.
 */
enum class PaywallType {
    FULL,
}
