/*
 * Shows a QR code inviting others to join the user's company, with options to save the image or
 * share it through Umeng social platforms. initView pulls the company record from the returnData
 * extra, and initData shows the company name and builds the code. The code's bitmap is kept in a
 * field so the save and share buttons can reuse it; share refuses with a message when no bitmap
 * was made. onActivityResult passes results on to UMShareAPI so share callbacks arrive.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.GetCompanyIdBean;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;

public class DimensionalCodeInvitationActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_enterpriseName)
    TextView tvEnterpriseName;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_saveToAlbum)
    TextView tvSaveToAlbum;
    /**
     * Stays null when initQRCode rejects the company record, which the share branch checks for.
     */
    private Bitmap bitmap;
    GetCompanyIdBean.ReturnDataEntity returnData;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        tvEnterpriseName.setText(getContent(returnData.companyName));
        initQRCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dimensional_code_invitation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        returnData = (GetCompanyIdBean.ReturnDataEntity) getIntent().getSerializableExtra("returnData");
    }

    @OnClick({R.id.tv_back, R.id.tv_saveToAlbum, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_saveToAlbum:
                Utils.saveImageToGallery(mContext, bitmap);
                break;
            case R.id.tv_share:
                if (bitmap != null) {
                    // The share carries the title and target link from GlobalVariable plus a text
                    // naming the user and company, with the QR bitmap as its image.
                    new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
                            , SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                            .withTitle(GlobalVariable.title).withText(GlobalVariable.getUserName() + "邀请您加入：" + GlobalVariable.getCOMPANYNAME())
                            .withMedia(new UMImage(mContext, bitmap)).withTargetUrl(GlobalVariable.url)
                            .setCallback(umShareListener).open();
                } else {
                    toast("获取二维码出错");
                }
                break;
        }
    }

    private void initQRCode() {
        // A zero companyId or userId in the passed record stops here with a message and no image.
        // The encoded link, however, is built from the ids held in GlobalVariable, not from
        // returnData: the QR base URL, then the owner company id, a slash and the user id.
        if (returnData.companyId == 0 || returnData.userId == 0) {
            toast("生成二维码出错，请返回重试");
        } else {
            String url = GlobalVariable.getQCCodeUrl() + GlobalVariable.getOwnerCompanyid() + "/"+GlobalVariable.getUserId();
            // Encodes the link synchronously on the calling thread into a 400-pixel bitmap.
            Bitmap qrdimencode = QRCodeEncoder.syncEncodeQRCode(url, 400);
            ivQr.setImageBitmap(qrdimencode);
            bitmap = qrdimencode;
            LogPrint.FT("二维码链接:" + url);
        }
    }

    /**
     * Only success and failure give feedback; a cancelled share is ignored. Failures log the
     * throwable's message when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.i("plat", "platform" + platform);
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                L.i("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
