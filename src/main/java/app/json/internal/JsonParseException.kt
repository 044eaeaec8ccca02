/*
 * Wraps a parse error message in a SerializationFailure, passing 1.
 */
package app.json.internal

import errors.SerializationFailure

internal class JsonParseException(message: String) : SerializationFailure(message, 1)
