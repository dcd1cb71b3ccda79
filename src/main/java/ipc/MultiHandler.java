/*
 * Bundles many unrelated callbacks into one class whose meaning is set by the constructor used:
 * kind picks the behavior, and target and data hold whatever objects that kind needs. Most methods
 * cast target or data to one type, so a method only works on an instance built with matching
 * objects. Kinds include a messenger wrapper from a binder, caption track output (kind 11), a rule
 * table for evaluating expressions (kind 12) and handler posting (kind 9). Other methods send JSON
 * events through target's l0 method.
 */
package ipc;

import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import e9.b0_2;
import e9.c0;
import e9.d0_2;
import e9.w_2;
import e9.x_2;
import e9.z_2;

import j7.b1_2;
import j7.i1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.pellavik.binding.y_2;

import v8.az;
import v8.ea0;
import v8.fm1;
import v8.gh;
import v8.gh0;
import v8.gy;
import v8.i90;
import v8.j82;
import v8.jo0;
import v8.n7_2;
import v8.np0;
import v8.nw;
import v8.o42;
import v8.pd_2;
import v8.qd_2;
import v8.rz;
import v8.s70;
import v8.u2_2;
import v8.v2_2;
import v8.w6_2;
import v8.w70;
import v8.xc1;
import v8.yk1;
import v8.z32;

import w7.i0_2;

import yf.v_2;

public class MultiHandler implements w6_2, l7.e_2, pd_2, ea0 {

    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * A null ad reports failure to target and returns null. Otherwise the ad's b() value goes to
     * target's J, and a new rz built from data is returned. A RemoteException is only logged, so
     * the rz is still returned.
     */
    @Override
    public Object a_6(Object adObject) {
        rz adResult = null;

        l7.h_2 adInstance = (l7.h_2) adObject;

        if (adInstance == null) {
            b1_2.i(
                    "Adapter incorrectly returned a null ad. The onFailure() callback should be "
                            + "called if an adapter fails to load an ad.");
            try {
                ((az) target).s("Adapter returned null.");
            } catch (RemoteException e) {
                b1_2.g("", e);
            }
            return adResult;
        }
        try {
            ((az) target).J(new r8.b_2<>(adInstance.b()));
        } catch (RemoteException e) {
            b1_2.g("", e);
        }

        adResult = new rz((gy) data);
        return adResult;
    }

    /**
     * The binder's descriptor decides the field: a plain IMessenger goes in target and the compat
     * variant, wrapped as CompatMessenger, goes in data, with the other field left null. Any other
     * descriptor is logged and rejected with RemoteException.
     */
    public MultiHandler(IBinder binder) throws RemoteException {
        kind = 0;
        String descriptor = binder.getInterfaceDescriptor();

        if ("android.os.IMessenger".equals(descriptor)) {
            target = new Messenger(binder);
            this.data = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            data = new CompatMessenger(binder);
            target = null;
        } else {
            Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: " + descriptor);
            throw new RemoteException();
        }
    }

    public MultiHandler(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    // caption
    public MultiHandler(List captionFormats) {
        // data gets one slot per format, and the slots stay null until createCaptionTracks fills
        // them, so applySampleData needs that call first.
        kind = 11;
        this.target = captionFormats;
        data = new o42[captionFormats.size()];
    }

    public void createCaptionTracks(z32 trackSource, j82 captionContext) {
        for (int captionIndex = 0; captionIndex < ((o42[]) data).length; captionIndex++) {
            captionContext.a();
            o42 captionTrack = trackSource.r(captionContext.b(), 3);
            v2_2 captionFormat = (v2_2) ((List) target).get(captionIndex);
            String mimeType = captionFormat.k;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // Only CEA-608 and CEA-708 mime types pass this check, which runs before the format is
            // built.
            fm1.w(isClosedCaption,
                    "Invalid closed caption mime type provided: " + mimeType);
            String language = captionFormat.a;
            // A format with no language takes captionContext.c() instead.
            if (language == null) {
                language = captionContext.c();
            }
            // The new format copies only language, mime type and the fields d, c, C and m of the
            // source; C goes into the builder's B and m into l.
            u2_2 formatBuilder = new u2_2();
            formatBuilder.a = language;
            formatBuilder.j = mimeType;
            formatBuilder.d = captionFormat.d;
            formatBuilder.c = captionFormat.c;
            formatBuilder.B = captionFormat.C;
            formatBuilder.l = captionFormat.m;
            captionTrack.e(new v2_2(formatBuilder));
            ((o42[]) data)[captionIndex] = captionTrack;
        }
    }

    public void applySampleData(long timeUs, n7_2 sampleData) {
        yk1.f(timeUs, sampleData, (o42[]) data);
    }

    // kind 12 registers the default rules; any other kind gets a wrapped store
    public MultiHandler(int kind) {
        this.kind = kind;
        if (kind != 12) {
            xc1 source = new xc1();
            target = source;
            data = new g3.a_2(source, 15);
            return;
        }
        // Kind 12 maps rule keys to handlers, with c0 as the fallback for keys not in the map.
        target = new HashMap<>();
        data = new c0();
        register(new e9.u_2(0));
        register(new w_2(0));
        register(new x_2());
        register(new z_2());
        register(new b0_2());
        register(new e9.u_2(1));
        register(new w_2(1));
    }

    public void register(e9.v_2 rule) {
        // Each entry adds the decimal string of its s value as a key; for example, s = 7 gives
        // "7". A key already present is overwritten, so the later of two rules that share a key
        // wins.
        for (d0_2 entry : rule.a) {
            String ruleName = Integer.valueOf(entry.s).toString();
            ((Map) target).put(ruleName, rule);
        }
    }

    // rule
    public e9.o_2 evaluate(y_2 environment, e9.o_2 expression) {
        v_2.n(environment);
        // Only e9.p_2 expressions are dispatched, and anything else is returned unchanged. The
        // name s is the lookup key, so a p_2 named "7" runs the rule registered for s = 7 with its
        // children t.
        if (expression instanceof e9.p_2) {
            e9.p_2 functionExpression = (e9.p_2) expression;
            ArrayList<e9.o_2> children = functionExpression.t;
            String rule = functionExpression.s;
            e9.v_2 action = ((Map) target).containsKey(rule) ? (e9.v_2) ((Map) target).get(rule) : ((c0) data);
            // Unknown rules fall back to the default evaluator.
            expression = action.a(rule, environment, children);
        }
        return expression;
    }

    // handler is only kept when there is a listener
    public MultiHandler(Handler handler, np0 settings) {
        kind = 9;
        this.target = settings == null ? null : handler;
        this.data = settings;
    }

    @Override
    public void d(Object object) {
        // Every kind only takes the event; nothing is done with it.
        switch (kind) {
            case 1: {
                gh0 event = (gh0) object;
                return;
            }
            case 2: {
                gh0 event = (gh0) object;
                return;
            }
            default: {
                gh0 event = (gh0) object;
                return;
            }
        }
    }

    /**
     * Kind 5 sends an onError JSON event to a non-null target, with data as the action string; a
     * JSON failure is logged, not thrown. Other kinds treat target as a Handler and post the
     * message through it, skipping this when there is no handler, as with kind 9 built without
     * settings.
     */
    public void dispatchError(String message) {
        switch (kind) {
            case 5:
                JSONObject json;
                try {
                    json = new JSONObject()
                            .put("message", message)
                            .put("action", (String) data);
                    nw bridgeWebView = (i90) target;
                    if (bridgeWebView != null) {
                        bridgeWebView.l0("onError", json);
                    }
                } catch (JSONException e) {
                    b1_2.g("Error occurred while dispatching error event.", e);
                }

                break;
            default:
                Handler handler = (Handler) target;
                if (handler != null) {
                    handler.post(new i1_2(this, message, 8, null));
                }
        }
    }

    @Override
    public void i(boolean isLoaded) {
        jo0 validatorBridge = (jo0) target;
        Map<String, String> map = (Map<String, String>) data;

        HashMap<Object, Object> object = new HashMap<>();
        object.put("messageType", "validatorHtmlLoaded");
        object.put("id", map.get("id"));
        validatorBridge.b.d("sendMessageToNativeJs", object);
    }

    @Override
    public void n(b7.a_2 info) {
        try {
            ((az) target).y(info.a());
        } catch (RemoteException e) {
            b1_2
                    .g("", e);
        }
    }

    public void postUpdate(gh monitor) {
        // Entering monitor's lock waits for any thread that holds it, before the update is posted.
        synchronized (monitor) {
        }
        Handler handler = (Handler) target;
        if (handler != null) {
            handler.post(new i0_2(this, monitor, 8));
        }
    }

    @Override
    public qd_2 zza() {
        w70 channelConfig = (w70) target;
        pd_2 channelFactory = (pd_2) data;
        return new s70(
                channelConfig.u, channelFactory.zza(), channelConfig.I, channelConfig.J, channelConfig,
                new x3.s_2(channelConfig, 8));
    }

    /**
     * target must be an i90; a JSONException is logged and then no event is sent.
     */
    public void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            JSONObject json = new JSONObject()
                    .put("x", x)
                    .put("y", y)
                    .put("width", width)
                    .put("height", height);
            ((i90) target).l0("onSizeChanged", json);
        } catch (JSONException e) {
            b1_2.g("Error occurred while dispatching size change.", e);
        }
    }

    public void dispatchStateChanged(String state) {
        try {
            JSONObject json = new JSONObject()
                    .put("state", state);
            ((i90) target).l0("onStateChanged", json);
        } catch (JSONException e) {
            b1_2.g("Error occurred while dispatching state change.", e);
        }
    }

    /**
     * density is widened to double by JSONObject.put.
     */
    public void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
        JSONObject json;
        try {
            json = new JSONObject()
                    .put("width", width)
                    .put("height", height)
                    .put("maxSizeWidth", maxSizeWidth)
                    .put("maxSizeHeight", maxSizeHeight)
                    .put("density", density)
                    .put("rotation", rotation);

            ((i90) target).l0("onScreenInfoChanged", json);
        } catch (JSONException e) {
            b1_2.g("Error occurred while obtaining screen information.", e);
        }
    }
}
