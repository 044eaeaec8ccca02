package app.zenleto.flow

/**
 * The screen data cache a Zenleto repository is built with.
 */
class ScreenDataCache
