package app.inject.user.home;

import app.contract.account.DeviceActContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;

import dagger.MembersInjector;

/**
 * Assigns the device contract to the activity's presenter field, which must stay non-private and
 * type-compatible.
 */
public final class ActUserBindingDeviceInjector implements MembersInjector<ActUserBindingDevice> {
  public static void injectService(ActUserBindingDevice instance, DeviceActContract service) {
    instance.presenter = service;
  }
}
