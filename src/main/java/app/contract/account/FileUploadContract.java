package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

import java.io.File;

/**
 * Upload presenter; most calls take positional strings, file uploads take a File.
 */
public interface FileUploadContract extends BasePresenter<FileUploadView> {
    void requestUpload(String... strings);

    void requestUploadToken(String... strings);

    //图片上传状态查询
    void requestUploadStatus(String... strings);

    //上传结果查询
    void requestUploadResult(String... strings);

    //通用文件上传
    void uploadFile(File file,String fileName);

    /**
     * Upload with an agent id, id and name sent alongside the file.
     */
    void uploadFileWithMeta(File file, String agentId,String id,String name);

    void cancelUpload(String... strings);

    void requestUploadHistory(String... strings);

    //上传图片限制查询
    void requestUploadLimit(String... strings);
}
