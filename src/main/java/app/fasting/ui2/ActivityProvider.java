package app.fasting.ui2;

import kotlin.jvm.functions.Function0;

import fasteasy.dailyburn.fastingtracker.R;
import service.connector.ServiceConnector;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.Navigation;

import tech.torravel.fastingapp.ui.fasting.service.QuasaBex;
import tech.torravel.fastingapp.ui.main.MainActivity;

/**
 * switching_field 0 builds a ServiceConnector for QuasaBex bound to the host activity, 2 gives the
 * activity as its lifecycle owner. Any other value looks up the NavController of nav_host_fragment.
 */
public final class ActivityProvider extends Lambda implements Function0 {
    public final MainActivity hostActivity;
    public final int switching_field;

    public ActivityProvider(MainActivity mainActivity, int i) {
        super(0);
        this.switching_field = i;
        this.hostActivity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return new ServiceConnector(Reflection.getOrCreateKotlinClass(QuasaBex.class), new ActivityProvider(this.hostActivity, 2), this.hostActivity);
            case 2:
                // The connector's lifecycle owner is the activity itself.
                return this.hostActivity;
            default:
                // Resolved on every call, so the activity's view hierarchy must already contain
                // nav_host_fragment.
                return Navigation.findNavController(this.hostActivity, R.id.nav_host_fragment);
        }
    }
}
