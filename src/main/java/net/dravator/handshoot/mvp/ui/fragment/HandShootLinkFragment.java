/*
 * Loads the URL passed under "KEY_URL" into the base's web view once, in initData. When the
 * arguments or that key are missing, nothing is loaded.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;

import net.dravator.handshoot.app.base.fragment.HSBaseWebViewFragment;
import net.dravator.handshoot.app.base.mvp.IPresenter;

/** A web page of the SDK (e.g. the host's strategy page), at the "KEY_URL" argument. */
public class HandShootLinkFragment extends HSBaseWebViewFragment<IPresenter> {

    /**
     * The bundle is used as given, so callers must put the URL under "KEY_URL" themselves.
     */
    public static HandShootLinkFragment newInstance(Bundle bundle) {
        HandShootLinkFragment fragment = new HandShootLinkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("KEY_URL") != null) {
            mWebView.loadUrl(bundle.getString("KEY_URL"));
        }
    }
}
