/*
 * Persists one MvpResponse as a Gson JSON string under a fixed key in a private preferences file,
 * and reads it back. Each save overwrites the previous value.
 */
package cat.ccma.tv3.data.repository.datasource.mvp;

import android.content.Context;
import android.content.SharedPreferences;

import cat.ccma.tv3.domain.model.mvp.MvpResponse;

import com.google.gson.Gson;

import java.util.Map;

import rx.Observable;

public class SharedPrefsMvpDataStore implements MvpDataStore {

    public static final String MVP_JSON_PREFERENCES = "cat.ccma.tv3.mvp_json_preferences";
    public static final String MVP_JSON_KEY = "cat.ccma.tv3.mvp_json_key";

    private final Context context;
    private final Gson gson;

    public SharedPrefsMvpDataStore(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    @Override public void saveMvp(MvpResponse mvpResponse) {
        SharedPreferences.Editor preferences = context.getSharedPreferences(MVP_JSON_PREFERENCES, Context.MODE_PRIVATE).edit();
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // following getMvp sees the new value.
        preferences.putString(MVP_JSON_KEY, gson.toJson(mvpResponse)).apply();
    }

    @Override public Observable<MvpResponse> getMvp(String absoluteUrl, Map<String, String> options) {
        SharedPreferences preferences = context.getSharedPreferences(MVP_JSON_PREFERENCES, Context.MODE_PRIVATE);
        // With nothing saved the default is null, Gson returns null for it, and the Observable
        // emits null.
        String mvpJson = preferences.getString(MVP_JSON_KEY, null);
        return Observable.just(gson.fromJson(mvpJson, MvpResponse.class));
    }
}
