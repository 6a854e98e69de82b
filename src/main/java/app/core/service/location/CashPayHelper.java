package app.core.service.location;

import android.content.Context;

import app.location.LocationListener;
import app.location.LocationManager;
import app.location.LocationProvider;

import javax.inject.Inject;

/**
 * 收银定位：交易前取一次位置，结果交给注册的监听（由定位组件管理提供）
 */
public class CashPayHelper {

    public final LocationProvider provider;

    @Inject
    public CashPayHelper(Context context) {
        provider = LocationManager.getInstance().getProvider(context, LocationManager.ProviderType.BAIDU);
    }

    public boolean isStarted() {
        return provider.isStarted();
    }

    public void start() {
        provider.start();
    }

    public void stop() {
        provider.stop();
    }

    public void requestLocation() {
        provider.requestLocation();
    }

    public void registerListener(LocationListener listener) {
        provider.register(listener);
    }

    public void unregisterListener() {
        provider.unregister();
    }
}
