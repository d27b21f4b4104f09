package net.dravator.handshoot.mvp.model.data;

import n.u;

import net.dravator.handshoot.app.base.mvp.HSBaseModel;
import net.dravator.handshoot.core.HttpManager;

/**
 * Base for all these models; holds the shared Retrofit instance.
 */
public class HandShootHSBaseModel extends HSBaseModel {

    public u retrofit = HttpManager.getInstance().getRetrofit();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy any request method throws a NullPointerException.
        this.retrofit = null;
    }

}
