/*
 * Collects a feedback message, an optional phone number and picked images, and submits them in two
 * steps. Tapping commit first checks that the message is not blank, then hands the chosen images
 * to Utils.uploadImage. doPostData is called with an attachment string and passes it to postData.
 * postData sends that string with the token, user id, message and phone to MyApi.saveMasFeedOpin.
 * A 0000 status closes the screen; other outcomes show a toast.
 */
package user.rallanix.com.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.SaveMasFeedOpinBean;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.retrofit.MyApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    EditText context;
    @BindView(R.id.telephone)
    EditText telephone;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Kept so that onDestroy can cancel the submission if it has been enqueued.
     */
    private Call<BaseBean> saveMasFeedOpin;
    private Call<UploadImagesCallbackBean> requestUploadImage;

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("意见反馈");
        // Sets up picture picking on the gvp_add grid; the picker's results come back through
        // onActivityResult.
        Utils.initPictureChoose(this, gvp_add);
    }

    @OnClick(R.id.commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit://点击了提交
                // allFieldsFilled returns true when feedback text is present, so the upload starts only
                // then. The phone number is optional and not checked.
                if (allFieldsFilled()) {
                    //选择图片上传
                    Utils.uploadImage(this);//先上传图片
                }
                break;
        }
    }

    /**
     * Returns false and shows a toast when the trimmed feedback text is empty, so whitespace-only
     * input such as three spaces counts as empty.
     */
    private boolean allFieldsFilled() {
        boolean check = true;

        if (TextUtils.isEmpty(context.getText().toString().trim())) {//问题或建议
            toast("请输入遇到的问题或建议");
            check = false;
        }
        return check;
    }

    //拍照,选择照片,finishActivity后的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, with its request and result codes, to the
        // picture-picker handling in Utils.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    //图片上传成功
    @Override
    public void doPostData(String attaStr) {
        //提交反馈
        postData(attaStr);
    }

    private void postData(String attaStr) {
        // The message and phone are read and trimmed here, at send time, so edits made while the
        // images upload are what gets sent. An empty phone field is sent as an empty string.
        SaveMasFeedOpinBean saveMasFeedOpinBean = new SaveMasFeedOpinBean();
        saveMasFeedOpinBean.tokenCode = GlobalVariable.getAccessToken();
        saveMasFeedOpinBean.userId = GlobalVariable.getUserId();
        saveMasFeedOpinBean.feedbackContent = context.getText().toString().trim();
        saveMasFeedOpinBean.attaUrls = attaStr;
        saveMasFeedOpinBean.phoneNumber = telephone.getText().toString().trim();
        MyApi myApi = NetUtils.getRetrofit().create(MyApi.class);
        saveMasFeedOpin = myApi.saveMasFeedOpin(saveMasFeedOpinBean);
        saveMasFeedOpin.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // HTTP success with statusCode 0000 closes the screen. HTTP success with any other
                // code toasts and logs response.message(), the HTTP reason text. A non-2xx
                // response shows the server-error string. A successful response with a null body
                // shows nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Putting the literal first avoids a NullPointerException when statusCode
                        // is null; a null code is treated as a failure.
                        if ("0000".equals(response.body().statusCode)) {
                            toast("提交意见成功");
                            finish();
                        } else {
                            toast("提交意见失败:" + response.message());
                            LogPrint.FT("提交意见失败:" + response.message());
                        }
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("服务器出错" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network errors end here, and so does a call that was cancelled.
                toast(getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted becomes true once enqueue has been called, so this cancels only a submission
        // that was actually started.
        if (saveMasFeedOpin != null && saveMasFeedOpin.isExecuted()) {
            saveMasFeedOpin.cancel();
        }
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
    }
}
