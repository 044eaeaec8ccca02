package app.ui.theme

/**
 * A project's extra text styles, provided to the theme next to Material's typography.
 */
interface TypographySet
