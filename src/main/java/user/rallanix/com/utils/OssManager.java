/*
 * Uploads local files to an OSS bucket one at a time and reports their public URLs through
 * UploadCallBack on the UI thread. Credentials come from a federation provider that fetches a JSON
 * token from OssProfile.UPLOAD_PATH. Each call handles the head of the path list, and the success
 * callback removes it and recurses until the list is empty, then passes the accumulated URL list
 * to onSuccess. Empty or missing paths are dropped without an upload. The context must be an
 * Activity, because results are posted with runOnUiThread. newOssUpload works on a copy of the
 * paths; ossUpload consumes the caller's list.
 */
package user.rallanix.com.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import user.rallanix.com.receiver.UploadCallBack;

public class OssManager {

    /**
     * Cast to Activity whenever a result is posted, so any other Context type fails with
     * ClassCastException at that point.
     */
    private Context context;
    /**
     * Replaced with a fresh client at every recursion step.
     */
    private OSS oss;
    /**
     * Only the most recent file's upload handle is kept; each step overwrites it.
     */
    private OSSAsyncTask task;

    public OssManager(Context context) {
        this.context = context;
    }

    /**
     * The provider opens UPLOAD_PATH, reads the whole body as UTF-8 JSON and builds a token from
     * four fields; any exception is printed and null is returned. The stream and connection are
     * closed in finally on both paths.
     */
    private OSS createOSS() {
        OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                try {
                    URL stsUrl = new URL(OssProfile.UPLOAD_PATH);
                    //打开请求
                    conn = (HttpURLConnection) stsUrl.openConnection();
                    //获得输入流
                    inputStream = conn.getInputStream();
                    String jsonText = IOUtils.readStreamAsString(inputStream, "utf-8");
                    JSONObject jsonObjs = new JSONObject(jsonText);
                    // getString throws JSONException when a key is missing; the catch below turns
                    // that into a null token.
                    String ak = jsonObjs.getString("AccessKeyId");
                    String sk = jsonObjs.getString("AccessKeySecret");
                    String token1 = jsonObjs.getString("SecurityToken");
                    String expiration = jsonObjs.getString("Expiration");
                    token = new OSSFederationToken(ak, sk, token1, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) inputStream.close();
                    } catch (Exception ignored) {
                    }
                    if (conn != null) conn.disconnect();
                }
                return token;
            }
        };

        // 15-second connect and socket timeouts, at most 5 concurrent requests, 2 retries after a
        // failure; SDK logging is switched on each time a client is built.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog();
        OSS oss = new OSSClient(context, OssProfile.ENDPOINT, credentialProvider, conf);
        return oss;
    }

    /**
     * 上传多个文件
     *
     * @param objectKeyList  上传后的url
     * @param urls           本地路径
     * @param uploadCallBack 回调
     */
    public void ossUpload(List<String> objectKeyList, List<String> urls, UploadCallBack uploadCallBack) {

        // A new client and credential provider are created for each file handled.
        oss = createOSS();
        // Base case: once every path has been consumed, onSuccess gets the URL list; an empty
        // input list reports objectKeyList unchanged.
        if (urls.size() <= 0) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uploadCallBack != null)
                        uploadCallBack.onSuccess(objectKeyList);//objectKeyList（线上地址）

                }
            });
            return;
        }

        // The list must be mutable because remove(0) consumes it. For example, paths ["",
        // "/a.jpg"] drop "" first, then recurse and upload /a.jpg.
        String url = urls.get(0);
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            ossUpload(objectKeyList, urls, uploadCallBack);
            return;
        }
        final File file = new File(url);
        // Nonexistent paths are skipped silently, so the URL list can be shorter than the input
        // and no longer lines up with it by index.
        if (file == null || !file.exists()) {
            urls.remove(0);
            ossUpload(objectKeyList, urls, uploadCallBack);
            return;
        }

        // Keeps the last dot onward: "pic.v2.jpg" gives ".jpg", while "README" or a directory
        // gives "".
        String fileSuffix = "";
        if (file.isFile()) {
            int dotIndex = file.getName().lastIndexOf(".");
            if (dotIndex >= 0) {
                fileSuffix = file.getName().substring(dotIndex);
            }
        }

        // The key is the random UUID's 32 hex digits plus the suffix, so the local file name is
        // not kept.
        String objectKey = UUID.randomUUID().toString().replaceAll("-", "") + fileSuffix;

        PutObjectRequest put = new PutObjectRequest(OssProfile.BUCKET_PRODUCTION, objectKey, url);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The next file starts only inside this success callback, so uploads run in sequence
        // despite the 5-request limit.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Stored URL is BASE_FILEPATH_PRODUCTION plus the generated key; results follow
                // the order of successful uploads.
                objectKeyList.add(OssProfile.BASE_FILEPATH_PRODUCTION + request.getObjectKey());
                urls.remove(0);
                ossUpload(objectKeyList, urls, uploadCallBack);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure stops the chain: remaining files are not uploaded, and the URLs gathered
                // so far are not reported, because onFailure takes no arguments.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    L.e("ErrorCode", serviceException.getErrorCode());
                    L.e("RequestId", serviceException.getRequestId());
                    L.e("HostId", serviceException.getHostId());
                    L.e("RawMessage", serviceException.getRawMessage());
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadCallBack != null)
                            uploadCallBack.onFailure();
                    }
                });
            }
        });
    }

    /**
     * 上传多个文件
     *
     * @param objectKeyList  上传后的url
     * @param urls           本地路径
     * @param uploadCallBack 回调
     */
    public void newOssUpload(List<String> objectKeyList, List<String> urls, UploadCallBack uploadCallBack) {

        // Copying leaves the caller's path list untouched, while objectKeyList is still appended
        // to directly.
        List<String> temp = new ArrayList<>();
        temp.addAll(urls);

        doUpLoad(objectKeyList, temp, uploadCallBack);
    }

    /**
     * Same steps as ossUpload, but success recurses into doUpLoad; skipping an empty or missing
     * path hands the rest of the same copied list to ossUpload.
     */
    public void doUpLoad(List<String> objectKeyList, List<String> urls, UploadCallBack uploadCallBack) {
        oss = createOSS();
        if (urls.size() <= 0) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uploadCallBack != null)
                        uploadCallBack.onSuccess(objectKeyList);//objectKeyList（线上地址）

                }
            });
            return;
        }

        String url = urls.get(0);
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            ossUpload(objectKeyList, urls, uploadCallBack);
            return;
        }
        final File file = new File(url);
        if (file == null || !file.exists()) {
            urls.remove(0);
            ossUpload(objectKeyList, urls, uploadCallBack);
            return;
        }

        String fileSuffix = "";
        if (file.isFile()) {
            int dotIndex = file.getName().lastIndexOf(".");
            if (dotIndex >= 0) {
                fileSuffix = file.getName().substring(dotIndex);
            }
        }

        String objectKey = UUID.randomUUID().toString().replaceAll("-", "") + fileSuffix;

        PutObjectRequest put = new PutObjectRequest(OssProfile.BUCKET_PRODUCTION, objectKey, url);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Same URL construction and ordering as in ossUpload.
                objectKeyList.add(OssProfile.BASE_FILEPATH_PRODUCTION + request.getObjectKey());
                urls.remove(0);
                doUpLoad(objectKeyList, urls, uploadCallBack);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    L.e("ErrorCode", serviceException.getErrorCode());
                    L.e("RequestId", serviceException.getRequestId());
                    L.e("HostId", serviceException.getHostId());
                    L.e("RawMessage", serviceException.getRawMessage());
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadCallBack != null)
                            uploadCallBack.onFailure();
                    }
                });
            }
        });
    }
}
