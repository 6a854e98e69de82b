/*
 * Loads province and area data from the asset city.json on a background thread and answers name
 * lookups by code. A call to requestLoad posts message 1 to the handler, which runs startLoad; the
 * worker thread runs loadCityData, replaces cities and areas, then posts message 2 so the loaded
 * flag is set on the handler's thread. The singleton is created lazily with double-checked locking
 * on a volatile field. isReady stays false until that round trip completes with non-empty data.
 */
package app.city;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.yf.module_basetool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityManager {
    public static volatile CityManager instance = null;

    public static CityManager getInstance() {
        if (instance == null) {
            synchronized (CityManager.class) {
                if (instance == null) {
                    instance = new CityManager();
                }
            }
        }
        return instance;
    }


    /**
     * Written only by startLoad and the handler; read by isReady.
     */
    public boolean loaded = false;
    public Thread loadThread;
    public ArrayList<Province> cities = new ArrayList<>();
    /**
     * Kept parallel to cities: entry i is the value list of province i.
     */
    public ArrayList<List<City>> areas = new ArrayList<>();

    public void requestLoad() {
        if (isReady()) {
            return;
        }
        // Loading is routed through the handler, so startLoad runs on the handler's thread even
        // when requestLoad is called from another one.
        handler.sendEmptyMessage(1);
    }

    public boolean isReady() {
        // An empty or unparseable file yields empty lists, so the manager never becomes ready and
        // each requestLoad tries again.
        return loaded && cities != null && !cities.isEmpty() && areas != null && !areas.isEmpty();
    }

    // 1：开始加载，2：加载完成，3：重置加载状态
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    startLoad();
                    break;
                case 2:
                    loaded = true;
                    break;
                case 3:
                    loaded = false;
                    break;
            }
        }
    };

    public final void startLoad() {
        // Cleared before reloading so isReady reports false until the worker posts message 2.
        loaded = false;
        // A Thread starts only once: a finished one is replaced, and a running one is left to finish.
        if (loadThread == null || loadThread.getState() == Thread.State.TERMINATED) {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadCityData();
                }
            });
        }
        // Only a freshly created thread is started; if the previous one is still running, this
        // call starts nothing new.
        if (loadThread.getState() == Thread.State.NEW) loadThread.start();
    }

    /**
     * Runs on the worker thread. For example, two parsed provinces give an areas list of two
     * entries, each holding that province's value list.
     */
    public final void loadCityData() {
        String data = AssetReader.readAsset(AppUtil.getContext(), "city.json");
        cities = parseCities(data);
        areas = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            areas.add(cities.get(i).getValue());
            timber.log.Timber.d("=====>" + cities.get(i).getCode() + cities.get(i).getName());
        }
        // Completion goes back through the handler so the flag flips on the handler's thread.
        handler.sendEmptyMessage(2);
    }

    public ArrayList<Province> parseCities(String json) {
        ArrayList<Province> list = new ArrayList<>();
        JSONObject jsonObject;
        JSONArray jsonArray;
        try {
            jsonObject = new JSONObject(json);
            jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is turned back into a JSON string and mapped onto Province by
                // Gson.
                list.add(new Gson().fromJson(jsonArray.optJSONObject(i).toString(), Province.class));
            }
        } catch (JSONException e) {
            // A JSONException, such as malformed text or a missing data array, ends parsing; the
            // provinces added before it are still returned.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Linear search of the top-level cities list by code; returns an empty string when nothing
     * matches or no data is loaded yet.
     */
    public String getCityName(String code) {
        for (Province province : cities) {
            if (TextUtils.equals(code, province.getCode())) {
                return province.getName();
            }
        }

        return "";
    }


    /**
     * Two-step lookup: take the first province whose code equals cityCode, then search its value
     * list for areaCode. A miss at either step returns an empty string.
     */
    public String getAreaName(String cityCode, String areaCode) {
        List<City> list = new ArrayList<>();
        for (Province province : cities) {
            if (TextUtils.equals(cityCode, province.getCode())) {
                list.addAll(province.getValue());
                break;
            }
        }
        for (City city : list) {
            if (TextUtils.equals(areaCode, city.getCode())) {
                return city.getName();
            }
        }
        return "";
    }

    public ArrayList<Province> getCities() {
        return cities;
    }

    public ArrayList<List<City>> getAreas() {
        return areas;
    }

}
