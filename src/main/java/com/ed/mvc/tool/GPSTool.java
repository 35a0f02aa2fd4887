/*
 * Keeps the device's last known location in the SP_LOCATION preferences and mirrors it into
 * AppConfig.lat and lng. The constructor connects a Google Play services client and loads any
 * cached coordinates. When the client connects, onConnected reads the fused last location, stores
 * it, marks it available and calls the OnGPSConnect callback set through connectGps. Coordinates
 * of -1 mean unknown. getLocation and isGPSServiceOpen answer from the cache and flag rather than
 * asking for a new fix.
 */
package com.ed.mvc.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.io.Serializable;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class GPSTool implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private Context mContext;
    private GoogleApiClient mGoogleApiClient;
    private OnGPSConnect gpsConnect;
    /**
     * One shared instance is returned by getLocation, so callers holding it see later updates.
     */
    private LocationModel locationModel = new LocationModel();
    private SharedPreferences location_sp;
    private SharedPreferences.Editor location_edit;
    public GPSTool(Context context) {
        mContext = context;
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
        location_sp = mContext.getSharedPreferences("SP_LOCATION", Context.MODE_PRIVATE);
        location_edit = location_sp.edit();
        locationModel.lat = location_sp.getFloat("location_lat", -1);
        locationModel.lng = location_sp.getFloat("location_lng", -1);
        // Both coordinates must differ from -1, so a stored value of exactly -1 reads as no
        // location.
        if (locationModel.lat != -1 && locationModel.lng != -1) {
            locationModel.isOpen = true;
        }
    }

    public LocationModel getLocation() {
        // Rereads the preferences on each call, so values written by another GPSTool instance are
        // picked up.
        locationModel.lat = location_sp.getFloat("location_lat", -1);
        locationModel.lng = location_sp.getFloat("location_lng", -1);
        if (locationModel.lat != -1 && locationModel.lng != -1) {
            AppConfig.lat = locationModel.lat;
            AppConfig.lng = locationModel.lng;
            locationModel.isOpen = true;
        }
        return locationModel;
    }

    public void connectGps(OnGPSConnect onConnect) {
        this.gpsConnect = onConnect;
        // When already connected with a location, nothing happens and the callback is not called
        // again. When connected without one, a new client is built and connected to retry.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        } else {
            if (!locationModel.isOpen) {
                mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
                mGoogleApiClient.connect();
            }
        }
    }

    public boolean isGrantedPermission() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) {
            RareFunction.debug("location", "checkSelfPermission True");
            // The context must be an Activity for this cast; request code 98 identifies the
            // answer.
            ActivityCompat.requestPermissions(
                    (Activity) mContext,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    98);
            return false;
        } else {
            return true;
        }
    }

    public boolean isGPSServiceOpen() {
        RareFunction.debug("location", "locationModel.lat  = " + locationModel.lat);
        RareFunction.debug("location", "locationModel.lng  = " + locationModel.lng);
        return locationModel.isOpen;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Location location;
        // Either fine or coarse permission is enough; with neither, it returns without calling the
        // callback.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            return;
        }
        location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        RareFunction.debug("location", "connect location = " + location + " locationModel = " + locationModel);
        // getLastLocation can return null, for example with no recent fix; then nothing is stored
        // and the callback is not called.
        if (location != null) {
            RareFunction.debug("location", "lon = " + location.getLongitude());
            RareFunction.debug("location", "lat = " + location.getLatitude());
            locationModel.lng = location.getLongitude();
            locationModel.lat = location.getLatitude();
            // Stored as float, which keeps about seven significant digits, so the cached
            // coordinates are coarser than the in-memory doubles.
            location_edit.putFloat("location_lng", (float) locationModel.lng);
            location_edit.putFloat("location_lat", (float) locationModel.lat);
            location_edit.commit();
            AppConfig.lat = locationModel.lat;
            AppConfig.lng = locationModel.lng;
            locationModel.isOpen = true;
            if (gpsConnect != null) {
                gpsConnect.onConnect();
            }
        }


    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    public interface OnGPSConnect {

        void onConnect();
    }

    /**
     * A non-static inner class, so each instance is tied to its GPSTool; address and
     * isAllowPermission keep their defaults in this class.
     */
    public class LocationModel implements Serializable {
        private static final long serialVersionUID = 1L;
        public double lat = -1;
        public double lng = -1;
        public String address = "0";
        public boolean isOpen = false;
        public boolean isAllowPermission = false;
    }
}
