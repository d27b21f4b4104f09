package net.dravator.handshoot.app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.app.base.widget.HSTitleBar;
import net.dravator.handshoot.app.utils.EventBusUtils;

/**
 * Fragment counterpart of HSBaseTitleActivity: a title bar (mTitleBar) and a divider (mViewDivider)
 * over the content layout getContentLayoutId. It is an rxlifecycle LifecycleProvider. The view is
 * built in onCreateView (onBindViewBefore, then ButterKnife); onViewCreated runs initWidget and
 * initData. Classes with {@code @Subscribe} methods are registered with EventBus while created.
 */
public abstract class HSBaseTitleFragment<P extends IPresenter> extends RxFragment {
    /**
     * Set in onAttach and never cleared, so it outlives a detach.
     */
    public Context mContext;
    /**
     * Subclasses assign it. onDestroy destroys and drops it, so it must not be used after that.
     */
    public P mPresenter;
    public HSTitleBar mTitleBar;
    public View mViewDivider;
    public View mRootView;
    public Unbinder mUnbinder;

    public abstract int getContentLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so a subscriber can get events between
        // onDestroyView and onDestroy, when it has no view.
        EventBusUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(R.layout.hand_shoot_layout_base_title, container, false);
        ViewGroup contentContainer = mRootView.findViewById(R.id.hand_shoot_base_content);
        // The content layout is attached inside hand_shoot_base_content, so its ids are found from
        // mRootView.
        inflater.inflate(getContentLayoutId(), contentContainer, true);
        // Runs before ButterKnife.bind. An override that skips super leaves mTitleBar and
        // mViewDivider null.
        onBindViewBefore(mRootView);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * After the layouts are inflated and before views are bound.
     */
    public void onBindViewBefore(View rootView) {
        mTitleBar = rootView.findViewById(R.id.hand_shoot_title_bar);
        mViewDivider = rootView.findViewById(R.id.hand_shoot_title_divider);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initWidget runs before initData, so loading data can rely on the views being set up.
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * A view of this fragment's layout, or null before onCreateView.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        // The view can be destroyed while the fragment lives on; a later onCreateView binds again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // This only acts when registered, so classes skipped in onCreate pass through.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
