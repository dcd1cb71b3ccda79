/*
 * Turns a finished task into its Bundle result. On failure it throws IOException
 * "SERVICE_NOT_AVAILABLE" with the task's exception as cause, logging under "Rpc" at debug level;
 * zza_2 narrows ob_2.t.zza().a() to int.
 */
package ipc;

import android.os.Bundle;
import android.util.Log;

import e9.ob_2;

import j9.t1_2;

import java.io.IOException;

public final class RpcBundleParser implements o9.a_2, t1_2 {
    public final static RpcBundleParser instance = new RpcBundleParser();
    public final static RpcBundleParser bundleInstance = new RpcBundleParser();

    @Override
    public Object zza_2() {
        return (int) ob_2.t.zza().a();
    }

    @Override
    public Object g(o9.i_2 task) throws IOException {
        if (task.o()) {
            return (Bundle) task.k();
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: " + task.j());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.j());
    }

}
