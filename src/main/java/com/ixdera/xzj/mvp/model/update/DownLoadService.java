/*
 * On a background thread, downloads the file named by the "url" extra into app storage and reports
 * whole percentages to a progress activity by restarting it with new extras. It then opens the
 * package installer through FileProvider, or posts a failure toast on the main thread. Each start
 * runs its own thread and ends with stopSelf(startId).
 */
package com.ixdera.xzj.mvp.model.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.ixdera.xzj.ui.dialog.DialogForAppUpdateProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：取 extra "url" 的文件存为 files/download/update.apk，进度(百分比)发给
 * DialogForAppUpdateProgress("max"=100，之后每次 "progress")，下完后经 FileProvider 打开安装界面
 */
public class DownLoadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing url ends this start at once; START_NOT_STICKY keeps the
        // system from restarting the service afterwards.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The scale is sent before any data arrives, so the dialog knows the range before the
        // first "progress" value.
        showProgress("max", 100);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = download(url);
                if (file != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // The authority must match a provider declared as package name plus
                    // ".fileprovider", and the file must lie under its configured paths; otherwise
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(DownLoadService.this, getPackageName() + ".fileprovider", file);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    // NEW_TASK is needed to start an activity from a service context;
                    // GRANT_READ_URI_PERMISSION lets the installer read the content URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(install);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    // This code runs on the worker thread, so the toast is posted to the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // stopSelf(startId) only stops the service when no later start has arrived.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /** The downloaded file, or null when the download failed. */
    File download(String url) {
        File dir = new File(getFilesDir(), "download");
        dir.mkdirs();
        // The name is fixed, so each download overwrites the previous update.apk.
        File file = new File(dir, "update.apk");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength returns -1 when the length is unknown. In that case percent stays 0
            // and only the final 100 is sent.
            long total = conn.getContentLength();
            int last = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // The long arithmetic keeps done * 100 from overflowing. With total 2,000,000
                    // and done 1,000,000, percent is 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // A value is sent only when it rises, so the activity starts at most about 100
                    // times rather than once per 8 KB block.
                    if (percent > last) {
                        last = percent;
                        showProgress("progress", percent);
                    }
                }
            }
            // This makes the dialog reach 100 when the length was unknown or the reported total
            // was never reached.
            if (last < 100) {
                showProgress("progress", 100);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure deletes the partial file. HttpURLConnection.getInputStream throws
            // IOException for error status codes, so those failures land here too.
            file.delete();
            return null;
        }
    }

    private void showProgress(String key, int value) {
        Intent i = new Intent(this, DialogForAppUpdateProgress.class);
        // NEW_TASK is required outside an activity context. SINGLE_TOP hands later extras to the
        // running dialog through onNewIntent when it is on top, instead of stacking new instances.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra(key, value);
        startActivity(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
