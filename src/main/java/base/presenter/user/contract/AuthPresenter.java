package base.presenter.user.contract;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.base.BaseView;

import java.io.File;

/**
 * 实名认证：上传证件照片、提交认证（ActCommonAuth、ActCommonAuthNext、ActCommonAuthProgress）
 */
public interface AuthPresenter extends BasePresenter<BaseView> {

    /**
     * 上传证件照片，imageType：1=正面，2=反面，3=手持；服务器路径以 AuthUploadIDCardBean 交给 setRequestReturn
     */
    void uploadIdCardImage(File file, String accountType, int imageType);

    /**
     * 提交实名认证，依次为：accountType, realName, idCard, frontPath, backPath, address, id, facePath,
     * holdPath, expiryDateBegin, expiryDateEnd；成功后保存认证状态并把 AuthBean 交给 setRequestReturn
     */
    void submitAuth(String... params);
}
