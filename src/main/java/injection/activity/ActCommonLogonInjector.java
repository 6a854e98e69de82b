/*
 * A static setter that stores an HttpApiUrl in an ActCommonLogon instance, replacing any earlier
 * value.
 */
package injection.activity;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonLogon;

import dagger.MembersInjector;

public final class ActCommonLogonInjector implements MembersInjector<ActCommonLogon> {
  public static void injectHttpApiUrl(ActCommonLogon instance, HttpApiUrl httpApiUrl) {
    // The target field is mHttpConstUrl, not httpApiUrl as in the other injectors.
    instance.mHttpConstUrl = httpApiUrl;
  }
}
