/*
 * Callback that receives each LocationInfo delivered by a LocationProvider.
 */
package app.location;

/**
 * 位置信息回调
 */

public interface LocationListener {
    void onReceiveLocation(LocationInfo location);
}
