package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

import java.io.File;

/**
 * Merchant certification presenter; most calls take positional strings, file uploads take a File.
 */
public interface FileUploadContract extends BasePresenter<FileUploadView> {
    void submitMerchantInfo(String... strings);

    void requestCertificationData(String... strings);

    //MCC列表
    void requestMccCodes(String... strings);

    //省市区
    void requestRegions(String... strings);

    //通用文件上传
    void uploadFile(File file,String cmplCertType);

    /**
     * Upload with the account type, business type and image type sent alongside the file.
     */
    void uploadFileWithMeta(File file, String accountType,String bizType,String imageType);

    void bindSettleCard(String... strings);

    void submitCertification(String... strings);

    //修改结算卡
    void updateSettleCard(String... strings);
}
