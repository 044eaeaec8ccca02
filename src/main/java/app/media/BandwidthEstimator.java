/*
 * Builds starting bandwidth estimates for the device's network country. It picks a country code,
 * asks NetworkBandwidthMeter for that country's group indices, and uses each index to choose a
 * value from a per-network-type table. The results go into a map keyed by network type number,
 * alongside fixed weight, clock and enabled settings.
 */
package app.media;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.collect.MediaList;

import java.util.HashMap;
import java.util.Locale;

import app.player.ClockProvider;
import app.player.DeviceClock;
import app.player.PlayerConstants;
import app.text.TextUtil;

public final class BandwidthEstimator {
    public final Context context;
    public final HashMap estimates;
    public final int maxWeight;
    public final DeviceClock clock;
    public final boolean enabled;

    public BandwidthEstimator(Context context) {
        HashMap map;
        // Keeps the application context rather than the one passed in, or null when no context is
        // given.
        this.context = context != null ? context.getApplicationContext() : null;
        int targetDensity = PlayerConstants.SDK_VERSION;
        String countryCode;
        TelephonyManager telephonyManager;
        if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null) {
            countryCode = telephonyManager.getNetworkCountryIso();
            // An empty network country falls back to the default locale's country. A null context
            // or a missing telephony service falls back the same way.
            if (!TextUtils.isEmpty(countryCode)) {
                countryCode = TextUtil.normalize(countryCode);
            } else {
                countryCode = TextUtil.normalize(Locale.getDefault().getCountry());
            }
        } else {
            countryCode = TextUtil.normalize(Locale.getDefault().getCountry());
        }

        // Initial estimates keyed by type, picked by the country's group indices.
        int[] groups = NetworkBandwidthMeter.getCountryGroups(countryCode);
        // groups must have at least six entries, one per table. Key 0 gets a fixed 1000000. For
        // example, groups[0] = 2 gives keys 2 and 7 the same value, element 2 of WIFI_ESTIMATES.
        map = new HashMap(8);
        map.put(0, 1000000L);
        MediaList wifiEstimates = NetworkBandwidthMeter.WIFI_ESTIMATES;
        map.put(2, (Long) wifiEstimates.get(groups[0]));
        map.put(3, (Long) NetworkBandwidthMeter.CELLULAR_2G_ESTIMATES.get(groups[1]));
        map.put(4, (Long) NetworkBandwidthMeter.CELLULAR_3G_ESTIMATES.get(groups[2]));
        map.put(5, (Long) NetworkBandwidthMeter.CELLULAR_4G_ESTIMATES.get(groups[3]));
        map.put(10, (Long) NetworkBandwidthMeter.CELLULAR_5G_NSA_ESTIMATES.get(groups[4]));
        map.put(9, (Long) NetworkBandwidthMeter.CELLULAR_5G_SA_ESTIMATES.get(groups[5]));
        map.put(7, (Long) wifiEstimates.get(groups[0]));
        this.estimates = map;
        this.maxWeight = 2000;
        this.clock = ClockProvider.DEFAULT;
        this.enabled = true;
    }
}
