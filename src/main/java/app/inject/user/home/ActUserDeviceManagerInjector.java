/*
 * Assigns a CardSearchContract, fetched from deviceServiceProvider, to the presenter field of an
 * ActUserDeviceManager whenever injectMembers is called.
 */
package app.inject.user.home;

import app.contract.card.CardSearchContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserDeviceManagerInjector implements MembersInjector<ActUserDeviceManager> {
  private final Provider<CardSearchContract> deviceServiceProvider;

  public ActUserDeviceManagerInjector(Provider<CardSearchContract> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public void injectMembers(ActUserDeviceManager instance) {
    injectDeviceService(instance, deviceServiceProvider.get());
  }

  /**
   * This method is static and reads only its arguments, so a caller can set presenter without a
   * Provider; the cross-package write needs presenter to stay public.
   */
  public static void injectDeviceService(ActUserDeviceManager instance,
      CardSearchContract deviceService) {
    instance.presenter = deviceService;
  }
}
