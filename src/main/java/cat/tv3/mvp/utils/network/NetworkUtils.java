/*
 * Reports connectivity from the active network; a null context or no active network gives false,
 * and a network that is still connecting counts as connected.
 */
package cat.tv3.mvp.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean checkInternetConnection(Context context) {
        NetworkInfo activeNetworkInfo;
        activeNetworkInfo = context != null ? ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() : null;

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
