/*
 * Static helpers that parse date strings into Date or Calendar, format them back, shift dates by
 * minutes, days or months, and compare two strings or measure the gap between them. Each call
 * builds its own SimpleDateFormat or Calendar in the default time zone. getDayOfMonth and
 * getTimeMillis also store theirs in the public static calendar field. Parse failures print the
 * stack trace and yield null (0 for diffMinutes), while the comparison methods throw
 * IllegalArgumentException.
 */
package com.telvolia.mcsappframework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * These pattern fields are public and not final. Reassigning one changes what
     * getDefaultPattern returns and what formatIsoDate compares against.
     */
    public static String FORMAT_YEAR = "yyyy";
    public static String FORMAT_HOUR_MINUTE = "HH:mm";
    public static String FORMAT_MONTH_DAY_HOUR_MINUTE = "MM-dd HH:mm";
    public static String FORMAT_DATE = "yyyy-MM-dd";
    public static String FORMAT_YEAR_MONTH = "yyyy-MM";
    public static String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    public static String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_DATE_TIME_MILLIS = "yyyy-MM-dd HH:mm:ss.S";
    public static String FORMAT_COMPACT_DATE_TIME_MILLIS = "yyyyMMddHHmmssS";
    public static String FORMAT_CN_DATE = "yyyy年MM月dd日";
    public static String FORMAT_CN_DATE_HOUR = "yyyy年MM月dd日 HH时";
    public static String FORMAT_CN_DATE_MINUTE = "yyyy年MM月dd日 HH时mm分";
    public static String FORMAT_CN_DATE_SECOND = "yyyy年MM月dd日  HH时mm分ss秒";
    public static String FORMAT_CN_DATE_MILLIS = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
    public static Calendar calendar = null;

    public static Date parseDate(String text)
    {
        return parseDate(text, null);
    }

    public static Date parseDate(String text, String pattern)
    {
        // Null or empty text returns null before any parsing, and an empty pattern falls back to
        // the full date-time pattern.
        if ((text == null) || (text.length() == 0))
            return null;
        if ((pattern == null) || (pattern.length() == 0))
            pattern = "yyyy-MM-dd HH:mm:ss";
        // Every 'T' becomes a space, so text shaped like yyyy-MM-ddTHH:mm:ss fits the default
        // pattern; a parse failure leaves date null.
        String newText = text.contains("T") ? text.replace("T", " ") : text;
        Date date = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            date = format.parse(newText);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return date;
    }

    public static Calendar parseCalendar(String text, String pattern)
    {
        Date date = parseDate(text, pattern);
        if (date == null)
            return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static String formatCalendar(Calendar cal, String pattern)
    {
        if (cal == null)
            return null;
        return formatDate(cal.getTime(), pattern);
    }

    public static String formatDate(Date date)
    {
        return formatDate(date, null);
    }

    public static String formatDate(Date date, String pattern)
    {
        if (date == null)
            return null;
        if ((pattern == null) || (pattern.length() == 0))
            pattern = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatNow(String pattern)
    {
        return formatCalendar(Calendar.getInstance(), pattern);
    }

    public static String formatCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    //长整型数时间格式化为yyyy-MM-dd HH:mm:ss
    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat accepts a Number here and reads the long as milliseconds since the epoch.
        return sdf.format(time);
    }

    public static String formatDateOnly(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time);
    }

    public static Date addMinutes(Date date, int minutes)
    {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        cl.add(Calendar.MINUTE, minutes);
        return cl.getTime();
    }

    public static String addDays(String date, int days) {  //传入yyyy-MM-dd格式的日期,days为增加天数
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            // Text that does not parse returns null. Otherwise Calendar rolls across month and
            // year ends: adding 3 days to the 30th of a 30-day month gives the 3rd of the next
            // month.
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        Calendar cal = Calendar.getInstance();//使用默认时区和语言环境获得一个日历。
        cal.setTime(date1);
        cal.add(Calendar.DAY_OF_MONTH, days);//增加days天
        date1 = cal.getTime();
        //这个时间就是日期往后推days天的结果
        return format.format(date1);
    }

    public static int getDayOfMonth(Date date)
    {
        // Every call overwrites the shared static calendar field.
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeek(Date date)
    {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the result is 0 for Sunday through
        // 6 for Saturday.
        return cl.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getDefaultPattern() {
        return FORMAT_DATE_TIME;
    }

    public static String getDateDaysAgo(int days){
        Calendar cl = Calendar.getInstance();
        cl.add(Calendar.DAY_OF_MONTH, -days);
        // Counts back from the current moment; a negative days value moves forward.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cl.getTime());
    }

    public static Date parseDateTime(String text){
        return parseIsoDate(text,getDefaultPattern());
    }

    public static long getTimeMillis(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getTimeInMillis();
    }

    public static Date parseIsoDate(String isoDate, String format) {
        // Every 'T' and 'Z' is stripped, so a trailing UTC marker is dropped and the text is read
        // in the default time zone. A failed parse returns null.
        isoDate = isoDate.replace("T", " ").replace("Z", "");
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sf.parse(isoDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static boolean isNotAfter(String date1, String date2, String format) {
        Date d1 = parseIsoDate(date1, format);
        Date d2 = parseIsoDate(date2, format);
        // The message names the first string that failed to parse.
        if (d1 == null || d2 == null) throw new IllegalArgumentException("Date does not match format " + format + ": " + (d1 == null ? date1 : date2));
        int compare = d1.compareTo(d2);
        // Date.compareTo returns only -1, 0 or 1, so the result is true when d1 is earlier than or
        // equal to d2.
        if (compare == 1) {
            return false;
        } else {
            return true;
        }
    }

    public static int compareDates(String date1, String date2, String format) {
        Date d1 = parseIsoDate(date1, format);
        Date d2 = parseIsoDate(date2, format);
        if (d1 == null || d2 == null) throw new IllegalArgumentException("Date does not match format " + format + ": " + (d1 == null ? date1 : date2));
        int compare = d1.compareTo(d2);
        return compare;
    }


    public static boolean isBefore(String date1, String date2, String format) {
        Date d1 = parseIsoDate(date1, format);
        Date d2 = parseIsoDate(date2, format);
        if (d1 == null || d2 == null) throw new IllegalArgumentException("Date does not match format " + format + ": " + (d1 == null ? date1 : date2));
        int compare = d1.compareTo(d2);
        if (compare < 0) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatIsoDate(String isoDate, String format) {
        String text = isoDate.replace("T", " ").replace("Z", "");
        String date = null;
        // For the full date-time or date-only pattern, the stripped text is cut to 19 or 10
        // characters without being parsed or checked. Other patterns are parsed with the full
        // date-time pattern and reformatted, and null comes back on failure.
        if (format.equals(FORMAT_DATE_TIME) && isoDate.length() >= 19) {
            date = text.substring(0, 19);
        } else if (format.equals(FORMAT_DATE) && isoDate.length() >= 10) {
            date = text.substring(0, 10);
        } else {
            SimpleDateFormat isoSdf = new SimpleDateFormat(FORMAT_DATE_TIME);
            Date d = null;
            try {
                d = isoSdf.parse(text);
                date = formatDate(d, format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static long diffMinutes(String startDate, String endDate, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        long diffMinutes = 0;
        try {
            Date d1 = df.parse(endDate);
            Date d2 = df.parse(startDate);
            long diff = d1.getTime() - d2.getTime();
            // The gap is split into days, hours, minutes and seconds by truncating division:
            // 5430000 ms gives 0, 1, 30 and 30, and seconds appear only in the printout. The
            // absolute total (90 here) is the same in either argument order. A parse failure
            // returns 0, just like equal times.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long second = ((diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) - minutes * (1000 * 60)) / 1000;
            System.out.println("时间相差：" + days + "天" + hours + "小时" + minutes + "分钟" + second + "秒。");
            diffMinutes = Math.abs(days * 24 * 60 + hours * 60 + minutes);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffMinutes;
    }


    public static String getFirstDayOfMonth(int month) {
        Calendar cale = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // The offset counts months from now: 0 gives the first day of this month and -1 the first
        // day of the previous one.
        cale.add(Calendar.MONTH, month);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(cale.getTime());
    }

    public static String getLastDayOfMonth(int month) {
        Calendar cale = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        cale.add(Calendar.MONTH, month);
        // Day 0 rolls back to the last day of the month before the one reached. So an offset of 1
        // gives the last day of the current month, and 0 the last day of the previous month.
        cale.set(Calendar.DAY_OF_MONTH, 0);
        return sdf.format(cale.getTime());
    }

}
