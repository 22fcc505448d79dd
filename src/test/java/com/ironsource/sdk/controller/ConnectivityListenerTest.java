/*
 * Checks that the connectivity listener built inside the controller x turns changes of the default
 * network into page calls, which are read back from the Android log under the controller's tag. A
 * live network is expected to give a type report and then an info report, and losing it is
 * expected to give a type of "none". Null info, or a controller whose F flag is false, must give
 * nothing.
 */
package com.ironsource.sdk.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityListenerTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> events()
    {
        // Logger.i writes every script under x's tag "WebController", so the entries for that tag,
        // in order, are the calls the controller made.
        return ShadowLog.getLogsForTag("WebController").stream().map(log -> log.msg).toList();
    }

    @Test
    public void passesNetworkChangesToTheController()
    {
        new x(new JSONObject(), context);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The stub callback lowercases getTypeName, so the name must be set here to give the
        // "wifi" that the assertions expect.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        var manager = shadowOf(context.getSystemService(ConnectivityManager.class));
        manager.setActiveNetworkInfo(wifi);
        // Turning the default network on and then off is expected to give one available report and
        // then one loss, which is reported as "none".
        manager.setDefaultNetworkActive(true);
        manager.setDefaultNetworkActive(false);
        assertEquals(List.of("connectionTypeChanged({\"connectionType\":\"wifi\"});",
                "device connection info changed: {\"roaming\":false,\"connectionType\":\"wifi\"}",
                "connectionInfoChanged({\"connectionInfo\":\"{\\\"roaming\\\":false,\\\"connectionType\\\":\\\"wifi\\\"}\"});",
                "connectionTypeChanged({\"connectionType\":\"none\"});"), events());
    }

    @Test
    public void sendsNothingForNullInfoOrAControllerNotReady()
    {
        x controller = new x(new JSONObject(), context);
        // Built directly with a null config, which the stub superclass ignores; it only registers
        // the callback.
        x$1 listener = new x$1(controller, null, context);
        listener.a("wifi", null);
        // With F false, each remaining call is expected to send nothing, even with an empty info
        // object.
        controller.F = false;
        listener.a();
        listener.a("wifi");
        listener.a("wifi", new JSONObject());
        assertEquals(List.of(), events());
    }
}
