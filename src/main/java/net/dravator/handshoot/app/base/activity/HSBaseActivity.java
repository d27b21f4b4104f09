package net.dravator.handshoot.app.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.dravator.handshoot.app.base.empty.emptyViewHelp.EmptyLoad;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.app.utils.EventBusUtils;

/**
 * Base of the HandShoot screens. It is a FragmentActivity and an rxlifecycle LifecycleProvider, so
 * presenters can bind their requests to it (RxUtils.bindToLifecycle).
 * <p>
 * onCreate runs, in this order: initWindow, initBundle (with the intent extras; false closes the
 * screen), the content view, onBindViewBefore, ButterKnife, EventBus (only for classes with
 * {@code @Subscribe} methods), setupActivityComponent (makes mPresenter), getEmptyLoad, initWidget
 * and initData. onDestroy releases the presenter, the bindings and the EventBus registration.
 */
public abstract class HSBaseActivity<P extends IPresenter> extends RxAppCompatActivity {
    /**
     * Set by setupActivityComponent. It is null before that and again after onDestroy.
     */
    public P mPresenter;
    /**
     * Empty/loading/error pages over the content; a tap on one calls onClickEmptyLayout.
     */
    public EmptyLoad mEmptyLoad;
    /**
     * The fragment the screen shows, from findFragment or addFragment.
     */
    public Fragment mFragment;
    /**
     * null after onDestroy.
     */
    public Unbinder mUnbinder;

    public abstract int getContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Runs before setContentView, so a screen refused here inflates and registers nothing;
        // onDestroy still runs, which is why it checks for null.
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        setContentView(getContentView());
        onBindViewBefore();
        // Bound after onBindViewBefore, so views that step adds, such as a title screen's content,
        // are bound too.
        mUnbinder = ButterKnife.bind(this);
        EventBusUtils.register(this);
        // The presenter is made once views are bound and before initWidget and initData, which may
        // use it.
        setupActivityComponent();
        // Must come after onBindViewBefore, because the title screen wraps mContentContainer,
        // which is set there.
        mEmptyLoad = getEmptyLoad();
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Creates mPresenter.
     */
    public void setupActivityComponent() {
    }

    public void initWindow() {
    }

    /**
     * @param bundle the intent extras, may be null
     * @return false to close the screen at once
     */
    public boolean initBundle(Bundle bundle) {
        return true;
    }

    /**
     * After the content view is set and before views are bound.
     */
    public void onBindViewBefore() {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * The empty pages cover the whole content, which shows first.
     */
    public EmptyLoad getEmptyLoad() {
        // Wraps the activity's whole content view.
        return EmptyLoad.startBuilder()
                .bindTarget(this)
                .registerReloadListener(v -> onClickEmptyLayout())
                .build();
    }

    /**
     * A tap on an empty or error page: shows the loading page; screens override it to load again.
     */
    public void onClickEmptyLayout() {
        if (mEmptyLoad != null) {
            mEmptyLoad.showLoading();
        }
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Adds fragment to the container under tag and makes it mFragment.
     */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        mFragment = fragment;
        // commit only schedules the transaction, so the fragment is mFragment at once but is not
        // attached yet.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Runs every time, including when onCreate returned early at initBundle.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
