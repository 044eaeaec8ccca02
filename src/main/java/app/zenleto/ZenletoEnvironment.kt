package app.zenleto

/**
 * The Zenleto environment a repository works against, found by its key.
 */
enum class ZenletoEnvironment(val key: String) {
    PROD("prod"),
}
