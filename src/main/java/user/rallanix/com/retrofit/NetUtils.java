/*
 * Holds one shared Retrofit and OkHttp client for the old API, plus small helpers for checking
 * connectivity, cancelling requests and formatting the current date. getRetrofit builds the client
 * once and the Retrofit whenever the static field is null. The connectivity check can toast the
 * user, and the two cancel helpers skip requests that are null or already stopped.
 */
package user.rallanix.com.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Subscription;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

/**
 * The Retrofit of the old ws/... API. It is built on first use for GlobalVariable.BASE_URL; setting
 * retrofit to null makes the next call build it for the address set then.
 */
public class NetUtils {
    /**
     * Public and static, so every caller shares it; assigning null forces a rebuild on the next
     * getRetrofit call.
     */
    public static Retrofit retrofit;
    /**
     * Kept when retrofit is rebuilt, so a new base address reuses the same client and its
     * 30-second timeouts.
     */
    public static OkHttpClient mOkHttpClient;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            if (mOkHttpClient == null) {
                mOkHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            // Retrofit tries converters in the order added, so String bodies and replies go
            // through the scalars converter and other types fall to Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(GlobalVariable.BASE_URL)
                    .client(mOkHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static boolean isNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does a network that exists but
        // is not connected.
        return info != null && info.isConnected();
    }

    /**
     * Like isNetwork, and tells the user when there is no connection.
     */
    public static boolean isNet(Context context) {
        if (isNetwork(context)) {
            return true;
        }
        ToastUtils.showToast(context, "网络连接不可用");
        return false;
    }

    public static void cancelNet(Call call) {
        // A null call or one already cancelled is left alone.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public static void cancleRxNet(Subscription subscription) {
        // A null subscription or one already unsubscribed is left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static String getCurrentDate(String pattern) {
        // Formats now with the default locale, e.g. the pattern "yyyy-MM" gives year and month
        // only.
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
