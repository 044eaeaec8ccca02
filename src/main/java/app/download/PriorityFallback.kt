package app.download

/**
 * What a popup step falls back to; NavigationDestination takes its NavController from it.
 */
interface PriorityFallback
