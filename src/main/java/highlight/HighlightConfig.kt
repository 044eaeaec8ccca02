package highlight

// The Compose highlighting switch of the debug menu (HighlightingDebugToggle reads enabled).
data class HighlightConfig(@JvmField val enabled: Boolean = false)
