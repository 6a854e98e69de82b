/*
 * Sets presenter on an ActUserBindingDevice to a DeviceActContract pulled from the held Provider
 * each time injectMembers runs.
 */
package app.inject.user.home;

import app.contract.account.DeviceActContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserBindingDeviceInjector implements MembersInjector<ActUserBindingDevice> {
  private final Provider<DeviceActContract> serviceProvider;

  public ActUserBindingDeviceInjector(Provider<DeviceActContract> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ActUserBindingDevice instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * Writes the activity's public presenter field directly, so callers can swap the presenter
   * without going through a Provider.
   */
  public static void injectService(ActUserBindingDevice instance, DeviceActContract service) {
    instance.presenter = service;
  }
}
