package app.startup

/**
 * Startup data the main loading screen may hold.
 */
class StartupData
