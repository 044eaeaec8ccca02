package app.text

/**
 * What ClickableAnnotationSpan calls with the tapped annotation's value.
 */
typealias AnnotationClickHandler = (String) -> Any?
