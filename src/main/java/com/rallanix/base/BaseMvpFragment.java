/*
 * Base fragment that builds a fresh presenter on every view creation and detaches it once the view
 * is destroyed. It implements RxLifecycle's provider by pushing each lifecycle callback into a
 * BehaviorSubject. Creation-side events are emitted after the superclass call, and teardown-side
 * events before it, so bound streams stop while the fragment is still intact. Loading calls go to
 * the host activity. Errors are always logged and toasted only on request.
 */
package com.rallanix.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Locale;

public abstract class BaseMvpFragment extends BaseFragment implements LifecycleProvider<LifecycleEvent>, CommonContract.View {
    private static final String TAG = "BaseMvpFragment";
    /**
     * A BehaviorSubject hands its latest event to each new subscriber, so a stream bound mid-life
     * still sees the current state.
     */
    private  final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();
    protected CommonPresenter presenter;

    @Override
    public void showError(int apiType, String code, boolean isShowToast, String error) {
        LogUtil.f(String.format(Locale.getDefault(), "showError: apiType=%d code=%s error=%s", apiType,code,error));
        if (!isShowToast) {
            return;
        }
        ToastUtil.showError(activity, code, error);
    }

    @Override
    public void onAttachSuccess(int apiType, String code, List<Attach> response) {

    }
    /**
     * The host must be a BaseMvpActivity, otherwise this cast throws ClassCastException.
     */
    @Override
    public void showLoading() {
        ((BaseMvpActivity)activity).showLoading();
    }

    @Override
    public void dismissLoading() {
        ((BaseMvpActivity)activity).dismissLoading();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is null until the first onCreateView, and it is assigned before the
        // superclass call.
        presenter = new CommonPresenter(this, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is emitted before the superclass call and the presenter detach, so streams
        // bound to that event end first.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * accepted by rxlifecycle
     */
    @NonNull
    @Override
    @CheckResult
    public final Observable<LifecycleEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Binding does not track the event at which it starts. A stream bound during onResume
        // still runs until DESTROY.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Pause, stop, destroy and detach signal before the superclass call, mirroring the
        // creation events that signal after it.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(LifecycleEvent.DETACH);
        super.onDetach();
    }

    @Override
    public <D> void dataSuccess(int apiType, String code, HttpResponse<D> response) {

    }
    /**
     * Returns false here. BaseRecyclerFragment reads it to decide whether to show the record
     * count.
     */
    public boolean showTotal(){
        return false;
    }

    @Override
    public void uploadDeleteFileSuccess() {

    }
}
