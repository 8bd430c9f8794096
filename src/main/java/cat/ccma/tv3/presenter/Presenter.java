/*
 * Base class for presenters that checks network access through the view's Context and reacts when
 * access returns. When a check finds no connection, it registers a broadcast receiver for
 * connectivity changes. When that receiver reports a connection through onInternetConnected, the
 * receiver is unregistered and reloadView runs, so subclasses can retry their loads. The
 * receiverRegistered flag is shared by checkInternetConnection, unregisterReceiver and
 * onInternetConnected, and keeps repeated offline checks from registering a second receiver.
 * Subclasses supply the resume, pause and destroy lifecycle hooks.
 */
package cat.ccma.tv3.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cat.ccma.tv3.listener.ConnectivityChangedListener;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.view.CommonView;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.receiver.ConnectivityChangeReceiver;

public abstract class Presenter implements ConnectivityChangedListener {

    /**
     * Gives the Context used for connectivity checks, receiver registration and unregistration.
     */
    private final LoadDataView loadDataView;
    /**
     * Stays null when the LoadDataView constructor is used, and the share methods delegate to it.
     */
    private final CommonView commonView;
    private ConnectivityChangeReceiver connectivityReceiver;
    /**
     * True from the moment registerReceiver runs until the receiver is unregistered. The flag is
     * set even when there is no Context to register with, so later offline checks do not try
     * again.
     */
    private boolean receiverRegistered;

    public Presenter(CommonView commonView) {
        super();
        this.commonView = commonView;
        // The same CommonView object fills both fields, which compiles only because a CommonView
        // is a LoadDataView.
        this.loadDataView = commonView;
    }

    public Presenter(LoadDataView loadDataView) {
        super();
        this.loadDataView = loadDataView;
        this.commonView = null;
    }

    protected abstract void resume();

    protected abstract void pause();

    protected abstract void destroy();

    /**
     * Does nothing by default. onInternetConnected calls it after connectivity returns, so a
     * subclass overrides it to reload its data.
     */
    protected void reloadView() {
    }

    private void registerReceiver() {
        // A new receiver is created on each registration and reports back to this presenter as its
        // ConnectivityChangedListener.
        connectivityReceiver = new ConnectivityChangeReceiver(this);
        receiverRegistered = true;
        if (loadDataView.getContext() != null) {
            loadDataView.getContext()
                    .registerReceiver(connectivityReceiver,
                            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Stops listening for connectivity, for a presenter that is destroyed while offline.
     */
    protected void unregisterReceiver() {
        // Unregisters only when the flag is set and a Context exists; otherwise the flag keeps its
        // value.
        if (receiverRegistered && loadDataView.getContext() != null) {
            loadDataView.getContext().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
    }

    protected void showMessage(Context context, String msg) {
        if(context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showMessage(Context context, int idString) {
        if(context != null) {
            Toast.makeText(context, idString, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports whether the active network is connected or connecting. A missing Context leaves
     * activeNetworkInfo null, so the result is false. As a side effect, an offline result
     * registers the connectivity receiver once: a first offline call registers it, and a second
     * offline call sees the flag and skips.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager connectivityManager;
        NetworkInfo activeNetworkInfo = null;

        if (loadDataView.getContext() != null) {
            connectivityManager = (ConnectivityManager) loadDataView.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }

        boolean isConnected =
                (activeNetworkInfo != null) ? activeNetworkInfo.isConnectedOrConnecting() : false;
        if (!receiverRegistered && !isConnected) {
            registerReceiver();
        }

        return isConnected;
    }

    /**
     * Interaction methods for CommonViews
     */

    public void shareVideoClicked(GenericItemModel itemModel){
        commonView.shareVideoItem(itemModel);
    }

    public void shareAudioClicked(GenericItemModel itemModel){

        commonView.shareAudioItem(itemModel);
    }

    @Override
    public void onInternetConnected() {
        if (loadDataView != null && loadDataView.getContext() != null) {
            // Unregisters the receiver and clears the flag before reloadView, so a reload that
            // goes offline again can register a fresh receiver.
            loadDataView.getContext().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
            reloadView();
        }
    }
}
