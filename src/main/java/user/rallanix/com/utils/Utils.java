/*
 * Static helpers for the older screens. The picture picker shares state: the editable
 * initPictureChoose creates the path list and adapter in static fields, initPictureChooseResult
 * updates them from activity results, and uploadImage reads them. Those calls must come in that
 * order, and only the screen that called initPictureChoose last is served. checkIsAddCompany
 * reports to a single static listener, which is set through an instance method. The rest stand
 * alone: storing the login's data, keeping a view above the keyboard, spinner and image options,
 * version and process checks, and push alias removal.
 */
package user.rallanix.com.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.rallanix.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.activity.other.bean.AutoLoginBean;
import user.rallanix.com.activity.other.bean.LoginCallbackBean;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.UploadImagesBean;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.zhuku.com.activity.other.retrofit.UserApi;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Utils {

    /**
     * The upload of the screen's pictures, cancelled when the screen closes.
     */
    public static Call<UploadImagesCallbackBean> uploadImages;
    /**
     * Replaced by each call of the editable initPictureChoose; the read-only overload leaves it
     * alone.
     */
    private static ArrayList<String> picDatas;
    private static GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Static even though an instance method sets it, so one listener serves all callers and a new
     * one replaces the old.
     */
    private static CheckisAddCompanyListener checkisAddCompanyListener;

    /**
     * Binds the grid to a new list of pictures to send: the last cell adds pictures (result 30),
     * the others open the picture (result 40). initPictureChooseResult takes both results.
     */
    public static void initPictureChoose(final Activity activity, GridViewPicSelect gridView) {
        // A fresh list on every call, so pictures chosen on an earlier screen are not sent from
        // this one.
        picDatas = new ArrayList<>();
        gridViewPicSelectAdapter = new GridViewPicSelectAdapter(activity, picDatas);
        gridView.setAdapter(gridViewPicSelectAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the last picture open the selector, the others open the viewer:
                // with two pictures, position 2 opens the selector and position 0 the viewer.
                // count(3) allows at most three pictures, and origin preselects the current ones,
                // so the result is the whole new selection.
                if (position >= picDatas.size()) {
                    MultiImageSelector.create().showCamera(true).count(3).multi().origin(picDatas).start(activity, 30);
                } else {
                    Intent intent = new Intent(activity, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    activity.startActivityForResult(intent, 40);
                }
            }
        });
    }

    /**
     * Shows the attachments of a record; a tap opens the picture.
     */
    public static void initPictureChoose(final Activity activity, GridViewPicSelect gridView, List<AttaListBean> attaList) {
        // The viewer gets only the attachment URLs, in the same order as the grid, so a tapped
        // position maps straight to its URL.
        final ArrayList<String> urls = new ArrayList<>();
        for (AttaListBean atta : attaList) {
            urls.add(atta.attachmentUrl);
        }
        // The false flag and isShowDelete false make this grid and its viewer read-only; picDatas
        // is not touched, so nothing here is uploaded.
        gridView.setAdapter(new GridViewPicSelectAdapter(activity, urls, false));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", urls);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                activity.startActivityForResult(intent, 40);
            }
        });
    }

    public static void initPictureChooseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            // The selector's result replaces the list rather than adding to it because the
            // selector started from the current pictures.
            picDatas.clear();
            picDatas.addAll(data.getStringArrayListExtra("select_result"));
            gridViewPicSelectAdapter.notifyDataSetChanged();
        }
        // This branch keys on a result code of 40 and a "list" extra, whatever the request code,
        // and replaces the list with the one the viewer returned.
        if (resultCode == 40 && data != null && data.getStringArrayListExtra("list") != null) {
            picDatas.clear();
            picDatas.addAll(data.getStringArrayListExtra("list"));
            gridViewPicSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uploads the chosen pictures and gives the stored names, joined by commas, to
     * activity.doPostData ("" when there are none).
     */
    public static void uploadImage(final BaseActivity activity) {
        // With no pictures, or no picker set up, doPostData runs at once with "" and no request is
        // made.
        if (picDatas == null || picDatas.isEmpty()) {
            activity.doPostData("");
            return;
        }
        UploadImagesBean bean = new UploadImagesBean();
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.byteStrList = new ArrayList<>();
        try {
            for (String path : picDatas) {
                File file = new File(path);
                // Each file is read whole into memory and sent as Base64 text.
                byte[] bytes = new byte[(int) file.length()];
                FileInputStream in = new FileInputStream(file);
                in.read(bytes);
                in.close();
                // NO_WRAP keeps each encoded picture on one line, with no line breaks in the
                // string.
                bean.byteStrList.add(Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.toastOnFailure();
            return;
        }
        activity.showProgressBar();
        // Kept in the static field so the screen can cancel it, for example through
        // NetUtils.cancelNet.
        uploadImages = NetUtils.getRetrofit().create(RallaNixApi.class).uploadImages(bean);
        uploadImages.enqueue(new Callback<UploadImagesCallbackBean>() {
            @Override
            public void onResponse(Call<UploadImagesCallbackBean> call, Response<UploadImagesCallbackBean> response) {
                // The dialog is dismissed on every outcome, success, server error or network
                // failure.
                activity.dismissProgressBar();
                // Success needs an HTTP success, a body, and a statusCode of "0000"; anything else
                // counts as a failure.
                if (response.isSuccessful() && response.body() != null && "0000".equals(response.body().statusCode)) {
                    StringBuilder names = new StringBuilder();
                    for (String name : response.body().returnData) {
                        // Joins the names with commas and no leading one: ["a.jpg", "b.jpg"] gives
                        // "a.jpg,b.jpg".
                        names.append(names.length() == 0 ? "" : ",").append(name);
                    }
                    activity.doPostData(names.toString());
                } else {
                    activity.toastOnFailure();
                }
            }

            @Override
            public void onFailure(Call<UploadImagesCallbackBean> call, Throwable t) {
                activity.dismissProgressBar();
                activity.toastOnFailure();
            }
        });
    }

    public static DisplayImageOptions getDisplayOptions(int imageRes) {
        // One image stands in while loading, for an empty URI and on failure, and loaded images
        // are cached in memory and on disk.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(imageRes)
                .showImageForEmptyUri(imageRes)
                .showImageOnFail(imageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static void setDefaultSpinner(Context context, Spinner spinner, String[] items) {
        // Uses the platform's plain spinner item and dropdown layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public static void setDefaultSpinner(Context context, Spinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public static void setDefaultSearchSpinner(Context context, Spinner spinner, String[] items) {
        // Same as setDefaultSpinner; no separate search or centred layout is applied, and the same
        // holds for setDefaultSpinnerCenter.
        setDefaultSpinner(context, spinner, items);
    }

    public static void setDefaultSpinnerCenter(Context context, Spinner spinner, String[] items) {
        setDefaultSpinner(context, spinner, items);
    }

    public static String getDevicesId(Context context) {
        // The system's ANDROID_ID setting for this device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setBackDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Keeps the given view above the soft keyboard by scrolling main up while the keyboard shows.
     */
    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                // hidden is the part of the root view below the visible frame; more than 100 px is
                // taken as the keyboard being open.
                int hidden = main.getRootView().getHeight() - rect.bottom;
                if (hidden > 100) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    // Scrolls main so the bottom of scroll meets the visible frame: with
                    // rect.bottom 1100 and scroll at y 1000 and 200 tall, it scrolls by 100.
                    // Math.max keeps the offset at 0 when scroll is already visible.
                    main.scrollTo(0, Math.max(0, location[1] + scroll.getHeight() - rect.bottom));
                } else {
                    // Any layout with the keyboard closed puts main back to its start.
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Saves the login's user, company and token for the old screens.
     */
    public static void saveUserInfo(SPUtil spUtil, LoginCallbackBean bean) {
        // bean.returnData must be present; each value is copied into GlobalVariable before the
        // login flag is stored.
        LoginCallbackBean.ReturnDataBean user = bean.returnData;
        GlobalVariable.setOwnerCompanyid(user.companyId);
        GlobalVariable.setCOMPANYNAME(user.companyName);
        GlobalVariable.setCOMPANYTYPE(user.userType);
        GlobalVariable.setUserName(user.userName);
        GlobalVariable.setUserPortrait(user.userHeadImg);
        GlobalVariable.setUserId(user.userId);
        GlobalVariable.setUserAccounts(user.userAccount);
        GlobalVariable.setHxPassword(user.hxUpwd);
        GlobalVariable.setHxUsername(user.hxUName);
        GlobalVariable.setAccessToken(bean.tokenCode);
        spUtil.put("SP_ISLOGIN", true);
        // SP_ISADDCOMPANY is only ever set to true here; a login without a positive companyId
        // leaves any earlier value in place.
        if (user.companyId != null && user.companyId > 0) {
            spUtil.put("SP_ISADDCOMPANY", true);
        }
    }

    public static boolean checkVersion() {
        // True on Android 6.0 (API 23) or later, where permissions are asked for at run time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checkTargetSdkVersion(Context context) {
        // True when the app targets API 23 or later, so run-time permission rules apply to it.
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An app that cannot find its own package gives "" instead of throwing.
            return "";
        }
    }

    public void setCheckisAddCompanyListener(CheckisAddCompanyListener listener) {
        checkisAddCompanyListener = listener;
    }

    /**
     * Asks the server whether the user's company has taken them in; the listener hears the answer.
     */
    public static void checkIsAddCompany(Context context) {
        // Uses the auto-login call with the stored token and reads the company from the logged-in
        // user it returns.
        NetUtils.getRetrofit().create(UserApi.class)
                .autoLogin(GlobalVariable.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AutoLoginBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network and parsing errors reach the listener with the exception's
                        // message.
                        if (checkisAddCompanyListener != null) {
                            checkisAddCompanyListener.checkCompanyError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(AutoLoginBean bean) {
                        // Without a listener the answer is dropped.
                        if (checkisAddCompanyListener == null) {
                            return;
                        }
                        // Membership needs statusCode "0000" and a companyId above 0; any other
                        // reply reports statusDesc as the error.
                        if ("0000".equals(bean.statusCode) && bean.returnData.loginUser.companyId > 0) {
                            checkisAddCompanyListener.checkCompanyListener();
                        } else {
                            checkisAddCompanyListener.checkCompanyError(bean.statusDesc);
                        }
                    }
                });
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        // The picture is titled "rallanix_" plus the current time in milliseconds, with no
        // description.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "rallanix_" + System.currentTimeMillis(), null);
    }

    public static String getTime() {
        // Gives the current time as, for example, "yyyy-MM-dd HH:mm:ss" filled in with today's
        // date and time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static void removePushAlias(Context context) {
        // The alias is the user id as text under the app's alias type; the outcome is only logged.
        PushAgent.getInstance(context).deleteAlias(String.valueOf(GlobalVariable.getUserId()), GlobalVariable.UMENGPUSH_ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogPrint.w("删除别名：" + isSuccess + " " + message);
            }
        });
    }

    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            // Only this app's own process is checked, and it counts as in the background unless it
            // is in the foreground.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // When the app's process is not in the list, it is treated as being in the background.
        return true;
    }

    /**
     * Opens the main screen with the notification's payload under "json".
     */
    public static void notificationIntentActivity(Context context, String custom) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because context may not be an activity, for example when opening from
        // a notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("json", custom);
        context.startActivity(intent);
    }

    public static int getWIndowWidth(Context context) {
        // The width of the display in pixels, from the resources' display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * checkCompanyListener is called when the user belongs to a company, and checkCompanyError
     * gets the server's or the exception's message, which may be null.
     */
    public interface CheckisAddCompanyListener {
        void checkCompanyListener();

        void checkCompanyError(String messager);
    }
}
