package schoolserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The data files hold days counted back from today ("DaysAgo", or "SchoolDaysAgo" skipping the
 * weekend, Friday and Saturday) and times of day ("08:00:00"); this turns them into dates.
 */
final class DataDates {

    private DataDates() {
    }

    /** Today at 00:00, less the given days. */
    static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    static boolean isSchoolDay(Calendar day) {
        int weekDay = day.get(Calendar.DAY_OF_WEEK);
        return weekDay != Calendar.FRIDAY && weekDay != Calendar.SATURDAY;
    }

    /** The school day that lies the given school days before the last one up to today. */
    static Calendar schoolDaysAgo(int schoolDays) {
        Calendar day = daysAgo(0);
        for (int left = schoolDays; left > 0 || !isSchoolDay(day); ) {
            if (isSchoolDay(day))
                left--;
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return day;
    }

    /** The day at the item's "Time", in epoch milliseconds. */
    static long at(Calendar day, JsonObject item) {
        String[] time = item.get("Time").getAsString().split(":");
        Calendar at = (Calendar) day.clone();
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        at.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        at.set(Calendar.SECOND, Integer.parseInt(time[2]));
        return at.getTimeInMillis();
    }

    /** "2026-12-18". */
    static String dayText(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
    }

    /**
     * A copy of the item whose day offset (the given key) and "Time" are replaced by "Date", the
     * server's date text such as "2026-12-18T08:00:00".
     */
    static JsonObject withDate(JsonObject item, String offsetKey, Calendar day) {
        JsonObject dated = item.deepCopy();
        dated.remove(offsetKey);
        dated.remove("Time");
        dated.addProperty("Date", dayText(day) + "T" + item.get("Time").getAsString());
        return dated;
    }
}
