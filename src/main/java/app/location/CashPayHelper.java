/*
 * Forwards each call unchanged to the injected LocationProvider, with no state or checks of its
 * own.
 */
package app.location;

import javax.inject.Inject;

/**
 * 收银定位：包装定位组件，收银页开始、停止定位并接收定位结果
 */
public class CashPayHelper {

    /**
     * Public, so callers can reach or replace the provider directly.
     */
    public LocationProvider provider;

    @Inject
    public CashPayHelper(LocationProvider provider) {
        this.provider = provider;
    }

    public boolean isStarted() {
        return provider.isStarted();
    }

    public void startLocation() {
        provider.start();
    }

    public void stopLocation() {
        provider.stop();
    }

    public void requestLocation() {
        provider.requestLocation();
    }

    public void registerListener(LocationListener listener) {
        provider.register(listener);
    }

    /**
     * Takes no listener argument, so the provider decides what gets removed.
     */
    public void unregisterListener() {
        provider.unregister();
    }
}
