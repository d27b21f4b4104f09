package net.dravator.handshoot.mvp.ui.widgets.upload;

import android.content.Context;

import java.util.HashMap;

import net.dravator.handshoot.core.HttpManager;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * The STS authorize call as the SDK's other calls make it: a POST with the lessee in the body and
 * the licence and the signed-in member in the headers.
 */
public class OssSTSAuthRequest implements net.dravator.handshoot.app.base.ossUpload.oss.OssSTSAuthRequest {

    public Context context;

    public OssSTSAuthRequest(Context context) {
        this.context = context;
    }

    @Override
    public String method() {
        return POST;
    }

    @Override
    public HashMap<String, String> queryMap() {
        // No query string; everything goes in the headers and the body.
        return null;
    }

    @Override
    public HashMap<String, String> headers() {
        // Fetched on every request rather than kept.
        return HttpManager.getInstance().sessionHeaders();
    }

    @Override
    public Object body() {
        return new HSBaseParam();
    }
}
