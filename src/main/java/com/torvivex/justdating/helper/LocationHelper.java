/*
 * Gets one location fix, stores latitude and longitude as strings in UserPreferences, then runs
 * the caller's Runnable. requestLocation works in three steps. If the GPS or network provider is
 * off, it opens the system location settings. Otherwise, if fine or coarse permission is missing,
 * it asks for both. A static flag limits these prompts to one per process. Only when coarse
 * permission is granted does it register a high-accuracy update listener on the main looper, which
 * removes itself at the first result. The context must be an Activity, since both prompts cast it.
 */
package com.torvivex.justdating.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.manager.UserPreferences;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * 取得使用者目前位置並存入UserPreferences
 */
public abstract class LocationHelper {

    /**
     * Set after either prompt and never reset here. Once set, later calls skip both checks and go
     * straight to the coarse-permission test; if that permission is still missing, they do
     * nothing.
     */
    private static boolean locationPromptShown = false;

    /**
     * 先確認系統定位服務已開啟且已取得定位權限, 再請求位置更新
     */
    public static void requestLocation(final Context context, final Runnable onLocation) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 檢查 GPS 和 Network 定位服務是否開啟
        if (!locationPromptShown && (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            // 位置服務沒開啟，跳轉到系統定位設置，讓用戶開啟定位
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            ((Activity) context).startActivityForResult(intent, 9999);
            // If the providers are off and permission is also missing, only the settings screen
            // opens; because the flag is now set, this method never shows the permission prompt
            // afterwards.
            locationPromptShown = true;
        } else if (!locationPromptShown && !hasLocationPermission(context)) {
            // 檢查定位權限是否全部授予
            requestPermission(context); // 請求定位權限
            locationPromptShown = true; // 標記已顯示提示
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 已取得定位權限(大概位置即可)才請求位置更新
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Both intervals are in milliseconds (10 s and 1 s). Because the callback unregisters
            // itself after its first delivery, only that first batch is used.
            locationRequest.setInterval(10000);//更新的時間間隔--多久重複更新一次
            locationRequest.setFastestInterval(1000);//最短更新間隔
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            // Registered on the main looper, so the stored coordinates and onLocation.run happen
            // on the main thread.
            client.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // 只取一次位置, 收到後就停止更新
                    LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);

                    // An empty batch stores nothing and skips onLocation. Updates are already
                    // removed, so no later batch will arrive for this request.
                    if (!locationResult.getLocations().isEmpty()){
                        // 取最後一筆位置
                        int index = locationResult.getLocations().size() - 1;
                        // The newest entry is last; for a batch of 3 locations, index is 2.
                        double latitude = locationResult.getLocations().get(index).getLatitude();
                        double longitude = locationResult.getLocations().get(index).getLongitude();

                        // 將經緯度的double類型轉為String存到UserPreferences
                        UserPreferences.getInstance().setLatitude(String.valueOf(latitude));
                        UserPreferences.getInstance().setLongitude(String.valueOf(longitude));
                        onLocation.run(); // the caller's answers can now use the fix
                    }
                }
            }, Looper.getMainLooper());
        }
    }

    private static boolean hasLocationPermission(Context context) {
        // Both fine and coarse are needed to skip the permission prompt, yet the request branch
        // above checks only coarse, so coarse alone is enough to fetch a fix.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestPermission(Context context) {
        // Uses the same request code, 9999, as the settings screen, so the activity receives both
        // results under one code.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 9999);
    }
}
