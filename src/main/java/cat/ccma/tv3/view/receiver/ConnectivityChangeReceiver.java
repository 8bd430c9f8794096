/*
 * Receives connectivity broadcasts and tells a listener when the device has an active, connected
 * network. Losing the connection is not reported.
 */
package cat.ccma.tv3.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cat.ccma.tv3.listener.ConnectivityChangedListener;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    private ConnectivityChangedListener listener;

    public ConnectivityChangeReceiver(ConnectivityChangedListener listener) {
        this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
        // Broadcasts with no intent or no extras are ignored before any system service is queried.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // Connected means an active network exists and its state is CONNECTED. A null active
        // network counts as disconnected.
        boolean connected = activeNetInfo != null && activeNetInfo.getState() == NetworkInfo.State.CONNECTED;
        Boolean remoteConnectivity = Boolean.FALSE;

        if (!connected) {
            // Read but not used
            remoteConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        }

        // The listener may be null, and then a detected connection is reported to nobody.
        if (connected && listener != null) {
            listener.onInternetConnected();
        }
    }
}
