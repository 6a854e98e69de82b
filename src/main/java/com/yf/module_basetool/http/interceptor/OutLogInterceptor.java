/*
 * An OkHttp interceptor that times each call and logs the request and response with Timber for
 * GET, POST, PUT and DELETE. It skips any URL containing "api_007". Text, JSON and XML response
 * bodies are read into a string for the log, and the response is rebuilt from that string so later
 * consumers can still read it. The format constants are joined into String.format templates whose
 * placeholders must line up with the argument order in each branch.
 */
package com.yf.module_basetool.http.interceptor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import timber.log.Timber;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * 日志拦截
 */
public class OutLogInterceptor implements Interceptor {
    /**
     * %n becomes the platform line separator in String.format. The composite templates below are
     * built from these pieces, so changing one shifts the placeholders of every template that uses
     * it.
     */
    public static final String F_BREAK = " %n";
    public static final String F_URL = " %s";
    public static final String F_TIME = " in %.1fms";
    public static final String F_HEADERS = "%s";
    public static final String F_RESPONSE = F_BREAK + "Response: %d";
    public static final String F_BODY = "body: %s";

    public static final String F_BREAKER = F_BREAK + "-------------------------------------------" + F_BREAK;
    public static final String F_REQUEST_WITHOUT_BODY = F_URL + F_TIME + F_BREAK + F_HEADERS;
    public static final String F_RESPONSE_WITHOUT_BODY = F_RESPONSE + F_BREAK + F_HEADERS + F_BREAKER;
    public static final String F_REQUEST_WITH_BODY = F_URL + F_TIME + F_BREAK + F_HEADERS + F_BODY + F_BREAK;
    public static final String F_RESPONSE_WITH_BODY = F_RESPONSE + F_BREAK + F_HEADERS + F_BODY + F_BREAK + F_BREAKER;

    public OutLogInterceptor() {
    }

    /**
     * Plain substring match on the full URL string, so a query parameter containing the marker
     * also disables logging.
     */
    private boolean filterUrl(HttpUrl httpUrl) {
        String url = httpUrl.toString();
        if (url.contains("api_007")) {
            return true;
        }
        return false;
    }

    /**
     * The copy shares the same body object; the body is written to a buffer and URL-decoded so
     * form-encoded Chinese text reads correctly. An IOException, or a body that is not valid
     * URL-encoding (a lone percent sign), falls back to a placeholder string.
     */
    private String stringifyRequestBody(Request request) {
        try {
            // 复制请求后再读取请求体
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return URLDecoder.decode(buffer.readUtf8(), "UTF-8");//解决中文乱码
        } catch (final IOException | IllegalArgumentException e) {
            return "did not work";
        }
    }

    /**
     * Returns its input unchanged. For bodies that were not read as text this is null, which %s
     * prints as "null".
     */
    private String stringifyResponseBody(String body) {
        return body;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 此接口不打印日志
        if (filterUrl(request.url())) {
            return chain.proceed(request);
        }
        //Start
        long startTime = System.nanoTime();


        // The measured time covers this call and everything after it in the chain, including the
        // network round trip.
        Response response = chain.proceed(request);
        //End
        long endTime = System.nanoTime();
        String responseBodyStr = null;
        MediaType mediaType = null;
        if (response.body() != null) {
            mediaType = response.body().contentType();
            // string() consumes the body stream, so a text body is rebuilt from this string before
            // returning; any other body (an image, a file) is left unread for its consumer.
            if (mediaType != null && ("text".equals(mediaType.type()) || mediaType.subtype().matches(".*(json|xml).*"))) {
                responseBodyStr = response.body().string();
            }
        }

        // Nanoseconds to milliseconds, e.g. 12,345,678 ns becomes 12.345678 and prints as "in
        // 12.3ms" through %.1f.
        double time = (endTime - startTime) / 1e6d;

        switch (request.method()) {
            case "GET":
                // The argument order is: URL, time, request headers, response code, response
                // headers, body.
                Timber.i(String.format(Locale.getDefault(), "GET" + F_URL + F_TIME + F_BREAK + F_HEADERS + F_RESPONSE_WITH_BODY + "-end"
                        , request.url(), time, request.headers(), response.code(), response.headers(), stringifyResponseBody(responseBodyStr)));
                break;
            case "POST":
                Timber.i(String.format(Locale.getDefault()
                        , "POST" + F_REQUEST_WITH_BODY + F_RESPONSE_WITH_BODY + "-end"
                        , request.url(), time, request.headers(), stringifyRequestBody(request), response.code(), response.headers(), stringifyResponseBody(responseBodyStr)));
                break;
            case "PUT":
                Timber.i(String.format(Locale.getDefault()
                        , "PUT" + F_REQUEST_WITH_BODY + F_RESPONSE_WITH_BODY + "-end"
                        , request.url(), time, request.headers(), request.body().toString(), response.code(), response.headers(), stringifyResponseBody(responseBodyStr)));
                break;
            case "DELETE":
                // No bodies appear in the DELETE log, but a text response body was still read
                // above and is rebuilt below.
                Timber.i(String.format(Locale.getDefault(), "DELETE" + F_URL + F_TIME + F_BREAK + F_HEADERS + F_RESPONSE_WITHOUT_BODY + "-end"
                        , request.url(), time, request.headers(), response.code(), response.headers()));
                break;
            // Other methods such as HEAD or PATCH pass through without a log line.
            default:
                break;
        }

        // 必须要重新包装一下，否则ResponseBody被stream后就无法使用
        if (responseBodyStr != null) {
            // The string is re-encoded using the original media type, which keeps the Content-Type
            // for downstream parsers.
            ResponseBody wrappedBody = ResponseBody.create(mediaType, responseBodyStr);
            response = response.newBuilder().body(wrappedBody).build();
        }
        return response;
    }
}
