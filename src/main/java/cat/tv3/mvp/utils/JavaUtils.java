package cat.tv3.mvp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class JavaUtils {

    /**
     * ISO 8601 forms accepted by getDateFromUTC, tried in this order. A time without a zone is
     * read as UTC.
     */
    private static final String[] UTC_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            "yyyy-MM-dd'T'HH:mm:ssX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss"
    };

    /**
     * True when the class, or one of its superclasses, has a public method with this name and
     * exactly these parameter types.
     */
    public static boolean classRespondsToSelector(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            clazz.getMethod(methodName, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Parses an ISO 8601 date such as "2021-03-04T10:15:00Z" or "2021-03-04T11:15:00+01:00".
     *
     * @throws ParseException when the text matches none of the accepted forms
     */
    public static Date getDateFromUTC(String utcDate) throws ParseException {
        for (String format : UTC_DATE_FORMATS) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat.setLenient(false);
            try {
                return dateFormat.parse(utcDate);
            } catch (ParseException ignored) {
                // next format
            }
        }
        throw new ParseException("Unparseable UTC date: " + utcDate, 0);
    }
}
