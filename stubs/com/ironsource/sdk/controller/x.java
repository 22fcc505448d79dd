// Stand-in for the ad SDK's web controller: its ad page is the Android log.
package com.ironsource.sdk.controller;

import android.content.Context;

import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class x
{
    // The log is ready at once, so events pass on from the start.
    boolean F = true;
    String a_4 = "WebController";

    public x(JSONObject config, Context context)
    {
        new x$1(this, config, context);
    }

    // The call of a page function.
    static String b(String function, String parameters)
    {
        return function + "(" + parameters + ");";
    }

    // The JSON text of key and value pairs; a null key is skipped.
    static String a(Object... pairs) throws JSONException
    {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) if (pairs[i] != null) o.put((String) pairs[i], pairs[i + 1]);
        return o.toString();
    }

    void b(String script)
    {
        Logger.i(a_4, script);
    }

    void d(String type)
    {
        try
        {
            b(b("connectionTypeChanged", a("connectionType", type)));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
