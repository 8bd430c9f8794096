/*
 * Puts the Android WebView cookie store behind two HTTP cookie interfaces, so java.net code
 * (through CookieManager) and OkHttp (through CookieJar) read and write the same cookies the
 * WebView uses. OkHttp writes pass through saveFromResponse, which rebuilds Set-Cookie headers and
 * calls put. OkHttp reads pass through loadForRequest, which calls get and parses the single
 * Cookie header back into Cookie objects. Cookies live only in the WebView store.
 */
package cat.ccma.tv3.data.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class WebkitCookieManagerProxy extends CookieManager implements CookieJar {

	private static final String TAG = "WebkitCookieManagerProxy";

	/**
	 * Process-wide WebView cookie store fetched at construction; every read and write goes to it.
	 */
	private android.webkit.CookieManager webkitCookieManager;

	public WebkitCookieManagerProxy() {
		this(null, null);
	}

	public WebkitCookieManagerProxy(CookieStore store, CookiePolicy cookiePolicy) {
		// A null store makes java.net.CookieManager use its default in-memory store, which put and
		// get here bypass.
		super(null, cookiePolicy);
		webkitCookieManager = android.webkit.CookieManager.getInstance();
	}

	@Override
	public void put(URI uri, Map<String, List<String>> headers) throws IOException {
		if (uri != null && headers != null) {
			final String url = uri.toString();
			for (final String headerKey : headers.keySet()) {
				// Only Set-Cookie and Set-Cookie2 headers are stored, matched case-insensitively,
				// and each value is handed to the WebView as one cookie string; a null URI or
				// header map is ignored, while get rejects nulls.
				if (headerKey != null && (headerKey.equalsIgnoreCase("Set-Cookie2") || headerKey.equalsIgnoreCase("Set-Cookie"))) {
					for (final String headerValue : headers.get(headerKey)) {
						webkitCookieManager.setCookie(url, headerValue);
					}
				}
			}
		}
	}

	@Override
	public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) throws IOException {
		if (uri == null || headers == null) {
			throw new IllegalArgumentException("Argument is null");
		}
		final String url = uri.toString();
		final Map<String, List<String>> stringListMap = new HashMap<>();
		final String cookies = webkitCookieManager.getCookie(url);
		if (cookies != null) {
			// The WebView returns all cookies for the URL as one string such as "a=1; b=2", so the
			// map has at most one Cookie entry and is empty when none is known.
			stringListMap.put("Cookie", Arrays.asList(cookies));
		}
		return stringListMap;
	}

	@Override
	public CookieStore getCookieStore() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		final Map<String, List<String>> headers = new HashMap<>();
		final List<String> cookieHeaders = new ArrayList<>();
		for (final Cookie cookie : cookies) {
			// Cookie.toString gives Set-Cookie header syntax, so put can store it like a server
			// header.
			cookieHeaders.add(cookie.toString());
		}
		headers.put("Set-Cookie", cookieHeaders);
		try {
			this.put(url.uri(), headers);
		} catch (IOException e) {
			Log.e(TAG, "Error adding cookies through okhttp", e);
		}
	}

	@Override
	public List<Cookie> loadForRequest(HttpUrl url) {
		final List<Cookie> listCookies = new ArrayList<>();
		try {
			final Map<String, List<String>> cookiesMap = this.get(url.uri(), new HashMap<String, List<String>>());
			for (final List<String> cookies : cookiesMap.values()) {
				for (final String cookie : cookies) {
					// Splitting "a=1; b=2; flag" gives "a=1", " b=2" and " flag"; the first two
					// are parsed against the request URL, and the last, lacking '=', is only
					// reported to Crashlytics.
					final String[] keyValues = cookie.split(";");
					for (final String keyValue : keyValues) {
						if (keyValue.contains("=")) {
							listCookies.add(Cookie.parse(url, keyValue));
						} else {
							FirebaseCrashlytics.getInstance().recordException(new Throwable("La cookie llega con una key vac\u00eda"));
						}
					}
				}
			}
		} catch (IOException e) {
			Log.e(TAG, "error making cookie!", e);
		}
		return listCookies;
	}
}
