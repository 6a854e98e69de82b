/*
 * Sets presenter on an ActUserMainDiscountRecorder to a RecordContract obtained from
 * recordServiceProvider; the injector stores only the Provider, never the contract itself.
 */
package app.inject.user.home;

import app.contract.account.RecordContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainDiscountRecorderInjector implements MembersInjector<ActUserMainDiscountRecorder> {
  private final Provider<RecordContract> recordServiceProvider;

  public ActUserMainDiscountRecorderInjector(Provider<RecordContract> recordServiceProvider) {
    this.recordServiceProvider = recordServiceProvider;
  }

  @Override
  public void injectMembers(ActUserMainDiscountRecorder instance) {
    injectRecordService(instance, recordServiceProvider.get());
  }

  /**
   * Overwrites any existing presenter without checking it, so calling this twice replaces the
   * first RecordContract.
   */
  public static void injectRecordService(ActUserMainDiscountRecorder instance,
      RecordContract recordService) {
    instance.presenter = recordService;
  }
}
