/*
 * Static holder for a share listener and a share-enabled flag; share passes the context and data
 * to the listener when one is set, and otherwise does nothing.
 */
package net.dravator.handshoot.app.share;

import android.content.Context;

import net.dravator.handshoot.HandShootShareData;
import net.dravator.handshoot.IHandShootShareListener;

public class Share {

    public static IHandShootShareListener shareListener;

    /**
     * Stays false until setCanShare changes it; read through canShare().
     */
    public static boolean canShare;

    public static void setShareListener(IHandShootShareListener shareListener) {
        Share.shareListener = shareListener;
    }

    public static void share(Context context, HandShootShareData shareData) {
        if (shareListener != null) {
            shareListener.onShare(context, shareData);
        }
    }

    public static boolean canShare() {
        return canShare;
    }

    public static void setCanShare(boolean canShare) {
        Share.canShare = canShare;
    }
}
