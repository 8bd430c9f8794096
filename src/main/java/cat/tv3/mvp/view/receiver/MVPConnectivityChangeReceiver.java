package cat.tv3.mvp.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // Only CONNECTED counts, so a network that is still connecting is reported as offline.
        boolean connected = activeNetInfo != null && activeNetInfo.getState() == NetworkInfo.State.CONNECTED;

        if (listener != null) {
            listener.onInternetConnected(connected);
        }
    }
}
