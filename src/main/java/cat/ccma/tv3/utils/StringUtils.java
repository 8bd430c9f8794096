/*
 * Small text helpers: wrapping text in an underline span over its full length, dropping the fourth
 * field from four-part durations, and validating web URLs with two platform checks combined.
 */
package cat.ccma.tv3.utils;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Exactly four groups of two digits; formatDuration keeps the first three.
     */
    private static final String DURATION_REGEX = "(\\d\\d):(\\d\\d):(\\d\\d):(\\d\\d)";

    public static SpannableString underlineString(String text) {
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        return spanString;
    }

    public static SpannableString underlineString(CharSequence text) {
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        return spanString;
    }

    /**
     * Given a String in the format hh:mm:ss:FF return the string with the format hh:mm:ss
     */
    public static String formatDuration(String duration) {
        // Null input returns an empty string. Input that does not match in full, such as
        // "1:02:03:04", comes back unchanged, while "01:02:03:04" becomes "01:02:03".
        String formattedDuration = "";
        if (duration != null) {
            formattedDuration = duration;
            Pattern pattern = Pattern.compile(DURATION_REGEX);
            Matcher matcher = pattern.matcher(duration);

            if (matcher.matches()) {
                String hours = matcher.group(1);
                String minutes = matcher.group(2);
                String seconds = matcher.group(3);
                formattedDuration = hours + ":" + minutes + ":" + seconds;
            }
        }
        return formattedDuration;
    }

    public static boolean isValidUrl(String urlStr) {
        boolean isValid = false;
        try {
            // Both the platform URL check and the WEB_URL pattern must accept the string; any
            // exception raised while checking gives false.
            isValid = URLUtil.isValidUrl(urlStr) && Patterns.WEB_URL.matcher(urlStr).matches();
        } catch (Exception ignore) {
            // ignoring
        }
        return isValid;
    }
}
