package ui.selector.mode

/** A selector host whose other options are dimmed when one is picked (BaseSelectorFragment.setOtherItemsAlpha). */
interface DimmingSelector
