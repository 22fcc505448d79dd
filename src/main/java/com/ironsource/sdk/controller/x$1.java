package com.ironsource.sdk.controller;

import android.content.Context;

import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class x$1 extends com.ironsource.sdk.service.Connectivity.b
{
    // Controller that receives the connectivity events.
    private x b;

    x$1(x controller, JSONObject jsonobject, Context context)
    {
        super(jsonobject, context);
        b = controller;
    }

    @Override
    public final void a()
    {
        if (b.F)
        {
            b.d("none");
        }
    }

    @Override
    public final void a(String s)
    {
        if (b.F)
        {
            b.d(s);
        }
    }

    @Override
    public final void a(String s, JSONObject jsonobject)
    {
        // A null object sends nothing.
        if (jsonobject != null && b.F)
        {
            try
            {
                // Added before serializing so both the log line and the event include it; this
                // overwrites any "connectionType" key already in the caller's object.
                jsonobject.put("connectionType", s);
                Logger.i(b.a_4, (new StringBuilder("device connection info changed: ")).append(jsonobject.toString()).toString());
                // From here s holds the JSON text, not the connection type.
                s = jsonobject.toString();
                b.b(x.b("connectionInfoChanged", x.a("connectionInfo", s, null, null, null, null, null, null, null, false)));
                return;
            }
            catch (JSONException jsonexception)
            {
                // On failure no event is sent; the error is only printed.
                jsonexception.printStackTrace();
            }
        }
    }
}
