/*
 * Declares a Retrofit endpoint that posts one multipart file part to CST_014, passing customer id
 * and image type as query parameters and emitting the wrapped result as an RxJava Observable.
 */
package com.yf.module_basetool.http.request;

import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpApi2 {
    //************************对于文件上传的请求 Start*******
    //上传身份证照片
    @Multipart
    @POST("CST_014")
    Observable<BaseHttpResultBean<AuthUploadIDCardBean>> cst_014(@Query("customerId") String customerId, @Query("imageType") String imageType, @Part MultipartBody.Part file);
}
