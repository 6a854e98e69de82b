/*
 * Short-circuits selected HTTP calls with canned JSON. When the request URL contains one of a
 * fixed set of path fragments, a 200 response is built from MockDataUtil data; otherwise the
 * request goes on through the chain unchanged.
 */
package com.yf.module_basetool.http.interceptor.mock;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * 将返回的数据替换成MOCK返回结果
 */
public class MockResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response.Builder responseBuilder = new Response.Builder()
                .code(200).message("")
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .addHeader("content-type", "application/json");
        Response response = null;
        Request request = chain.request();
        // Matching is a plain substring test on the whole URL, so a URL containing /api_0021 would
        // also match /api_002, and the first fragment in array order wins.
        String[] mockUrls = {"/api_002","/api_047",
                "/api_029","/api_082",
                "/api_087","/api_088",
                "/api_089","/api_090",
                "/api_091"
        };
        //suppose api contain resource url
        for (int i = 0; i < mockUrls.length; i++) {
            if (request.url().toString().contains(mockUrls[i])) {
                String json = MockDataUtil.getData(mockUrls[i]);
                responseBuilder.body(ResponseBody
                        .create(MediaType.parse("application/json"), json.getBytes()));
                response = responseBuilder.build();
                break;
            }
        }
        // Null here means no fragment matched, so the real call is made.
        if (response == null) {
            response = chain.proceed(request);
        }
        return response;
    }
}
