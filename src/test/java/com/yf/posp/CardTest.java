/*
 * Tests the settlement-card and credit-card screens against the local backend server. user logs an
 * account on and stores LOGON_TYPE 1, a name and an ID number in preferences; open builds a screen
 * and waits 400 ms for its network answers; view forces a 1080×4000 layout so RecyclerView rows
 * exist before row looks them up. Results of started screens are handed back by hand with
 * returnResult, and CardHandlers shows what the server stored for each account. fillSettlementForm
 * runs the shared form path, from card number to city, branch and SMS code, and returns the code
 * the server sent, so a test can type it or type a wrong one.
 */
package com.yf.posp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;
import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;
import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;
import com.yf.user_app_common.ui.activity.SelectBranchBankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity;
import stubs.server.BackendServer;
import stubs.server.CardHandlers;

public class CardTest extends AppTestBase {

    /**
     * The add screen names 工商银行 from ICBC alone, and the list masks it down to its last four
     * digits, 0003.
     */
    static final String ICBC = "6222021234567890003", CCB = "6217001234567890007", CMB_CREDIT = "6225881234567005";

    /** A user logged on (type 1) whose real name and ID number the app has stored. */
    static BackendServer.Account user(String mobile) {
        // All accounts here share one password; each test uses its own mobile number.
        BackendServer.Account account = loggedOn(mobile, "pass1234");
        SPTool.put(RuntimeEnvironment.getApplication(), "LOGON_TYPE", 1);
        SPTool.put(RuntimeEnvironment.getApplication(), "SP_USERNAME", "张三");
        // The credit-card screen shows this number masked as 1101**********1234.
        SPTool.put(RuntimeEnvironment.getApplication(), "SP_USER_IdCard", "110101199001011234");
        return account;
    }

    static <T extends AppCompatActivity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // A fixed 400 ms wait rather than a condition; the later checks assume the screen's
        // requests have been answered by then.
        idle(400);
        return activity;
    }

    /** Lays the screen out, so list rows exist, and finds a view. */
    static View view(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Robolectric does not lay windows out; without this the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition finds none.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root.findViewById(id);
    }

    static View row(Activity activity, int listId, int position, int id) {
        RecyclerView list = (RecyclerView) view(activity, listId);
        // position is the adapter position; a row not bound after the layout makes this throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Scrolls a list to its last row (the footer below the empty view) and clicks a view there. */
    static void clickFooter(Activity activity, int listId, int id) throws InterruptedException {
        RecyclerView list = (RecyclerView) view(activity, listId);
        // The footer sits after the last item, so scrolling to getItemCount() - 1 binds it; click
        // lays the screen out again before finding the button.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        click(activity, id);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        view(activity, id).performClick();
        idle(400);
    }

    static void confirmDialog(AppCompatActivity activity, String tag) throws InterruptedException {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The dialog is found by its tag; a missing one makes this throw.
        dialog.getView().findViewById(R.id.dia_sign_out_ok).performClick();
        idle(400);
    }

    /** Hands a started screen's result back to the one that started it. */
    static void returnResult(Activity from, Activity to, Intent started) {
        ShadowActivity shadow = shadowOf(from);
        // started must be the intent that opened the screen, so the result reaches the matching
        // request.
        shadowOf(to).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    static List<CommonSearchSettleCardBean.BankListBean> shown(ActCommonBankCard list) {
        return list.adapter.getData();
    }

    /** Number typed, city 深圳市 picked, branch 深圳南山支行 picked on the branch page, phone typed and a code sent. */
    static String fillSettlementForm(ActCommonBankCardAdd add, String number, String phone) throws InterruptedException {
        add.cardNoEdit.setText(number);
        idle(400);
        click(add, R.id.tv_common_bank_card_location);
        // Indices 2, 1, 0 select 深圳市, as bindsSettlementCardAndSeesItListed checks; returnData
        // hands the choice over as a confirm would.
        add.cityPicker.setSelectOptions(2, 1, 0);
        add.cityPicker.returnData();
        click(add, R.id.tv_common_bank_card_source_name);
        SelectBranchBankActivity branches = open(SelectBranchBankActivity.class, shadowOf(add).getNextStartedActivity());
        // Row 1 of the branch list is the 深圳南山支行 branch, and picking it finishes the branch page.
        row(branches, R.id.rlvSelectBank, 1, R.id.tvName).performClick();
        assertTrue(branches.isFinishing());
        add.phoneEdit.setText(phone);
        click(add, R.id.tv_common_bank_card_code);
        // Read after the send click, when the server has made a code for that phone.
        return server.smsCodeFor(phone);
    }

    @Test
    public void bindsSettlementCardAndSeesItListed() throws Exception {
        BackendServer.Account account = user("13800000001");
        ActCommonBankCard list = open(ActCommonBankCard.class, new Intent());
        clickFooter(list, R.id.rec_common_bank_card, R.id.btn_bank_footer_add);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        ActCommonBankCardAdd add = open(ActCommonBankCardAdd.class, addIntent);
        add.cardNoEdit.setText(ICBC);
        idle(400);
        // Typing the number alone fills the bank name.
        assertEquals("工商银行", add.sourceText.getText().toString());
        click(add, R.id.tv_common_bank_card_source);
        Intent banksIntent = shadowOf(add).getNextStartedActivity();
        ActCommonBankCardSource banks = open(ActCommonBankCardSource.class, banksIntent);
        // The bank list page shows four banks from the server.
        assertEquals(4, banks.adapter.getItemCount());
        row(banks, R.id.rv_bank_add_source_search, 0, R.id.iv_common_bank_source_name).performClick();
        returnResult(banks, add, banksIntent);

        String code = fillSettlementForm(add, ICBC, "13900000001");
        assertEquals("深圳市", add.locationText.getText().toString());
        assertEquals("工商银行深圳南山支行", add.sourceNameText.getText().toString());
        add.codeEdit.setText(code);
        click(add, R.id.credit_card_valid_sub_button);
        assertEquals("银行卡添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Handing the add screen's result back makes the list ask the server again.
        returnResult(add, list, addIntent);
        idle(400);
        assertEquals(1, shown(list).size());
        assertEquals("工商银行", ((TextView) row(list, R.id.rec_common_bank_card, 0, R.id.tv_common_bank_name)).getText().toString());
        assertEquals("**** **** **** 0003", ((TextView) row(list, R.id.rec_common_bank_card, 0, R.id.tv_common_bank_card_no)).getText().toString());
        // The server keeps the branch and phone chosen on the form.
        CardHandlers.Card card = CardHandlers.of(server).cardsOf(account).get(0);
        assertEquals("工商银行深圳南山支行", card.branchName);
        assertEquals("13900000001", card.bankMobile);
    }

    @Test
    public void anotherBankClearsTheChosenBranch() throws Exception {
        BackendServer.Account account = user("13800000006");
        ActCommonBankCardAdd add = open(ActCommonBankCardAdd.class, new Intent());
        String code = fillSettlementForm(add, ICBC, "13900000008");
        click(add, R.id.tv_common_bank_card_source);
        Intent banksIntent = shadowOf(add).getNextStartedActivity();
        ActCommonBankCardSource banks = open(ActCommonBankCardSource.class, banksIntent);
        ((View) row(banks, R.id.rv_bank_add_source_search, 1, R.id.iv_common_bank_source_name).getParent()).performClick();
        returnResult(banks, add, banksIntent);
        assertEquals("建设银行", add.sourceText.getText().toString());
        add.codeEdit.setText(code);
        click(add, R.id.credit_card_valid_sub_button);
        // Changing the bank after a branch was chosen clears it, so submit stops with the
        // branch-missing toast.
        assertEquals(add.getString(R.string.common_input_bankcard_branch_null), ShadowToast.getTextOfLatestToast());

        // or by the number of another bank's card
        code = fillSettlementForm(add, ICBC, "13900000008");
        add.cardNoEdit.setText(CCB);
        idle(400);
        add.codeEdit.setText(code);
        // Reset so the check below can't pass on the identical toast from the first half.
        ShadowToast.reset();
        click(add, R.id.credit_card_valid_sub_button);
        // A number from another bank clears the branch the same way, and nothing reaches the
        // server.
        assertEquals(add.getString(R.string.common_input_bankcard_branch_null), ShadowToast.getTextOfLatestToast());
        assertTrue(CardHandlers.of(server).cardsOf(account).isEmpty());
    }

    @Test
    public void setsAnotherCardAsDefault() throws Exception {
        BackendServer.Account account = user("13800000002");
        CardHandlers.of(server).addCard(account, 1, ICBC, "工商银行");
        CardHandlers.of(server).addCard(account, 1, CCB, "建设银行");
        ActCommonBankCard list = open(ActCommonBankCard.class, new Intent());
        assertEquals("工商银行", shown(list).get(0).getBankName());
        // The first card, the default, has its remove icon hidden.
        assertEquals(View.INVISIBLE, row(list, R.id.rec_common_bank_card, 0, R.id.iv_common_bank_remove_icon).getVisibility());

        row(list, R.id.rec_common_bank_card, 1, R.id.checkbox_set_bank_default).performClick();
        // Tapping the second card's checkbox makes it the default; the list reloads with the
        // default first, isDefault 1 against 0.
        idle(600);
        assertEquals("建设银行", shown(list).get(0).getBankName());
        assertEquals(1, shown(list).get(0).getIsDefault());
        assertEquals(0, shown(list).get(1).getIsDefault());
    }

    @Test
    public void deletesACard() throws Exception {
        BackendServer.Account account = user("13800000003");
        CardHandlers.of(server).addCard(account, 1, ICBC, "工商银行");
        CardHandlers.of(server).addCard(account, 1, CCB, "建设银行");
        ActCommonBankCard list = open(ActCommonBankCard.class, new Intent());
        // The second card, not the default, is removed; its icon opens the "bankcard" dialog.
        row(list, R.id.rec_common_bank_card, 1, R.id.iv_common_bank_remove_icon).performClick();
        idle(200);
        confirmDialog(list, "bankcard");
        idle(400);
        assertEquals(1, shown(list).size());
        assertEquals("工商银行", shown(list).get(0).getBankName());
        assertEquals(1, CardHandlers.of(server).cardsOf(account).size());
    }

    @Test
    public void bindsAndDeletesCreditCard() throws Exception {
        BackendServer.Account account = user("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActUserCreditCard list = open(ActUserCreditCard.class, new Intent());
        clickFooter(list, R.id.rec_user_credit_card, R.id.btn_add_credit_card);
        Intent validateIntent = shadowOf(list).getNextStartedActivity();
        ActUserCreditCardValidate validate = open(ActUserCreditCardValidate.class, validateIntent);
        assertEquals("1101**********1234", validate.idCardEditText.getText().toString());

        // cardNum is static and is what the OCR screen returns; create() alone is enough for it to
        // set its result.
        CloudwalkBankCardOCRActivity.cardNum = CMB_CREDIT;
        click(validate, R.id.credit_card_camera_image);
        Intent ocrIntent = shadowOf(validate).getNextStartedActivity();
        returnResult(Robolectric.buildActivity(CloudwalkBankCardOCRActivity.class, ocrIntent).create().get(), validate, ocrIntent);
        assertEquals(CMB_CREDIT, validate.cardNoEditText.getText().toString());
        validate.phoneEditText.setText("13900000004");
        click(validate, R.id.tv_credit_card_phonecode);
        // Submitted with no code typed, and the card is still added.
        click(validate, R.id.credit_card_valid_sub_button);
        assertEquals("信用卡添加成功", ShadowToast.getTextOfLatestToast());
        // the ID number goes to the server, not to the system log
        assertTrue(ShadowLog.getLogsForTag("YD").stream().noneMatch(log -> log.msg.contains("110101199001011234")));

        returnResult(validate, list, validateIntent);
        idle(400);
        assertEquals(1, list.adapter.getData().size());
        // The bank name is worked out from the card number.
        assertEquals("招商银行", ((TextView) row(list, R.id.rec_user_credit_card, 0, R.id.tv_user_credit_name)).getText().toString());

        row(list, R.id.rec_user_credit_card, 0, R.id.iv_user_credit_remove_icon).performClick();
        idle(200);
        // Confirming the "creditcard" dialog removes the card from the list and from the server.
        confirmDialog(list, "creditcard");
        idle(400);
        assertEquals(0, list.adapter.getData().size());
        assertTrue(CardHandlers.of(server).cardsOf(account).isEmpty());
    }

    @Test
    public void wrongCodeOrBadCardNumberIsRefused() throws Exception {
        BackendServer.Account account = user("13800000005");
        ActCommonBankCardAdd add = open(ActCommonBankCardAdd.class, new Intent());
        // Differs from ICBC only in its last digit and is refused before the bank page can start.
        add.cardNoEdit.setText("6222021234567890001");
        click(add, R.id.tv_common_bank_card_source);
        assertEquals("银行卡号输入有误！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        String code = fillSettlementForm(add, ICBC, "13900000005");
        // Picks a code sure to differ from the one sent: 111111 if that was 000000, else 000000.
        add.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        click(add, R.id.credit_card_valid_sub_button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ActUserCreditCardValidate validate = open(ActUserCreditCardValidate.class, new Intent());
        // Differs from CMB_CREDIT only in its last digit; both sending the code and submitting
        // refuse it.
        validate.cardNoEditText.setText("6225881234567001");
        validate.phoneEditText.setText("13900000006");
        click(validate, R.id.tv_credit_card_phonecode);
        assertEquals("银行卡号有误", ShadowToast.getTextOfLatestToast());
        click(validate, R.id.credit_card_valid_sub_button);
        assertEquals("银行卡号有误", ShadowToast.getTextOfLatestToast());
        assertFalse(validate.isFinishing());
        // No refused attempt stores a card.
        assertTrue(CardHandlers.of(server).cardsOf(account).isEmpty());
    }
}
