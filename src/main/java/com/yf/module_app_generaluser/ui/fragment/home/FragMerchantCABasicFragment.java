/*
 * Runs the basic-information step of a merchant certification flow: it fills a form from loaded
 * merchant data, lets the user pick a region, an MCC code and dates, take a licence photo and sign
 * electronically, and then submits the form. The injected presenter does the network work, and
 * every response comes back through setRequestReturn, which branches on the result's type. Child
 * screens (MCC list, signature, camera) return through onActivityResult and are told apart by
 * request code. The fields photoFile and photoPath are shared by openCamera, the camera result and
 * the upload. The fields address, fullName and signature hold what was signed, and submission
 * compares the form against them.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;
import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.MCCCodeBean;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.generaluser.home.AreaListBean;
import com.yf.module_bean.generaluser.home.CityListBean;
import com.yf.module_bean.generaluser.home.ProvinceCityArea;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.ResultActionBean;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.contract.account.FileUploadContract;
import app.contract.account.FileUploadView;
import util.log.AppLogger;

public class FragMerchantCABasicFragment extends BaseLazyLoadFragment implements FileUploadView, View.OnClickListener {

	/**
	 * Injected presenter behind the region request, the photo upload and the final submit; its
	 * results arrive through setRequestReturn once takeView has registered this fragment.
	 */
	@Inject
	public FileUploadContract presenter;

	// 启动MCC码
	public int mccRequestCode = 1;
	// 电子签名返回标志
	public int signRequestCode = 2;

	// 拍照保存的文件
	public File photoFile;

	// 合同中经营地址
	public String address = "";
	// 合同中商户名称
	public String fullName = "";

	// 签名图片文件名称
	public String signature = "";

	// 商户名绑定的MCC码
	public String mccCode = "";
	// 商户名绑定的MCC名
	public String mccName = "";

	public TextView merchantNameText;
	public TextView merchantNumberText;
	public TextView merchantNumberStartText;
	public TextView merchantNumberEndText;
	public View businessLayout;
	public ImageView businessPhoto;
	public View switchLayout;
	public ImageView switchIv;
	public View businessSwitchLayout;
	public ImageView businessSwitchIv;
	public View periodStartLayout;
	public TextView periodStartText;
	public View periodEndLayout;
	public TextView periodEndText;
	public EditText businessNumberEdit;
	public View areaLayout;
	public TextView areaText;
	public EditText addressEdit;
	public View mccLayout;
	public TextView mccText;
	public EditText shopNameEdit;
	public EditText shopSimpleNameEdit;
	public View protocolLayout;
	public TextView protocolText;

	public TextView userPhoneText;
	public Button nextButton;

	// 开通营业执照
	public boolean businessEnabled = false;
	// 营业执照不过期
	public boolean longTerm = true;

	public ArrayList<ProvinceCityArea> provinces;
	public ArrayList<List<CityListBean>> cityLists = new ArrayList<>();
	public ArrayList<ArrayList<List<AreaListBean>>> areaLists = new ArrayList<>();
	public String province = "";
	public String city = "";
	public String photoPath;

	public String areaId = "0";// 所属区域ID，若无所属区域ID，填0
	public String areaName = "";// 所属区域名称

	public OptionsPickerView areaPicker;
	public TimePickerView timePicker;

	/**
	 * 打开相机请求中
	 */
	public void openCamera() {
		// API level chosen below decides how the output location is handed to the camera app.
		int currentapiVersion = Build.VERSION.SDK_INT;
		Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
		// Without external storage there is no file for the camera to write, and the result
		// handler reads photoPath and photoFile, so the camera is not launched.
		if (CheckTool.hasSdcard()) {
			SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
			String filename = timeStampFormat.format(new Date());
			photoPath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
			photoFile = new File(photoPath);

			if (currentapiVersion < 24) {
				Uri imageFileUri = Uri.fromFile(photoFile);
				getImageByCamera.putExtra("output", imageFileUri);
			} else {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
				Uri uri = getContext().getApplication().getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				getImageByCamera.putExtra("output", uri);
			}
		} else {
			ToastTool.showToastShort("无可用存储卡，无法拍照");
			return;
		}
		// The request code is matched in onActivityResult for the camera result.
		startActivityForResult(getImageByCamera, CommonConst.MERCHANT_CAMERA_RQ_CODE);
	}

	/**
	 * Builds a fresh year-month-day picker opening at the given date each time it is called; the
	 * chosen date is written back as yyyy-MM-dd to the start or end text, depending on isStart.
	 */
	public final void showDatePicker(final boolean isStart, Date date) {
		Calendar startDate = Calendar.getInstance();
		startDate.setTime(date);

//设置控件外部监听
		TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				if (isStart) {
					periodStartText.setText(formatDate(date, "yyyy-MM-dd"));
				} else {
					periodEndText.setText(formatDate(date, "yyyy-MM-dd"));
				}
			}
		});
		// Flags select year, month and day and hide hour, minute and second.
		builder.setType(new boolean[]{true, true, true, false, false, false});
		builder.setDate(startDate);
		builder.isDialog(true);
		builder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1));
		builder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.gray_4));
		timePicker = builder.build();

		// Only in dialog mode does the picker have a dialog; its container is stretched to full
		// width and the window pinned to the bottom with a slide animation and a light dim.
		Dialog mDialog = timePicker.getDialog();
		if (mDialog != null) {

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);

			params.leftMargin = 0;
			params.rightMargin = 0;
			timePicker.getDialogContainerLayout().setLayoutParams(params);

			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
				dialogWindow.setDimAmount(0.3f);
			}
		}
		timePicker.show();
	}

	@Override
	public void setPresenter(Object presenter) {

	}

	@Override
	public int getLayoutRes() {
		return R.layout.frag_merchant_user_basic;

	}

	@Override
	public BaseLazyLoadFragment getFragment() {
		return this;
	}

	@Override
	public IPresenter getPresenter() {
		return null;
	}

	@Override
	public void onNetworkDisConnected() {

	}

	@Override
	public void onNetworkConnected(NetWorkTool.NetworkType type) {

	}

	/**
	 * Builds the three-level province/city/area picker once; its data is supplied later by
	 * setRequestReturn when the region list arrives, so it must not be shown before then.
	 */
	public void initAreaPicker() {
		OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				province = provinces.get(options1).getName();
				city = provinces.get(options1).getCityList().get(options2).getName();
				try {
					areaName = provinces.get(options1).getCityList().get(options2).getAreaList().get(options3).getName();
				} catch (Exception e) {
					areaName = "";
				}
				try {
					areaId = provinces.get(options1).getCityList().get(options2).getAreaList().get(options3).getAreaId();
					// An area that exists but has an empty id is also stored as "0". For example,
					// a city whose area list is empty makes get(options3) throw, which yields
					// areaName "" and areaId "0".
					if (StringUtils.isEmpty(areaId)) {
						areaId = "0";
					}
				} catch (Exception e) {
					areaId = "0";
				}

				// The label joins the three names with two spaces each; an empty areaName leaves
				// trailing spaces, and the label is what the submit check tests for emptiness.
				areaText.setText(province + "  " + city + "  " + areaName);
			}
		});
		builder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1));
		builder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.gray_4));
		areaPicker = builder.build();
	}

	@Override
	public void initView(View view) {
		merchantNameText = view.findViewById(R.id.merchant_name);
		merchantNumberText = view.findViewById(R.id.merchant_number);
		merchantNumberStartText = view.findViewById(R.id.merchant_number_start);
		merchantNumberEndText = view.findViewById(R.id.merchant_number_end);
		businessLayout = view.findViewById(R.id.merchant_business);
		businessPhoto = view.findViewById(R.id.merchant_business_photo);
		switchLayout = view.findViewById(R.id.merchant_switch_layout);
		switchIv = view.findViewById(R.id.merchant_switch_iv);
		businessSwitchLayout = view.findViewById(R.id.merchant_business_switch_layout);
		businessSwitchIv = view.findViewById(R.id.merchant_business_switch_iv);
		periodStartLayout = view.findViewById(R.id.merchant_business_period_start_layout);
		periodEndLayout = view.findViewById(R.id.merchant_business_period_end_layout);

		areaLayout = view.findViewById(R.id.merchant_basic_area_layout);
		areaText = view.findViewById(R.id.merchant_basic_area);
		periodStartText = view.findViewById(R.id.merchant_business_period_start);
		periodEndText = view.findViewById(R.id.merchant_business_period_end);
		businessNumberEdit = view.findViewById(R.id.merchant_business_number);
		addressEdit = view.findViewById(R.id.merchant_basic_address);
		mccLayout = view.findViewById(R.id.merchant_basic_mcc_layout);
		mccText = view.findViewById(R.id.merchant_basic_mcc);
		shopNameEdit = view.findViewById(R.id.merchant_basic_shop_name);
		shopSimpleNameEdit = view.findViewById(R.id.merchant_basic_shop_simple_name);
		protocolLayout = view.findViewById(R.id.merchant_basic_protocal_layout);
		protocolText = view.findViewById(R.id.merchant_basic_protocal_tv);


		userPhoneText = view.findViewById(R.id.merchant_basic_user_phone);
		nextButton = view.findViewById(R.id.merchant_next);

		// Both period labels start at today so that parseDate always has a yyyy-MM-dd string to
		// open the pickers with.
		periodStartText.setText(formatDate(new Date(), "yyyy-MM-dd"));
		periodEndText.setText(formatDate(new Date(), "yyyy-MM-dd"));
		mccLayout.setOnClickListener(this);
		businessPhoto.setOnClickListener(this);
		protocolLayout.setOnClickListener(this);

		periodStartLayout.setOnClickListener(this);
		periodEndLayout.setOnClickListener(this);
		switchLayout.setOnClickListener(this);
		businessSwitchLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// Sets the switch icons and section visibility from the initial flags: with the licence
		// off the licence section is hidden, and with the long-term flag on the end-date row is
		// hidden.
		switchIv.setImageResource(businessEnabled ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
		businessLayout.setVisibility(businessEnabled ? View.VISIBLE : View.GONE);
		businessSwitchIv.setImageResource(longTerm ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
		periodEndLayout.setVisibility(longTerm ? View.GONE : View.VISIBLE);

		initAreaPicker();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handled only when the result code is RESULT_OK; a cancelled child screen
		// leaves all state unchanged.
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == mccRequestCode) {
			if (resultCode == getContext().RESULT_OK) {
				// The MCC screen returns a serialised MCCCodeBean under "mcc"; its name and code
				// are kept for submission and shown as "name(code)".
				MCCCodeBean mccCodeBean = (MCCCodeBean) data.getSerializableExtra("mcc");
				mccName = mccCodeBean.getMccName();
				mccCode = mccCodeBean.getMccCode();

				mccText.setText(mccName + "(" + mccCode + ")");
			}
		} else if (requestCode == signRequestCode) {
			if (resultCode == getContext().RESULT_OK) {
				// 回显经营地址和商户名称,存储签名的图片名称
				signature = data.getStringExtra("mercSignature");
				// The current address and name are captured here, at the moment the signature
				// comes back, and become the reference values that the submit step compares
				// against.
				address = addressEdit.getText().toString().trim();
				fullName = shopNameEdit.getText().toString().trim();
				protocolText.setText("已签名");
			}
		} else if (requestCode == CommonConst.MERCHANT_CAMERA_RQ_CODE) {
			if (resultCode == getContext().RESULT_OK) {
				AppLogger.log("---old-imgsize----:" + photoFile.length() + "==" + FileTool.getFileSize(photoPath));

				// The captured photo is decoded from photoPath and passed to ImageTool with a size
				// argument of 1024*1024*2 = 2,097,152 bytes; uploadImage handles a null or empty
				// result.
				Bitmap b = BitmapFactory.decodeFile(photoPath);
				// 转换后的文件
				File outFile = ImageTool.compressByQuality(b, 1024 * 1024 * 2, photoPath, true);
				AppLogger.log("---new-imgsize----:" + (outFile == null ? 0 : outFile.length()) + "==" + FileTool.getFileSize(photoPath));
				uploadImage(outFile);
			}
		}
	}

	@Override
	public void onClick(View view) {
		int i =  view.getId();
		// Camera, read and write storage permissions are all requested together; the camera opens
		// only when the combined result is granted.
		if ( i == R.id.merchant_business_photo) {
			new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA
			)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean granted) throws Exception {
							if (granted) {
								openCamera();
							} else {
								ToastTool.showToastShort(getContext().getResources().getString(
										R.string.common_permission_not));
							}
						}
					});

		} else if ( i == R.id.merchant_basic_protocal_layout) {
			// Both fields must be non-empty before signing because their trimmed values are sent
			// to the signature screen and printed into the signed document; any existing signature
			// name is passed along too.
			if (TextUtils.isEmpty(addressEdit.getText().toString())) {
				ToastTool.showToastShort("经营地址不能为空");
				return;
			}
			if (TextUtils.isEmpty(shopNameEdit.getText().toString())) {
				ToastTool.showToastShort("商户名称不能为空");
				return;
			}
			Intent intent = new Intent();
			intent.setClass(getActivity(), MerchantSignatureActivity.class);
			intent.putExtra("mercFullName", shopNameEdit.getText().toString().trim());
			intent.putExtra("mercAddress", addressEdit.getText().toString().trim());
			intent.putExtra("mercSignature", signature);
			startActivityForResult(intent, signRequestCode);
		} else if ( i == R.id.merchant_switch_layout) {
			ToastTool.showToastShort("暂不支持开启营业执照");
		} else if ( i == R.id.merchant_business_switch_layout) {
			// 点击无响应

		} else if ( i == R.id.merchant_basic_area_layout) {
			// The picker is shown only after the region response has filled cityLists; until then
			// a toast reports that no city data is available.
			if(cityLists != null && cityLists.size() > 0) {
				areaPicker.show();
			} else {
				ToastTool.showToast("未获取到城市数据！");
			}
		} else if ( i == R.id.merchant_business_period_start_layout) {
			showDatePicker(true, parseDate(periodStartText.getText().toString(), "yyyy-MM-dd"));
		} else if ( i == R.id.merchant_business_period_end_layout) {
			showDatePicker(false, parseDate(periodEndText.getText().toString(), "yyyy-MM-dd"));
		} else if ( i == R.id.merchant_basic_mcc_layout) {
			Intent intent1 = new Intent();
			intent1.setClass(getActivity(), MCCActivigy.class);
			startActivityForResult(intent1, mccRequestCode);
		} else if ( i == R.id.merchant_next) {
			// Checks run in a fixed order and stop at the first failure, so only one toast appears
			// per tap.
			if(TextUtils.isEmpty(areaText.getText())){
				ToastTool.showToastShort("请选择所属地区！");
				return;
			}
			if(TextUtils.isEmpty(addressEdit.getText())){
				ToastTool.showToastShort("请输入经营地址！");
				return;
			}
			if(TextUtils.isEmpty(mccText.getText())){
				ToastTool.showToastShort("请选择MCC码！");
				return;
			}
			if(TextUtils.isEmpty(shopNameEdit.getText())){
				ToastTool.showToastShort("请输入商户名称！");
				return;
			}
			if(TextUtils.isEmpty(shopSimpleNameEdit.getText())){
				ToastTool.showToastShort("请输入商户简称！");
				return;
			}
			if(TextUtils.isEmpty(signature)){
				ToastTool.showToastShort("请进行电子签名！");
				return;
			}
			// The signature is tied to the address and name that were signed. For example, if the
			// user signs with address "A" and then edits it to "B", the trimmed text no longer
			// equals address, and the user must sign again.
			if(!TextUtils.equals(addressEdit.getText().toString().trim(), address)){
				ToastTool.showToastShort("经营地址已变更，请重新进行电子签名");
				return;
			}
			if(!TextUtils.equals(shopNameEdit.getText().toString().trim(), fullName)){
				ToastTool.showToastShort("商户名称已变更，请重新进行电子签名");
				return;
			}


			// Defaults used when the licence section is off: no licence number, empty date strings
			// and "0" for both the corporate flag and the permanent flag.
			String businessLicenseNumber = "";
			String isPublicCorp = "1";
			String validityTimeStart = "";
			String validityTimeEnd = "";
			String isPermanent = "0";
			// With the licence on, the corporate flag is "1" and the permanent flag follows
			// longTerm; a long-term licence sends an empty end date.
			if(businessEnabled){
				businessLicenseNumber = businessNumberEdit.getText().toString();
				validityTimeStart = periodStartText.getText().toString();
				isPermanent = longTerm ?"1":"0";
				validityTimeEnd = longTerm ?"":periodEndText.getText().toString();
			} else {
				isPublicCorp = "0";
			}
			// The customer id is read from shared preferences as an int and sent as text. The
			// dates go through parseDate and formatDate into yyyyMMdd; an empty string fails to
			// parse, so it turns into today's date, for example "20240301" instead of "".
			presenter.submitMerchantInfo(
					SPTool.getInt(getContext(), "SP_CustomerId") + "",
					province,
					city,
					addressEdit.getText().toString(),
					mccCode,
					businessLicenseNumber,
					shopNameEdit.getText().toString(),
					shopSimpleNameEdit.getText().toString(),
					isPublicCorp,
					formatDate(parseDate(validityTimeStart, "yyyy-MM-dd"), "yyyyMMdd"),
					isPermanent,
					formatDate(parseDate(validityTimeEnd, "yyyy-MM-dd"), "yyyyMMdd"),
					areaId,areaName);
		}
	}

	@Override
	public void initBar() {

	}

	@Override
	public void onFragmentFirstVisible(boolean isFirstInit) {
		// The view must be attached before any request so that responses can reach
		// setRequestReturn; regions are requested only on the first initialisation, so cityLists
		// is filled once.
		presenter.takeView(this);
		if(isFirstInit) {
			presenter.requestRegions();
		}
	}

	@Override
	public void onFragmentResume(boolean isForceRefresh) {

	}

	@Override
	public void onFragmentPause() {

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
    public void setRequestReturn(Object object) {
		// Dispatches each presenter response by its runtime type; types that match no branch are
		// ignored.
		if(object instanceof MerchantCertificationDataBean) {
			MerchantCertificationDataBean bean = (MerchantCertificationDataBean) object;
			fillMerchantData(bean);
		} else if (object instanceof AuthUploadIDCardBean) {
			// After a successful upload the preview is loaded from the local photoFile, so
			// photoFile must still point at the captured image.
			ToastTool.showToastShort("照片上传成功！");
			((AuthUploadIDCardBean) object).getImgPath();
			businessPhoto.setImageURI(Uri.fromFile(photoFile));
		} else if (object instanceof ResultActionBean){
			((ActUserMerchantCertification)getActivity()).initData();
			((ActUserMerchantCertification)getActivity()).getViewPager().setCurrentItem(1);
		} else if (object instanceof ProvinceCityAreaBean) {
			ProvinceCityAreaBean bean = (ProvinceCityAreaBean) object;
			// Builds lists parallel to the provinces, where entry i of cityLists and areaLists
			// belongs to province i and entry j within areaLists[i] belongs to city j, as the
			// picker's three levels require.
			for (int i = 0; i < bean.getResult().size(); i++) {
				ArrayList<List<AreaListBean>> areaList = new ArrayList<>();
				for (int j = 0; j < bean.getResult().get(i).getCityList().size(); j++) {
					areaList.add(bean.getResult().get(i).getCityList().get(j).getAreaList());
				}
				cityLists.add(bean.getResult().get(i).getCityList());
				areaLists.add(areaList);
			}
			provinces = bean.getResult();
			areaPicker.setPicker(bean.getResult(), cityLists, areaLists);
		}
    }

	/**
	 * Creates a new SimpleDateFormat on every call in the default locale; the pattern passed in
	 * decides the output, as in "yyyy-MM-dd" giving 2024-03-01.
	 */
	public final String formatDate(Date date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * Never returns null: any parse failure, including an empty or malformed string, is logged and
	 * the current date is returned instead.
	 */
	public final Date parseDate(String date, String format) {
		Date returnDate = new Date();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			returnDate = sdf.parse(date);
		}catch (Exception e){
			e.printStackTrace();
		}
		return returnDate;
	}

	/**
	 * 上传照片，压缩后的文件为空时上传原图
	 *
	 * @param file
	 */
	public final void uploadImage(File file) {
		// A compression result that is null or has zero length is replaced by the original
		// photoFile, so a photo is uploaded even when compression produces nothing.
		if (file == null || file.length() == 0) {
			file = photoFile;
		}
		// Sends the file together with the login type read from shared preferences and the fixed
		// values "csAuth" and "5".
		presenter.uploadFileWithMeta(file, SPTool.getInt(getContext(), "LOGON_TYPE") + "", "csAuth", 5 + "");
	}

	@Nullable
	@Override
	public FragmentActivity getContext() {
		// Narrows the return type to FragmentActivity so callers can reach activity members such
		// as getApplication; it is null while the fragment is detached.
		return getActivity();
	}

	/**
	 * Copies loaded certification data into the form and into the state fields that submission and
	 * the signature check depend on; a null bean leaves everything as it was.
	 */
	public final void fillMerchantData(MerchantCertificationDataBean merchantCertificationDataBean) {

		if (merchantCertificationDataBean == null) {
			return;
		}
		merchantNameText.setText(merchantCertificationDataBean.getRealName());
		merchantNumberText.setText(merchantCertificationDataBean.getIdCard());
		// Expiry dates arrive as yyyyMMdd and are shown as yyyy-MM-dd, for example "20200115"
		// becomes "2020-01-15"; an end date equal to "长期" is shown as it is, not parsed.
		merchantNumberStartText.setText(formatDate(
				parseDate(merchantCertificationDataBean.getExpiryDateBegin(), "yyyyMMdd"), "yyyy-MM-dd"));
		if("长期".equals(merchantCertificationDataBean.getExpiryDateEnd())){
			merchantNumberEndText.setText(merchantCertificationDataBean.getExpiryDateEnd());
		} else {
			merchantNumberEndText.setText(formatDate(
					parseDate(merchantCertificationDataBean.getExpiryDateEnd(), "yyyyMMdd"), "yyyy-MM-dd"));
		}

		// The licence section is switched off when there is no auth info or no business number; a
		// non-empty number leaves the current switch state unchanged.
		if(merchantCertificationDataBean.getAuthInfo() == null || TextUtils.isEmpty(merchantCertificationDataBean.getAuthInfo().getBusinessNo())){
			businessEnabled = false;
			switchIv.setImageResource(R.drawable.icon_switch_off);
			businessLayout.setVisibility(View.GONE);
		}
		mccName = merchantCertificationDataBean.getMccName();
		mccCode = merchantCertificationDataBean.getMccCode();
		// The MCC label is cleared only when both the name and the code are empty; otherwise it
		// shows "name(code)", even if one side is empty.
		if(TextUtils.isEmpty(mccName) && TextUtils.isEmpty(mccCode)) {
			mccText.setText("");
		} else {
			mccText.setText(mccName + "(" + mccCode + ")");
		}
		if(merchantCertificationDataBean.getAuthInfo()!=null){
			province = merchantCertificationDataBean.getAuthInfo().getMercProv();
			city = merchantCertificationDataBean.getAuthInfo().getMercCity();
			if(TextUtils.isEmpty(province)){
				province = "";
			}
			if(TextUtils.isEmpty(city)){
				city = "";
			}
			areaText.setText(merchantCertificationDataBean.getAuthInfo().getDetailRegion());
			// The stored address, name and contract path are loaded as the signed reference
			// values, so previously signed data passes the submit comparison unless the user edits
			// it.
			address = merchantCertificationDataBean.getAuthInfo().getMercAddress();
			addressEdit.setText(address);
			fullName = merchantCertificationDataBean.getAuthInfo().getMercFullName();
			shopNameEdit.setText(fullName);

			shopSimpleNameEdit.setText(merchantCertificationDataBean.getAuthInfo().getMerShortName());
			signature = merchantCertificationDataBean.getAuthInfo().getBusinessElcContractPath();
		} else {
			// Without auth info the form is cleared and the signature emptied, which forces a new
			// signature before submission.
			areaText.setText("");
			addressEdit.setText("");
			shopNameEdit.setText("");
			shopSimpleNameEdit.setText("");
			signature = "";
		}

		if (!TextUtils.isEmpty(signature)) {
			protocolText.setText("已签名");
		} else {
			protocolText.setText("未签名");
		}

		// With no auth info the getter call throws, which is caught and sets areaId to "0" and,
		// below, areaName to "".
		try {
			areaId = merchantCertificationDataBean.getAuthInfo().getMercAreaId();
		} catch (Exception e) {
			areaId = "0";
		}
		try {
			areaName = merchantCertificationDataBean.getAuthInfo().getMercAreaName();
		}catch (Exception e){
			areaName = "";
		}

		userPhoneText.setText(merchantCertificationDataBean.getMobile());
	}
}
