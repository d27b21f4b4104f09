/*
 * Shared base holding the Retrofit instance that every model here uses.
 */
package net.dravator.handshoot.mvp.model.data;

import retrofit2.Retrofit;

import net.dravator.handshoot.app.base.mvp.HSBaseModel;
import net.dravator.handshoot.core.HttpManager;

public class HandShootHSBaseModel extends HSBaseModel {

    public Retrofit retrofit = HttpManager.getInstance().getRetrofit();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any model call after onDestroy dereferences a null retrofit and throws.
        this.retrofit = null;
    }

}
