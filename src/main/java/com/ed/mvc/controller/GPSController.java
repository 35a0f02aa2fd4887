/*
 * Finds the device position and keeps it as latitude and longitude strings in private shared
 * preferences, which the static getters read back with "0.0" as the default. The owning activity
 * builds the controller with a listener, calls connect, and forwards its permission and activity
 * results to handleRequestPermissionsResult and handleActivityResult. After a successful settings
 * check, or after the user accepts the settings dialog, checkGPS tries GPS, then network, then the
 * fused provider's last fix. It stores the first non-zero fix and calls onLocationComplete whether
 * or not one was found. A denied permission or a cancelled dialog calls allowPermission instead.
 */
package com.ed.mvc.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.galsarex.config.LogFile;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class GPSController implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Cast to Activity for the settings dialog and the permission request, so the context passed
     * in must be an Activity, or those casts throw ClassCastException.
     */
    private Context mContext;
    private LocationListener listener;
    private GoogleApiClient googleApiClient;
    /**
     * Request code for the settings resolution dialog. handleActivityResult acts only on this
     * value, so it must differ from PERMISSION_LOCATION.
     */
    private final int REQUEST_LOCATION = 12098;
    /**
     * Request code for the runtime permission request, matched in handleRequestPermissionsResult.
     */
    private final int PERMISSION_LOCATION = 11098;
    private final SharedPreferences sp;
    /**
     * Bound to the looper of the thread that builds the controller. connectLocation uses it to
     * delay connecting by 300 ms.
     */
    Handler handler = new Handler();
    /**
     * Name of the preferences file shared by this instance and the static getters.
     */
    private static final String sp_name ="FD*U*D-JD_LOCATION-*#()#";
    /**
     * Assigned only when checkGPS runs. It stays null until then, which is why onDestory checks
     * it.
     */
    private LocationManager locationManager;
    /**
     * Static so other code can read the last stored coordinate without an instance. It returns
     * "0.0" until checkGPS or the update listener has saved a value.
     */
    public static String getLat(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences(sp_name,Context.MODE_PRIVATE);
        return sp.getString("lat","0.0");
    }
    public static String getLng(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences(sp_name,Context.MODE_PRIVATE);
        return sp.getString("lng","0.0");
    }
    /**
     * Builds the Play services client but does not connect it; connect must be called to start the
     * flow.
     */
    public GPSController(Context context, LocationListener listener) {
        mContext = context;
        this.listener = listener;
        sp = context.getSharedPreferences(sp_name,Context.MODE_PRIVATE);

        // The field is still null while the constructor runs, so addApi builds the client here.
        if (googleApiClient == null) {
            addApi();
        }
    }

    /**
     * Reconnects the client and then starts a settings check for high accuracy updates at 10 s, or
     * 5 s at the fastest. setAlwaysShow keeps the dialog that asks to turn location on. The check
     * waits for the new connection, and its result arrives later on the callback.
     */
    public void connect() {
        LogFile.d("location","connect:");
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        // A client that is already connected is disconnected first, so every call to connect
        // starts a fresh connection. This comes before the settings check, because disconnect
        // cancels the calls pending on the client; the check is queued on the new connection.
        if(googleApiClient.isConnected()){
            googleApiClient.disconnect();
        }
        // Connect Google API
        googleApiClient.connect();
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                LogFile.d("location","LocationSettingsResult:onResult");
                final Status status = locationSettingsResult.getStatus();
                locationSettingsResult.getLocationSettingsStates();
                switch(status.getStatusCode()) {
                    // Location cannot be enabled from a dialog. This is only logged, and the
                    // listener is not notified.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        LogFile.d("location","connect:LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE");
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        LogFile.d("location","connect:LocationSettingsStatusCodes.SUCCESS");
                        // When permission is missing, this starts the system request and returns
                        // false. The flow then continues in handleRequestPermissionsResult.
                        if (isLocationGrantedPermission()){
                            checkGPS();
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        LogFile.d("location","connect:LocationSettingsStatusCodes.RESOLUTION_REQUIRED");
                        try{
                            // Shows the dialog to turn location on. The answer reaches the
                            // activity's onActivityResult with REQUEST_LOCATION, which must be
                            // forwarded to handleActivityResult.
                            status.startResolutionForResult((Activity) mContext, REQUEST_LOCATION);
                        }catch(IntentSender.SendIntentException e){
                            // If the dialog cannot be started, the failure is only printed and the
                            // listener is not called.
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Replaces the client with a new one built the same way as addApi, then connects it 300 ms
     * later on the handler's thread.
     */
    private void connectLocation() {
        googleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connect Google API
                googleApiClient.connect();
            }
        },300);

    }


    /**
     * add google api
     */
    private void addApi() {
        // Builds the client without connecting it. Both callbacks point at this controller, where
        // they only log.
        googleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }
    /**
     * Returns true when either the fine or the coarse permission is granted; for example, fine
     * denied with coarse granted gives true. Otherwise it starts the system request with
     * PERMISSION_LOCATION and returns false.
     */
    public boolean isLocationGrantedPermission() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext,android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_LOCATION);
            return false;
        }else{
            return true;
        }
    }

    /**
     * handle for requestPermissions
     */
    public void handleRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
        // Other request codes are ignored, so the activity can pass every permission result
        // through here.
        switch (requestCode) {
            case PERMISSION_LOCATION:
                // The results are for fine then coarse location; either one granted is enough, as
                // in isLocationGrantedPermission (the user may allow only the approximate one). An
                // empty array, for example when the request is interrupted, is treated as a denial.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    checkGPS();
                } else {
                    // A denial goes to allowPermission, the same callback used when the settings
                    // dialog is cancelled.
                    if (listener != null) {
                        listener.allowPermission();
                    }
                }
                break;
        }
    }

    /**
     * call onActivityResult from activity
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_LOCATION) {
            Activity activity = (Activity) mContext;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (isLocationGrantedPermission()){
                        checkGPS();
                        // checkGPS runs first, reading the fused fallback through the existing
                        // client. Only then is a new client built and connected.
                        connectLocation();
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    if (listener != null){
                        listener.allowPermission();
                    }
                    break;
            }
        }
    }


    /**
     * Only logs. Reading the location starts from the settings check result, not from this
     * callback.
     */
    @Override
    public void onConnected(Bundle bundle) {
        LogFile.d("location","onConnected:"+bundle);
    }
    /**
     * onLocationComplete follows every run of checkGPS. allowPermission follows a denied
     * permission or a cancelled settings dialog.
     */
    public interface LocationListener {
        void onLocationComplete();

        void allowPermission();
    }

    /**
     * Callers check the permission first. Each enabled provider that is tried also gets updates
     * every 1000 ms with no minimum distance, and they stay registered until onDestory. Example:
     * GPS enabled with no last fix, network enabled with a fix at 51.5, -0.1. Both providers are
     * registered, the network values are stored, and the listener is notified once.
     */
    private void checkGPS(){
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(isGPSEnabled){
            locationManager
                    .requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            1000,
                            0, locationUpdateListener);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            LogFile.d("location","isGPSEnabled.location:"+location);
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                // Only fixes where at least one value is not zero are kept. A fix with both
                // values at zero is dropped and the next source is tried.
                if(lat != 0 || lng != 0){
                    LogFile.d("location","lat:"+lat+ " lng:"+lng);
                    // Each value is written in its own synchronous commit as the text of the
                    // double, so 51.5 is stored as "51.5".
                    sp.edit().putString("lat",String.valueOf(lat)).commit();
                    sp.edit().putString("lng",String.valueOf(lng)).commit();
                    if (listener != null) {
                        listener.onLocationComplete();
                    }
                    return;
                }
            }
        }
        boolean isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isNetworkEnabled) {
            locationManager
                    .requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            1000,
                            0, locationUpdateListener);
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            LogFile.d("location","isNetWorkEnabled.location:"+location);
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                if(lat != 0 || lng != 0){
                    LogFile.d("location","lat:"+lat+ " lng:"+lng);
                    sp.edit().putString("lat",String.valueOf(lat)).commit();
                    sp.edit().putString("lng",String.valueOf(lng)).commit();
                    if (listener != null) {
                        listener.onLocationComplete();
                    }
                    return;
                }
            }
        }
        // Last source, tried whether or not either provider was enabled: the fused provider's last
        // fix through the Play services client.
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        LogFile.d("location","LocationServices.location:"+location);
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            // The listener is told whether or not this last source yields a fix.
            if(lat != 0 || lng != 0){
                LogFile.d("location","lat:"+lat+ " lng:"+lng);
                sp.edit().putString("lat",String.valueOf(lat)).commit();
                sp.edit().putString("lng",String.valueOf(lng)).commit();
                if (listener != null) {
                    listener.onLocationComplete();
                }
                return;
            }

        }
        // Reached when no source gave a usable fix. The stored values keep their earlier content,
        // or the "0.0" default.
        if (listener != null) {
            listener.onLocationComplete();
        }
    }
    /**
     * Only updates the stored coordinates and never notifies the listener. It uses the same rule
     * as checkGPS that at least one value must not be zero.
     */
    android.location.LocationListener locationUpdateListener = new android.location.LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            LogFile.d("location","location.onLocationChanged:"+location);
            if (location != null) {
                {
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    if (lat != 0 || lng != 0) {
                        LogFile.d("location","lat:"+lat+ " lng:"+lng);
                        sp.edit().putString("lat",String.valueOf(lat)).commit();
                        sp.edit().putString("lng",String.valueOf(lng)).commit();
                    }
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * Stops the provider updates registered by checkGPS. It can be called before checkGPS has run,
     * because the null check skips that case. Exceptions are swallowed, and the Play services
     * client is left as it is.
     */
    public void onDestory() {
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(locationUpdateListener);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Only logs; nothing reconnects here.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        LogFile.d("location","onConnectionSuspended:");
    }

    /**
     * Only logs. The listener is not told, so a failed connection leaves the caller waiting unless
     * the settings check reports back.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        LogFile.d("location","onConnectionFailed:");
    }

}
