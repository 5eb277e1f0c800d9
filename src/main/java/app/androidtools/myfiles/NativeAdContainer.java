/*
 * Contract for a native ad view holder that handles its own clicks and touches and looks up asset
 * views by id. It also exposes the ad's slot, request, unit id, asset map, click and impression
 * URL maps, and JSON data.
 */
package app.androidtools.myfiles;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdContainer extends View.OnClickListener, View.OnTouchListener {

     void onViewAttached(String id, View view , boolean force);
    public View findView(String id);

    public View getContentView();
    public FrameLayout getContainer();

     AdSlotInfo getAdSlot();
     Binder getAdRequest();


     String getAdUnitId();

     Map getAssetMap();

     Map getClickUrls();

     Map getImpressionUrls();

     JSONObject getAdJson();

     JSONObject getExtrasJson();

}
