package app.inject.user.home;

import app.contract.account.RecordContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;

import dagger.MembersInjector;

/**
 * Stores the record contract as the presenter; the field must stay visible from this package.
 */
public final class ActUserMainDiscountRecorderInjector implements MembersInjector<ActUserMainDiscountRecorder> {
  public static void injectRecordService(ActUserMainDiscountRecorder instance,
      RecordContract recordService) {
    instance.presenter = recordService;
  }
}
