/*
 * Runs the Nearby list over backend stores and a simulated GPS position, opens the store map from
 * it, and gives the map screen a GoogleMap built on reflective proxies from host. The proxies
 * record every marker and every listener the screen sets. The test can then read the markers'
 * titles, snippets and positions, and call the info-window listener with one marker's delegate.
 * The intent that call starts is followed on to the store page, its product cards and the quick
 * cart sheet, which needs a login first.
 */
package com.ralsavan.country.presentation.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonParser;
import com.ralsavan.country.R;
import com.ralsavan.country.presentation.fragment.NearbyFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store map the Nearby list opens (the list at my location, from the stand-in), and the store page it opens. The map itself is the host's Play services: the test hands the screen a map
 * whose drawing calls are recorded, as the host's would be drawn, and taps a marker's info window as the host reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class StoreMapsActivityTest extends SupplierTestSupport {

    /**
     * Options of every marker the screen added, in order; index i matches index i of
     * mMarkerDelegates.
     */
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private final List<zzt> mMarkerDelegates = new ArrayList<>();
    private zzab mInfoWindowListener;
    private boolean mFollowsMyLocation;

    /** A host-side object of type: records markers and the info-window listener, and keeps each marker's tag. */
    private <T> T host(Class<T> type) {
        // Each proxy gets its own tag slot, so each marker delegate keeps the value passed to its
        // own zze call.
        Object[] tag = new Object[1];
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returns = method.getReturnType();
            // Each added marker gets a new zzt proxy, which is returned to the screen and kept at
            // the same index as its options.
            if (method.getName().equals("addMarker")) {
                mMarkers.add((MarkerOptions) args[0]);
                mMarkerDelegates.add(host(zzt.class));
                return mMarkerDelegates.get(mMarkerDelegates.size() - 1);
            } else if (method.getName().equals("setOnInfoWindowClickListener")) {
                mInfoWindowListener = (zzab) args[0];
            } else if (method.getName().equals("setOnMyLocationChangeListener")) {
                mFollowsMyLocation = true;
            } else if (type == zzt.class && method.getName().equals("zze")) {
                tag[0] = args[0];
            } else if (returns == IObjectWrapper.class) {
                // Methods returning IObjectWrapper hand back the stored tag if one was set,
                // otherwise a wrapper of the method name.
                return tag[0] != null ? tag[0] : ObjectWrapper.wrap(method.getName());
            } else if (returns.isInterface()) {
                // Any other interface result is itself a recording proxy, so chained calls on
                // returned objects don't meet null.
                return host(returns);
            } else if (returns == boolean.class) {
                // A boolean is true only when the first argument is this same proxy, which gives
                // identity equals; calls without arguments compare with null and get false.
                return proxy == (args == null ? null : args[0]);
            } else if (returns.isPrimitive() && returns != void.class) {
                return returns == float.class ? 0f : 0;
            }
            return method.getName().equals("toString") ? type.getSimpleName() : null;
        }));
    }

    @Test
    public void mapMarksEachStoreAndItsInfoWindowOpensTheStore() throws Exception {
        // Both static factories are given proxy delegates, so calls the screen makes to them reach
        // proxies.
        BitmapDescriptorFactory.zza(host(zze.class));
        CameraUpdateFactory.zza(host(ICameraUpdateFactoryDelegate.class));
        // 附近门店列表在我的位置 (蒙巴萨) 按距离排, 促销优先时按促销数; 其地图按钮以已加载的门店打开地图
        for (String json : new String[]{"{supplierId:6,storeName:'Tool Hub Likoni',latitude:-4.08,longitude:39.66}",
                "{supplierId:5,storeName:'Ken Mart Kisumu',latitude:-0.0917,longitude:34.768}"}) {
            // Adds Likoni and Kisumu, so the list shows these two alongside Tool Hub Nyali and Ken
            // Mart Westlands, which the backend already holds.
            backend.store().add("stores", JsonParser.parseString(json).getAsJsonObject());
        }
        Location me = new Location(LocationManager.GPS_PROVIDER);
        me.setLatitude(-4.05);
        me.setLongitude(39.67);
        // Every distance below is measured from this simulated position at -4.05, 39.67.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(me);
        AppCompatActivity home = show(AppCompatActivity.class, intent(AppCompatActivity.class));
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NearbyFragment.newInstance()).commitNow();
        settle();
        RecyclerView nearby = home.findViewById(R.id.rv_nearby);
        assertEquals(asList("Tool Hub Likoni", "Tool Hub Nyali", "Ken Mart Westlands", "Ken Mart Kisumu"), texts(nearby, R.id.tv_shop_name));
        nearby.getChildAt(0).findViewById(R.id.tv_promotion).performClick();
        settle();
        assertEquals(asList("Ken Mart Westlands", "Ken Mart Kisumu", "Tool Hub Likoni", "Tool Hub Nyali"), texts(nearby, R.id.tv_shop_name));
        // The list goes back to distance order before the map button is tapped, so the map's first
        // two markers are Likoni and Nyali.
        nearby.getChildAt(0).findViewById(R.id.tv_nearest).performClick();
        settle();
        nearby.getChildAt(0).findViewById(R.id.tv_maps).performClick();
        StoreMapsActivity map = show(StoreMapsActivity.class, shadowOf(home).getNextStartedActivity());

        map.onMapReady(new GoogleMap(host(IGoogleMapDelegate.class)));
        // 每个门店一个标记 (名称, 距离), 最后是当前位置
        assertEquals(5, mMarkers.size());
        assertEquals(asList("Tool Hub Likoni", "Tool Hub Nyali"), asList(mMarkers.get(0).getTitle(), mMarkers.get(1).getTitle()));
        // Snippets are whole metres: Likoni at -4.08, 39.66 is 3515m from the simulated position.
        assertEquals(asList("3515m", "4758m", "444232m"), asList(mMarkers.get(0).getSnippet(), mMarkers.get(1).getSnippet(), mMarkers.get(2).getSnippet()));
        assertEquals(-4.0435, mMarkers.get(1).getPosition().latitude, 1e-9);

        // Marker 1 is Tool Hub Nyali's delegate, and the store page it starts carries storeId 302.
        mInfoWindowListener.zze(mMarkerDelegates.get(1));
        Intent store = shadowOf(map).getNextStartedActivity();
        assertEquals(StoreDetailIndexActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(302L, store.getLongExtra("storeId", 0));

        // 附近地点: 地图就绪后连接, 地点服务 (不重建) 答空, 之后跟随我的位置; 空的列表不显示, 仍在加载
        settle();
        assertTrue(mFollowsMyLocation);
        // Even after a location arrives, the nearby places list has no adapter and the progress
        // bar stays visible.
        map.onMyLocationChange(new Location("gps"));
        assertEquals(View.VISIBLE, map.findViewById(R.id.progressbar).getVisibility());
        assertNull(((ListView) map.findViewById(R.id.poi_listview)).getAdapter());

        // 门店页 (其供应商新上两件): 商品卡片打开其详情; 购物车图标, 游客先去登录, 登录后打开其快速购物车
        for (String json : new String[]{"663,'Spirit Level',1200,6631", "664,'Tape Measure',450,6641"}) {
            // Each entry is id, quoted name, price and SKU id, split on commas, so a name can't
            // contain a comma; the quotes stay for Gson's lenient parsing.
            String[] v = json.split(",");
            backend.store().list("goods").add(JsonParser.parseString("{id:" + v[0] + ",goodsName:" + v[1] + ",price:" + v[2] + ",discount:0,ampDiscount:0,priceType:0,measureUnit:'piece',"
                    + "isSellOnCredit:0,supplierId:6,categoryId:30,skus:[{id:" + v[3] + ",attrs:{Size:'M'},price:" + v[2] + ",stock:9}]}"));
        }
        StoreDetailIndexActivity shop = show(StoreDetailIndexActivity.class, store);
        RecyclerView goods = shop.findViewById(R.id.rv_list);
        // The card is found by the position of its name among the cards' product names.
        View level = goods.getChildAt(texts(goods, R.id.tv_product_name).indexOf("Spirit Level"));
        assertEquals("Spirit Level", text(show(ProductDetailActivity.class, tap(shop, level, ProductDetailActivity.class)), R.id.tx_goodsname));
        // As a guest the cart icon starts login; after login the same icon starts the quick cart
        // sheet.
        tap(shop, level.findViewById(R.id.iv_cart), LoginActivity.class);
        login("demo");
        Intent cart = tap(shop, level.findViewById(R.id.iv_cart), ProductInfoForCartActivity.class);
        assertEquals("Spirit Level", text(show(ProductInfoForCartActivity.class, cart), R.id.tv_goods_name));
    }
}
