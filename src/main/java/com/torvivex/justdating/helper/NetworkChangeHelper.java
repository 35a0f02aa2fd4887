/*
 * Watches for networks with internet capability through ConnectivityManager. On every gain or
 * loss, it sends the app's network-change broadcast through SendBroadcastHelper after a 500 ms
 * delay.
 */
package com.torvivex.justdating.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

public class NetworkChangeHelper
{
    /**
     * Must stay equal to the action literal set in SendBroadcastHelper.sendNetworkChangeAction,
     * which does not reference this constant.
     */
    public static final String ACTION_NETWORK_CHANGE = "ACTION_NETWORK_CHANGE";

    public static void registerNetworkChange(final Context context)
    {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        NetworkRequest request = builder
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // Without the connectivity service no callback is registered, and network changes are
        // never broadcast.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null)
            return;

        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback()
        {
            @Override
            public void onAvailable(Network network) {
                // Availability and loss send the same action, so receivers cannot tell from the
                // broadcast which of the two happened.
                postDelayedSendNetworkChangeAction(context);
            }

            @Override
            public void onLost(Network network) {
                postDelayedSendNetworkChangeAction(context);
            }
        });
    }

    private static void postDelayedSendNetworkChangeAction(final Context context)
    {
        // Delays each broadcast by 500 ms on the looper of the calling thread. Every event gets
        // its own delayed post, so a quick loss followed by a gain yields two broadcasts.
        new Handler(Looper.myLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                SendBroadcastHelper.sendNetworkChangeAction(context);
            }
        }, 500);
    }
}
