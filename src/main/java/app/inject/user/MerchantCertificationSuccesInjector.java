package app.inject.user;

import app.contract.account.TransactionContract;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;

import dagger.MembersInjector;

/**
 * Writes the contract straight into the activity's field; the field must stay non-private for this
 * assignment to compile.
 */
public final class MerchantCertificationSuccesInjector implements MembersInjector<MerchantCertificationSuccesActivity> {
  public static void injectAction(MerchantCertificationSuccesActivity instance,
      TransactionContract action) {
    instance.action = action;
  }
}
