package user.rallanix.com.utils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.bean.SelectSubmenuBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;

/**
 * The old classes' global variables, kept in user.zhuku.com.utils.GlobalVariable.
 */
public class GlobalVariable extends user.zhuku.com.utils.GlobalVariable {

    /**
     * Loads the user's permitted menu ids into permissionsIdList, which the old hubs build their
     * entries from, then runs done (if any) once ids came; a reply without ids runs nothing. The
     * application tab (AppFragment) loaded them before it opened a hub; the menu now opens the hubs
     * directly.
     */
    public static void getPermission(final Runnable done) {
        NetUtils.getRetrofit().create(RallaNixApi.class)
                .requestOAPermisson(getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSubmenuBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SelectSubmenuBean bean) {
                        ArrayList<Integer> tempList = new ArrayList<>();
                        for (int i = 0; bean.returnData != null && i < bean.returnData.size(); i++) {
                            tempList.add(bean.returnData.get(i).menuId);
                        }
                        permissionsIdList = tempList;
                        if (done != null && !tempList.isEmpty()) {
                            done.run();
                        }
                    }
                });
    }
}
