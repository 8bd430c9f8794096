/*
 * Converts between date strings and Date objects using fixed SimpleDateFormat patterns. Every
 * parse goes through one private helper that returns null for null, empty or unparseable text, and
 * formatting turns a null Date into an empty string, so formatDateFromShort yields "" for bad
 * input. getCurrentTimeASC builds a clock-and-weekday label for the current moment.
 */
package cat.ccma.tv3.utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    private static final String FORMAT_DD_MM_YY = "dd/MM/yy";
    private static final String FORMAT_DD_MM_YYYY = "dd/MM/yyyy";
    public static final String FORMAT_ASC = "hh:mm aaa|EEEE";
    private static final String LIVE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZ";

    public static String formatDate(Date date) {
        return date != null ?
                new SimpleDateFormat(FORMAT_DD_MM_YYYY, Locale.getDefault()).format(date)
                : Constants.EMPTY_TEXT;
    }

    public static Date dateFromStringLive(String dateString) {
        return dateFromStringWithFormat(dateString, LIVE_DATE_FORMAT);
    }

    public static Date dateFromStringVideo(String dateString) {
        return dateFromStringWithFormat(dateString, FORMAT_DD_MM_YYYY);
    }

    public static String formatDateFromShort(String date) {
        return formatDate(dateFromStringWithFormat(date, FORMAT_DD_MM_YY));
    }

    /**
     * Parsing uses Locale.ENGLISH so results do not depend on the device language; a new formatter
     * per call avoids sharing a SimpleDateFormat, which is not thread-safe.
     */
    private static Date dateFromStringWithFormat(String dateString, String format) {
        Date date = null;
        if (dateString != null && !dateString.isEmpty()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
                date = sdf.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String formatStrDate(String dateStr) {
        if (dateStr != null) {
            // Returns the first whitespace-separated token, so "A B" gives "A"; text starting with
            // whitespace splits into a leading empty token and "" is returned.
            String[] res = dateStr.split("\\s+");
            return res[0];
        }
        return dateStr;
    }

    public static String getCurrentTimeASC() {

        Date dateNow = new Date();

        SimpleDateFormat dateFormat =
                new SimpleDateFormat(FORMAT_ASC, new Locale("ca", "ES"));

        DateFormatSymbols symbolsWeekDay = new DateFormatSymbols(new Locale("ca", "ES"));

        // Overriding the AM/PM strings forces "AM" and "PM" instead of the Catalan markers; the hh
        // field gives a 12-hour clock from 01 to 12.
        String[] amPmStrings = {"AM", "PM"};
        symbolsWeekDay.setAmPmStrings(amPmStrings);
        dateFormat.setDateFormatSymbols(symbolsWeekDay);

        String hourMinuteAndweekDay = dateFormat.format(dateNow);
        // Catalan weekday names are formatted in lower case and all begin with "d", so this
        // capitalizes the weekday, e.g. "09:30 PM|dilluns" becomes "09:30 PM|Dilluns".
        if (hourMinuteAndweekDay.contains("|d"))
            hourMinuteAndweekDay = hourMinuteAndweekDay.replace("|d", "|D");

        return hourMinuteAndweekDay;
    }
}
