/*
 * Collects and edits a merchant's settlement bank account: account type, a photo of the bank card
 * or the opening permit, card number, bank, open city, branch, holder and reserved phone. Server
 * data reaches setRequestReturn from the injected presenter, and fillAuthData copies it into the
 * views and fields. Picker callbacks, an RxBus2 branch event and activity results then update
 * cityCode, the province and city names, branchName, payBankNo and imagePath. A photo goes from
 * the camera to onActivityResult, is compressed, and is sent by uploadIdImage; the returned server
 * path becomes imagePath. The next button checks the form in order and calls bindSettleCard inside
 * ActUserMerchantCertification or updateSettleCard in any other activity.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.account.FileUploadContract;
import app.contract.account.FileUploadView;
import app.city.City;
import app.city.CityManager;
import app.city.Province;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantCertificationInfo;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.CityBank;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.ResultActionBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import util.log.AppLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FragMerchantCAAccountFragment extends BaseLazyLoadFragment implements FileUploadView, View.OnClickListener {

    /**
     * Injected presenter. setPresenter ignores its argument and getPresenter returns null, so
     * every request goes through this field.
     */
    @Inject
    FileUploadContract presenter;
    //商户类型
    private View merchantTypeLayout;
    private TextView merchantTypeText;
    //开户行银行照
    private ImageView bankPhotoView;
    //银行卡号
    private EditText accountNumberInput;
    //银行名称
    private TextView bankNameView;
    //开户地址
    private TextView openCityView;
    //开户支行
    private TextView openBranchView;
    //账户名标题
    private TextView userNameTitleView;
    //银行账户名
    private TextView userNameView;
    private View userNumberLayout;
    //身份证号
    private TextView userNumberView;
    private View phoneNumberLayout;
    //预留手机号
    private EditText phoneNumberInput;
    //下一步
    private Button nextButton;

    /**
     * The type picker reports the chosen index, so "对私" at index 0 and "对公" at index 1 become
     * accountTypeCode "0" and "1".
     */
    private List<String> merchantTypes;
    /**
     * Set by fillAuthData. updateAccountType reads the stored image paths and names from it, so it
     * must be set before a type is chosen.
     */
    private MerchantCertificationDataBean certificationData;
    private OptionsPickerView cityPicker;
    /**
     * Shown with cityBankList when a CityBankListBean result arrives in setRequestReturn.
     */
    private OptionsPickerView bankBranchPicker;
    private OptionsPickerView typePicker;

    private List<CityBank> cityBankList;
    /**
     * The codes start empty. The branch click treats an empty cityCode as no open city chosen yet.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String provinceName="";
    private String cityName ="";
    /**
     * "0" is the private account and "1" the public one. On the next click, "1" moves the uploaded
     * path from the image argument to the account number argument.
     */
    private String accountTypeCode = "0";
    /**
     * True only when the auth info has a business image path. Only then is the type row shown, and
     * only then can "对公" change the upload image code and the missing-photo message.
     */
    private boolean hasBusinessImg = false;
    /**
     * photoPath and photoFile are read by onActivityResult, by uploadIdImage as a fallback, and by
     * the preview after a successful upload.
     */
    private String photoPath;
    private File photoFile;
    /**
     * Server path of the card or permit image, taken from certificationData or from an upload
     * result. The next click refuses an empty value.
     */
    private String imagePath = "";
    private String branchName = "";
    /**
     * branchName and payBankNo come from the RxBus2 branch event or from fillAuthData, and are
     * sent with the card.
     */
    private String payBankNo = "";

    /**
     * Re-read from CityManager on each open-city click. The city picker callback indexes
     * provinceList, so it must hold the same list the picker was given.
     */
    private ArrayList<Province> provinceList;    //选项1
    private ArrayList<List<City>> cityLists;
    /**
     * Holds the branch subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable;
    private Disposable branchSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_merchant_user_account;
    }

    @Override
    public void setPresenter(Object presenter) {
    }


    @Override
    public void onFragmentPause() {

    }

    /**
     * Shows the button and makes the fields editable again, undoing the read-only state that
     * initView sets inside MerchantAccountActivity.
     */
    public void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
        setFieldsEnabled(true);
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    /**
     * Returns the host activity. takePhoto calls getApplication on this result.
     */
    @Override
    @Nullable
    public FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void onFragmentFirstVisible(boolean isPreLoadFlag) {
        // The view is attached on first visibility, so presenter results can reach
        // setRequestReturn only after this point.
        presenter.takeView(this);
    }

    @Override
    public void initView(View rootView) {
        // Starts loading city data early so that CityManager may be ready by the open-city click.
        // If it is not ready, that click shows a toast instead.
        CityManager.getInstance().requestLoad();
        merchantTypeLayout = rootView.findViewById(R.id.merchant_type_layout);
        merchantTypeText = rootView.findViewById(R.id.merchant_type);
        bankPhotoView = rootView.findViewById(R.id.merchant_bank_photo);
        accountNumberInput = rootView.findViewById(R.id.merchant_account_number);
        bankNameView = rootView.findViewById(R.id.merchant_account_bank_name);
        openCityView = rootView.findViewById(R.id.merchant_account_bank_open_city);
        openBranchView = rootView.findViewById(R.id.merchant_account_bank_open_branch);
        userNameTitleView = rootView.findViewById(R.id.merchant_user_name_title);
        userNameView = rootView.findViewById(R.id.merchant_user_name);
        userNumberLayout = rootView.findViewById(R.id.merchant_user_number_layout);
        userNumberView = rootView.findViewById(R.id.merchant_user_number);
        phoneNumberLayout = rootView.findViewById(R.id.merchant_account_phone_number_layout);
        phoneNumberInput = rootView.findViewById(R.id.merchant_account_phone_number);
        nextButton = rootView.findViewById(R.id.merchant_next);

        merchantTypeLayout.setOnClickListener(this);
        bankPhotoView.setOnClickListener(this);
        bankNameView.setOnClickListener(this);
        openCityView.setOnClickListener(this);
        openBranchView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Both pickers are built here. The city picker gets its data only at click time, and the
        // type picker gets its two options now.
        initCityPicker();
        initTypePicker();

        // Inside MerchantAccountActivity the form starts read-only, with the button hidden and
        // labelled "完成". In any other activity it is editable and labelled "下一步".
        if (getActivity() instanceof MerchantAccountActivity) {
            nextButton.setVisibility(View.GONE);
            nextButton.setText("完成");
            setFieldsEnabled(false);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText("下一步");
            setFieldsEnabled(true);
        }

        // Each SelectBranchBankBean posted on RxBus2 sets the branch name and pay bank number and
        // shows the name. The branch click opens the branch screen without a request code, so a
        // branch reaches this fragment only through this event.
        branchSubscription = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class)
                .subscribe(selectBranchBankBean -> {
                    branchName = selectBranchBankBean.getInstName();
                    payBankNo = String.valueOf(selectBranchBankBean.getPaybankNo());
                    openBranchView.setText(branchName);
                }, throwable -> {
                });
        // The subscription is added here so that onDestroy stops bus events from updating views
        // after the fragment is gone.
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(branchSubscription);

    }


    private void initTypePicker() {
        merchantTypes = new ArrayList<>();
        merchantTypes.add("对私");
        merchantTypes.add("对公");
        //条件选择器初始化
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                // The chosen index is stored as a string, for example index 1 becomes "1".
                accountTypeCode = options1+"";
                // This reads certificationData, so it relies on fillAuthData having run first.
                updateAccountType(options1);
            }
        });
        //设置确定及取消按钮的颜色
        optionsPickerBuilder.setSubmitColor(ContextCompat.getColor(getActivity(),R.color.red_1));
        optionsPickerBuilder.setCancelColor(ContextCompat.getColor(getActivity(),R.color.gray_4));

        //创建选择器
        typePicker = optionsPickerBuilder.build();
        // A single-level list; only options1 carries a meaningful index.
        typePicker.setPicker(merchantTypes);
    }
     /**
      * The picker data is not set here. It is filled from CityManager each time the open city
      * field is clicked.
      */
     void initCityPicker() {

        OptionsPickerBuilder builder=new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                cityCode = provinceList.get(options1).getValue().get(option2).getCode();
                // options1 indexes provinceList, and option2 indexes that province's getValue()
                // list. For example, options1 = 2 and option2 = 0 take the first city of the third
                // province. provinceCode is not changed here.
                provinceName = provinceList.get(options1).getName();
                cityName = provinceList.get(options1).getValue().get(option2).getName();

                // The province and city names are joined with no separator, the same format that
                // fillAuthData writes.
                openCityView.setText(provinceName+cityName);
            }
        });
        //设置确定及取消按钮的颜色
        builder.setSubmitColor(ContextCompat.getColor(getActivity(),R.color.red_1));
        builder.setCancelColor(ContextCompat.getColor(getActivity(),R.color.gray_4));
        //创建选择器
        cityPicker=builder.build();
    }

    /**
     * photoPath and photoFile are kept in fields because onActivityResult reads them after the
     * camera returns. Without external storage there is no file for the camera to write, so it is
     * not opened.
     */
    void takePhoto() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (CheckTool.hasSdcard()) {
            // A timestamp to the second makes the file name, so two shots within one second get
            // the same path.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            photoPath = Environment.getExternalStorageDirectory() + File.separator + timeStamp + ".jpg";
            photoFile = new File(photoPath);
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(photoFile);
                i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                // getContext here is the override that returns the host activity.
                Uri uri = this.getContext().getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        } else {
            ToastTool.showToastShort("无可用存储卡，无法拍照");
            return;
        }

        // 打开拍照程序
        startActivityForResult(i, CommonConst.MERCHANT_CAMERA_BANK_RQ_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BANK_RQ_CODE is the bank picker started from the bank name click. It returns a
        // BankNameLogoBean.Bank under the "bank" extra.
        if (requestCode == CommonConst.BANK_RQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                BankNameLogoBean.Bank bank = (BankNameLogoBean.Bank) data.getParcelableExtra("bank");
                bankNameView.setText(bank.getBankName().trim());
            }
        } else if (requestCode == CommonConst.MERCHANT_CAMERA_BANK_RQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Logs the file size before compression, to compare with the size logged after it.
                AppLogger.debug("---old-imgsize----:" + photoFile.length() + "==" + FileTool.getFileSize(photoPath));

                // The full file is decoded, then handed to compressByQuality with a limit of 2 *
                // 1024 * 1024 = 2,097,152 and photoPath. A null or empty result makes
                // uploadIdImage fall back to photoFile.
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                File file = ImageTool.compressByQuality(bitmap, 2 * 1024 * 1024, photoPath, true);

                AppLogger.debug("---new-imgsize----:" + (file == null ? 0 : file.length()) + "==" + FileTool.getFileSize(photoPath));

                uploadIdImage(file);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The photo click asks for storage and camera permissions together. RxPermissions emits
        // one combined Boolean, which is true only if all three are granted.
        if (id == R.id.merchant_bank_photo) {
            RxPermissions requester = new RxPermissions(this);
            requester.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(final Boolean granted) throws Exception {
                    if (granted) {
                        takePhoto();
                    } else {
                        ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                    }
                }
            });
        } else if (id == R.id.merchant_type_layout) {
            typePicker.show();
        } else if (id == R.id.merchant_account_bank_name) {
            // The bank chooser opens only after a card number has been typed. It is started with
            // BANK_RQ_CODE, the code that onActivityResult reads.
            if (StringUtils.isNotEmpty(accountNumberInput.getText().toString())) {
                ARouter.getInstance()
                        .build("/common/ActCommonBankCardSource")
                        .withTransition(
                                com.yf.module_basetool.R.anim.slide_form_right, com.yf.module_basetool.R.anim.slide_to_left
                        ).navigation(getActivity(), CommonConst.BANK_RQ_CODE);
            }else {
                ToastTool.showToast("请先输入银行卡号！");
            }
        } else if (id == R.id.merchant_account_bank_open_city) {
            // Enforces the order bank, then city, then branch. The branch click also checks that
            // cityCode is set.
            if (!TextUtils.isEmpty(bankNameView.getText().toString())) {

                if (CityManager.getInstance().isReady()){
                    // The lists are re-read on every click, so the picker shows whatever
                    // CityManager holds now.
                    provinceList = CityManager.getInstance().getCities();
                    cityLists = CityManager.getInstance().getAreas();

                    AppLogger.debug("---sourceList-size----:" + provinceList.size());
                    AppLogger.debug("---sourceCityList-size----:" + cityLists.size());

                    // Two levels: provinces and, for each one, its cities.
                    cityPicker.setPicker(provinceList, cityLists);
                    cityPicker.show();
                }
                else {
                    ToastTool.showToast("未获取到城市数据！");
                }

            } else {
                ToastTool.showToast("请先选择开户行！");
            }
        } else if (id == R.id.merchant_account_bank_open_branch) {
            //选择开户支行
            if (DataTool.isEmpty(cityCode)) {
                ToastTool.showToast("请先选择开户地！");
            } else {
                // Passes the city code and the trimmed bank name to the branch screen.
                ARouter.getInstance().build("/common/SelectBranchBankActivity")
                        .withString("city_code", cityCode)
                        .withString("bank_name", bankNameView.getText().toString().trim())
                        .navigation(getActivity());
            }
        } else if (id == R.id.merchant_next) {
            // Fields are checked in form order; the first failure shows a toast and returns. The
            // missing-photo message asks for the opening permit only for a "对公" account that has a
            // business image.
            if (TextUtils.isEmpty(imagePath)) {
                if (hasBusinessImg && TextUtils.equals(merchantTypeText.getText().toString().trim(), "对公")) {
                    ToastTool.showToastShort("请上传开户许可证！");
                } else {
                    ToastTool.showToastShort("请上传法人借记卡正面照片！");
                }
                return;
            }
            if (TextUtils.isEmpty(accountNumberInput.getText())) {
                ToastTool.showToastShort("请输入银行卡号！");
                return;
            }
            if (TextUtils.isEmpty(bankNameView.getText())) {
                ToastTool.showToastShort("请选择银行名称！");
                return;
            }
            if (TextUtils.isEmpty(openCityView.getText())) {
                ToastTool.showToastShort("请选择开户地！");
                return;
            }
            if (TextUtils.isEmpty(openBranchView.getText())) {
                ToastTool.showToastShort("请选择开户支行！");
                return;
            }
            // The phone number is required only while its row is visible. updateAccountType hides
            // that row for type 1.
            if (phoneNumberLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(phoneNumberInput.getText())) {
                    ToastTool.showToastShort("请输入银行预留手机号！");
                    return;
                }
            }
            // For type "1", the uploaded path goes in the accountNo slot and the image path is
            // sent empty; otherwise the path is sent as the image path. For example, a public
            // account with imagePath "p" sends bankImagePath "" and accountNo "p".
            String accountNo = "";
            String bankImagePath = imagePath;
            if (accountTypeCode.equals("1")) {
                accountNo = imagePath;
                bankImagePath = "";
            }

            // Both calls take the same arguments. setRequestReturn acts on a BindingBankCardBean
            // only inside ActUserMerchantCertification and on a ResultActionBean only inside
            // MerchantAccountActivity.
            if (getActivity() instanceof ActUserMerchantCertification) {
                presenter.bindSettleCard("1", "1"
                        , userNameView.getText().toString()
                        , accountNumberInput.getText().toString()
                        , phoneNumberInput.getText().toString()
                        , ""
                        , userNumberView.getText().toString()
                        , "3"
                        , accountTypeCode
                        , bankImagePath
                        , accountNo
                        , branchName
                        , provinceName
                        , cityName
                        , payBankNo
                );

            } else {
                presenter.updateSettleCard("1", "1"
                        , userNameView.getText().toString()
                        , accountNumberInput.getText().toString()
                        , phoneNumberInput.getText().toString()
                        , ""
                        , userNumberView.getText().toString()
                        , "3"
                        , accountTypeCode
                        , bankImagePath
                        , accountNo
                        , branchName
                        , provinceName
                        , cityName
                        , payBankNo
                );

            }
        }
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void initBar() {

    }


    @Override
    public void onFragmentResume(boolean isFirstVisible) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the fragment is destroyed before initView created
        // the container.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Changes clickability of the pickers and photo, and focus of the two inputs. When enabling,
     * focus is requested on phone then account, so the account number field ends up focused.
     * setFocusable(false) also turns off focus in touch mode.
     */
    private void setFieldsEnabled(boolean isEnable) {
        merchantTypeLayout.setClickable(isEnable);
        bankPhotoView.setClickable(isEnable);
        bankNameView.setClickable(isEnable);
        openCityView.setClickable(isEnable);
        openBranchView.setClickable(isEnable);
        if (isEnable) {
            phoneNumberInput.setFocusable(true);//设置输入框可聚集
            phoneNumberInput.setFocusableInTouchMode(true);//设置触摸聚焦
            phoneNumberInput.requestFocus();//请求焦点
            accountNumberInput.setFocusable(true);//设置输入框可聚集
            accountNumberInput.setFocusableInTouchMode(true);//设置触摸聚焦
            accountNumberInput.requestFocus();//请求焦点
        } else {
            accountNumberInput.setFocusable(false);//设置输入框不可聚焦
            phoneNumberInput.setFocusable(false);//设置输入框不可聚焦
        }
    }

    /**
     * With a business image path, the account type comes from getIsPublicAcc, and
     * updateAccountType picks the image, name and rows. Without one, the type row is hidden and
     * the private layout is filled directly, leaving accountTypeCode unchanged from its current
     * value.
     */
    private void fillAuthData(MerchantCertificationDataBean data) {
        certificationData = data;
        MerchantCertificationInfo authInfo = data.getAuthInfo();
        if (authInfo != null && !TextUtils.isEmpty(data.getAuthInfo().getKposBusinessImgPath())) {
            hasBusinessImg = true;
            merchantTypeLayout.setVisibility(View.VISIBLE);
            accountTypeCode = data.getIsPublicAcc() + "";
            updateAccountType(data.getIsPublicAcc());
        } else {
            hasBusinessImg = false;
            merchantTypeLayout.setVisibility(View.GONE);
            imagePath = data.getKposBankFrontPath();
            if (!TextUtils.isEmpty(imagePath))
                Glide.with(getActivity())
                        .load(imagePath)
                        .into(bankPhotoView);
            userNameView.setText(data.getRealName());
            userNumberLayout.setVisibility(View.VISIBLE);
            phoneNumberLayout.setVisibility(View.VISIBLE);
        }

        accountNumberInput.setText(data.getAccount());
        bankNameView.setText(data.getBankName());

        // Missing codes become "" so that the CityManager lookups and the branch click check
        // both see an empty code.
        provinceCode = TextUtils.isEmpty(data.getBankOpenProv()) ? "" : data.getBankOpenProv();
        cityCode = TextUtils.isEmpty(data.getBankOpenCity()) ? "" : data.getBankOpenCity();

        // The names depend on CityManager having loaded; empty codes are passed as "" to both
        // lookups.
        provinceName = CityManager.getInstance().getCityName(provinceCode);
        cityName = CityManager.getInstance().getAreaName(provinceCode,cityCode);
        openCityView.setText(provinceName+cityName);

        payBankNo = TextUtils.isEmpty(data.getPaybankNo()) ? "" : data.getPaybankNo();
        branchName = TextUtils.isEmpty(data.getBankbranchName()) ? "" : data.getBankbranchName();
        openBranchView.setText(branchName);
        userNumberView.setText(data.getIdCard());
        phoneNumberInput.setText(data.getBankMobile());
    }

    /**
     * 1 selects the public layout and any other value selects the private one. Each switch
     * replaces imagePath with the path stored in certificationData, discarding a path uploaded
     * before the switch.
     */
    private void updateAccountType(int accountType) {
        if (accountType == 1) {
            merchantTypeText.setText("对公");
            imagePath = certificationData.getKposBankOpenPermitPath();
            bankPhotoView.setBackgroundResource(R.drawable.merchant_open_photo);
            userNameTitleView.setText("商户名称");
            userNameView.setText(certificationData.getAuthInfo().getMercFullName());
            userNumberLayout.setVisibility(View.GONE);
            phoneNumberLayout.setVisibility(View.GONE);
        } else {
            merchantTypeText.setText("对私");
            imagePath = certificationData.getKposBankFrontPath();
            bankPhotoView.setBackgroundResource(R.drawable.merchant_bank_card_photo);
            userNameTitleView.setText("账户名");
            userNameView.setText(certificationData.getRealName());
            userNumberLayout.setVisibility(View.VISIBLE);
            phoneNumberLayout.setVisibility(View.VISIBLE);
        }
        // When the path is empty Glide is not called, so the image view keeps whatever it showed
        // before; only the background changes.
        if (!TextUtils.isEmpty(imagePath))
            Glide.with(getActivity())
                    .load(imagePath)
                    .into(bankPhotoView);
    }

    /**
     * 上传照片
     *
     * @param file
     */
    private void uploadIdImage(File file) {
        // Falls back to the uncompressed photoFile when compression returned null or an empty
        // file.
        if (file == null || file.length() == 0) file = photoFile;
        // The code is 13 only when a business image exists and the type text reads "对公"; otherwise
        // it is 14.
        int imgCode = 14;
        if (hasBusinessImg && TextUtils.equals(merchantTypeText.getText().toString().trim(), "对公")) {
            imgCode = 13;
        }
        // Sends "stCard" inside MerchantAccountActivity and "csAuth" elsewhere, with the login
        // type read from SPTool under "LOGON_TYPE" and sent as a string.
        String cardType = getActivity() instanceof MerchantAccountActivity ? "stCard" : "csAuth";
        presenter.uploadFileWithMeta(file, SPTool.getInt(getContext(), "LOGON_TYPE") + "", cardType, imgCode + "");
    }


    @Override
    public void setRequestReturn(Object o) {
        // Dispatches on the runtime type of the result; other types are ignored.
        if (o instanceof MerchantCertificationDataBean) {
            //填充认证结果数据
            fillAuthData((MerchantCertificationDataBean) o);
        } else if (o instanceof CityBankListBean) {
            //显示开户行支行选择
            cityBankList =((CityBankListBean) o).getSubBranchList();
            // A null or empty branch list shows a toast instead of opening the picker.
            if (null == cityBankList ||  0 == cityBankList.size()){
                ToastTool.showToast("暂无支行！");
            }else {
                bankBranchPicker.setPicker( cityBankList);
                bankBranchPicker.show();
            }
        }  else if (o instanceof AuthUploadIDCardBean) {
            ToastTool.showToastShort("照片上传成功！");
            AuthUploadIDCardBean authUploadIDCardBean = (AuthUploadIDCardBean) o;
            // imagePath takes the server path, but the preview is loaded from the local photoFile.
            imagePath = authUploadIDCardBean.getImgPath();
            //显示图片
            Glide.with(this).load(Uri.fromFile(photoFile)).into(bankPhotoView);
        } else if (o instanceof BindingBankCardBean) {
            // In the certification flow, reloads the activity's data and moves its pager to page
            // index 2.
            if (getActivity() instanceof ActUserMerchantCertification) {
                ((ActUserMerchantCertification) getActivity()).initData();
                ((ActUserMerchantCertification) getActivity()).getViewPager().setCurrentItem(2);
            }
        } else if (o instanceof ResultActionBean){
            // In the account activity, hides the button, shows a toast and closes the screen.
            if (getActivity() instanceof MerchantAccountActivity){
                nextButton.setVisibility(View.GONE);
                ToastTool.showToast("修改成功！");
                getActivity().finish();
                return ;
            }
        }
    }
}
