/*
 * Answers each connectivity broadcast by checking the connection again and passing the result to
 * the listener. Nothing is stored, so repeated broadcasts give repeated calls.
 */
package cat.tv3.mvp.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cat.tv3.mvp.utils.network.NetworkUtils;
import cat.tv3.mvp.view.listener.ConnectivityChangedListener;

/**
 * Reports every connectivity change to the listener, both gaining and losing the connection.
 */
public class MVPConnectivityChangeReceiver extends BroadcastReceiver {

    private ConnectivityChangedListener listener;

    public MVPConnectivityChangeReceiver(ConnectivityChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's own contents are not read; the fresh check decides.
        listener.onInternetConnected(NetworkUtils.checkInternetConnection(context));
    }
}
