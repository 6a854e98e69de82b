/*
 * Runs a cashier screen that takes an amount, turns a location fix into a payment order, and hands
 * that order to the card payment activity. When the fragment resumes, it asks the presenter for
 * bank data. setRequestReturn stores that data as bankMsg and sets payMode. Tapping next validates
 * the amount, asks for permissions and requests a location. onReceiveLocation then creates an
 * order, and the returned JiFuPayOrderBean opens PayDetailsActivity. onActivityResult parses the
 * outcome and reports it. The fields location, payOrder, payMode and payType are shared along this
 * path, so location and payOrder must be set before buildPayInfo, reportOrderStatus or
 * onActivityResult read them.
 */
package com.yf.module_app_generaluser.ui.fragment.cash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import app.contract.settle.SettleContract2;
import app.contract.settle.SettleView;
import app.location.CashPayHelper;
import app.location.LocationInfo;
import app.location.LocationListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.TradeSuccessActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.module_app_generaluser.ui.widget.CashNoticeDialogFragment;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.EditTextFilter;
import com.yf.module_basetool.utils.KeyBoardUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.gps.RxLocationTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserCashBankMsgBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;
import com.yf.module_bean.publicbean.JiFuPayResultBean;
import com.yf.module_jifupaysdk.PayDetailsActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Both the presenter's replies (through SettleView) and location fixes (through LocationListener)
 * arrive in this fragment, so it holds the state between order steps.
 */
public class FragUserMainCash extends BaseLazyLoadFragment implements SettleView, View.OnClickListener, LocationListener {

  public Button nextButton;
  public ImageView toolbarRightIcon, bankIcon;
  public EditText amountEdit;
  public RelativeLayout selectBankCardLayout;
  public TextView bankNameText, bankCardNoText;
  public CashNoticeDialogFragment noticeDialog;
  public KeyboardView keyboardView;
  public TextView couponAmountText;
  public KeyBoardUtil keyBoard;

  @Inject
  public SettleContract2 presenter;
  @Inject
  public CashPayHelper payHelper;

  /**
   * 1 is the normal cash flow and 2 is the fixed-amount flow. The value is chosen in initView and
   * again in setRequestReturn, and it picks which presenter order call runs.
   */
  public int payMode = 1;
  public LocationInfo location;

  public UserCashBankMsgBean bankMsg;
  public JiFuPayOrderBean payOrder;
  public JiFuPayResultBean payResult;

  /**
   * At construction getActivity() is still null, so this first handler holds an empty reference
   * and drops its messages until onAttach replaces it.
   */
  @SuppressLint("HandlerLeak")
  public Handler handler = new LoadingHandler(getActivity());

  //title
  public TextView titleText;
  public ImageView backIcon;

  public View couponLayout;

  /**
   * Set only from bus events with status 211. The values "CARD_PAY" and "NO_CARD_PAY" are the only
   * ones that change the title or limits.
   */
  public String payType = "CARD_PAY";

  public Disposable payTypeSubscription;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // the activity exists only once the fragment is attached, so the handler is made here
    handler = new LoadingHandler(getActivity());
  }

  @Override
  public int getLayoutRes() {
    return R.layout.frag_user_main_casher;
  }

  /**
   * Any value other than "CARD_PAY", including "NO_CARD_PAY", maps to "4". The result goes into
   * PayInfo.setPayType.
   */
  public String getPayType() {
    if (payType.equals("CARD_PAY")) {
      return "1";
    } else {
      return "4";
    }
  }

  @Override
  public void initView(View view) {
    initNoticeDialog();
    couponAmountText = view.findViewById(R.id.tv_user_frag_casher_coupon_amount);
    Switch yxSwitch = view.findViewById(R.id.sw_user_frag_casher_yx);
    toolbarRightIcon = view.findViewById(R.id.toolbar_iv_right);
    nextButton = view.findViewById(R.id.frag_cash_next_button);
    amountEdit = view.findViewById(R.id.edt_user_frag_casher_amount);
    selectBankCardLayout = view.findViewById(R.id.rl_user_frag_select_bank_card);
    bankIcon = view.findViewById(R.id.frag_user_cash_bank_icon);
    bankNameText = view.findViewById(R.id.tv_user_cash_bankname);
    bankCardNoText = view.findViewById(R.id.tv_user_cash_bank_cardno);
    titleText = view.findViewById(R.id.title);
    backIcon = view.findViewById(R.id.back);

    couponLayout = view.findViewById(R.id.layout_coupon);

    selectBankCardLayout.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    toolbarRightIcon.setOnClickListener(this);
    keyboardView = view.findViewById(R.id.ky_casher_keyboard);
    // The custom keyboard writes into amountEdit. Its visibility changes are posted on the bus as
    // status 207 when shown and 206 when hidden.
    keyBoard = new KeyBoardUtil(keyboardView, amountEdit, getActivity());
    final EditTextFilter filter = new EditTextFilter(1);
    filter.setMaxNum(0, 9999999.99, 2);
    amountEdit.setFilters(new InputFilter[]{filter});
    amountEdit.setOnClickListener(this);
    // Returning false leaves the touch unconsumed, so the click listener still runs after the
    // system keyboard is hidden.
    amountEdit.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        keyBoard.hideSystemKeyBoard();
        return false;
      }
    });

    keyBoard.setKeyBoardVisibilityListener(new KeyBoardUtil.KeyBoardVisibilityListener() {

      @Override
      public void OnKeyBoardVisibility(boolean visibility) {
        if (visibility) {
          RxBus2.getDefault().post(new RxResultBean(207));
        } else {
          RxBus2.getDefault().post(new RxResultBean(206));
        }
      }
    });


    // payMode becomes 2 only when isActDevice(null, false) is false and the stored activation
    // amount is non-zero. For example, with a stored amount of 99 and isActDevice false, payMode
    // is 2; a stored 0 always gives 1.
    payMode =
        !CheckUserState.getInstance(getActivity()).isActDevice(null, false)
            && SPTool.getInt(getActivity(),
            "SP_DEVICE_ACT_AMOUNT") != 0
            ?
            2 :
            1;
  }

  public void initNoticeDialog() {
    noticeDialog = CashNoticeDialogFragment.newInstance();
    // Closing only dismisses the dialog. Confirming also opens the credit card validation screen.
    noticeDialog.setListener(new CashNoticeDialogFragment.CashNoticeListener() {

      @Override
      public void onClose() {
        noticeDialog.dismiss();
      }

      @Override
      public void onConfirm() {
        noticeDialog.dismiss();
        startActivity(new Intent(getActivity(), ActUserCreditCardValidate.class));
      }
    });
  }

  /**
   * Mode 1 clears the field and makes it editable. Mode 2 fills it with the formatted stored
   * activation amount and locks it, so the fixed amount is what gets charged. Any other mode
   * leaves the views unchanged.
   */
  public void refreshButtonState() {
    if (payMode == 1) {
      nextButton.setText("收银");
      amountEdit.setText("");
      amountEdit.setFocusable(true);
      amountEdit.setFocusableInTouchMode(true);
    } else if (payMode == 2) {
      nextButton.setText(
          getActivity().getResources().getString(com.yf.module_basetool.R.string.common_act_device_dialog_ok));
      amountEdit.setText(DataTool.currencyFormat(
          (SPTool.getInt(getActivity(),
              "SP_DEVICE_ACT_AMOUNT")) + ""));
      amountEdit.setFocusable(false);
      amountEdit.setFocusableInTouchMode(false);
    }
  }

  @Override
  public void onClick(View view) {
    if (R.id.rl_user_frag_select_bank_card == view.getId()) {
      ARouter.getInstance().build("/common/ActCommonBankCard")
          .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
          .withInt("LOGON_TYPE", 1)
          .withInt("KEY_BANK_SELECT_TYPE", 1)
          .navigation();
    } else if (R.id.toolbar_iv_right == view.getId()) {
      FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
      noticeDialog.show(transaction, "cashNotice");
    } else if (R.id.frag_cash_next_button == view.getId()) {
      keyBoard.hideKeyboard();
      // Until the first bank reply sets bankMsg, taps on next do nothing, since the limits come
      // from it.
      if (bankMsg == null) {
        return;
      }
      if (CheckUserState.getInstance(getActivity())
          .checkUserExamineState(1)) {
        // A zero or negative amount is rejected here with the minimum-amount message. For example,
        // "0" compares as 0 and is stopped before any other limit is checked.
        if (DataTool.compareNumber(amountEdit.getText().toString(), "0") == -1
            || DataTool.compareNumber(amountEdit.getText().toString(),
            "0") == 0) {
          ToastTool.showToastShort("不能小于" + DataTool.currencyFormat(bankMsg.getMinAmount()) + "元");
          return;
        }

        // The minimum check and the 1000 cap for NO_CARD_PAY apply only when isActDevice(null,
        // false) returns true. The maximum check below applies in every case.
        if (CheckUserState.getInstance(getActivity())
            .isActDevice(null, false)){
          if
            (DataTool.compareNumber(amountEdit.getText().toString(), DataTool.currencyFormat(bankMsg.getMinAmount())) == -1) {
            ToastTool.showToastShort("不能小于" + DataTool.currencyFormat(bankMsg.getMinAmount()) + "元");
            return;
          } else if ("NO_CARD_PAY".equals(payType) && DataTool.compareNumber(amountEdit.getText().toString(), "1000") > 0) {
            ToastTool.showToastShort("单次最高可收款1000元");
            return;
          }
        }

        // The maximum is formatted the same way as the minimum before comparing. For example,
        // entering 60000 against a maximum of 50000 compares as 1 and is refused.
        if (DataTool.compareNumber(amountEdit.getText().toString(), DataTool.currencyFormat(bankMsg.getMaxAmount())) == 1) {
          ToastTool.showToastShort("交易金额过大，无法交易");
          return;
        }
        requestPermissions();
      }
    } else if (R.id.edt_user_frag_casher_amount == view.getId()) {
      // With no stored activation amount, the keyboard opens at once. Otherwise it opens only if
      // isActDevice(listener, true) returns true, and onSuccess refills the field with the stored
      // amount.
      if (SPTool.getInt(getActivity(), "SP_DEVICE_ACT_AMOUNT") == 0) {
        keyBoard.showKeyboard();
      } else if (CheckUserState.getInstance(getActivity())
          .isActDevice(new CheckUserState.onCheckUserStateListener() {
            @Override
            public void onSuccess() {
              amountEdit.setText(DataTool.currencyFormat(
                  (SPTool.getInt(getActivity(),
                      "SP_DEVICE_ACT_AMOUNT")) + ""));
            }

            @Override
            public void onCancel() {

            }
          }, true)) {
        keyBoard.showKeyboard();
      }
    }
  }

  /**
   * The grant callback starts the location request. The fix then arrives in onReceiveLocation,
   * which carries on the order flow.
   */
  public final void requestPermissions() {
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    ).subscribe(granted -> {
      if (granted) {
        // While a what-1 message is still queued, a second grant does not start another request or
        // show a second loading dialog.
        if (!handler.hasMessages(1)) {
          Message message = handler.obtainMessage();
          message.what = 1;
          handler.sendMessage(message);
          // each tap listens for its fix (an earlier answer stopped listening)
          payHelper.registerListener(FragUserMainCash.this);
          if (payHelper.isStarted()) {
            payHelper.requestLocation();
          } else {
            payHelper.startLocation();
          }
        }
      } else {
        // If any requested permission is refused, the GPS settings screen is opened and no
        // location or order is requested.
        RxLocationTool.openGpsSettings(getActivity());
        ToastTool.showToastShort(getResources().getString(R.string.common_gps_location_msg));
        Timber.tag("FragUserMainCash").e("权限禁止");
      }
    });
  }

  public final void startTradeSuccess() {
    Intent mIntent = new Intent();
    mIntent.setClass(getActivity(), TradeSuccessActivity.class);
    startActivity(mIntent);
  }

  /**
   * For NO_CARD_PAY the back icon posts status 210 on the bus, and the coupon row and notice icon
   * are hidden. For CARD_PAY this is reversed.
   */
  public void updateTitleByPayType() {
    if (payType.equals("CARD_PAY")) {
      titleText.setText("收银");
      backIcon.setVisibility(View.GONE);
      couponLayout.setVisibility(View.VISIBLE);
      toolbarRightIcon.setVisibility(View.VISIBLE);
    } else if (payType.equals("NO_CARD_PAY")) {
      titleText.setText("银联二维码");
      backIcon.setVisibility(View.VISIBLE);
      backIcon.setOnClickListener(v -> {
        RxBus2.getDefault().post(new RxResultBean(210));
      });
      couponLayout.setVisibility(View.GONE);
      toolbarRightIcon.setVisibility(View.GONE);
    }
  }

  /**
   * A static class with a weak reference, so messages still queued do not keep the activity
   * reachable. A message that arrives after the activity is gone is ignored.
   */
  public static class LoadingHandler extends Handler {
    public WeakReference<Activity> activityRef;

    public LoadingHandler(Activity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (activityRef.get() == null) {
        return;
      }
      switch (msg.what) {
        // what 1 shows the location loading dialog. Every other what, such as the 2 sent on a fix,
        // dismisses it.
        case 1:
          DialogLoading.getInstance(activityRef.get()).show(activityRef.get(), "请求定位..");
          break;
        default:
          DialogLoading.getInstance(activityRef.get()).dismiss(activityRef.get());
          break;
      }
    }
  }


  /**
   * 0xA1 is 161. It is compared with the result code, not the request code.
   */
  public int RESULT_CODE_QR_SCAN = 0xA1;


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      String payMessage = "";
      if (resultCode == RESULT_CODE_QR_SCAN) {
        payMessage = data.getStringExtra("com.rennemex.jfpalpay.msg");
      } else if (resultCode == 100) {
        payMessage = data.getStringExtra("com.rennemex.jfpalpay.msg");
        reportOrderStatus("12");
      } else if (resultCode == 101) {
        payMessage = data.getStringExtra("com.rennemex.jfpalpay.msg");
      } else if (resultCode == 102) {
        payMessage = data.getStringExtra("com.rennemex.jfpalpay.msg");
      }
      payResult = new Gson().fromJson(payMessage, JiFuPayResultBean.class);
      // any other result code brings no pay result, so nothing is reported
      if (payResult == null) {
        return;
      }
      JiFuPayResultBean.ResultBean.MateBean mateBean = payResult.getResult().getMate();
      // Codes other than "0001", "0002" and "0000" fall through with no toast or status report,
      // but still reach reportPayResult below.
      switch (payResult.getCode()) {
        case "0001":
          reportOrderStatus("10");
          ToastTool.showToastShort("网络异常！");
          break;
        case "0002":
          reportOrderStatus("12");
          ToastTool.showToastShort("交易取消！");
          break;
        case "0000":
          // Only a nested mate code of "0000" counts as success and opens the success screen. Any
          // other mate code shows its message and reports "10".
          if ("0000".equals(mateBean.getCode())) {
            startTradeSuccess();
          } else {
            ToastTool.showToastShort(mateBean.getMsg());
            reportOrderStatus("10");
          }
          break;
      }

      // The stored fix is sent as one string in the form "latitude = a,longitude = b,address = c",
      // together with the order id and mate code.
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      String address = location.getAddress();
      presenter.reportPayResult(payOrder.getSysOrderId(), mateBean.getCode(), mateBean.getMsg(), "latitude = " + latitude + ",longitude = " + longitude + ",address = " + address);
    }
  }

  @Override
  public void onFragmentFirstVisible(boolean isFirst) {
    // The presenter is given this view only on the first visible time. Its replies come back
    // through setRequestReturn and requestFailBack.
    presenter.takeView(this);
  }

  @Override
  public void onFragmentPause() {
    // Stopping location and dropping the listener on pause means a fix that arrives later cannot
    // create an order while the screen is hidden.
    keyBoard.hideKeyboard();
    payHelper.stopLocation();
    payHelper.unregisterListener();
  }

  @Override
  public void onFragmentResume(boolean userVisible) {
    // Bank data is refreshed on each resume, but only when IsCashName() is true. Without it,
    // bankMsg stays null and next does nothing.
    if (CheckUserState.getInstance(getActivity()).IsCashName()) {
      presenter.requestCashBankInfo("1", SPTool.getInt(getContext(), "SP_CustomerId") + "");
    }
    payHelper.registerListener(this);
  }

  @Override
  public void onReceiveLocation(LocationInfo info) {
    // The loading dialog is dismissed first, whatever the result, so every exit below leaves it
    // closed.
    Message message = handler.obtainMessage();
    message.what = 2;
    handler.sendMessage(message);
    int code = info.getErrorCode();
    if (code == 0) {
      location = info;
      Timber.tag("FragUserMainCash")
          .i("get Location : longitude = %s, latitude = %s, address = %s", info.getLongitude(), info.getLatitude(),
              info.getAddress());
      // Negative coordinates or an empty address stop the order. For example, latitude 31.2 with
      // longitude -0.1 is refused with the trading-area toast.
      if (info.getLongitude() < 0 || info.getLatitude() < 0 || info.getAddress().isEmpty()) {
        ToastTool.showToastShort("您当前不在可交易区域内。");
        return;
      }
      String amount = amountEdit.getText().toString();
      if (amount.isEmpty()) {
        ToastTool.showToastShort("请重新输入收款金额");
        return;
      }
      // Mode 1 sends "1" to createCashOrder, and any other mode sends "2" to createOrder. Both get
      // the customer id, the amount with its display formatting removed, and the fix.
      if (payMode
          == 1) {
        presenter.createCashOrder((SPTool.getInt(getActivity(), "SP_CustomerId") + ""),
            DataTool.currencyDeFormat(amount), info.getLongitude() + "", info.getLatitude() + "",
            "1",
            "0");

      } else {
        presenter.createOrder((SPTool.getInt(getActivity(), "SP_CustomerId") + ""),
            DataTool.currencyDeFormat(amount), info.getLongitude() + "", info.getLatitude() + "",
            "2",
            "0");

      }
    } else if (code == -2) {
      Timber.tag("FragUserMainCash").e("Location error code = %d, message = %s", code, "网络异常！");
      ToastTool.showToastShort("为避免影响您的交易，请检查您的网络开启状况。");
    } else if (code == -3) {
      Timber.tag("FragUserMainCash").e("Location error code = %d, message = %s", code, "请检查定位权限！");
      ToastTool.showToastShort("请检查定位权限！");
    } else {
      Timber.tag("FragUserMainCash").e("Location error code = %d, message = %s", code, "定位失败！");
      ToastTool.showToastShort("定位失败！");
    }
  }

  @Override
  public void onNetworkConnected(NetWorkTool.NetworkType type) {

  }

  @Override
  public void onNetworkDisConnected() {

  }

  @Override
  public void requestFailBack() {
    // When a request fails, the amount is cleared, so the user must type it again.
    amountEdit.setText("");
  }

  @Override
  public void setRequestReturn(Object o) {
    // Any presenter reply stops location updates for this fragment. A new tap registers the
    // listener again.
    payHelper.unregisterListener();
    if (o instanceof UserCashBankMsgBean) {
      bankMsg = (UserCashBankMsgBean) o;

      // With activation state 2, the main screen is opened, but the bank fields below are still
      // filled in.
      if (bankMsg.getActnState() == 2) {
        ToastTool.showToastShort("终端激活中，暂不支持交易");
        ARouter.getInstance().build("/user/ActUserMain")
            .withTransition(R.anim.slide_form_left, R.anim.slide_to_right)
            .withInt("LOGON_TYPE", 1)
            .navigation();
      }
      bankNameText.setText(bankMsg.getBankName());
      bankCardNoText.setText(DataTool.formatCardUser(bankMsg.getAccount()));
      couponAmountText.setText("可用余额" + DataTool.currencyFormat(bankMsg.getAmount() + ""));

      Glide.with(AppUtil.getContext())
          .load(StringUtils.nullStrToEmpty(
              "https://pay-front.example/api-web-srv/api_078/" + bankMsg.getBankLogUrl()))
          .apply(new RequestOptions().placeholder(com.yf.module_basetool.R.drawable.common_default_bank_card_log)
              .error(com.yf.module_basetool.R.drawable.common_default_bank_card_log)
              .dontAnimate())
          .into(bankIcon);

      // payMode is worked out again once bank data arrives, since activation state may have
      // changed since initView.
      payMode =
          !CheckUserState.getInstance(getActivity()).isActDevice(null, false)
              && SPTool.getInt(getActivity(),
              "SP_DEVICE_ACT_AMOUNT") != 0
              ?
              2 :
              1;

      refreshButtonState();
    } else if (o instanceof JiFuPayOrderBean) {
      // The field is cleared before the payment screen opens. The order is kept in payOrder for
      // the later report calls.
      amountEdit.setText("");
      payOrder = (JiFuPayOrderBean) o;
      Intent intent = new Intent(getActivity(), PayDetailsActivity.class);
      intent.putExtra("com.rennemex.jfpalpay.payInfo", buildPayInfo(payOrder));
      // Request code 10 starts the payment screen. Its outcome is handled in onActivityResult by
      // result code alone.
      startActivityForResult(intent, 10);
    }
  }

  @Nullable
  @Override
  public FragmentActivity getContext() {
    return getActivity();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Only status 211 is handled. Its contentStr becomes payType, and the title is updated to
    // match. Errors from the stream are ignored by the empty consumer.
    payTypeSubscription = RxBus2.getDefault().toFlowable(RxResultBean.class)
        .subscribe(bean -> {
              switch (bean.status) {
                case 211:
                  payType = bean.contentStr;
                  updateTitleByPayType();
                  break;
              }
            },
            error -> {
            });
  }

  @Override
  public void onStop() {
    super.onStop();
    // onStart subscribes again
    payTypeSubscription.dispose();
  }

  /**
   * 金付通-上报成功、失败、取消状态
   */
  public void reportOrderStatus(String status) {
    // The report combines the customer id, the id of the last order and the current payMode with
    // the given status string, so payOrder must already be set.
    presenter.reportOrderState((SPTool.getInt(getActivity(), "SP_CustomerId") + ""),
        payOrder.getSysOrderId(),
        payMode + "", status);
  }

  /**
   * 金付通参数
   */
  public final PayInfo buildPayInfo(JiFuPayOrderBean payOrder) {
    // The order fields are copied as they are. The location comes from the fix that created this
    // order, the goods description reuses the merchant name, and the pay type comes from
    // getPayType.
    PayInfo payInfo = new PayInfo();
    payInfo.setAmount(String.valueOf(payOrder.getAmount()));
    payInfo.setMobileNo(payOrder.getMobileNo());
    payInfo.setFromMobileNo(payOrder.getFromMobileNo());
    payInfo.setMerchantCode(payOrder.getMerchantCode());
    // A fixed list of reader codes is passed to the payment screen on every order.
    payInfo.setSwiperList(new String[]{"MS", "MT", "MI", "MY", "MD", "MJ", "MF"});
    payInfo.setOrgCode(payOrder.getOrgCode());
    payInfo.setLongitude(String.valueOf(location.getLongitude()));
    payInfo.setLatitude(String.valueOf(location.getLatitude()));
    payInfo.setMerchantMessage(payOrder.getMerchantMessage());
    payInfo.setReOrPayFlag("0");
    payInfo.setCity(location.getAddress());
    payInfo.setMerchantName(payOrder.getMerchantName());
    payInfo.setSysOrderId(payOrder.getSysOrderId());
    payInfo.setGoodsDesc(payOrder.getMerchantName());
    payInfo.setPayType(getPayType());
    payInfo.setMerchantOrderId(String.valueOf(payOrder.getMerchantOrderId()));
    payInfo.setBizCode(payOrder.getBizCode());
    return payInfo;
  }

  @Override
  public void initBar() {

  }

  @Override
  public BaseLazyLoadFragment getFragment() {
    return this;
  }

  @Override
  public IPresenter getPresenter() {
    // Returns null; the injected presenter field is used directly throughout this class instead.
    return null;
  }

  @Override
  public void setPresenter(Object object) {

  }
}
