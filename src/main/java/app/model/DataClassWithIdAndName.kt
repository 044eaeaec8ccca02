/*
 * Base for models that each carry a string id and a name.
 */
package app.model

abstract class DataClassWithIdAndName(open val id: String, open val name: String)
