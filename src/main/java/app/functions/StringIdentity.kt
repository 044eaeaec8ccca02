/*
 * Singleton function object returning its String argument unchanged.
 */
package app.functions

object StringIdentity : (String) -> String {

    override fun invoke(it: String): String {
        return it
    }

}
