/*
 * Shows the stores passed in the intent as markers on a Google map, marks the device position, and
 * lists places near the device. Once the map arrives in onMapReady, it draws the markers and
 * connects a place-detection GoogleApiClient. onConnected then fetches the likely current places
 * into poiList and posts a message to a main-looper Handler. That handler turns on location
 * updates, and each fix recentres the camera and rebuilds the list with the device position first.
 * mMap must be set before any drawing, poiList must be filled before the list can appear, and
 * onPause/onResume disconnect and reconnect the client through reconnectOnResume.
 */
package com.ralsavan.country.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.StoreListResultBean;
import com.ralsavan.country.framework.util.MapsApiUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.view.OnMapAndViewReadyListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.right.oa.im.implaces.PoiInfo;
import com.right.oa.im.implaces.PoiInfosAdapter;
import com.right.oa.util.StringUtils;
import com.right.oa.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the passed store list as markers on a Google map, together with the
 * current location and a list of nearby places.
 */
public class StoreMapsActivity extends FragmentActivity implements
        GoogleMap.OnMyLocationChangeListener,
        OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener,GoogleMap.OnMarkerClickListener,GoogleMap.OnInfoWindowClickListener {

    /**
     * Log tag used only by addMakerToMap; the other log calls use "GMap".
     */
    public static String TAG = "StoreMapsActivity";

    /**
     * Null until onMapReady, and every drawing or camera method dereferences it. The location
     * handler is only reached after the client connects, which happens after onMapReady.
     */
    private GoogleMap mMap;
    private UiSettings mUiSettings;
    /**
     * Null until the place-detection result arrives. Each result replaces it with a fresh sorted
     * list, and showPOIList then inserts the device position at index 0.
     */
    private List<PoiInfo> poiList;
    /**
     * The entry showPOIList last inserted at index 0, so later fixes replace it instead of
     * stacking another copy.
     */
    private PoiInfo currentPoiInfo;
    /**
     * Set only when onPause disconnects a live client, so onResume reconnects only a client that
     * was connected before pausing.
     */
    private boolean reconnectOnResume = false;

    private boolean showMapView = false;
    /**
     * Becomes true once the list has been shown with the device position; the five-minute timer in
     * the handler shows an error toast while it is still false.
     */
    private boolean hasGetLocation = false;


    /**
     * Request code passed to getErrorDialog so that the Play services resolution result can be
     * told apart.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private GoogleApiClient mGoogleApiClient;


    /**
     * Filled from the "storeList" intent extra; it is null when the extra is absent, and then no
     * store markers are drawn.
     */
    ArrayList<StoreListResultBean.DataListBean> storeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_maps);

        storeList = getIntent().getParcelableArrayListExtra("storeList");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Gives the map fragment and this activity to OnMapAndViewReadyListener, whose callback
        // interface this class implements; the map reference arrives in onMapReady.
        OnMapAndViewReadyListener onMapAndViewReadyListener = new OnMapAndViewReadyListener(mapFragment, this);

        // This only builds the client; it connects once the map is ready (onMapReady).
        buildGoogleApiClient();

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(StoreMapsActivity.this);
        Log.e("GMap","isGooglePlayServicesAvailable="+result);
        // On any result other than SUCCESS the error dialog is shown, but creation carries on and
        // the map callbacks still run.
        if (result != ConnectionResult.SUCCESS) {
            googleAPI.getErrorDialog(StoreMapsActivity.this, result,
                    PLAY_SERVICES_RESOLUTION_REQUEST).show();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first because addMakerToMap, showMyLocationOnMaps and the location handler all
        // use mMap.
        mMap = googleMap;
        mUiSettings = googleMap.getUiSettings();
        mMap.setOnInfoWindowClickListener(this);

        mUiSettings.setMyLocationButtonEnabled(true);
        // Without either location permission this returns early, so no store markers are drawn,
        // the client is never connected, and no place list is loaded.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show("Permission delayed");
            return;
        }
        mMap.setMyLocationEnabled(true);

        mUiSettings.setZoomControlsEnabled(true);


        // Store markers are drawn first and the camera moves to the first store at zoom 13; the
        // location handler later recentres on the device.
        addMakerToMap();

        showMyLocationOnMaps();
        // onConnected loads the nearby places (requestPoiList)
        mGoogleApiClient.connect();
    }


    List<Marker> mMakers = new ArrayList<>();
    List<LatLng> mLatlngs = new ArrayList<>();
    /**
     * Does nothing for a null or empty list. Otherwise it clears both lists, then adds one marker
     * and one LatLng per store, so mMakers and mLatlngs stay index-aligned with storeList.
     */
    private void addMakerToMap() {
        if(storeList!=null&&storeList.size()>0){
            Log.e(TAG,"添加Marker");
            mMakers.clear();
            mLatlngs.clear();
            for(StoreListResultBean.DataListBean shopItem:storeList){
                LatLng latLng = new LatLng(shopItem.getLatitude(), shopItem.getLongitude());
                mLatlngs.add(latLng);
                // Snippet is "0m" when the distance is null, otherwise the distance followed by
                // "m"; a distance of 350 gives "350m".
                Marker maker = mMap.addMarker(new MarkerOptions().position(latLng).title(shopItem.getStoreName())
                        .snippet(shopItem.getDistance()==null?"0m":shopItem.getDistance()+"m")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_shop_red)).infoWindowAnchor(0.5f,0.5f));
                // onInfoWindowClick casts this tag back to read the store id and name.
                maker.setTag(shopItem);
                mMakers.add(maker);
            }

            // The guard above ensures index 0 exists.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    mLatlngs.get(0), 13));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker behaviour, which centres the marker and
        // opens its info window.
        return false;
    }

    /**
     * Places the current-location icon at coordinates taken from MapsApiUtils, not from the map's
     * my-location layer. It needs mMap, so it must run after onMapReady.
     */
    public void showMyLocationOnMaps() {

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show("Location permission delayed,please check!");
            return;
        }

        Location location = manager.getLastKnownLocation(manager.getBestProvider(criteria, false));
        double[] locMess = MapsApiUtils.getInstance().getLocation(this);

        // The array is read as longitude at index 0 and latitude at index 1, while LatLng takes
        // latitude first.
        double longitude = locMess[0];
        double latitude = locMess[1];

        LatLng latLng = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_currentlocation_red)).position(latLng).infoWindowAnchor(0.5f,0.5f));
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Reads the bean that addMakerToMap stored as the marker tag.
        StoreListResultBean.DataListBean shopItem = (StoreListResultBean.DataListBean) marker.getTag();
        startActivity(StoreDetailIndexActivity.newStartIntent(this,shopItem.getId(),shopItem.getStoreName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before connecting, so a later resume does not reconnect again unless
        // another pause disconnects first.
        if(reconnectOnResume&&mGoogleApiClient!=null&&!mGoogleApiClient.isConnected()){
            reconnectOnResume = false;
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disconnects a live client while paused and records that onResume must reconnect it.
        if(mGoogleApiClient!=null&&mGoogleApiClient.isConnected()){
            mGoogleApiClient.disconnect();
            reconnectOnResume = true;
        }
    }

    @Override
    public void onMyLocationChange(Location locations) {
        showCurrentLocationInGoogleMap(locations);
        showPOIList(locations);
    }

    //Show POI list
    private void showPOIList(Location locations) {
        try {
            if (locations != null) {
                String address1 = null;
                String address2 = null;
                String address3 = null;
                if (!StringUtils.isNotBlank(null)) {
                    try{
                        Geocoder geocoder = new Geocoder(this);
                        // Asks for at most 10 addresses and reads the first three lines of the
                        // first one.
                        List<Address> addressList = geocoder.getFromLocation(locations.getLatitude(), locations.getLongitude(), 10);
                        Log.e("GMap","addressList="+addressList);
                        if(addressList!=null&&addressList.size()>0){
                            address1 = addressList.get(0).getAddressLine(0);
                            address2 = addressList.get(0).getAddressLine(1);
                            address3 = addressList.get(0).getAddressLine(2);
                        }
                    }catch (Exception e){
                        try{
                            ToastUtil.showToast(this,Toast.LENGTH_SHORT,getResources().getString(R.string.cannot_get_my_location));
                            return;
                        }catch (Exception ex){
                            ex.printStackTrace();
                            ToastUtil.showToast(this,Toast.LENGTH_SHORT,getResources().getString(R.string.cannot_get_my_location));
                            return;
                        }

                    }
                }

                PoiInfo poiInfo;
                try{
                    Log.e("GMap","poiList="+poiList);
                    if (poiList!=null&&poiList.size()>0) {
                        Log.e("GMap","poiList.size="+poiList.size());
                        // Hide the progress views
                        ((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.poi_txtview)).setVisibility(View.GONE);

                        ListView listView = (ListView) findViewById(R.id.poi_listview);
                        //将自己当前地址加入列表
                        poiInfo = new PoiInfo();
                        poiInfo.setLatLng(new LatLng(locations.getLatitude(),locations.getLongitude()));
                        // This is an identity check. On the first fix [A,B] becomes [Me1,A,B]; on
                        // the next, Me1 is replaced to give [Me2,A,B]. After a new place result
                        // replaces poiList, index 0 is no longer currentPoiInfo, so the device
                        // entry is inserted again.
                        if(poiList.get(0)==currentPoiInfo){
                            poiList.set(0,poiInfo);
                        }else{
                            poiList.add(0,poiInfo);
                        }
                        currentPoiInfo = poiInfo;
                        // A new adapter is created on every fix, so the view always shows the
                        // current poiList.
                        listView.setAdapter(new PoiInfosAdapter(StoreMapsActivity.this, poiList));

                        hasGetLocation = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToast(this,Toast.LENGTH_SHORT,getResources().getString(R.string.cannot_get_my_location));
                }
            }else{
                ((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.GONE);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this,Toast.LENGTH_SHORT,getResources().getString(R.string.cannot_get_my_location));
        }
    }


    private void showCurrentLocationInGoogleMap(Location location) {
        double latitude = location.getLatitude();
        Log.e("GMap","latitude="+latitude);
        double longitude = location.getLongitude();
        Log.e("GMap","longitude="+longitude);

        LatLng latLng = new LatLng(latitude, longitude);

        // Centres on the fix immediately, then animates the zoom to 15 around that centre.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15));

        showMapView = true;
    }

    /**
     * Same as the Location overload, but takes longitude before latitude.
     */
    private void showCurrentLocationInGoogleMap(double longitude,double latitude) {
        Log.e("GMap","latitude="+latitude+",longitude="+longitude);
        LatLng latLng = new LatLng(latitude, longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        showMapView = true;
    }

    private void buildGoogleApiClient() {
        // Only one client is built per activity instance; onResume and onMapReady reuse it.
        if (mGoogleApiClient != null) {
            return;
        }

        // The client carries only the place detection API; its connection callbacks drive the
        // place and location flow.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.PLACE_DETECTION_API)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(onConnectionFailedListener)
                .build();
    }

    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            // Each successful connection, including a reconnect after resume, reloads the places
            // and posts a new location request.
            requestPoiList();
        }

        @Override
        public void onConnectionSuspended(int i) {
        }
    };



    private GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
        }
    };



    // Connects the client (up to 3 tries), then loads the nearby places and requests the location
    public void requestPoiList() {
        // When called from onConnected the client is already connected, so the loop is skipped and
        // reConnCount stays 0. Otherwise it makes up to three connect calls, each followed by a
        // 5-second sleep on the calling thread. A count of 3 is treated as failure: the spinner is
        // hidden and the network toast is shown.
        int reConnCount = 0;
        while (!mGoogleApiClient.isConnected() && reConnCount < 3) {
            mGoogleApiClient.connect();
            reConnCount++;
            try {
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (reConnCount >= 3) {
            Log.e("GMap","mGoogleApiClient.isConnected()=false, reConnCount="+reConnCount);
            ((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.GONE);
            ToastUtil.showToast(this,Toast.LENGTH_SHORT,getString(R.string.network_unstable));
        }else{
            Log.e("GMap","mGoogleApiClient.isConnected()=true");
            // Only fine location is accepted here, while the other checks in this class also
            // accept coarse location.
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                ToastUtils.show("没有权限");
                return;
            }
            // A null filter returns every likely place, not a filtered subset.
            PendingResult<PlaceLikelihoodBuffer> result = Places.PlaceDetectionApi.getCurrentPlace(mGoogleApiClient, null);
            result.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
                @Override
                public void onResult(PlaceLikelihoodBuffer likelyPlaces) {
                    // Each result builds a new list rather than appending. A null address or phone
                    // number becomes an empty string.
                    poiList = new ArrayList<>();
                    for (PlaceLikelihood placeLikelihood : likelyPlaces) {
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.setName(placeLikelihood.getPlace().getName().toString());
                        CharSequence address = placeLikelihood.getPlace().getAddress();
                        poiInfo.setAddress(address==null?"":address.toString());
                        CharSequence phoneNumber = placeLikelihood.getPlace().getPhoneNumber();
                        poiInfo.setPhoneNumber(phoneNumber==null?"":phoneNumber.toString());
                        poiInfo.setLikelihood(placeLikelihood.getLikelihood());
                        poiInfo.setLatLng(placeLikelihood.getPlace().getLatLng());
                        poiList.add(poiInfo);
                    }

                    Log.e("GMap","connectionCallbacks --> poiList="+poiList.size()+"\nlist->"+poiList.toString());
                    // The buffer is released after its values have been copied into the PoiInfo
                    // objects. The list is then sorted by PoiInfo's natural ordering.
                    likelyPlaces.release();
                    Collections.sort(poiList);
                    // Location updates start only after poiList exists, so the first fix can
                    // already build the list.
                    requestLocation();
                }
            });
        }

    }

    /**
     * Bound to the main looper, so map and view calls run on the UI thread whatever thread posts
     * the message. Only what == 1 is handled.
     */
    private Handler getLocationHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                try{
                    if (ActivityCompat.checkSelfPermission(StoreMapsActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(StoreMapsActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mMap.setMyLocationEnabled(true);
                    // From here on, every fix from the map's location layer reaches
                    // onMyLocationChange.
                    mMap.setOnMyLocationChangeListener(StoreMapsActivity.this);
                    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    // Passing true limits the choice to enabled providers. If the provider has no
                    // last known fix, the list waits for the map callback.
                    String providerStr = locationManager.getBestProvider(new Criteria(), true);
                    Log.e("GMap","provider="+providerStr);
                    if (ActivityCompat.checkSelfPermission(StoreMapsActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                            &&ActivityCompat.checkSelfPermission(StoreMapsActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                        ToastUtils.show("没有权限");
                        return;
                    }
                    Location providerlocation = locationManager.getLastKnownLocation(providerStr);
                    Log.e("GMap","location="+providerlocation);
                    if(providerlocation!=null){
                        onMyLocationChange(providerlocation);
                    }
                    // If no location has arrived after the delay, show a message and close the connection
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            try{
                                if(!hasGetLocation){
                                    ToastUtil.showToast(StoreMapsActivity.this,Toast.LENGTH_SHORT,StoreMapsActivity.this.getResources().getString(R.string.cannot_get_my_location));
                                }
                                //关闭连接
                                if(mGoogleApiClient.isConnected()){
                                    mGoogleApiClient.disconnect();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, 5 * 60 * 1000);// 5 minutes
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Posts message 1 to the main-looper handler, which enables location updates; the send is
     * wrapped in a lock on the activity instance.
     */
    public void requestLocation() {
        Message msg = getLocationHandler.obtainMessage(1);
        synchronized (this) {
            getLocationHandler.sendMessage(msg);
        }
    }
}
