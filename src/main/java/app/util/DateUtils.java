/*
 * Collects stateless time helpers built on the system clock, Calendar and SimpleDateFormat. They
 * cover elapsed-day counts, a countdown to the next occurrence of an hour, relative-time labels
 * from localized string templates, the epoch time of a clock time some days ahead, duration
 * strings, and simple comparisons with the current time. Each call reads the clock itself and
 * builds its own formatter, so calls share nothing.
 */
package app.util;

import android.content.Context;

import com.torvivex.justdating.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {
    /**
     * Uses Locale.US so digits and month names don't follow the device language; the date is
     * rendered in the default time zone.
     */
    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /**
     * 計算距離指定時間點經過了多少天數。
     *
     * @param past 指定的過去時間點的時間戳（毫秒）
     * @return 距離指定時間點經過的天數
     */
    public static int daysSince(long past) {
        long currentTime = System.currentTimeMillis();
        // Whole days by integer division, truncated toward zero: a time 36 hours ago gives 1, and
        // a time in the future gives 0 or a negative count.
        return (int) ((currentTime - past) / (1000 * 60 * 60 * 24));
    }

    /**
     * 計算距離指定小時數的時間。
     *
     * @param hour 指定的小時數（0-23）
     * @return 距離指定時間剩的時間
     */
    public static String timeUntilHour(int hour) {
        Calendar current = Calendar.getInstance();
        Calendar target = (Calendar) current.clone();

        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);

        // If the hour has already passed today, the target moves to the same hour tomorrow. For
        // example, at 22:30 with hour 20 the target is tomorrow 20:00, about 21.5 hours away.
        if (current.after(target)) {
            target.add(Calendar.DATE, 1);
        }

        long diff = target.getTimeInMillis() - System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("H:mm", Locale.US);

        // The difference is formatted as if it were an epoch time. Subtracting the zone's raw
        // offset makes the local formatter print its hours and minutes, so 21.5 hours gives
        // "21:30".
        return formatter.format(diff - Calendar.getInstance().getTimeZone().getRawOffset());
    }

    /**
     * 格式化給定 Unix 時間戳記為指定時間內距離現在的時間。
     * 如果時間戳記在一分鐘内，返回對應的提示字串；
     * 如果時間戳記在一小時内，返回距離現在的分鐘数；
     * 如果時間戳記在一天内，返回距離現在的小時数；
     * 如果時間戳記在一個月内，返回距離現在的天数；
     * 否則，返回"yyyy/MM/dd"格式的日期字串。
     *
     * @param context       使用的上下文環境。
     * @param unixTimestamp 要格式化的 Unix 時間戳記。
     * @return 距離給定時間秒数、多少分鐘等的時間。
     */
    public static String formatRelativeTime(Context context, long unixTimestamp) {
        // A timestamp in the future makes this negative, which falls into the first branch below.
        long timeDifferenceInMillis = System.currentTimeMillis() - unixTimestamp;
        long timeDifferenceInMinutes = timeDifferenceInMillis / (60 * 1000);
        long timeDifferenceInHours = timeDifferenceInMillis / (60 * 60 * 1000);
        long timeDifferenceInDays = timeDifferenceInMillis / (24 * 60 * 60 * 1000);

        if (timeDifferenceInMillis < 60 * 1000) {  // 1 minute
            return context.getString(R.string.justdating_string00000263);
        } else if (timeDifferenceInMillis < 60 * 60 * 1000) {   // 60 minute
            // The template's "##" is replaced with the whole number of minutes, e.g. 5 for 5
            // minutes 59 seconds.
            String timeDiff = context.getString(R.string.justdating_string00000261)
                    .replace("##", String.valueOf(timeDifferenceInMinutes));

            return timeDiff;
        } else if (timeDifferenceInMillis < 24 * 60 * 60 * 1000) {  // 24 hour
            // Reached from 60 minutes up to just under 24 hours; 90 minutes gives 1 hour because
            // division truncates.
            String timeDiff = context.getString(R.string.justdating_string00000262)
                    .replace("##", String.valueOf(timeDifferenceInHours));

            return timeDiff;
        } else if (timeDifferenceInDays <= 31) {
            String timeDiff = context.getString(R.string.justdating_string00000335)
                    .replace("##", String.valueOf(timeDifferenceInDays));

            return timeDiff;
        } else {
            return formatDate("yyyy/MM/dd", unixTimestamp);
        }
    }

    /**
     * 獲取指定天數後、指定小時和指定分鐘的毫秒數。
     *
     * @param day    當前日期加上的天數
     * @param hour   指定的小時數
     * @param minute 指定的分鐘數
     * @return 指定的小時和分鐘的毫秒數
     */
    public static long getTimeOfDayMillis(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Adding to the day field relies on Calendar's default leniency to roll into the next
        // month or year, so January 31 plus one day becomes February 1.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0); // 清除毫秒部分

        return calendar.getTimeInMillis();
    }

    /**
     * 將毫秒数轉換成時間格式(HH:mm:ss)，不足一小時時為(mm:ss)。
     *
     * @param milliSeconds 毫秒数
     * @return 時間(HH:mm:ss 或 mm:ss)
     */
    public static String formatDuration(long milliSeconds) {
        // Example: 3,725,000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds, i.e.
        // "01:02:05". Hours are not capped, so 100 hours prints "100:00:00".
        long seconds = milliSeconds / 1000;
        long hour = seconds / (60 * 60);
        String hourString = hour < 10 ? "0" + hour : String.valueOf(hour);
        long minute = (seconds - hour * 60 * 60) / 60;
        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
        long second = seconds - hour * 60 * 60 - minute * 60;
        String secondString = second < 10 ? "0" + second : String.valueOf(second);

        String timeFormat = String.format("%s:%s:%s", hourString, minuteString, secondString); // HH:MM:SS
        // With no full hour the hour field is dropped, so 125,000 ms gives "02:05".
        if (hour == 0) {
            timeFormat = String.format("%s:%s", minuteString, secondString); // MM:SS
        }
        return timeFormat;
    }

    /**
     * 將毫秒数轉換成時間格式(HH:mm:ss)。
     *
     * @param milliSeconds 毫秒数
     * @return 時間(HH:mm:ss)
     */
    public static String formatDurationFixed(long milliSeconds) {
        long seconds = milliSeconds / 1000;
        long hour = seconds / (60 * 60);
        String hourString = hour < 10 ? "0" + hour : String.valueOf(hour);
        long minute = (seconds - hour * 60 * 60) / 60;
        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
        long second = seconds - hour * 60 * 60 - minute * 60;
        String secondString = second < 10 ? "0" + second : String.valueOf(second);

        // Unlike formatDuration, the hour field is always kept, so 125,000 ms gives "00:02:05".
        return hourString +
                ":" +
                minuteString +
                ":" +
                secondString;
    }

    /**
     * 判斷給定時間距離現在是否不超過指定的毫秒數。
     *
     * @param milliSeconds 毫秒数
     * @param field        允許的最大差距（毫秒）
     * @return 如果給定時間減去現在時間不超過 field，返回 true；否則返回 false
     */
    public static boolean isWithin(long milliSeconds, long field) {
        long currentTime = System.currentTimeMillis();
        // Any time already in the past passes, since the difference is then negative; with field
        // 0, only times not in the future return true.
        return milliSeconds - currentTime <= field;
    }

    /**
     * 判斷給定的日期(日)是否為當前月份的日期。
     * 是当前年月日的月份中第 n 天則返回 true，否則返回 false。
     *
     * @param day 要判斷的日期(日)
     * @return 如果給定日期(日)在當前月份中的天數等於 day，返回 true；否則返回 false
     */
    public static boolean isDayOfMonth(int day) {
        final Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH) == day;
    }
}
