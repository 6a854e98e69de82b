/*
 * Plugs OkHttp into Glide for GlideUrl models: Factory hands its client to each OkHttpUrlLoader,
 * which accepts every URL and builds a Fetcher keyed by the URL. The Fetcher copies the URL and
 * its headers into an OkHttp request and runs it asynchronously. As its own Callback, it passes
 * the body stream or an error to Glide's DataCallback. Glide later calls cleanup to close the
 * response, or cancel to stop a call in flight.
 */
package com.yf.module_basetool.utils;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description ： Glide通过OkHttp加载网络图片
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        // Width, height and options are used neither in the request nor in the key, so the same
        // URL always fetches the same data.
        return new LoadData<>(new ObjectKey(url), new Fetcher(client, url));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Returning true makes this loader accept every GlideUrl.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Every loader uses the factory's client, so connection pool and settings are common
            // to all image loads.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    public static class Fetcher implements DataFetcher<InputStream>, Callback {
        public final OkHttpClient client;
        public final GlideUrl url;
        /**
         * Set in loadData before the call is enqueued, so the OkHttp callbacks find it.
         */
        public DataCallback<? super InputStream> callback;
        public Response response;
        /**
         * volatile because cancel can run on a different thread than loadData, which assigns it.
         */
        public volatile Call call;

        public Fetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            // Every header carried by the GlideUrl is added to the request.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before enqueue, because the response can arrive on an OkHttp thread right
            // after it.
            this.callback = callback;
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Also reached after cancel, as OkHttp reports a cancelled call through onFailure with
            // an IOException.
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // Kept so cleanup can close it; the body stream handed to Glide stays open until then.
            this.response = response;
            if (response.isSuccessful() && response.body() != null) {
                callback.onDataReady(response.body().byteStream());
            } else {
                // A non-2xx status or a missing body becomes an HttpException carrying the message
                // and code, e.g. 404.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            if (response != null) {
                // Closing the response releases the body stream and its connection.
                response.close();
            }
        }

        @Override
        public void cancel() {
            if (call != null) {
                // Null before loadData has run, so cancelling a fetch that never started does
                // nothing.
                call.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came from the network, which its disk-cache strategy
            // takes into account.
            return DataSource.REMOTE;
        }
    }
}
