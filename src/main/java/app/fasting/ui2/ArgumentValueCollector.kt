package app.fasting.ui2

import android.os.Bundle
import app.pedometer.util.currentDateTime
import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel

/**
 * Collector for argument value — reads "arg_value" from a Bundle as a float
 * and passes it with the current date and time to the view model's
 * interactor.
 */
class ArgumentValueCollector(
    private val bundle: Bundle,
    private val vm: BottomNavigationViewModel
) {
    suspend fun run() {
        // Bundle.getDouble returns 0.0 when the key is missing, and toFloat narrows precision, so
        // 72.123456789 becomes about 72.12346.
        val args = bundle.getDouble("arg_value").toFloat()
        val date = currentDateTime()
        vm.saveUserWeightInteractor.updateHydrationGoal(date, args)
    }
}
