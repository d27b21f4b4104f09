package net.dravator.handshoot;

import android.content.Context;

/**
 * The host's share sheet: the SDK hands over what to share, the host shares it.
 */
public interface IHandShootShareListener {
    /**
     * context is where the share started; any field of shareData that was never set is null.
     */
    void onShare(Context context, HandShootShareData shareData);
}
