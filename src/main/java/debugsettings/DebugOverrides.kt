package debugsettings

import highlight.HighlightConfig
import highlight.HighlightHolder

// ConsentToggleHandler replaces it with a copy; HighlightingDebugToggle reads it through HighlightHolder.config.
var debugOverrides: HighlightConfig
    get() = HighlightHolder.config.value
    set(value) {
        HighlightHolder.config.value = value
    }
