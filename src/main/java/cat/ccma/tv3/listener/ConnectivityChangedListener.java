/*
 * Callback interface notified when an internet connection becomes available.
 */
package cat.ccma.tv3.listener;

public interface ConnectivityChangedListener {
    void onInternetConnected();
}
