/*
 * Gives an ActUserTransactionRecord its action field, a TransactionRecordContract obtained from
 * actionProvider in injectMembers and assigned by injectAction.
 */
package app.inject.user.home;

import app.contract.account.TransactionRecordContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserTransactionRecordInjector implements MembersInjector<ActUserTransactionRecord> {
  private final Provider<TransactionRecordContract> actionProvider;

  public ActUserTransactionRecordInjector(Provider<TransactionRecordContract> actionProvider) {
    this.actionProvider = actionProvider;
  }

  /**
   * There is one provider lookup per injection, so injecting the same activity again replaces
   * action with the provider's next result.
   */
  @Override
  public void injectMembers(ActUserTransactionRecord instance) {
    injectAction(instance, actionProvider.get());
  }

  public static void injectAction(ActUserTransactionRecord instance,
      TransactionRecordContract action) {
    instance.action = action;
  }
}
