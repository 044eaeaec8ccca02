package app.billing2

/**
 * Метка трёх видов; только вид с именем (kind == 2) выводит его в toString.
 */
class Label {

    /**
     * Fixed by which constructor ran.
     */
    val kind: Int

    /**
     * Set only for kind 2; reading it otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var text: String

    constructor(i: Int) {
        kind = 0
    }

    constructor() {
        kind = 1
    }

    constructor(name: String) {
        kind = 2
        this.text = name
    }

    override fun toString(): String {
        return when (kind) {
            2 -> text
            else -> super.toString()
        }
    }
}
