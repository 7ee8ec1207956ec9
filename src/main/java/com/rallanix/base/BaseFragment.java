/*
 * Base fragment on LazyFragment that inflates and binds the subclass layout in onCreateView but
 * defers init until onFragmentFirstVisible, so setup runs only when the fragment is first shown.
 * It keeps the host as a BaseActivity from onAttach, and its navigation helpers launch from that
 * host, with the kill variants finishing it, mirroring BaseActivity's helpers.
 */
package com.rallanix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends LazyFragment {

    private Unbinder unBinder;
    protected BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must extend BaseActivity; any other host makes this cast throw
        // ClassCastException on attach.
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reads the host activity's intent, not fragment arguments, every time the view is
        // created.
        initParams(getActivity().getIntent());
        View view = null;
        // A layout id of 0 means no view: null is returned and nothing is bound, which the null
        // check in onDestroy allows for.
        if (0 != getLayoutId()) {
            view = inflater.inflate(getLayoutId(), container, false);
            unBinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    protected void initParams(Intent intent) {

    }

    @Override
    public void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }


    @Override
    protected void onFragmentFirstVisible(@Nullable Bundle savedInstanceState) {
        super.onFragmentFirstVisible(savedInstanceState);
        // Passes the view kept by LazyFragment to init together with the saved state.
        init(rootView, savedInstanceState);
    }

    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(activity, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle){
        Intent intent = new Intent(activity, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    protected void create(Class<?> clz) {
        create(clz, new Bundle());
    }

    public void create(Class<?> clz, Bundle bundle) {
        // Adds the same tag of 1000 as BaseActivity.create; bundle must be non-null, since it is
        // written before the null check.
        bundle.putInt("tag", 1000);
        Intent intent = new Intent(activity, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    public int getDimensionPixelOffset(@DimenRes int id) {
        return getResources().getDimensionPixelOffset(id);
    }
    protected void readyGoThenKill(Class<?> clazz){
        startActivity(new Intent(activity, clazz));
        // Finishes the host activity, not only this fragment.
        activity.finish();
    }
    protected void readyGoThenKill(Class<?> clazz,Bundle bundle){
        Intent intent = new Intent(activity, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        activity.finish();
    }
    protected void readyGoForResult(Class<?> clazz, int requestCode){
        startActivityForResult(new Intent(activity, clazz), requestCode);
    }
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
    public void finish(){
        // getActivity is null once the fragment is detached, and then this does nothing.
        if (getActivity()!=null){
            getActivity().finish();
        }
    }
    public String getPageTitle(){
        return "";
    }
}
