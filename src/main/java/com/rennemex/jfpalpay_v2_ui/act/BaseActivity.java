/*
 * Base for SDK pages that report back to the calling app. finishWithResult feeds setPayResult,
 * which maps the code to an activity result code, wraps the code, msg and service response into
 * the JSON extra, and then finishes. The loading field holds at most one progress dialog between
 * showLoading and dismissLoading.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * SDK 页面基类：把结果（com.rennemex.jfpalpay.msg）交回 App
 */
public class BaseActivity extends Activity {

    public ProgressDialog loading;

    /**
     * 结果码：成功 101，取消 100，其它 102（App 的 VIP 购买把 161 当扫码结果，不读其中的 msg）
     */
    public static int resultCodeOf(String code) {
        // Null or unknown codes give 102, because the literal is the receiver of equals.
        return "0000".equals(code) ? 101 : "0002".equals(code) ? 100 : 102;
    }

    /**
     * {code, result:{mate:{code, msg}}}：mate 取自支付服务的返回（data 中的 code、msg），没有返回时为 code 本身
     */
    public static String buildMsg(String code, String msg, String response) {
        try {
            JSONObject mate = new JSONObject().put("code", code).put("msg", msg);
            // For {"code":"A","data":{"code":"B","msg":"C"}} the mate becomes code B and msg C.
            // Without data, the top-level code and msg are used, and missing keys give empty
            // strings.
            if (response != null) {
                JSONObject res = new JSONObject(response);
                JSONObject data = res.optJSONObject("data");
                mate.put("code", data != null ? data.optString("code") : res.optString("code"));
                mate.put("msg", data != null ? data.optString("msg") : res.optString("msg"));
            }
            return new JSONObject().put("code", code).put("result", new JSONObject().put("mate", mate)).toString();
        } catch (Exception e) {
            // Reached when the response is not JSON; the result then carries only the code.
            return "{\"code\":\"" + code + "\"}";
        }
    }

    public void setPayResult(String code, String msg, String response) {
        setResult(resultCodeOf(code), new Intent().putExtra("com.rennemex.jfpalpay.msg", buildMsg(code, msg, response)));
    }

    public void finishWithResult(String code, String response) {
        setPayResult(code, "", response);
        finish();
    }

    public void showLoading() {
        // A second call while a dialog is shown reuses the open dialog.
        if (loading == null) {
            loading = ProgressDialog.show(this, null, "请稍候...");
        }
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
