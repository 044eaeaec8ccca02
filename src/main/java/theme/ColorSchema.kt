package theme

/**
 * A project's extra colours, provided to the theme next to Material's colour scheme.
 */
interface ColorSchema
