/*
 * Adjusts and dispatches the items of a NavigationView side menu. applyCustomFont restyles the
 * item titles, toggleMenu switches items between the logged-in and logged-out sets, and the select
 * methods set the checked state. handleOnNavigationItemSelected maps a chosen item id to an
 * action. That action is a Navigator fragment swap into R.id.container, a URL opened through
 * Navigator.openChromeTabs, or a MenuListener callback. Every method looks items up by fixed
 * resource ids, so each of those ids must exist in the menu passed in.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.MenuListener;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.view.components.CustomTypefaceSpan;

import com.google.android.material.navigation.NavigationView;

public class MenuHelper {

    /**
     * Walks only the top-level items by index; items inside submenus are not reached. Each title
     * is rewrapped in a SpannableString carrying the font, and the new title replaces the old one.
     */
    public static void applyCustomFont(final NavigationView navigationView, final Context context) {
        final Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem mi = menu.getItem(i);
            final Typeface font = ResourcesCompat.getFont(context, R.font.code_pro_lc);
            final SpannableString mNewTitle = new SpannableString(mi.getTitle());
            // The span covers the whole title, from 0 to its length. With INCLUSIVE_INCLUSIVE,
            // text later inserted at either end of the title also takes the font.
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
    }

    /**
     * Each of the ten content items gets the opposite visibility to logout. A logged-in user sees
     * only logout among these eleven items, and a logged-out user sees all of them except logout.
     * findItem returns null for an id missing from the menu, so calling setVisible on it would
     * throw.
     */
    public static void toggleMenu(final NavigationView navigationView, final boolean isUserLoggedIn) {
        navigationView.getMenu().findItem(R.id.nav_home).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_live_channels).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_programmes_a_to_z).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_popular).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_popular_audios).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_podcasts).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_participations).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_per_mes_tard).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_settings).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_scheduling).setVisible(!isUserLoggedIn);
        navigationView.getMenu().findItem(R.id.nav_logout).setVisible(isUserLoggedIn);
    }

    /**
     * Returns false for actions that leave the content container as it is: live playback, per mes
     * tard, and settings on a tablet. It returns true for the rest, including unknown ids, which
     * fall to default. A null menuListener makes the listener-based cases do nothing, but they
     * keep the same return value.
     */
    public static boolean handleOnNavigationItemSelected(final Context context, final FragmentManager fragmentManager, final MenuItem item, final Navigator navigator, MenuListener menuListener) {
        // Handle view item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_home:
                navigator.navigateToHome(fragmentManager, R.id.container, context.getString(R.string.menu_home));
                break;
            case R.id.nav_live_channels:
                if (menuListener != null) {
                    menuListener.playLiveChannel(null);
                }
                // Passing null rather than a channel name asks the listener for live playback
                // without a specific channel; navigateToLiveChannels below passes a real one.
                return false;
            case R.id.nav_logout:
                if (menuListener != null) {
                    menuListener.logout();
                }
                break;
            case R.id.nav_programmes_a_to_z:
                navigator.navigateToAZShows(fragmentManager, R.id.container, context.getString(R.string.menu_programmes_and_podcasts), null);
                break;
            case R.id.nav_popular:
                navigator.navigateToPopular(fragmentManager, R.id.container, context.getString(R.string.menu_popular));
                break;
            case R.id.nav_popular_audios:
                navigator.navigateToPopularAudios(fragmentManager, R.id.container, context.getString(R.string.menu_popular_audios));
                break;
            case R.id.nav_podcasts:
                navigator.navigateToPodcasts(fragmentManager, R.id.container, context.getString(R.string.menu_podcasts));
                break;
            case R.id.nav_per_mes_tard:
                if (menuListener != null) {
                    menuListener.openPerMesTard();
                }
                return false;
            case R.id.nav_participations:
                // The URL is built from a catalogue key. TextUtils.isEmpty is true for null as
                // well as "", so nothing opens when the catalogue has no entry, yet the method
                // still returns true.
                String participationsUrl = ApiCatalogueHelper.getFullUrl("CRService_Participation", context);
                if (!TextUtils.isEmpty(participationsUrl)) {
                    navigator.openChromeTabs(participationsUrl);
                }
                break;
            case R.id.nav_scheduling:
                String programas = ApiCatalogueHelper.getFullUrl("CRService_Programs", context);
                if (!TextUtils.isEmpty(programas)) {
                    navigator.openChromeTabs(programas);
                }
                break;
            case R.id.nav_settings:
                // Phones show settings as a fragment in the container, which returns true. Tablets
                // go to a separate settings destination and return false.
                if (!CatRadioApplication.isTablet()) {
                    navigator.navigateToSettings(fragmentManager, R.id.container, context.getString(R.string.menu_settings));
                } else {
                    navigator.navigateToSettingsTablet();
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Used on logout: the participations check is cleared and home is marked checked.
     */
    public static void selectLoggedOut(NavigationView navigationView) {
        navigationView.getMenu().findItem(R.id.nav_participations).setChecked(false);
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
    }

    public static void selectHome(NavigationView navigationView) {
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
    }

    public static void selectLiveChannels(NavigationView navigationView) {
        navigationView.getMenu().findItem(R.id.nav_live_channels).setChecked(false);
    }

    public static void selectPerMesTard(NavigationView navigationView) {
        navigationView.getMenu().findItem(R.id.nav_per_mes_tard).setChecked(true);
    }

    /**
     * Only forwards the channel to the listener; with a null listener, nothing happens.
     */
    public static void navigateToLiveChannels(Context context, FragmentManager fragmentManager, Navigator navigator, String channel, MenuListener menuListener) {
        if (menuListener != null) {
            menuListener.playLiveChannel(channel);
        }
    }

    public static void navigateToHomeFromPushLiveChannels(Context context, FragmentManager fragmentManager, Navigator navigator, String channel, MenuListener menuListener) {
    }
}
