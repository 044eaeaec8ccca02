/*
 * Supplies a lazily created b_2 for f_2, computed once on first use. Variant 1 draws it from
 * db.b_2.d, and any other variant from d_2.d.
 */
package analytics4

import va.b_2
import amplitude.f_2

class AmplitudeProvider(val variant: Int) : f_2 {
    val lazyInstance = if (variant != 1)
                                    lazy(d_2.d)
                                else
                                    lazy(db.b_2.d)

    override fun a(amplitude: ya.d_2)= if (variant != 0)
                                    lazyInstance.value as b_2
                                else
                                    lazyInstance.value as b_2
}
