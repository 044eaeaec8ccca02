package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.MainViewModel

internal class EnumLookupOrLogFunction(
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                // Returns null when no tab has the id. A non-Number arg fails the cast.
                MainTab.values().firstOrNull {
                    it.getId() == (arg as Number).toInt()
                }
            }
            else -> {
                (arg as uh.f_2).a("info", MainViewModel::class.toString())
                Unit
            }
        }
    }

    /**
     * Shared instances whose mode is fixed at construction.
     */
    companion object {
        @JvmField
        val BY_ID = EnumLookupOrLogFunction(0)

        @JvmField
        val LOG_VIEW_MODEL = EnumLookupOrLogFunction(1)
    }
}
