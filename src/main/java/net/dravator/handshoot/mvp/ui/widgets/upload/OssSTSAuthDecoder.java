package net.dravator.handshoot.mvp.ui.widgets.upload;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import net.dravator.handshoot.app.base.ossUpload.oss.OssSTSAuthData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * Reads the STS authorize answer, the SDK's usual envelope around the bucket and its keys; a
 * refused or unreadable answer gives null.
 */
public class OssSTSAuthDecoder implements net.dravator.handshoot.app.base.ossUpload.oss.OssSTSAuthDecoder {

    @Override
    public OssSTSAuthData decode(String responseBodyString) {
        if (responseBodyString == null) {
            return null;
        }
        HSBaseResponse<OssBucket> response;
        try {
            response = new Gson().fromJson(responseBodyString,
                    new TypeToken<HSBaseResponse<OssBucket>>() {}.getType());
        } catch (JsonParseException e) {
            return null;
        }
        // An empty body parses to null with Gson, which also gives null here.
        return response == null || !response.isSuccess() ? null : response.getData();
    }
}
