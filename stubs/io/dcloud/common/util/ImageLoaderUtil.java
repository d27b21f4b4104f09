// Stand-in for DCloud's HTML5+ SDK: sets up Universal-Image-Loader for the runtime.
package io.dcloud.common.util;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderUtil {
    public static void initImageLoaderL(Activity activity) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        }
    }
}
