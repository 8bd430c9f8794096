/*
 * Builds URIs with extra query parameters, and adds an ncqs=true parameter to URLs that lack it,
 * except on one excluded host.
 */
package cat.ccma.tv3.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UriUtils {

    public static Uri buildURI (String urlString, Map<String, String> queryParamsMap) {
        Uri uri = Uri.parse(urlString);
        Uri.Builder uriBuilder = uri.buildUpon();
        // Parameters are appended encoded, after any already in the URL, in the map's iteration
        // order.
        for (Map.Entry<String, String> param : queryParamsMap.entrySet()) {
            uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return uriBuilder.build();
    }

    public static String checkHearbeatParamInUrl (String url) {
        if (!TextUtils.isEmpty(url) && !Uri.parse(url).getBooleanQueryParameter("ncqs", false) && !checkIfUrlHasDomain(url, "registreusuari.ccma.cat")) {
            Map<String, String> queryParamsMap = new HashMap<>();
            queryParamsMap.put("ncqs", "true");
            url = buildURI(url, queryParamsMap).toString();
        }
        return url;
    }

    public static boolean checkIfUrlHasDomain(String url, String domain) {
        // Compares the whole authority, so a port or user info in the URL makes the match fail.
        return TextUtils.equals(Uri.parse(url).getAuthority(), domain);
    }
}
