/*
 * Shows a six-slot password display above a KeyboardGridView built from the pay info's keyboard
 * data. Key presses reach the activity through PasswordKeyListener, which uses the static methods
 * to add or remove digits and read the count. Each filled slot holds the key text and a tag of the
 * key position plus that slot's offset from the pay info. inputCount tracks filled slots, and
 * addDigit and deleteDigit undo their own change when it would leave the range 0 to 6.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;
import com.rennemex.jfpalpay_v2_ui.wid.KeyboardGridView;
import com.rennemex.jfpalpay_v2_ui.wid.UILineView;

import java.util.ArrayList;

public final class PasswordActivity extends VoiceBaseActivity implements View.OnClickListener {
	
	public SDKPayInfo2 payInfo;
	
	public LinearLayout pwdLayout;
	
	public KeyboardGridView.KeyboardListener keyListener = new PasswordKeyListener(this);
	public ArrayList<TextView> pwdViews = new ArrayList<TextView>();
	public final int maxLength = 6;
	public FrameLayout keyboardContainer;
	public int screenWidth = 0;
	public int inputCount = 0;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payInfo = (SDKPayInfo2)getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel");
		// Finishes with SDK11 when no pay info came with the intent.
		if (payInfo == null) { finishWithCode(ResultCodes.SDK11, ""); return; }

		setContentView(R.layout.sdk_ui_act_password);
		screenWidth = AndroidUtils.getScreenSize(this)[0];
		findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);

		((TextView) findViewById(R.id.sdk_ui_title_tip_tv)).setText(R.string.sdk_ui_password_title);

		keyboardContainer = findViewById(R.id.pay_sdk_keyboard_keyboard_layout);
		pwdLayout = findViewById(R.id.pay_sdk_keyboard_pwd_layout);
		// Each slot is a square one eighth of the screen wide, e.g. 1080 / 8 = 135 px.
		int width = screenWidth / 8;
		
		for (int i = 0; i < maxLength; i++) {
			TextView tv = new TextView(this);
			tv.setTextSize(20);
			tv.setGravity(Gravity.CENTER);
			tv.setLayoutParams(new LinearLayout.LayoutParams(width, width));
			tv.setTextColor(getResources().getColor(R.color.sdk_ui_color_text_black2));
			tv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			if (i > 0) {	
				// A 1 px divider goes before every slot except the first, so six slots get five
				// dividers.
				pwdLayout.addView(new UILineView(this).withSize(1));
			}
			pwdLayout.addView(tv);
			pwdViews.add(tv);
		}
		
		KeyboardGridView keyboard = new KeyboardGridView(this, payInfo.getKeyboardData());
		keyboard.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
		keyboard.setOnclickListener(keyListener);
		keyboardContainer.addView(keyboard);
		startVoice();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The list is null after destruction, so the static getter returns null from then on.
		pwdViews = null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.sdk_ui_title_left_tv) {
			goBack();
		}
	}
	
	public static int getInputCount(PasswordActivity activity) {
		return activity.inputCount;
	}
	
	/**
	 * Counts first, then undoes the count if it would pass six, so a seventh key leaves inputCount
	 * at 6 and changes no slot.
	 */
	private void addDigit(String key, String position) {
		inputCount += 1;
		if (inputCount <= maxLength) {
            int size = pwdViews.size();
            for (int i = 0; i < size; i++) {
                TextView tv = pwdViews.get(i);
                // Fills the first slot whose trimmed text is empty, keeping slots filled left to
                // right.
                if (tv.getText().toString().trim().length() <= 0) {
                    tv.setText(key);
                    // the tag keeps the key position shifted by the pay info's offset for this slot
                    tv.setTag(Integer.parseInt(position) + Integer.parseInt(payInfo.getPasswordOffsets()[i]));
                    break;
                }
            }
		} else {
			inputCount -= 1;
		}
	}
	
	/**
	 * Counts down first and undoes it below zero, so a delete with nothing entered leaves
	 * inputCount at 0.
	 */
	private void deleteDigit() {
		inputCount -= 1;
		if (inputCount >=0 && inputCount <= maxLength) {
            int size = pwdViews.size();
            // Scans from the last slot to clear the most recent digit; its tag is left and is
            // overwritten when the slot is filled again.
            for (int i = size - 1; i >=0; i--) {
                TextView tv = pwdViews.get(i);
                if (tv.getText().toString().trim().length() > 0) {
                    tv.setText("");
                    break;
                }
            }
		} else {
			inputCount += 1;
		}
	}

	public static void inputDigit(PasswordActivity activity, String key, String position) {
		activity.addDigit(key, position);
	}

	public static int increaseInputCount(PasswordActivity activity) {
		// Post-increment: returns the old count and adds one without filling a slot.
		return activity.inputCount++;
	}

	public static ArrayList<TextView> getPwdViews(PasswordActivity activity) {
		return activity.pwdViews;
	}

	public static SDKPayInfo2 getPayInfo(PasswordActivity activity) {
		return activity.payInfo;
	}

	public static void removeDigit(PasswordActivity activity) {
		activity.deleteDigit();
	}
	
}
