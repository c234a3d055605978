package me.empirical.android.widget.belposttracker.ui;

import android.util.Log;

import com.amazon.device.ads.ad;
import com.amazon.device.ads.aq;
import com.amazon.device.ads.ar;
import com.amazon.device.ads.bd;
import com.amazon.device.ads.df;

/**
 * Each callback only writes to the error log under the tag SampleAdListener.
 */
public class AdLogListener extends df {
    @Override
    public void b(ad ad) {
        Log.e("SampleAdListener", "Ad collapsed.");
    }

    @Override
    public void a(ad ad) {
        Log.e("SampleAdListener", "Ad expanded.");
    }

    /*
     * This event is called once an ad loads successfully.
     */
    @Override
    public void a(ad ad, bd properties) {
        Log.e("SampleAdListener", properties.a().toString() + " ad loaded successfully.");
    }

    @Override
    public void a(ad ad, aq error) {
        Log.e("SampleAdListener", "onAdFailedToLoad" + error.b());
        // NO_FILL is tested, but both outcomes lead to the same behaviour.
        if (error.a().equals(ar.NO_FILL)) {
            // no ad to show for this request
        }
    }
}
