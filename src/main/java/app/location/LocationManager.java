/*
 * Eagerly created singleton that caches one LocationClient, one default option set and one
 * LocationProvider. getProvider creates the client on first use, applies the default option when
 * the client is not started, and wraps the client in a BaiduLocationProvider. Later calls return
 * the cached provider, whatever context or type they pass.
 */
package app.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 地图定位工具的管理
 * 提供地图定位组件的获取
 */
public class LocationManager {

    public static final LocationManager instance = new LocationManager();

    public static LocationManager getInstance() {
        return instance;
    }

    public enum ProviderType {BAIDU}; // 定位组件提供方

    public LocationClient client;
    public LocationClientOption option;
    public LocationProvider provider;

    /**
     * 获取配置信息
     */
    public final LocationClientOption getDefaultOption() {
        // The option is built once and then reused; the same object is returned on every call.
        if (option == null) {
            option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度

            option.setCoorType("bd09ll");//设置返回经纬度坐标类型为百度经纬度坐标

            // A scan span of 0 means one fix per request, so callers use requestLocation for later
            // fixes.
            option.setScanSpan(0);//设置发起定位请求的间隔，0代表单次定位

            option.setIsNeedAddress(true);//需要地址信息

            option.setIsNeedLocationDescribe(true);//需要位置描述信息

            option.setNeedDeviceDirect(false);//不需要设备方向

            option.setLocationNotify(false);//不在GPS有效时按照1S1次频率输出GPS结果

            option.setIgnoreKillProcess(true);//stop时不杀死定位进程

            // This overrides the true set above, so the option ends with location description off.
            option.setIsNeedLocationDescribe(false);//不需要位置描述信息

            option.setIsNeedLocationPoiList(true);//需要周边POI信息

            option.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息，参数为false即收集

            option.setOpenGps(true);//开启Gps定位
            option.setIsNeedAltitude(false);//定位结果不包含海拔信息
        }
        return option;
    }

    public LocationClient getClient(Context context) {
        // Created once with the first context passed; contexts in later calls are ignored.
        if (client == null) {
            client = new LocationClient(context);
        }
        return client;
    }

    public LocationProvider getProvider(Context context, ProviderType type) {
        // Cached after the first call. Only BAIDU builds a provider, so any other type would leave
        // this null.
        if (provider == null) {
            if (type == ProviderType.BAIDU) {
                if (client == null) {
                    client = getClient(context);
                }
                // A client that is already running keeps its current options; the defaults are
                // applied only before it starts.
                if (!client.isStarted())
                    client.setLocOption(getDefaultOption());
                provider = new BaiduLocationProvider(client);
            }
        }
        return provider;
    }
}
