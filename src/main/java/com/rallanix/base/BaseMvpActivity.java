/*
 * Base activity that acts as the view for a presenter created at field initialization, before init
 * runs. postPageUseTime serializes the given page-use records to JSON and posts them under
 * TAG_PAGE_USE. When that tag reaches dataSuccess, the local page-use store is reduced to the
 * first row matching uuid_page. The attachment and file-delete callbacks are empty, so subclasses
 * override them when they need results.
 */
package com.rallanix.base;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.PageUseBean;
import com.rallanix.model.db.PageUseDao;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseMvpActivity extends BaseActivity implements CommonContract.View {
    private static final String TAG = "BaseMvpActivity";
    /**
     * The activity is passed as both constructor arguments, and the presenter exists before init
     * runs.
     */
    protected CommonPresenter presenter = new CommonPresenter(this, this);

    /**
     * These values go to the presenter as apiType and come back to dataSuccess and showError,
     * where subclasses branch on them. For example, BaseRecyclerFragment uses TAG_LIST and
     * TAG_DELETE.
     */
    public static final int TAG_CREATE = 1000;
    public static final int TAG_UPDATE = 1001;
    public static final int TAG_DETAIL = 1002;
    public static final int TAG_GET_ATTACHS = 1003;
    public static final int TAG_ADDRESS = 1004;
    public static final int TAG_DICT = 1005;//字典
    public static final int TAG_LIST = 1006;//列表
    public static final int TAG_DELETE = 1007;//通用删除
    public static final int TAG_PAGE_USE = 2008;
    protected ArrayList<Attach> attaches;

    @Override
    public <D> void dataSuccess(int apiType, String code, HttpResponse<D> response) {
        switch (apiType){
            case TAG_PAGE_USE:
                // Matching rows are read before deleteAll, so the first match can be written back
                // after the wipe. If no row matches, the store is left empty.
                List<PageUseBean> pageUseBeans = PageUseDao.queryForId(activity, uuid_page);
                PageUseDao.deleteAll(activity);
                if (!TextUtil.isNullOrEmply(pageUseBeans)) {
                    PageUseBean pageUseBean = pageUseBeans.get(0);
                    PageUseDao.insert(activity, pageUseBean);
                }

                break;
        }
    }

    @Override
    public void onAttachSuccess(int apiType, String code, List<Attach> response) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void uploadDeleteFileSuccess() {

    }

    @Override
    public void postPageUseTime(List data) {
        String strEntity = new Gson().toJson(data);
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        presenter.fetchDataListNull(TAG_PAGE_USE, "operatingpagetime/inserts.json", false, requestBody);
    }
}
