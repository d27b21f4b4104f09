/*
 * Full-screen pager that pages through a list of HandShootPictureData, starting at a given index
 * and showing a "current/count" counter. initBundle reads the index and the list. initWidget
 * creates the adapter and wires up the pager. initData fills the adapter and jumps to the index,
 * and it relies on the adapter that initWidget created. While the screen exists, the global player
 * and cache factories are switched to the system player with proxy cache. The previous managers
 * are saved and restored in onDestroy, and all videos are released on page scrolls and on destroy.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseActivity;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import net.dravator.handshoot.mvp.model.entity.HandShootPictureData;
import net.dravator.handshoot.mvp.ui.adapter.HandShootPictureAdapter;
import net.dravator.handshoot.mvp.ui.widgets.PhotoFixedViewPager;

public class HandShootPictureDetailActivity extends HSBaseActivity implements ViewPager.OnPageChangeListener {

  /**
   * Hold the managers that were in effect before the switch; they stay null until the first
   * onStart, and that null test is how the switch is done only once.
   */
  public ICacheManager iCacheManager;
  public IPlayerManager iPlayerManager;

  // Switches the video player to the system player with proxy cache while this screen is shown
  private void changeVideoManager() {
    iPlayerManager = PlayerFactory.getPlayManager();
    iCacheManager = CacheFactory.getCacheManager();
    PlayerFactory.setPlayManager(SystemPlayerManager.class);
    CacheFactory.setCacheManager(ProxyCacheManager.class);
  }

  /**
   * Restores the classes of the saved managers, not the instances, and needs changeVideoManager to
   * have run already.
   */
  private void revertVideoManager() {
    PlayerFactory.setPlayManager(iPlayerManager.getClass());
    CacheFactory.setCacheManager(iCacheManager.getClass());
  }

  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.tvPageNumLeft)
  public TextView tvPageNumLeft;
  @BindView(R.id.v_status_bar)
  public View statusBar;
  @BindView(R.id.prictureBrowseViewPager)
  public PhotoFixedViewPager photoViewPager;
  public HandShootPictureAdapter mAdapter;

  /**
   * Zero-based index of the first page to show.
   */
  public int mCurIndex = 0;
  public List<HandShootPictureData> mImageUrls = new ArrayList<>();

  public static final String BANDLE_KEY_CURRENT_POSITION = "index";
  public static final String BANDLE_KEY_IMAGES_URL = "imageUrls";


  @Override
  public int getContentView() {
    return R.layout.hand_shoot_activity_handphoto_picture_browse;
  }

  @Override
  public boolean initBundle(Bundle bundle) {
    super.initBundle(bundle);
    if (bundle != null) {
      mCurIndex = bundle.getInt(BANDLE_KEY_CURRENT_POSITION);
      // getParcelableArrayList returns null when the key is missing, which initData checks before
      // passing the list on.
      mImageUrls = bundle.getParcelableArrayList(BANDLE_KEY_IMAGES_URL);
    }
    // Returns true even when the bundle is null, and ignores the result of the super call.
    return true;
  }

  @Override
  public void initData(final Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    tvPageNumLeft.setVisibility(View.VISIBLE);
    if (mImageUrls != null) {
      mAdapter.setPhotoDatas(mImageUrls);
    }
    // setCurrentItem does not report a page change for the page that is already current, such as
    // index 0, so the counter is set directly here.
    onPageSelected(mCurIndex);
    photoViewPager.setCurrentItem(mCurIndex);
    mEmptyLoad.showSuccess();
  }

  private void onBackClick(View v) {
    finish();
  }

  @Override
  public void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    int statusHeight = SystemBarUtils.getStatusBarHeight(this);
    // Sizes the placeholder view to the status bar height so that content under the immersive bar
    // starts below it.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
    params.height = statusHeight;
    ivBack.setOnClickListener(this::onBackClick);
    mAdapter = new HandShootPictureAdapter(this);
    photoViewPager.setOnPageChangeListener(this);
    // Keeps one page on each side of the current one alive.
    photoViewPager.setOffscreenPageLimit(1);
    photoViewPager.setAdapter(mAdapter);
  }

  @Override
  public void setupActivityComponent() {

  }

  @Override
  public void initWindow() {
    super.initWindow();
    SystemBarUtils.setImmersiveStatusBar(this);
    SystemBarUtils.setLightMode(this);

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Runs on every scroll callback during a swipe, so a video playing on the page being left is
    // stopped.
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  public void onPageSelected(int position) {
    // For count 1 the text is "1/1". For position 2 of 5 it is "3/5" with "3/" enlarged. For count
    // 0 the text is left unchanged, and any exception while building the text is ignored.
    int count = mAdapter.getCount();
    if (count == 1) {
      tvPageNumLeft.setText("1/1");
    } else if (count > 0) {
      try {
        tvPageNumLeft.setText(buildPageNumber(position + 1, count));
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onStart() {
    super.onStart();
    // Switches only on the first onStart, so the saved managers stay the original ones until
    // onDestroy reverts them.
    if (iPlayerManager == null) {
      changeVideoManager();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops all playback before the factories are set back to the saved classes.
    GSYVideoManager.releaseAllVideos();
    revertVideoManager();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Any exception thrown while a touch is dispatched to the pager and its pages is swallowed,
    // and the event is reported as not handled.
    try {
      return super.dispatchTouchEvent(ev);
    } catch (Exception e) {
      return false;
    }
  }

  // Page text "current/count" with the "current/" part enlarged
  private SpannableStringBuilder buildPageNumber(int currentPage, int count) {
    // Example: currentPage 3 and count 12 give "3/12". The span covers indexes 0 to 2 ("3/") at 18
    // dip, and the rest keeps the view's own size.
    String countText = currentPage + "/" + count;
    SpannableStringBuilder ssb = new SpannableStringBuilder(countText);
    String subCountStr = currentPage + "/";
    final AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(18, true);
    ssb.setSpan(bigSpan, 0, subCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ssb;
  }

}
