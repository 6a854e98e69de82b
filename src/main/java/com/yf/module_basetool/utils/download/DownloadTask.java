/*
 * A Thread that streams the URL into appName.apk under DownloadUtil.SUBDIR of the app's external
 * files directory, posting a percentage after each buffer. destroyTask only sets a flag that the
 * copy loop checks between reads, so the thread stops after its current read and then neither
 * reports 100 nor installs. A finished copy sends 100 and, if asked, passes the file to
 * DownloadUtil's install with the app's FileProvider authority.
 */
package com.yf.module_basetool.utils.download;

import android.os.Handler;

import com.yf.module_basetool.utils.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：在子线程下载到应用的下载目录，进度（百分比）以 what=4386 发给 handler，失败时 obj 为 null；
 * install 为 true 时下载完成后打开安装界面
 */
public class DownloadTask extends Thread {

    public static final int WHAT_PROGRESS = 4386;

    public final String url;
    public final String appName;
    public final Handler handler;
    public final boolean install;
    public final File file;
    /**
     * volatile so that a flag set by destroyTask on another thread is seen by the download loop.
     */
    public volatile boolean destroyed;

    public DownloadTask(String url, String appName, Handler handler, boolean install) {
        this.url = url;
        this.appName = appName;
        this.handler = handler;
        this.install = install;
        // The target is fixed at construction; an earlier file of the same name is overwritten.
        this.file = new File(AppUtil.getContext().getExternalFilesDir(DownloadUtil.SUBDIR), appName + ".apk");
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength is -1 when the server sends no length, so progress stays 0 until
            // the final 100.
            long total = connection.getContentLength();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1 && !destroyed; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: 4096000 of 8192000 bytes gives 50; the long math keeps done * 100
                    // from overflowing.
                    handler.obtainMessage(WHAT_PROGRESS, total > 0 ? done * 100 / total : 0L).sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null obj tells the handler the download failed; a partly written file stays in
            // place.
            handler.obtainMessage(WHAT_PROGRESS, null).sendToTarget();
            return;
        }
        // A cancelled download left the loop without error, so nothing more is sent.
        if (destroyed) {
            return;
        }
        handler.obtainMessage(WHAT_PROGRESS, 100L).sendToTarget();
        if (install) {
            install();
        }
    }

    /**
     * 打开下载好的安装包的安装界面
     */
    public void install() {
        // the manifest's FileProvider (SDK 24+ refuses a file: URI)
        DownloadUtil.create(AppUtil.getContext()).install(file.getPath(), AppUtil.getContext().getPackageName() + ".fileprovider");
    }

    /**
     * 取消下载
     */
    public void destroyTask() {
        destroyed = true;
    }
}
