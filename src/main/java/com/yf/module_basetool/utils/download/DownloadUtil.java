/*
 * Wraps Android's DownloadManager to start downloads into a fixed subfolder of the public
 * Downloads directory, look them up again, and open a finished APK for installation. A single
 * shared instance made by create holds the Context in static fields, and every instance method
 * uses that Context, so create must run before any other call. download returns the manager's id;
 * queryProcess later walks the manager's rows to find the newest download whose local path
 * contains a given text, pruning older duplicates as it goes. reload clears the previous task and
 * the subfolder before starting over, and install or downloadByWeb hand the result to other apps
 * through intents.
 */
package com.yf.module_basetool.utils.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.yf.module_basetool.utils.FileTool;

import java.io.File;

public class DownloadUtil {

    /**
     * Shared by all callers; set once by create and never reset.
     */
    public static DownloadUtil instance;
    /**
     * Set only on the first create call, so the Context passed to any later call is ignored.
     */
    public static Context mContext;

    /**
     * 判断是否可使用 Download Manager
     *
     * @return true：可使用系统下载管理器  false：不能用
     */
    public static boolean canDownloadState(Context mContext) {
        try {
            // Asks for the enabled state of the system downloads provider package; if that package
            // is missing the call throws and the catch below reports false.
            int state = mContext.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");

            // Reports false when the provider is disabled by the system or the user, and on API 18
            // and above also when it is disabled until used; any other state, including default,
            // counts as usable.
            return !((Build.VERSION.SDK_INT >= 18 && (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED))
                    || (Build.VERSION.SDK_INT < 18 && (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER))
            );
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static DownloadUtil create(Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer one from building two instances.
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    mContext = context;
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 下载
     *
     * @param title    标题
     * @param fileName 文件名称
     */
    public long download(String title, String fileName, String url) {
        try {
            // Makes sure the public Downloads folder exists before the request points into it.
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            downloadDir.mkdirs();

            Uri uri = Uri.parse(url);

            DownloadManager.Request request = new DownloadManager.Request(uri);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);

            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

            // The MIME type comes from the extension in the URL, so a URL ending in ".apk" yields
            // the APK type, while one with no recognisable extension gives null.
            String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            request.setMimeType(mimeString);

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);

            // String.valueOf turns a null title into the text "null" instead of passing null on.
            request.setTitle(String.valueOf(title));

            fileName = getFileName(fileName, uri);

            // Files always land in Downloads/jf/<fileName>; reload deletes that same folder, so
            // both must use SUBDIR.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, SUBDIR + File.separator + fileName);

            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

            // Returns the id the manager assigns; the catch returns -1, which reload treats as "no
            // task to remove".
            return manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static final String SUBDIR = "jf";


    public String getFileName(String fileName, String url) {
        return getFileName(fileName, Uri.parse(url));
    }

    /**
     * Hands back the given name as is; the uri does not change the result.
     */
    private String getFileName(String fileName, Uri uri) {
        return fileName;
    }

    public DownloadManager getDownloadMgr() {
        return (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public Cursor getCursor(boolean isStatus, long id) {
        DownloadManager downloadManager = getDownloadMgr();

        DownloadManager.Query query = new DownloadManager.Query();

        // With isStatus true the id argument is read as a status bitmask and cast to int, so
        // queryProcess can pass several statuses OR-ed together; otherwise it selects the single
        // download with that id.
        if (isStatus)
            query.setFilterByStatus((int) id);
        else
            query.setFilterById(id);

        return downloadManager.query(query);
    }

    /**
     * 获取指定id的下载文件
     */
    public String getDownloadFile(Cursor cursor) {
        // The cursor must already be on a row; this reads only the current row.
        String localFile = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

        // Above API 23 the path is taken from the local URI column, and a missing URI gives ""
        // rather than null; at API 23 and below the local filename column is read directly.
        if (Build.VERSION.SDK_INT > 23) {
            if (!TextUtils.isEmpty(localFile))
                localFile = Uri.parse(localFile).getPath();
            else
                localFile = "";
        } else
            localFile = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        return localFile;
    }

    /**
     * 清除当前下载
     */
    public long reload(long downloadId, String title, String fileName, String url) {
        // -1 is the failure id returned by download, so nothing is removed in that case.
        if (downloadId != -1) {
            getDownloadMgr().remove(downloadId);
        }

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + SUBDIR);

        // Empties the whole jf subfolder, not just the one file, before the new download starts.
        FileTool.delAllFile(file.getAbsolutePath());

        return download(title, fileName, url);
    }

    public CursorBean queryProcess(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return null;
        }

        Cursor cursor = null;
        CursorBean targetBean = null;
        try {
            // Filters on every listed status at once, so rows of any state are visited.
            cursor = getCursor(true, DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED
                    | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);

            while (cursor.moveToNext()) {
                CursorBean item = new CursorBean();

                long _id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));

                // Debug
                String url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                String local_url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String media_type = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                long stamp = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));

                String log = "description | " + description + "\r\n" +
                        "uri | " + url + "\r\n" +
                        "media_type |" + media_type + "\r\n" +
                        "local_url |" + local_url + "\r\n";

                Log.d("download-kk", log);

                String file = getDownloadFile(cursor);

                // Only rows whose local path contains desc are considered; for example desc
                // "app.apk" matches ".../Download/jf/app.apk".
                if (file == null || !file.contains(desc)) {
                    continue;
                }

                item.setId(_id);
                item.setTitle(title);
                item.setFile(file);
                item.setStatus(status);
                item.setTimeStamp(stamp);
                if (!TextUtils.isEmpty(file)) {
                    // Rows whose reason column is 1, 16 or 4 are removed from the manager and
                    // skipped, so they can never be returned.
                    if (reason == 1 || reason == 16 || reason == 4) {
                        // 移除该任务，继续查找
                        try {
                            getDownloadMgr().remove(_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    if (targetBean == null) targetBean = new CursorBean();

                    // 保持id 为最新
                    if (stamp > targetBean.getTimeStamp()) {
                        if (targetBean != null && targetBean.getId() != 0)
                            getDownloadMgr().remove(targetBean.getId());

                        targetBean = item;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when a row read throws; a failure while
            // closing is only printed.
            try {
                if (cursor != null)
                    cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // null when desc is empty, nothing matched, or every match was removed above.
        return targetBean;
    }

    public void install(String path, String authority) {
        // Paths not ending in ".apk" are ignored without any error.
        if (path.endsWith(".apk")) {

            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                File apkFile = new File(path);
                Uri apkUri = FileProvider.getUriForFile(mContext, authority/*FileProvider属性[authorities]中的内容*/, apkFile);
                Intent install = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because mContext may not be an Activity.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标文件临时授权
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                mContext.startActivity(install);
            } else {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(new File(path)),
                        "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(install);
            }
        }
    }

    /**
     * 跳转浏览器下载
     */
    public void downloadByWeb(String url) {
        // Lets whichever app handles VIEW for the URL, usually a browser, do the download instead
        // of DownloadManager.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }
}
