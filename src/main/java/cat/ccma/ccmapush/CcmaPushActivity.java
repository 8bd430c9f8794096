/*
 * Base activity that creates a CcmaPushSettings from the application context in onCreate and keeps
 * the newest launch intent. Subclasses calling getIntent() therefore see an intent delivered later
 * through onNewIntent.
 */
package cat.ccma.ccmapush;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cat.ccma.ccmapush.utils.CcmaPushSettings;

public abstract class CcmaPushActivity extends AppCompatActivity {

    private static final String TAG = CcmaPushActivity.class.getSimpleName();

    CcmaPushSettings settings;

    /**
     * Retorna el settings de l'aplicació
     *
     * @return Settings
     */
    public CcmaPushSettings getSettings() {
        // Null until onCreate has run.
        return settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new CcmaPushSettings(getApplicationContext());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
