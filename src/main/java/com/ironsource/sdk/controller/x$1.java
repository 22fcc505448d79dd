/*
 * Turns connectivity callbacks into calls on the owning controller, each skipped while the
 * controller's F flag is false. A no-argument callback is passed on as "none", a type string as
 * is, and a detail object gets the type added under "connectionType" before being logged and sent.
 */
package com.ironsource.sdk.controller;

import android.content.Context;

import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class x$1 extends com.ironsource.sdk.service.Connectivity.b
{
    // Controller that receives the connectivity events.
    private x controller;

    x$1(x controller, JSONObject jsonobject, Context context)
    {
        super(jsonobject, context);
        this.controller = controller;
    }

    @Override
    public final void a()
    {
        if (controller.F)
        {
            controller.d("none");
        }
    }

    @Override
    public final void a(String s)
    {
        if (controller.F)
        {
            controller.d(s);
        }
    }

    @Override
    public final void a(String s, JSONObject jsonobject)
    {
        // A null detail object is ignored; if put throws, the stack trace is printed and nothing
        // is sent.
        if (jsonobject != null && controller.F)
        {
            try
            {
                jsonobject.put("connectionType", s);
                Logger.i(controller.a_4, "device connection info changed: " + jsonobject);
                controller.b(x.b("connectionInfoChanged", x.a("connectionInfo", jsonobject.toString(), null, null, null, null, null, null, null, false)));
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
    }
}
