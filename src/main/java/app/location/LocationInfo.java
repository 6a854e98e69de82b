/*
 * Converts a Baidu BDLocation into an error code plus coordinates and an address. toErrorCode maps
 * the SDK location type to 0 for success or a negative code, and fields are copied only on
 * success.
 */
package app.location;

import android.util.Log;

import com.baidu.location.BDLocation;

/**
 * 定位信息类
 * 定位成功后属性赋值
 */

public class LocationInfo {

    public int errorCode;
    public double longitude;
    public double latitude;
    /**
     * Defaults to empty strings, so a failed or no-argument instance has blank address parts, and
     * its coordinates stay 0.0.
     */
    public String province = "";
    public String city = "";
    public String district = "";

    public LocationInfo() {
    }

    public LocationInfo(BDLocation location) {
        errorCode = toErrorCode(location.getLocType());
        if (errorCode == 0) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            // The SDK may return null here; getAddress checks each part for null.
            province = location.getProvince();
            city = location.getCity();
            district = location.getDistrict();
        }
    }

    /**
     * 61 and 161 map to 0, 63 to -2, 167 to -3, and any other value to -1. Each negative result
     * logs the raw value.
     */
    public final int toErrorCode(int errorValue) {
        int ret = 0;
        switch (errorValue) {
            case 61:
                ret = 0;
                break;
            case 63:
                // 请检查网络连接
                ret = -2;
                break;
            case 167:
                // 请检查您的定位权限，例如相色的定位权限禁用，GPS关闭，飞行模式等等
                ret = -3;
                break;
            case 161:
                // 默认网路定位
                ret = 0;
                break;
            default:
                ret = -1;
                break;
        }
        if (ret < 0)
            Log.e("MapLocation", "location error code = " + errorValue);
        return ret;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Joins the non-empty province, city and district with "|". With province "P", city "C" and an
     * empty district, the text becomes "P|C|" and then "P|C".
     */
    public String getAddress() {
        if (errorCode < 0)
            return "unknown";

        StringBuilder builder = new StringBuilder();
        if (province != null && !province.isEmpty()) {
            builder.append(province);
            builder.append("|");
        }
        if (city != null && !city.isEmpty()) {
            builder.append(city);
            builder.append("|");
        }
        if (district != null && !district.isEmpty()) {
            builder.append(district);
        } else if (builder.length() > 1) {
            builder.replace(builder.length() - 1, builder.length(), "");
        }

        return builder.toString();
    }

}
