// Stand-in for DCloud's HTML5+ SDK: the runtime's feature manager and a page's bridge to it. It makes the features
// (native plug-ins) that assets/data/dcloud_properties.xml names (<feature name="..." value="class"/>) and hands a
// page's synchronous call (plus.bridge.execSync(feature, action, args)) to that feature's execute. The page reaches
// it as the JavaScript object __dcloud_bridge; the value a feature returns is script for the page.
package io.dcloud.common.core;

import android.content.Context;
import android.util.Xml;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.common.DHInterface.AbsMgr;
import io.dcloud.common.DHInterface.IFeature;
import io.dcloud.common.DHInterface.IWebview;

public class FeatureBridge extends AbsMgr {
    public static final String JS_NAME = "__dcloud_bridge";
    private static final String PROPERTIES = "data/dcloud_properties.xml";

    private final Map<String, IFeature> features = new HashMap<>();
    private final IWebview webview;

    public FeatureBridge(Context context, IWebview webview) {
        this.webview = webview;
        try (InputStream in = context.getAssets().open(PROPERTIES)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    IFeature feature = (IFeature) Class.forName(parser.getAttributeValue(null, "value"))
                            .getDeclaredConstructor().newInstance();
                    feature.init(this, name);
                    features.put(name, feature);
                }
            }
        } catch (FileNotFoundException e) {
            // An app without the file has no features.
        } catch (Exception e) {
            throw new IllegalStateException("bad " + PROPERTIES, e);
        }
    }

    /** The feature's answer to action, or null when no feature has that name. */
    @JavascriptInterface
    public String execSync(String feature, String action, String argsJson) throws JSONException {
        IFeature target = features.get(feature);
        if (target == null) {
            return null;
        }
        JSONArray json = new JSONArray(argsJson == null ? "[]" : argsJson);
        String[] args = new String[json.length()];
        for (int i = 0; i < args.length; i++) {
            args[i] = json.optString(i);
        }
        return target.execute(webview, action, args);
    }
}
