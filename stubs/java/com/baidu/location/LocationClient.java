/*
 * Stand-in for the Baidu location SDK's LocationClient, which no registry here serves. This
 * machine has no location service, so the position comes from the system property xzj.location,
 * set as "lat,lng,address" (the address may be left out). start() delivers one fix to each
 * registered listener on the main thread: type 161 (network fix) with that position, or 167 (the
 * SDK's server error) when the property is unset or unreadable. stop() drops a fix that has not
 * been delivered yet.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** The setting that holds the position: "lat,lng,address". */
    public static final String LOCATION_PROPERTY = "xzj.location";

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        // The context is not needed: the position comes from the system property.
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",", 3);
            if (parts.length >= 2) {
                try {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());
                    String address = parts.length == 3 && option.isNeedAddress ? parts[2].trim() : null;
                    return new BDLocation(BDLocation.TypeNetWorkLocation, lat, lng, address);
                } catch (NumberFormatException ignored) {
                    // Falls through to the failure result.
                }
            }
        }
        return new BDLocation(BDLocation.TypeServerError, 0, 0, null);
    }
}
