// Stand-in for the ad SDK's connectivity service: reports each change of the default network.
package com.ironsource.sdk.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class Connectivity
{
    public abstract static class b extends ConnectivityManager.NetworkCallback
    {
        private final ConnectivityManager c;

        public b(JSONObject config, Context context)
        {
            c = context.getSystemService(ConnectivityManager.class);
            c.registerDefaultNetworkCallback(this);
        }

        public abstract void a();

        public abstract void a(String type);

        public abstract void a(String type, JSONObject info);

        @Override
        public void onAvailable(Network network)
        {
            NetworkInfo n = c.getNetworkInfo(network);
            if (n == null || !n.isConnected())
            {
                a();
                return;
            }
            String type = n.getTypeName().toLowerCase(Locale.ROOT);
            a(type);
            try
            {
                a(type, new JSONObject().put("subtype", n.getSubtypeName()).put("roaming", n.isRoaming()));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onLost(Network network)
        {
            a();
        }
    }
}
