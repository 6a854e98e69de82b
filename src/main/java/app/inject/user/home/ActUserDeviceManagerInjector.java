package app.inject.user.home;

import app.contract.card.CardSearchContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;

import dagger.MembersInjector;

/**
 * The device manager screen receives a card search contract, so its presenter field must accept
 * that type.
 */
public final class ActUserDeviceManagerInjector implements MembersInjector<ActUserDeviceManager> {
  public static void injectDeviceService(ActUserDeviceManager instance,
      CardSearchContract deviceService) {
    instance.presenter = deviceService;
  }
}
