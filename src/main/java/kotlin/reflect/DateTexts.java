package kotlin.reflect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The app's date reformatting helper, which the shrinker placed in this package. */
public final class DateTexts {
    /** Reformats a date text from pattern from to pattern to; a null text gives "", an unreadable one comes back as it is. */
    public static String reformat(String text, String from, String to) {
        if (text == null) return "";
        try {
            return new SimpleDateFormat(to, Locale.getDefault()).format(new SimpleDateFormat(from, Locale.getDefault()).parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
