/*
 * Runs a picture editor around an undo/redo list of bitmaps. The launching Intent supplies an
 * image path, which KLuBanUtil turns into a file that becomes step 0. Tool buttons open an edit
 * fragment over the picture and hide the top and bottom bars. Each fragment reports back through
 * bitmapEditFinish or bitmapEditCancel. A finished bitmap is copied and appended as a new step,
 * and mCurrentStep is the index that the back and forward buttons move through. Saving writes the
 * current step as a PNG and returns its absolute path to the caller, and onDestroy recycles every
 * step and deletes the files behind the recorded Uris.
 */
package com.lantavel.picture_edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.fragment.PictureAddImageFragment;
import com.lantavel.picture_edit.fragment.PictureAddTextFragment;
import com.lantavel.picture_edit.fragment.PictureAdjustFragment;
import com.lantavel.picture_edit.fragment.PictureCropFragment;
import com.lantavel.picture_edit.fragment.PictureDoodleFragment;
import com.lantavel.picture_edit.fragment.PictureFilterFragment;
import com.lantavel.picture_edit.fragment.PictureMosaicFragment;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnBitmapEditFinishListener so each tool fragment can hand its result back. Every show
 * method registers this activity on the fragment through setBitmapEditFinishListener(this).
 */
public class PictureEditActivity extends FragmentActivity implements View.OnClickListener, OnBitmapEditFinishListener {

    // 图片编辑成功后返回
    public static final String PICTURE_EDIT_PATH = "XY_PICTURE_EDIT_RESULT";
    public static final int PICTURE_EDIT_RESULT = 0x184;

    private static final String TAG = "PictureEditActivity";

    // 启动图片编辑界面
    public static final int PICTURE_EDIT_REQUEST = 0x184;
    // 传入需要编辑的图片Uri
    public static final String EXTRA_IMAGE_URI = "EXTRA_PIC_EDIT_IMAGE_URI";
    // 传入是否支持明亮对比度调整
    public static final String PICTURE_EDIT_ADJUST = "PICTURE_EDIT_ADJUST";
    // 传入是否支持添加水印
    public static final String PICTURE_EDIT_WATERMARK = "PICTURE_EDIT_WATERMARK";
    // 传入是否支持添加马赛克
    public static final String PICTURE_EDIT_MOSAIC = "PICTURE_EDIT_MOSAIC";
    // 传入是否支持添加涂鸦
    public static final String PICTURE_EDIT_DOODLE = "PICTURE_EDIT_DOODLE";
    // 传入是否支持添加文字
    public static final String PICTURE_EDIT_ADDTEXT = "PICTURE_EDIT_ADDTEXT";
    // 传入是否支持裁剪旋转图片
    public static final String PICTURE_EDIT_CROP = "PICTURE_EDIT_CROP";
    // 传入是否支持图片滤镜
    public static final String PICTURE_EDIT_FILTER = "PICTURE_EDIT_FILTER";

    // 显示编辑的图片
    private ImageView mPictureIv;
    // 顶部布局
    private RelativeLayout mTopContainRl;
    // 取消按钮
    private ImageButton mCancelIb;
    // 保存按钮
    private ImageButton mSaveIb;
    // 向后按钮
    private ImageButton mBackIb;
    // 向前按钮
    private ImageButton mForwardIb;
    // fragment 父布局
    private FrameLayout mFrameLayout;
    // 底部模块布局
    private LinearLayout mBottomContainLl;
    // 明亮对比
    private ImageButton mAdjustIb;
    // 添加水印
    private ImageButton mWaterMarkIb;
    // 添加马赛克
    private ImageButton mMosaicIb;
    // 添加文字
    private ImageButton mTextIb;
    // 裁剪
    private ImageButton mCropIb;
    // 滤镜
    private ImageButton mFilterIb;
    // 涂鸦
    private ImageButton mDoodleIb;
    // 原图
    private String mOriginalPath;
    // 记录当前fragment
    private Fragment mCurrentFragment;
    // fragment 管理类
    private FragmentManager mFragmentManager;
    /**
     * The adjust and filter fragments are kept and shown again while they are still added. The
     * other five are replaced by a new instance each time their button is pressed.
     */
    private PictureAdjustFragment mAdjustFragment;
    private PictureAddImageFragment mAddImageFragment;
    private PictureAddTextFragment mAddTextFragment;
    private PictureMosaicFragment mMosaicFragment;
    private PictureDoodleFragment mDoodleFragment;
    private PictureCropFragment mCropFragment;
    private PictureFilterFragment mFilterFragment;

    // 记录每一步的图片
    private List<Bitmap> mAllBitmapList;
    // 记录每一步操作后的图片
    private List<Uri> mAllBitmapUriList;
    // 记录当前的步骤，尚无图片时为-1
    private int mCurrentStep = -1;
    // 当前操作图片
    private Bitmap mCurrentBitmap;

    /**
     * Set to this in onCreate. getUriByBitmap passes it to BitmapUtils.convertBitmapToUri.
     */
    private Context mContext;

    /**
     * 初始化相关数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_edit);
        // Both lists must exist before initBitmap starts loading, because its success callback
        // appends the first bitmap and its Uri to them.
        mAllBitmapList = new ArrayList<>();
        mAllBitmapUriList = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        mContext = this;
        // Views are looked up first because initBitmap's callback draws into mPictureIv and
        // setBottomButtonFunctionVisibie changes the tool buttons.
        initWidget();
        initBitmap();
        // Reads getIntent().getBooleanExtra without a null check on the Intent, unlike initBitmap.
        setBottomButtonFunctionVisibie();
    }

    /**
     * Decodes the compressed file and records it as a step. On the first load mCurrentStep goes
     * from -1 to 0, so the bitmap sits at index 0 of mAllBitmapList. Back and forward stay
     * disabled as initWidget left them, since a single step has nowhere to move. The file's Uri is
     * recorded so onDestroy deletes it later.
     */
    private void compressBitmapSuccess(File file) {
        mCurrentBitmap = BitmapUtils.getBitmapByFile(file);
        mCurrentStep++;
        mAllBitmapList.add(mCurrentBitmap);
        mPictureIv.setImageBitmap(mCurrentBitmap);
        mAllBitmapUriList.add(Uri.fromFile(file));
        Log.d("yyq", "mCurrentStep : " + mCurrentStep + "           mBitmapListsize : " + mAllBitmapList.size());
    }

    /**
     * 根据启动图片编辑界面时传入的路径，压缩后获取Bitmap
     */
    private void initBitmap() {
        // With no Intent or no path the editor keeps mCurrentStep at -1 and mCurrentBitmap null.
        // Save then does nothing, and tool fragments receive a null Uri from getUriByBitmap.
        final Intent intent = getIntent();
        if (intent == null) return;
        final String path = intent.getStringExtra(EXTRA_IMAGE_URI);
        if (path == null) return;
        // mOriginalPath is only assigned here.
        this.mOriginalPath = path;
        // The listener's onSuccess receives the resulting File and turns it into step 0.
        // onCompletion takes no action.
        KLuBanUtil.INSTANCE.compress(this, path, new CompressListener() {
            @Override
            public void onSuccess(File file) {
                compressBitmapSuccess(file);
            }

            @Override
            public void onCompletion() {
            }
        });
    }

    /**
     * 初始化widget
     */
    private void initWidget() {
        // 显示图片
        mPictureIv = findViewById(R.id.iv_picture_edit);
        // 顶部布局
        mTopContainRl = findViewById(R.id.top_container);
        // 底部布局
        mBottomContainLl = findViewById(R.id.bottom_container);
        // 顶部按钮
        mCancelIb = findViewById(R.id.ib_picture_edit_cancel);
        mSaveIb = findViewById(R.id.ib_picture_edit_save);
        mBackIb = findViewById(R.id.ib_picture_edit_back);
        mForwardIb = findViewById(R.id.ib_picture_edit_forward);
        // fragment parent
        mFrameLayout = findViewById(R.id.frameLayout);
        // Both history buttons start disabled. changeBackStepAndForwardImageButtonStatus enables
        // them once at least two steps exist.
        mBackIb.setEnabled(false);
        mForwardIb.setEnabled(false);
        // 底部按钮
        mAdjustIb = findViewById(R.id.ib_picture_edit_adjust);
        mWaterMarkIb = findViewById(R.id.ib_picture_edit_watermark);
        mMosaicIb = findViewById(R.id.ib_picture_edit_mosaic);
        mTextIb = findViewById(R.id.ib_picture_edit_text);
        mCropIb = findViewById(R.id.ib_picture_edit_crop);
        mFilterIb = findViewById(R.id.ib_picture_edit_filter);
        mDoodleIb = findViewById(R.id.ib_picture_edit_doodle);

        // All eleven buttons share this activity as their listener, and onClick tells them apart
        // by view id.
        mCancelIb.setOnClickListener(this);
        mSaveIb.setOnClickListener(this);
        mBackIb.setOnClickListener(this);
        mForwardIb.setOnClickListener(this);
        mAdjustIb.setOnClickListener(this);
        mWaterMarkIb.setOnClickListener(this);
        mMosaicIb.setOnClickListener(this);
        mTextIb.setOnClickListener(this);
        mCropIb.setOnClickListener(this);
        mFilterIb.setOnClickListener(this);
        mDoodleIb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id through one if/else chain. Each branch either acts
        // directly (cancel, save, back, forward) or opens one tool fragment.
        int i = v.getId();
        // 取消按钮
        if (i == R.id.ib_picture_edit_cancel) {
            finish();
        }
        // 保存按钮
        else if (i == R.id.ib_picture_edit_save) {
            // Nothing is saved before the first bitmap has loaded.
            if (mCurrentBitmap == null) {
                return;
            }
            // saveImage returns null on failure, and the activity then stays open with no result
            // set.
            File localFile = saveImage(mCurrentBitmap);
            if (localFile == null) {
                return;
            }
            Intent intent = new Intent();
            // 设置图片地址bundle
            intent.putExtra(PICTURE_EDIT_PATH, localFile.getAbsolutePath());
            // The caller receives RESULT_OK with the saved file's absolute path under
            // PICTURE_EDIT_PATH. Cancel finishes without setting a result.
            setResult(RESULT_OK, intent);
            Log.d("picture_edit", "file path : " + localFile.getAbsolutePath());
            finish();
        }
        // 向后
        else if (i == R.id.ib_picture_edit_back) {
            // This relies on the back button being disabled at step 0, since get(-1) would throw.
            // Example: with 3 steps at step 2, back moves to step 1, and both buttons become
            // enabled.
            mCurrentStep--;
            mCurrentBitmap = mAllBitmapList.get(mCurrentStep);
            mPictureIv.setImageBitmap(mCurrentBitmap);
            changeBackStepAndForwardImageButtonStatus();
        }
        // 向前
        else if (i == R.id.ib_picture_edit_forward) {
            // This relies on the forward button being disabled at the last step, since get(size)
            // would throw. Example: with 3 steps at step 1, forward moves to step 2, and forward
            // becomes disabled.
            mCurrentStep++;
            mCurrentBitmap = mAllBitmapList.get(mCurrentStep);
            mPictureIv.setImageBitmap(mCurrentBitmap);
            changeBackStepAndForwardImageButtonStatus();
        }
        // 调整按钮
        else if (i == R.id.ib_picture_edit_adjust) {
            showAdjustFragment();
        }
        // 添加水印
        else if (i == R.id.ib_picture_edit_watermark) {
            showAddImageFragment();
        }
        // 添加马赛克
        else if (i == R.id.ib_picture_edit_mosaic) {
            showMosaicFragment();
        }
        // 添加涂鸦
        else if (i == R.id.ib_picture_edit_doodle) {
            showDoodleFragment();
        }
        // 添加文字
        else if (i == R.id.ib_picture_edit_text) {
            showAddTextFragment();
        }
        // 裁剪旋转
        else if (i == R.id.ib_picture_edit_crop) {
            showCropFragment();
        }
        // 滤镜
        else if (i == R.id.ib_picture_edit_filter) {
            showFilterFragment();
        }
        // 保存按钮
        else if (i == R.id.ib_picture_edit_bottom_save) {
        }
    }

    /**
     * 提交当前操作图片，并显示上下Bar
     * @param bitmap mPictureIv显示图片
     */
    @Override
    public void bitmapEditFinish(Bitmap bitmap) {
        // 显示顶部和底部Bar布局
        showTopAndBottomContainer(true);
        // 如果当前没有编辑直接返回
        if (bitmap == null) {
            // A null bitmap means the tool closed without producing a picture, so the history is
            // unchanged.
            return;
        }
        // 如果与前一步操作图片是同一张，直接返回
        if (bitmap == mCurrentBitmap) {
            // Returning the very same instance counts as no edit. Only a different object adds a
            // step.
            return;
        }

        // 将当前这一步之后的所有数据都清空
        mAllBitmapList = removeListStartByPosition(mAllBitmapList, mCurrentStep);
        // The tools recycle the bitmap they hand over once they are removed, so the editor keeps a copy.
        mCurrentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        mPictureIv.setImageBitmap(mCurrentBitmap);
        // The step index advances only after the list is trimmed to the current step, so the new
        // bitmap lands right after it. Example: steps [A,B,C] with step 1 after one back, then a
        // new D arrives. Trimming leaves [A,B], the step becomes 2, and the list is [A,B,D], which
        // discards C.
        mCurrentStep++;
        mAllBitmapList.add(mCurrentBitmap);
        // getUriByBitmap converts the copy through BitmapUtils and records the Uri for deletion in
        // onDestroy.
        mAllBitmapUriList.add(getUriByBitmap(mCurrentBitmap));
        // Refreshes the back and forward buttons for the new position, which is always the last
        // step here.
        changeBackStepAndForwardImageButtonStatus();
        Log.d("yyq", "mCurrentStep : " + mCurrentStep + "           mBitmapListsize : " + mAllBitmapList.size());
    }

    /**
     *取消编辑后，直接显示上下Bar
     */
    @Override
    public void bitmapEditCancel() {
        // Cancelling leaves the step list and current bitmap untouched and only brings the bars
        // back.
        showTopAndBottomContainer(true);
    }

    /**
     * 根据当前的步骤更改back和forward按钮的状态
     */
    private void changeBackStepAndForwardImageButtonStatus() {

        // With a single step there is nowhere to move, so the button states set earlier are kept.
        if (mAllBitmapList == null || mAllBitmapList.size() == 1){
            return;
        }

        // Example with 3 steps: at step 2 forward is off and back is on, at step 0 it is the
        // reverse, and at step 1 both are on.
        int lastStepPosition = mAllBitmapList.size() - 1;
        // 当前为最后一步，向前按钮不能点击
        if (mCurrentStep == lastStepPosition) {
            mForwardIb.setEnabled(false);
            mBackIb.setEnabled(true);
        }
        // 当前为第一步，向后为不能点击
        else if (mCurrentStep == 0) {
            mForwardIb.setEnabled(true);
            mBackIb.setEnabled(false);
        }
        // 前进和后退为都为可以状态
        else {
            mForwardIb.setEnabled(true);
            mBackIb.setEnabled(true);
        }
        Log.d("yyq", "mCurrentStep : " + mCurrentStep + "           mBitmapListsize : " + mAllBitmapList.size());
    }

    /**
     * 显示顶部Bar和底部Bar
     * @param isShow 是否显示
     */
    private void showTopAndBottomContainer(boolean isShow) {
        // GONE rather than INVISIBLE, so the bars also give up their layout space while a tool is
        // open.
        if (isShow) {
            mTopContainRl.setVisibility(View.VISIBLE);
            mBottomContainLl.setVisibility(View.VISIBLE);
        } else {
            mTopContainRl.setVisibility(View.GONE);
            mBottomContainLl.setVisibility(View.GONE);
        }
    }

    /**
     * 加载明亮对比调整fragment
     */
    private void showAdjustFragment() {
        // The manager is normally set in onCreate. This fallback re-fetches it if it is ever null.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The adjust fragment removes itself when it closes, so each opening after that creates it
        // anew; only while it is still added is it shown again with the current bitmap.
        if (mAdjustFragment == null || !mAdjustFragment.isAdded()) {
            // A new adjust fragment gets the current bitmap as a Uri argument. getUriByBitmap also
            // records that Uri for later deletion.
            mAdjustFragment = new PictureAdjustFragment();
            mAdjustFragment.setBitmapEditFinishListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));
            mAdjustFragment.setArguments(bundle);
            transaction.add(R.id.frameLayout, mAdjustFragment);
        } else {
            // The reused fragment is handed the Bitmap object directly instead of a Uri, so it
            // edits whatever step is current now.
            mAdjustFragment.setOriginalBitmap(mCurrentBitmap);
            transaction.show(mAdjustFragment);
        }
        // Remembered so the first back press removes this fragment instead of closing the
        // activity.
        mCurrentFragment = mAdjustFragment;
        transaction.commit();
        // The bars are hidden at once, while the committed transaction runs later on the main
        // thread.
        showTopAndBottomContainer(false);

    }

    /**
     * 加载添加水印fragment
     */
    private void showAddImageFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        if (mAddImageFragment != null) {
            mAddImageFragment = null;
        }
        // Each opening builds a new watermark fragment from the current step's Uri. It is added on
        // top of anything already in frameLayout.
        mAddImageFragment = new PictureAddImageFragment();
        mAddImageFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));
        mAddImageFragment.setArguments(bundle);

        transaction.add(R.id.frameLayout, mAddImageFragment);

        mCurrentFragment = mAddImageFragment;
        transaction.commit();
        showTopAndBottomContainer(false);
    }

    /**
     * 加载添加文字fragment
     */
    private void showAddTextFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mAddTextFragment != null) {
            mAddTextFragment = null;
        }
        // Like the watermark tool, the text tool is created anew on every press and receives the
        // current step as a Uri argument.
        mAddTextFragment = new PictureAddTextFragment();
        mAddTextFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));
        mAddTextFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, mAddTextFragment);
        mCurrentFragment = mAddTextFragment;
        transaction.commit();
        showTopAndBottomContainer(false);
    }

    /**
     * 加载添加马赛克fragment
     */
    private void showMosaicFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mMosaicFragment != null) {
            mMosaicFragment = null;
        }
        // A new mosaic fragment is built for each opening, so it always starts from the current
        // step and not from an earlier mosaic session.
        mMosaicFragment = new PictureMosaicFragment();
        mMosaicFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));
        mMosaicFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, mMosaicFragment);
        mCurrentFragment = mMosaicFragment;
        transaction.commit();
        showTopAndBottomContainer(false);
    }


    /**
     * 加载涂鸦fragment
     */
    private void showDoodleFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mDoodleFragment != null) {
            mDoodleFragment = null;
        }
        // The doodle tool is also recreated per opening. The previous instance is only
        // dereferenced here, not removed from the manager.
        mDoodleFragment = new PictureDoodleFragment();
        mDoodleFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));
        mDoodleFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, mDoodleFragment);
        mCurrentFragment = mDoodleFragment;
        transaction.commit();
        showTopAndBottomContainer(false);
    }

    /**
     * 加载裁剪旋转fragment
     */
    private void showCropFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCropFragment != null) {
            mCropFragment = null;
        }
        // A new crop fragment gets the current step's Uri. Its result comes back through
        // bitmapEditFinish like every other tool.
        mCropFragment = new PictureCropFragment();
        mCropFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));
        mCropFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, mCropFragment);
        mCurrentFragment = mCropFragment;
        transaction.commit();
        showTopAndBottomContainer(false);
    }

    /**
     * 加载滤镜fragment
     */
    private void showFilterFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // Like the adjust fragment, the filter fragment is created anew once it has removed itself.
        if (mFilterFragment == null || !mFilterFragment.isAdded()) {
            mFilterFragment = new PictureFilterFragment();
            mFilterFragment.setBitmapEditFinishListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));
            mFilterFragment.setArguments(bundle);
            transaction.add(R.id.frameLayout, mFilterFragment);
        } else {
            // The reused filter fragment gets the current Bitmap directly, matching the adjust
            // fragment's reuse path.
            mFilterFragment.setOriginalBitmap(mCurrentBitmap);
            transaction.show(mFilterFragment);
        }
        mCurrentFragment = mFilterFragment;
        transaction.commit();
        showTopAndBottomContainer(false);
    }

    /**
     * 加载或显示指定fragment
     */
    private void showFragment(Fragment fragment) {
        showTopAndBottomContainer(false);
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment == null) {
            transaction.add(R.id.frameLayout, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * 移除fragment
     * @param fragment 需要移除的fragment
     */
    private void dismissFragment(Fragment fragment) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Removes the given fragment, then restores the bars right away. onBackPressed is the
        // caller here.
        transaction.remove(fragment);
        transaction.commit();
        showTopAndBottomContainer(true);
    }

    /**
     * 将图片存到本地，并返回File对象
     * @param bitmap 需要保存的图片
     * @return File
     */
    @SuppressLint("WrongThread")
    public File saveImage(Bitmap bitmap) {
        // The name comes from the current time in milliseconds, for example "picture_" plus the
        // millis and ".png". Any existing file with that name is deleted first.
        String fileName = "picture_" + new Date().getTime() + ".png";

        // Writes into the app-specific external Pictures directory from getExternalFilesDir.
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // A false return from compress means the encoding failed, so the partly written file
            // is removed.
            if (!written) {
                file.delete();
                return null;
            }
        } catch (FileNotFoundException e) {
            // At this point the stream could not be opened, so there is no file to remove.
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            // Here flush or close failed after writing began, so the incomplete file is deleted.
            file.delete();
            return null;
        }
        // null is returned instead of the file when writing failed.
        return file;
    }

    @Override
    public void onBackPressed() {
        // The first back press while a tool is open removes that tool and restores the bars. Only
        // a press with no tool recorded leaves the activity.
        if (mCurrentFragment != null) {
            if (mFragmentManager == null) {
                mFragmentManager = getSupportFragmentManager();
            }
            dismissFragment(mCurrentFragment);
            // Cleared so that the next back press reaches super.onBackPressed.
            mCurrentFragment = null;
        } else {
            super.onBackPressed();
        }
    }

    // 根据每个fragment传过来的bitmap获取uri，并保存到mAllBitmapUriList列表中
    private Uri getUriByBitmap(Bitmap bitmap) {
        // A null bitmap, for example before the initial load finishes, yields a null Uri, which is
        // then passed on as the fragment argument.
        if (bitmap == null)
            return null;
        if (mAllBitmapUriList == null) {
            mAllBitmapUriList = new ArrayList<>();
        }
        // The Uri from BitmapUtils.convertBitmapToUri is recorded only when non-null, so onDestroy
        // can delete it through deleteByUri. The caller receives it either way.
        Uri uri = BitmapUtils.convertBitmapToUri(mContext, bitmap);
        if (uri != null) {
            mAllBitmapUriList.add(uri);
        }
        return uri;
    }

    // 设置底部Bar哪些按钮显示
    private void setBottomButtonFunctionVisibie() {
        Intent intent = getIntent();
        // Each tool button is shown only when its boolean extra is true, and the default is false.
        // Example: an Intent with just EXTRA_IMAGE_URI and PICTURE_EDIT_CROP=true shows only the
        // crop button.
        mAdjustIb.setVisibility(intent.getBooleanExtra(PICTURE_EDIT_ADJUST, false) ? View.VISIBLE : View.GONE);
        mWaterMarkIb.setVisibility(intent.getBooleanExtra(PICTURE_EDIT_WATERMARK, false) ? View.VISIBLE : View.GONE);
        mMosaicIb.setVisibility(intent.getBooleanExtra(PICTURE_EDIT_MOSAIC, false) ? View.VISIBLE : View.GONE);
        mTextIb.setVisibility(intent.getBooleanExtra(PICTURE_EDIT_ADDTEXT, false) ? View.VISIBLE : View.GONE);
        mCropIb.setVisibility(intent.getBooleanExtra(PICTURE_EDIT_CROP, false) ? View.VISIBLE : View.GONE);
        mFilterIb.setVisibility(intent.getBooleanExtra(PICTURE_EDIT_FILTER, false) ? View.VISIBLE : View.GONE);
        mDoodleIb.setVisibility(intent.getBooleanExtra(PICTURE_EDIT_DOODLE, false) ? View.VISIBLE : View.GONE);

    }

    /**
     * 清理数据，防止内存泄露
     */
    @Override
    protected void onDestroy() {
        // mCurrentBitmap is normally also an entry of mAllBitmapList. The isRecycled checks keep
        // the loop below from recycling it a second time.
        super.onDestroy();
        if (mCurrentBitmap !=  null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }

        if (mAllBitmapList != null) {
            for (Bitmap itemBitmap : mAllBitmapList) {
                if (itemBitmap !=  null && !itemBitmap.isRecycled()) {
                    itemBitmap.recycle();
                }
            }
        }

        // Deletes the stored files for every recorded Uri, covering the initial compressed file
        // and each tool's input and output.
        if (mAllBitmapUriList != null && !mAllBitmapUriList.isEmpty()) {
            deleteAllOpearteBitmap(mAllBitmapUriList);
        }
    }

    // 删除每步操作后的图片
    private void deleteAllOpearteBitmap(List<Uri> needDeleteUriList) {
        // Each Uri is passed to BitmapUtils.deleteByUri one by one, and an empty or null list does
        // nothing.
        if (needDeleteUriList != null && needDeleteUriList.size() > 0) {
            for (Uri uri : needDeleteUriList) {
                BitmapUtils.deleteByUri(uri);
            }
        }
    }

    /**
     * 将list删除指定位置后的所有数据
     * @param iterableList 需要删除数据的list
     * @param startPosition 删除 startPosition 之后的数据
     * @param <T> 泛型
     * @return 数据删除完后的List
     */
    private <T> List<T> removeListStartByPosition(List<T> iterableList, int startPosition) {
        // Keeps indices 0 through startPosition and drops the rest. A null list, a negative
        // position such as the -1 before any bitmap loads, or a position at or past the last index
        // returns the list unchanged.
        if (iterableList == null || startPosition < 0 || !(iterableList.size() > startPosition)) {
            return iterableList;
        }
        // The loop removes from the end so the indices still to visit do not shift. Because index
        // is an int, remove(int) removes by position. Example: size 4 with startPosition 1 removes
        // index 3 and then index 2, leaving 2 entries.
        for (int index = iterableList.size() - 1; index > startPosition; index--) {
            iterableList.remove(index);
        }
        return iterableList;
    }
}
