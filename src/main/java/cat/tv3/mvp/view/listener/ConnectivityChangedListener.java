package cat.tv3.mvp.view.listener;

/**
 * Told by MVPConnectivityChangeReceiver whether the device is online after each connectivity
 * change.
 */
public interface ConnectivityChangedListener {
    void onInternetConnected(boolean isConnected);
}
