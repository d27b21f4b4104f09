package net.dravator.handshoot.app.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.empty.emptyViewHelp.EmptyLoad;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.app.base.widget.HSTitleBar;

/**
 * A screen with a title bar (mTitleBar) over its content; the content layout is getContentLayoutId
 * and its root is mRootContentView. mViewDivider is a line across the top of the content, under
 * the title bar.
 */
public abstract class HSBaseTitleActivity<P extends IPresenter> extends HSBaseActivity<P> {
    public HSTitleBar mTitleBar;
    public View mViewDivider;
    public ViewGroup mContentContainer;
    public View mRootContentView;

    public abstract int getContentLayoutId();

    @Override
    public int getContentView() {
        // Every title screen shares this frame; its own content comes from getContentLayoutId.
        return R.layout.hand_shoot_layout_base_title;
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        mTitleBar = findViewById(R.id.hand_shoot_title_bar);
        mViewDivider = findViewById(R.id.hand_shoot_title_divider);
        mContentContainer = findViewById(R.id.hand_shoot_base_content);
        // Inflated against the container without attaching, so it gets the container's layout
        // params; it is added on the next line.
        mRootContentView = LayoutInflater.from(this).inflate(getContentLayoutId(), mContentContainer, false);
        mContentContainer.addView(mRootContentView);
    }

    /**
     * The empty pages cover the content below the title bar.
     */
    @Override
    public EmptyLoad getEmptyLoad() {
        // mContentContainer is already set, because onBindViewBefore runs before getEmptyLoad.
        return EmptyLoad.startBuilder()
                .bindTarget(mContentContainer)
                .registerReloadListener(v -> onClickEmptyLayout())
                .build();
    }
}
