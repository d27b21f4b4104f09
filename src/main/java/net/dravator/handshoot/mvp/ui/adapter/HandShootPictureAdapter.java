/*
 * Serves the pages of a ViewPager that previews a list of HandShootPictureData. For each URL a
 * page shows one of four things: a video player, a zoomable PhotoView, a subsampling view for very
 * tall bitmaps, or a scroll view for tall GIFs. instantiateItem trims the URL, picks the branch
 * from the URL text and sets which of the page's views are visible. GIF sizes are read over HTTP
 * on an io thread and then applied on the main thread through showPhoto. The listeners and the
 * data list are read when a page is built, so set them before pages are created or before
 * setPhotoDatas triggers a refresh.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder;
import com.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.utils.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import net.dravator.handshoot.mvp.model.entity.HandShootPictureData;
import net.dravator.handshoot.mvp.ui.widgets.CarouselVideoPlayer;

public class HandShootPictureAdapter extends PagerAdapter {

    /**
     * Backing list for getCount and instantiateItem; setPhotoDatas refills this same instance
     * rather than replacing it.
     */
    public ArrayList<HandShootPictureData> photoDatas = new ArrayList<>();

    /**
     * Holds the player of the page most recently built by instantiateItem; ViewPager also builds
     * neighbouring pages, so this may belong to a page other than the one on screen.
     */
    public CarouselVideoPlayer cacheCarouselVideoPlayer;

    /**
     * Attached to each new page's PhotoView, and forwarded by notifyPhotoTap for the subsampling
     * view; pages built while it is null get no tap listener.
     */
    public OnViewTapListener mListener;
    /**
     * Applied only to the PhotoView, and only when it is non-null at the time a page is built.
     */
    public View.OnLongClickListener longClickListener;
    public Context mContext;

    public HandShootPictureAdapter(Context ctx) {
        super();
        this.mContext = ctx;
    }

    /**
     * Shows a very tall bitmap in the subsampling view. On a connected 2G, 3G or 4G network it
     * sets only the default 16:9 drawable and returns. Otherwise it enables zoom and pan, and
     * opens the bitmap at the scale from getSuitableScale, which is also the minimum zoom because
     * of SCALE_TYPE_CUSTOM.
     */
    @SuppressLint("CheckResult")
    private void displayLongPic(Bitmap bitmap, SubsamplingScaleImageView bigImageView) {
        if (NetworkUtils.isAvailable() && (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_2G
                || NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G
                || NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G)) {
            bigImageView.setImage(ImageSource.resource(R.drawable.hand_shoot_bg_common_default_16_9));
            return;
        }
        bigImageView.setQuickScaleEnabled(true);
        bigImageView.setZoomEnabled(true);
        bigImageView.setPanEnabled(true);
        bigImageView.setDoubleTapZoomDuration(100);              // 设置默认缩放时间
        bigImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);  // 初始缩放模式
        bigImageView.setMaxScale(5.0f);                       // 设置最大缩放比例
        bigImageView.setDoubleTapZoomDpi(2);             // 设置双击缩放时大小的密度
        float width = bitmap.getWidth();
        float scale = getSuitableScale((int) width);
        bigImageView.setMinScale(scale);           // 设置最小比例
        bigImageView.setDrawingCacheEnabled(false);            // 是否支持画图缓存
        // The initial state uses the same scale, a centre at the image origin and no rotation, so
        // the image opens at its minimum zoom.
        bigImageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(scale, new PointF(0, 0), 0));
    }

    /**
     * Takes ScreenUtils.dip2px of the pixel width, caps it at the screen width and divides by the
     * width. For example, if dip2px turns 400 into 1200 on a 1080-pixel screen, the cap gives 1080
     * and the scale is 1080 / 400 = 2.7.
     */
    private float getSuitableScale(int width) {
        int widthDp = ScreenUtils.dip2px(mContext, width);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        if (widthDp > screenWidth) {
            widthDp = screenWidth;
        }
        return 1.0f * widthDp / width;
    }

    /**
     * Detaches the page view that instantiateItem added and returned as the page key.
     */
    @Override
    public void destroyItem(ViewGroup view, int i, Object object) {
        view.removeView((View) object);
    }

    public CarouselVideoPlayer getCacheCarouselVideoPlayer() {
        return cacheCarouselVideoPlayer;
    }

    @Override
    public int getCount() {
        return photoDatas.size();
    }

    /**
     * Returns null for an empty list or for a position at or past the end, instead of throwing.
     */
    public HandShootPictureData getItemData(int position) {
        if (null == photoDatas || photoDatas.size() <= 0 || position >= photoDatas.size()) {
            return null;
        }
        return photoDatas.get(position);
    }

    /**
     * Builds one page. It inflates the layout and takes the region URL, then cuts it at the first
     * '@' when that is not the first character, so "a.jpg@200w" becomes "a.jpg". URLs containing
     * .gif go to a background size check, URLs containing svg go straight to the PhotoView and
     * video URLs get a GSY player with a cover. Anything else is loaded as a bitmap to choose
     * between the PhotoView and the subsampling view.
     */
    @SuppressLint("CheckResult")
    @Override
    public Object instantiateItem(ViewGroup view, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.hand_shoot_handphoto_picture_detail_adapter_layout, view, false);
        CarouselVideoPlayer videoPlayer = itemView.findViewById(R.id.video_player);
        this.cacheCarouselVideoPlayer = videoPlayer;
        PhotoView photoView = itemView.findViewById(R.id.preview_image);
        photoView.setZoomable(true);
        SubsamplingScaleImageView bigImageView = itemView.findViewById(R.id.longImg);

        //长的，gif
        ScrollView scrollView = itemView.findViewById(R.id.sv_longgif);
        PhotoView photoLongView = itemView.findViewById(R.id.preview_image_longgif);

        HandShootPictureData data = photoDatas.get(i);
        String url = data.getRegionUrl();
        if (TextUtils.isEmpty(url)) {
            return itemView;
        }
        int index = 0;
        try {
            index = url.indexOf("@");
        } catch (Exception e) {
        }
        if (index != 0 && index != -1) {
            url = url.substring(0, index) + "";
        }

        photoView.setTag(url);
        if (url.contains(".gif") || url.contains(".GIF")) {
            // The query string is dropped only for the display load; the size request below still
            // uses the full URL.
            String imgPath = url.split("\\?")[0];
            // computePhotoSize does blocking network I/O, so it runs on an io thread, and
            // showPhoto, which changes views, runs on the main thread. Failures are ignored and
            // leave the page's views as inflated.
            Observable.just(url)
                    .map(fetchUrl -> fetchPhotoSize(fetchUrl))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(photoSize -> {
                        showPhoto(videoPlayer, bigImageView, photoView, scrollView, photoLongView, imgPath, photoSize);
                    }, throwable -> {
                    });
        } else if (url.contains("svg") || url.contains("SVG")) {
            String imgPath = url.split("\\?")[0];
            videoPlayer.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            bigImageView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgPath).placeholder(R.drawable.hand_shoot_bg_common_default_16_9)
                    .into(photoView);
        } else {
            if (FileUtils.isVideo(url)) {
                //视频
                View coverView = LayoutInflater.from(mContext).inflate(R.layout.hand_shoot_video_handphoto_cover, null);
                coverView.setOnClickListener(v -> videoPlayer.startPlayLogicJudgeWifi());
                photoView.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                bigImageView.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                ImageView imageView = coverView.findViewById(R.id.iv_player_cover);
                Glide.with(mContext).load(data.getVideoCover()).into(imageView);

                GSYNewVideoOptionBuilder gsyNewVideoOptionBuilder = new GSYNewVideoOptionBuilder();
                boolean needLockFull = false;
                gsyNewVideoOptionBuilder
                        .setThumbImageView(coverView)
                        .setUrl(url)
                        .setNeedLockFull(needLockFull)
                        .setVideoAllCallBack(new GSYSampleCallBack() {

                            // Completion and play errors are handled the same way: leave
                            // fullscreen first if the player is in it, then call
                            // GSYVideoManager.releaseAllVideos.
                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                                if (videoPlayer.isIfCurrentIsFullscreen()) {
                                    videoPlayer.onBackFullscreen();
                                }
                                GSYVideoManager.releaseAllVideos();
                            }

                            @Override
                            public void onPlayError(String url, Object... objects) {
                                super.onPlayError(url, objects);
                                if (videoPlayer.isIfCurrentIsFullscreen()) {
                                    videoPlayer.onBackFullscreen();
                                }
                                GSYVideoManager.releaseAllVideos();
                            }

                        }).build(videoPlayer);
            } else {
                // The bitmap, requested with an override of the screen width, is used to measure
                // the image and, for tall images, is displayed directly.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                final String finalImgPath = url.split("\\?")[0];
                Glide.with(mContext)
                        .asBitmap() //必须
                        .load(url)
                        .apply(requestOptions)
                        .override(ScreenUtils.getScreenWidth(mContext))
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int weigth = resource.getWidth();
                                int high = resource.getHeight();
                                // Tall here means height above three times width: a 1080 x 3300
                                // bitmap is tall and a 1080 x 3000 one is not. Short images are
                                // loaded again by their query-free path into the PhotoView, with a
                                // placeholder.
                                boolean isLong = high > 3 * weigth;
                                photoView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                                bigImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                                if (isLong) {
                                    displayLongPic(resource, bigImageView);
                                } else {
                                    Glide.with(mContext).load(finalImgPath).placeholder(R.drawable.hand_shoot_bg_common_default_16_9).into(photoView);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });


            }
        }
        // Reached by every branch except the empty-URL return; the subsampling view reports clicks
        // through notifyPhotoTap.
        photoView.setOnViewTapListener(mListener);

        if (longClickListener != null) {
            photoView.setOnLongClickListener(longClickListener);
        }
        bigImageView.setOnClickListener(v -> notifyPhotoTap(v));

        // The page is added at child index 0, and the same view is returned as the key that
        // isViewFromObject compares by identity.
        view.addView(itemView, 0);
        return itemView;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 and then recycles it, so the caller must not draw
     * or reuse the bitmap afterwards. A null bitmap does nothing, and a file that cannot be opened
     * only prints the stack trace.
     */
    public void saveBitmap(Bitmap bm, File file) {
        if (bm != null) {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                bm.recycle();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCacheCarouselVideoPlayer(CarouselVideoPlayer cacheCarouselVideoPlayer) {
        this.cacheCarouselVideoPlayer = cacheCarouselVideoPlayer;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnPhotoTapListener(OnViewTapListener listener) {
        mListener = listener;
    }

    /**
     * Copies the given items into photoDatas and asks the ViewPager to refresh; datas must not be
     * null.
     */
    public void setPhotoDatas(List<HandShootPictureData> datas) {
        photoDatas.clear();
        photoDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Declares throws Exception only so it can serve as the Rx map function; the work is done in
     * computePhotoSize.
     */
    private PhotoSize fetchPhotoSize(String fetchUrl) throws Exception {
        return computePhotoSize(fetchUrl);
    }

    /**
     * 获取图像的宽和高
     */
    private PhotoSize computePhotoSize(String fetchUrl) {
        // Sends a GET with a five-second connect timeout. On a 200 response it decodes bounds
        // only, so outWidth and outHeight are filled without allocating pixels. It returns null
        // for an empty URL, a non-200 code or any exception.
        if (TextUtils.isEmpty(fetchUrl)) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream inStream = null;
        PhotoSize photoSize = null;

        try {
            URL url = new URL(fetchUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inStream = conn.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inStream, new Rect(), options);
                conn.disconnect();
                photoSize = new PhotoSize(options.outWidth, options.outHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return photoSize;
    }

    /**
     * 判断是长图、还是普通图片
     * 如果是长图显示长图
     * 如果是普通图片显示普通图
     */
    private void showPhoto(CarouselVideoPlayer cacheCarouselVideoPlayer, SubsamplingScaleImageView bigImageView, PhotoView photoView, ScrollView scrollView, PhotoView photoLongView, String imgPath, PhotoSize photoSize) throws Exception {
        // A null size leaves the page untouched. Tall here means width/height below 0.5625 (9:16);
        // a 720 x 2000 GIF gives 0.36 and goes to the scroll view.
        if (photoSize != null) {
            int imgWidth = photoSize.getWidth();
            int imgHeight = photoSize.getHeight();
            boolean isLong = (imgWidth / (float) imgHeight) < 0.5625f;
            if (isLong) {
                //是长图
                cacheCarouselVideoPlayer.setVisibility(View.GONE);
                bigImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // Width is the screen width less 6 dp, and height is scaled to keep the
                // proportions. On a 1080-pixel screen where 6 dp is 18 pixels, newWidth is 1062,
                // and a 720 x 2000 image gets newHeight 2000 * 1062 / 720 = 2950.
                int newWidth = ScreenUtils.getScreenWidth(mContext) - SizeUtils.dp2px(6);
                int newHeight = (imgHeight * newWidth) / imgWidth;
                photoLongView.setMinimumScale(1.0f);
                photoLongView.setMaximumScale(5.0f);
                photoLongView.setZoomTransitionDuration(100);
                photoLongView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestOptions options1 = new RequestOptions().override(newWidth, newHeight);
                Glide.with(mContext)
                        .load(imgPath)
                        .apply(options1)
                        .into(photoLongView);
            } else {
                //是普通图片
                cacheCarouselVideoPlayer.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                bigImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imgPath).placeholder(R.drawable.hand_shoot_bg_common_default_16_9).into(photoView);
            }
        }
    }

    /**
     * 点击预览界面
     */
    private void notifyPhotoTap(View v) {
        // Coordinates are passed as zero because a plain click on the subsampling view carries no
        // tap position.
        if (mListener != null) {
            mListener.onViewTap(v, 0, 0);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 图片的尺寸
     */
    public static class PhotoSize {
        /**
         * Pixel dimensions that computePhotoSize reads from the image header and showPhoto uses to
         * choose the layout.
         */
        public int width;
        public int height;

        public PhotoSize() {
        }

        public PhotoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}
