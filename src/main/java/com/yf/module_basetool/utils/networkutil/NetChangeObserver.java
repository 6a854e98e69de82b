/*
 * Tracks network connectivity by listening for the system connectivity broadcast and a custom
 * action, keeping the latest network type and availability in static fields, and pushing each
 * change to registered observers. registerNetworkStateReceiver attaches the single shared
 * receiver. On each accepted broadcast, onReceive queries NetWorkTool, updates mNetType and
 * isNetAvailable, bumps netChangeCount and then runs notifyObserver. That calls onNetConnected on
 * each observer while connected, and shows a toast plus onNetDisConnect only on every third count
 * while disconnected. checkNetworkState runs the same path on demand, and all of this state is
 * static and shared by every caller.
 */
package com.yf.module_basetool.utils.networkutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ToastTool;

import util.log.LogUtil;

import java.util.ArrayList;

public interface NetChangeObserver {

    /** 网络连接 **/
    void onNetConnected(NetWorkTool.NetworkType networkType);

    /** 没有网络 **/
    void onNetDisConnect();

    /** 网络状态变更广播. **/
    public static class NetStateReceiver extends BroadcastReceiver {

        public static final String CUSTOM_ANDROID_NET_CHANGE_ACTION = "com.posp.api.netstatus.CONNECTIVITY_CHANGE";
        public static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
        public static final String TAG = NetStateReceiver.class.getSimpleName();

        /**
         * Stays null until the first broadcast is handled, so getAPNType returns null before then.
         */
        public static NetWorkTool.NetworkType mNetType;
        /**
         * False until a broadcast arrives, even if the device is online, so callers needing an
         * early answer can call checkNetworkState first.
         */
        public static boolean isNetAvailable = false; // 网络是否可用
        /** 网络连接的次数计算（通过延迟网络返回有无网络连接，得到最终的结果） */
        public static int netChangeCount = 1;
        /**
         * ArrayList.add allows duplicates, so an observer registered twice is notified twice,
         * while removeRegisterObserver drops one occurrence per call.
         */
        public static ArrayList<NetChangeObserver> mNetChangeObservers = new ArrayList<>();

        /**
         * Lazily creates the one shared receiver under the class lock; register and unregister
         * both reach it through mBroadcastReceiver.
         */
        public static BroadcastReceiver getReceiver() {
            if (mBroadcastReceiver == null) {
                synchronized (NetStateReceiver.class) {
                    if (mBroadcastReceiver == null) {
                        mBroadcastReceiver = new NetStateReceiver();
                    }
                }
            }
            return mBroadcastReceiver;
        }

        public static BroadcastReceiver mBroadcastReceiver;

        /** 获取当前的网络连接类型. **/
        public static NetWorkTool.NetworkType getAPNType() {
            return mNetType;
        }


        /** 注册网络连接观察者. **/
        public static void registerObserver(NetChangeObserver observer) {
            if (mNetChangeObservers == null) {
                mNetChangeObservers = new ArrayList<>();
            }
            mNetChangeObservers.add(observer);
        }

        /** 释放注册的观察者. **/
        public static void removeRegisterObserver(NetChangeObserver observer) {
            if (mNetChangeObservers != null) {
                if (mNetChangeObservers.contains(observer)) {
                    mNetChangeObservers.remove(observer);
                }
            }
        }

        // 检测网络是否可用
        public static boolean isNetworkAvailable() {
            return isNetAvailable;
        }
        
        // 注册网络连接广播
        public static void registerNetworkStateReceiver(Context context) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(CUSTOM_ANDROID_NET_CHANGE_ACTION); // 自定义广播
            filter.addAction(ANDROID_NET_CHANGE_ACTION); // 系统广播
            // Registered on the application context, so it is not tied to an activity;
            // unregistering also goes through the application context.
            context.getApplicationContext().registerReceiver(getReceiver(), filter);
        }

        // 卸载网络连接广播
        public static void unRegisterNetworkStateReceiver(Context context) {
            if (mBroadcastReceiver != null) {
                try {
                    context.getApplicationContext().unregisterReceiver(mBroadcastReceiver);
                } catch (Exception e) {
                    // 未注册时忽略
                }
            }
        }

        // 检测网络状态发送广播
        public static void checkNetworkState(Context context) {
            // The receiver accepts this custom action like the system one, so the call forces a
            // fresh read, a count increment and a notification pass.
            Intent intent = new Intent();
            intent.setAction(NetStateReceiver.CUSTOM_ANDROID_NET_CHANGE_ACTION);
            context.sendBroadcast(intent);
        }

        // 广播接收
        @Override
        public void onReceive(Context context, Intent intent) {
            // Records the instance that actually received the broadcast, so
            // unRegisterNetworkStateReceiver targets that instance.
            mBroadcastReceiver = this;
            // 接收系统的网络变换的广播并对广播加以判断
            if (intent.getAction().equalsIgnoreCase(ANDROID_NET_CHANGE_ACTION)
                    || intent.getAction().equalsIgnoreCase(CUSTOM_ANDROID_NET_CHANGE_ACTION)) {
                LogUtil.debug("<--- network---" + NetWorkTool.isAvailable(AppUtil.getContext())
                        + "-数据流量：" + NetWorkTool.isConnected(AppUtil.getContext()) + "  wifi:"
                        + NetWorkTool.isWifiConnected(AppUtil.getContext()) + " 存在网络：" + NetWorkTool.isNetworkAvailable(AppUtil.getContext()));

                mNetType = NetWorkTool.getNetWorkType(AppUtil.getContext());
                LogUtil.debug("<--- network--网络类型：" + mNetType);
                // Example: with the count at 1, the first broadcast makes it 2, the second 3 and
                // the fifth 6.
                netChangeCount++;
                if (mNetType == NetWorkTool.NetworkType.NETWORK_NO) { // 断网了
                    LogUtil.debug("<--- network disconnected --->" + NetWorkTool.isAvailable(AppUtil.getContext()) + "-数据：" + NetWorkTool.isConnected(AppUtil.getContext()));
                    isNetAvailable = false;
                } else { // 连接到网络了
                    LogUtil.debug("<--- network connected --->");
                    isNetAvailable = true;
                }
                notifyObserver();
            }
        }

        // 通知观察者
        private void notifyObserver() {
            if (mNetChangeObservers.isEmpty()) {
                return;
            }
            // The observers are copied before the loop, so one that registers or unregisters itself
            // during notification changes the list only for the next pass.
            ArrayList<NetChangeObserver> observers = new ArrayList<>(mNetChangeObservers);
            int size = mNetChangeObservers.size();
            for (int i = 0; i < size; i++) {
                NetChangeObserver observer = observers.get(i);
                if (observer != null) {
                    if (isNetworkAvailable()) {
                        observer.onNetConnected(mNetType);
                    } else {
                        // 网络延迟开关：每三次开关给一次网络提示
                        if ((netChangeCount % 3 == 0)) {
                            ToastTool.showToastLong("当前无网络连接");
                            observer.onNetDisConnect();
                        }
                    }
                }
            }
        }
    }
}
