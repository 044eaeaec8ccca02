/*
 * Holds width a together with b. equals compares widths through z2.e_2.a rather than ==, and
 * compares b with equals. hashCode is a's hash times 31 plus b's hash, and toString formats a with
 * z2.e_2.b.
 */
package a0

class y_2(
    @JvmField val a: Float,
    b: o1.o0_2
) {
    @JvmField
    val b: o1.n_2 = b

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is y_2) return false

        val otherWidth = other.a
        if (!z2.e_2.a(a, otherWidth)) return false

        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        val result = a.hashCode() * 31
        return b.hashCode() + result
    }

    override fun toString(): String {
        val widthStr = z2.e_2.b(a)
        return "BorderStroke(width=" + widthStr + ", brush=" + b + ")"
    }
}
