package cat.tv3.mvp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JavaUtils {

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
     * Parses an ISO 8601 date with seconds and a zone, such as "2021-03-04T10:15:00Z" or
     * "2021-03-04T11:15:00+01:00".
     *
     * @throws ParseException when the text does not start with such a date
     */
    public static Date getDateFromUTC(String utcDate) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(utcDate);
    }
}
