/*
 * Pairs a view callback with a presenter that deletes attachments and uploads new files in one
 * call.
 */
package com.rallanix.module.saas.projectmanage.datainfo;

import com.zhihu.matisse.internal.entity.Item;
import com.rallanix.base.BasePresenter;
import com.rallanix.base.BaseView;
import com.rallanix.bean.Attach;

import java.util.List;
import java.util.Map;

public interface UploadDeleteFileContract {
    interface View extends BaseView {
        /**
         * Called once the combined delete and upload work finishes, or at once when there was
         * nothing to do.
         */
        void uploadDeleteFileSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 上传或删除文件
         * @param deleteFiles
         * @param uploadFiles
         * @param params
         */
        void uploadDeleteFile(List<Attach> deleteFiles, List<Item> uploadFiles, Map<String, Object> params);
    }
}
