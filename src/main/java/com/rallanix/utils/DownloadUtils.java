/*
 * Downloads a file by URL and writes it into a "rallanix" folder on external storage, reporting
 * progress to a listener. download first checks for a network, then enqueues the Retrofit call. On
 * a successful response it starts a new thread running FileDownloadRun, which streams the body to
 * disk through writeResponseBodyToDisk. The listener callbacks therefore run on that worker
 * thread, not on the thread that called download. Network and HTTP failures are shown as a toast
 * and never reach the listener.
 */
package com.rallanix.utils;

import android.os.Environment;

import com.rallanix.R;
import com.rallanix.model.http.api.ApiService;
import com.rallanix.model.http.api.RetrofitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads a file through the file Retrofit client and writes it into the "rallanix" folder on
 * external storage.
 */
public class DownloadUtils {
    /**
     * Shared by all instances and created once when the class loads, from the file Retrofit client
     * with a null argument.
     */
    private static ApiService service = RetrofitHelper.getFileRetrofit(null).create(ApiService.class);


    /**
     * When there is no network it shows a toast and returns at once, and the listener is not
     * called.
     */
    public void download(String url, final String fileName, DownloadListener downloadListener) {
        if (!NetUtils.isAvailable()) {
            ToastUtil.show(R.string.no_network);
            return;
        }

        Call<ResponseBody> call = service.downFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    LogUtil.f("server contacted and has file");

                    // Each download gets its own Thread, so disk writing happens outside the
                    // Retrofit callback.
                    new Thread(new FileDownloadRun(response, downloadListener, fileName)).start();
                } else {
                    LogUtil.f("server contact failed");
                    ToastUtil.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(t.getMessage());
                LogUtil.f("error:" + t.getMessage());
            }
        });
    }

    /**
     * Deletes any existing file of the same name, then copies the body in 4096-byte chunks and
     * returns true once the copy completes. An IOException while reading or writing calls onError
     * and returns false. An IOException from close is caught by the outer try and returns false
     * with no listener call.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, DownloadListener listener, String fileName) {
        if (listener != null) {
            listener.onStart();
        }
        try {
            String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "rallanix";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(filePath + File.separator + fileName);
            LogUtil.f("writeResponseBodyToDisk() file=" + file.getPath());
            if (file.exists()) {
                file.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 or 0 when the size is unknown, so progress is reported only
                // when fileSize is positive.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    if (listener != null && fileSize > 0) {
                        // Percent done: 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25. The
                        // multiplication is done in long before the cast, so large files do not
                        // overflow int.
                        listener.onProgress((int) (fileSizeDownloaded * 100 / fileSize));
                    }
                }

                if (listener != null) {
                    listener.onFinish(file.getPath());
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(e.getMessage() + "");
                }
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * A non-static inner class, so run can call writeResponseBodyToDisk on the enclosing instance.
     */
    public class FileDownloadRun implements Runnable {
        Response<ResponseBody> mResponseBody;
        DownloadUtils.DownloadListener mDownloadAListener;
        String mFileName;

        public FileDownloadRun(Response<ResponseBody> responseBody,
                               DownloadUtils.DownloadListener downloadListener, String fileName) {
            this.mResponseBody = responseBody;
            this.mDownloadAListener = downloadListener;
            this.mFileName = fileName;
        }

        public void run() {
            // body() is read here on the worker thread, and the boolean returned by the write is
            // dropped.
            writeResponseBodyToDisk(mResponseBody.body(), mDownloadAListener, mFileName);
        }
    }


    //下载文件回调接口
    public interface DownloadListener {
        void onStart();
        /**
         * Receives a percentage from 0 to 100, not a byte count.
         */
        void onProgress(int currentLength);
        void onFinish(String localPath);
        void onError(String errorInfo);
    }
}
