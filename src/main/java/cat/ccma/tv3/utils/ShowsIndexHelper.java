/*
 * Picks the one-character index heading for a show in an alphabetical list, falling back to "#".
 */
package cat.ccma.tv3.utils;

import android.text.TextUtils;

public class ShowsIndexHelper {

    private static final String NONALPHABETICAL_INDEX = "#";

    public static String indexLetter(String show, String letterShow) {
        String letter;
        // A letterShow is used as it is only when exactly one character long; otherwise the show's
        // uppercased first character is tested, so "3 Cats" gives "#".
        if (TextUtils.isEmpty(letterShow) || letterShow.length() != 1) {
            if (!TextUtils.isEmpty(show)) {
                letter = show.substring(0,1).toUpperCase();
                letter = Character.isLetter(letter.charAt(0)) ? letter : NONALPHABETICAL_INDEX;
            } else {
                letter = NONALPHABETICAL_INDEX;
            }
        } else {
            letter = letterShow;
        }
        return letter;
    }

}
