/*
 * Adapts the Baidu LocationClient to LocationProvider. A single SDK listener is registered with
 * the client and forwards each BDLocation, wrapped in a LocationInfo, to whichever callback
 * register stored last. Calls that query or change the client's started state are serialised on
 * one lock.
 */
package app.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * 百度地图定位接口
 */

public class BaiduLocationProvider implements LocationProvider {
    public LocationClient client;
    public LocationListener callback;
    /**
     * Guards every check and change of client state, so a started test and the start or stop that
     * follows it happen together.
     */
    public final Object lock = new Object();

    public BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Results that arrive after unregister are dropped because callback is null by then.
            if (callback != null) {
                LocationInfo locationInfo = new LocationInfo(bdLocation);
                callback.onReceiveLocation(locationInfo);
            }
        }
    };

    public BaiduLocationProvider(LocationClient client) {
        this.client = client;
    }

    @Override
    public boolean register(LocationListener listener) {
        boolean flag = false;
        if (listener != null) {
            callback = listener;
            client.registerLocationListener(this.listener);
            flag = true;
        }
        return flag;
    }

    @Override
    public void unregister() {
        // Clearing the callback first also drops results already on their way while the SDK
        // listener is being removed.
        callback = null;
        client.unRegisterLocationListener(listener);
    }

    @Override
    public boolean isStarted() {
        synchronized (lock) {
            if (client != null) {
                return client.isStarted();
            }
        }
        return false;
    }

    @Override
    public void start() {
        synchronized (lock) {
            // Starts only a stopped client, so repeated calls have no further effect.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    @Override
    public void requestLocation() {
        synchronized (lock) {
            // Does nothing unless the client is started, so start must be called first.
            if (client != null && client.isStarted()) {
                client.requestLocation();
            }
        }
    }
}
