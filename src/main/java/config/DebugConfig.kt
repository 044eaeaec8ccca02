package config

/**
 * Settings store a debug menu works on (BaseDebugMenuInitializer.getDebugConfig).
 */
interface DebugConfig
