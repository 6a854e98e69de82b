/*
 * A single call that activates a device, answered through DeviceActView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

public interface DeviceActContract extends BasePresenter<DeviceActView> {
    //激活设备
    void requestDeviceAct(String... strings);
}
