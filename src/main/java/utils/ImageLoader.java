package utils;

import android.content.Context;
import android.widget.ImageView;

import com.ixvotix.almashriq_school.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Puts the app's images into views, and reads and writes the dates the server and the screens use:
 * times in milliseconds, server texts such as "2026-12-18T08:30:00", month lists in .NET ticks,
 * and days as "2026-12-18".
 */
public class ImageLoader {

    private static final String DAY = "yyyy-MM-dd";
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    /** Ticks (100 ns) between 0001-01-01 and 1970-01-01. */
    private static final long TICKS_AT_EPOCH = 621355968000000000L;

    public static void loadImage(Context context, ImageView view, int drawable) {
        view.setImageResource(drawable);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Date parseDate(long millis) {
        return new Date(millis);
    }

    /** A day as the notes screen shows it, e.g. "2026-12-18". */
    public static Date parseDate(String day) {
        return parse(DAY, day);
    }

    /** "2026-12-18". */
    public static String formatDate(Date date) {
        return format(DAY, date);
    }

    /** Day and start time, "2026-12-18-08:30". */
    public static String formatDate(Long millis) {
        return format(DAY + "-HH:mm", new Date(millis));
    }

    /** A server date text as its day, "2026-12-18". */
    public static String formatDate(String serverDate) {
        return formatDate(parse(SERVER_DATE, serverDate));
    }

    /** "08:30". */
    public static String formatTime(long millis) {
        return format("HH:mm", new Date(millis));
    }

    public static String formatNoteDate(String serverDate) {
        return format("yyyy/MM/dd HH:mm", parse(SERVER_DATE, serverDate));
    }

    public static Date fromTicks(Long ticks) {
        return new Date((ticks - TICKS_AT_EPOCH) / 10000);
    }

    /** "2026-12". */
    public static String formatYearMonth(Date date) {
        return format("yyyy-MM", date);
    }

    /** The name of month 1 to 12. */
    public static String getMonthName(int month, Context context) {
        return context.getResources().getStringArray(R.array.months)[month - 1];
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String getCurrentDateText() {
        return formatDate(getCurrentDate());
    }

    public static String getNextDay(String day) {
        return addDays(day, 1);
    }

    public static String getPreviousDay(String day) {
        return addDays(day, -1);
    }

    private static String addDays(String day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(day));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime());
    }
}
