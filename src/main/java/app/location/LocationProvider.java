package app.location;

/**
 * 地图定位接口
 */
public interface LocationProvider {
    /**
     * 注册定位信息观察者
     */
    boolean register(LocationListener listener);

    /**
     * 注销定位信息观察者
     */
    void unregister();

    /**
     * 获取地图定位工具状态
     */
    boolean isStarted();

    /**
     * 启动定位
     */
    void start();

    /**
     * 停止定位
     */
    void stop();

    /**
     * 请求定位信息
     */
    void requestLocation();
}
