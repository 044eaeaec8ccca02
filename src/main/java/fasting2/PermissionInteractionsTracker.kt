package fasting2

class PermissionInteractionsTracker(
    val permissionInteractionsNumber: PermissionInteractionsNumber
) {
    // Records an interaction only while none has been stored yet.
    suspend fun trackInteraction() {
        val current = (permissionInteractionsNumber.read() as Number).toInt()
        // A stored count above zero means an earlier interaction was recorded, so the count stays
        // unchanged.
        if (current != 0) return
        permissionInteractionsNumber.incrementPermissionInteractions()
    }
}
