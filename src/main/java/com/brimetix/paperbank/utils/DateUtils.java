/*
 * Static helpers that parse, format and shift dates with SimpleDateFormat and Calendar, always in
 * the default time zone and locale. The class holds only constants, and each method builds its own
 * formatter or Calendar, so calls share no state. Text input goes through parseDate and output
 * through formatDate, which falls back to "yyyy-MM-dd HH:mm:ss" when given no pattern. The
 * add-days and add-months wrappers all route into four generic methods, where the runtime type of
 * a sample argument chooses whether a Date or a String comes back.
 */
package com.brimetix.paperbank.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_SLASH_PATTERN = "yyyy/MM/dd";
    public static final String DATE_COMPACT_PATTERN = "yyyyMMdd";
    public static final String YEAR_MONTH_COMPACT_PATTERN = "yyyyMM";
    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATETIME_SLASH_PATTERN = "yyyy/MM/dd HH:mm:ss";
    public static final String DATETIME_COMPACT_PATTERN = "yyyyMMddHHmmss";
    public static final String DATETIME_SHORT_COMPACT_PATTERN = "yyyyMMddHHmm";
    public static final String DATE_DOT_PATTERN = "yyyy.MM.dd";
    /**
     * The methods below write these millisecond counts as literals, such as 86400000L, rather than
     * naming these constants.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final long MILLIS_PER_HOUR = 3600000L;
    public static final long MILLIS_PER_DAY = 86400000L;

    /**
     * A null pattern makes parseDate use the default "yyyy-MM-dd HH:mm:ss" formatter, and text it
     * cannot parse gives null instead of an exception.
     */
    public static Date parseDateTime(String value) {
        return parseDate(value, null);
    }

    public static SimpleDateFormat createDefaultFormat() {
        return createFormat(null);
    }

    public static SimpleDateFormat createFormat(String pattern) {
        // Only null is swapped for the datetime pattern; an empty string is passed to
        // SimpleDateFormat as is, so formatDate and parseDate replace empty patterns before
        // calling here.
        return (pattern == null) ? new SimpleDateFormat(DATETIME_PATTERN) : new SimpleDateFormat(pattern);
    }

    /**
     * Both dates are cut to local midnight before subtracting, and the result is startDate minus
     * endDate in whole days. It is positive when startDate is the later one: start Jan 10 15:00
     * and end Jan 8 09:00 give 2.
     */
    public static int daysBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        long startMillis = startCal.getTimeInMillis();
        // Reusing startCal is harmless because startMillis has already been read from it.
        startCal.setTime(endDate);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        long endMillis = startCal.getTimeInMillis();
        return (int) ((startMillis - endMillis) / 86400000L);
    }

    /**
     * Both Calendar arguments are changed in place: their time fields are set to midnight, so
     * callers lose their original times. The swap orders them, and the result is the absolute
     * number of whole days.
     */
    public static int daysBetweenCalendars(Calendar cal1, Calendar cal2) {
        Calendar start = cal1, end = cal2;
        if (cal1.after(cal2)) {
            start = cal2;
            end = cal1;
        }
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        long startMillis = start.getTimeInMillis();
        long endMillis = end.getTimeInMillis();
        return Math.abs((int) ((startMillis - endMillis) / 86400000L));
    }

    /**
     * Unlike daysBetween, this returns end minus start, so "2024-03-01" to "2024-03-04" gives 3.
     * Any exception while parsing returns 0, which looks the same as two equal dates.
     */
    public static int daysBetweenStrings(String startString, String endString) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        Date datebegin = null;
        Date dateend = null;
        try {
            datebegin = dfs.parse(startString);
            dateend = dfs.parse(endString);
        } catch (Exception exception) {
            return 0;
        }
        long between = (dateend.getTime() - datebegin.getTime()) / 86400000L;
        return (int)between;
    }

    /**
     * Returns end minus start in whole seconds, truncated toward zero: "2024-01-01 00:00:00" to
     * "2024-01-01 00:01:30" gives 90. A ParseException is printed and the result stays 0.
     */
    public static long secondsBetween(String startString, String endString) {
        long seconds = 0L;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startTime = dateFormat.parse(startString);
            Date endTime = dateFormat.parse(endString);
            seconds = (endTime.getTime() - startTime.getTime()) / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * Epoch milliseconds of today's local midnight.
     */
    public static long getTodayStartMillis() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        todayStart.add(Calendar.DAY_OF_MONTH, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * Midnight on day 1 of the current month, wrapped as java.sql.Date around the same millisecond
     * value.
     */
    public static java.sql.Date getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new java.sql.Date(calendar.getTime().getTime());
    }

    /**
     * Going to day 1, forward one month and back one day lands on the current month's last day. On
     * 2024-02-15 this runs 02-01, then 03-01, then 02-29. The current time of day is kept, not
     * cleared.
     */
    public static java.sql.Date getLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new java.sql.Date(calendar.getTime().getTime());
    }

    /**
     * With no format the result includes the time, as in "2024-02-01 00:00:00".
     */
    public static String getFirstDayOfMonth(String returnFormat) {
        java.sql.Date date = getFirstDayOfMonth();
        if (returnFormat != null && returnFormat.length() > 0)
            return formatDate(date, returnFormat);
        return formatDateTime(date);
    }

    /**
     * With no format the time portion shows the current clock time, because getLastDayOfMonth does
     * not clear it.
     */
    public static String getLastDayOfMonth(String returnFormat) {
        java.sql.Date date = getLastDayOfMonth();
        if (returnFormat != null && returnFormat.length() > 0)
            return formatDate(date, returnFormat);
        return formatDateTime(date);
    }

    /**
     * Zero for both year and month tells getDaysInMonthOfYear to keep the current ones.
     */
    public static int getDaysInCurrentMonth() {
        return getDaysInMonthOfYear(0, 0);
    }

    /**
     * getActualMaximum takes leap years into account, so February 2024 gives 29.
     */
    public static int getDaysInMonthOf(Calendar a) {
        return (a == null) ? 0 : a.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysInMonthOf(Date a) {
        return (a == null) ? 0 : getDaysInMonthOf(toCalendar(a));
    }

    /**
     * month is 1-based here; 0 or less keeps the current month.
     */
    public static int getDaysInMonthOfMonth(int month) {
        return getDaysInMonthOfYear(0, month);
    }

    /**
     * Day 1 is set before the month changes so that a large current day cannot overflow. Without
     * it, on Jan 31 a request for month 2 would be read as Feb 31, which rolls into March. Because
     * the calendar is lenient, month 13 becomes January of the next year.
     */
    public static int getDaysInMonthOfYear(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (year > 0)
            calendar.set(Calendar.YEAR, year);
        if (month > 0)
            calendar.set(Calendar.MONTH, month - 1);
        return getDaysInMonthOf(calendar);
    }

    /**
     * The week number follows the default locale's rules for the first day of the week and the
     * minimal days in week one.
     */
    public static int getCurrentWeekOfYear() {
        return getWeekOfYear(new Date());
    }

    public static int getWeekOfYearOf(Calendar a) {
        return (a == null) ? 0 : a.get(Calendar.WEEK_OF_YEAR);
    }

    public static int getWeekOfYear(Date a) {
        return (a == null) ? 0 : getWeekOfYearOf(toCalendar(a));
    }

    /**
     * dayOfWeek takes Calendar's constants (SUNDAY = 1 through SATURDAY = 7). The time of day
     * stays at the current clock time, and a year of 0 or less keeps the current year.
     */
    public static Date getDateOfWeek(int year, int week, int dayOfWeek) {
        Calendar calenda = Calendar.getInstance();
        if (year > 0)
            calenda.set(Calendar.YEAR, year);
        calenda.set(Calendar.WEEK_OF_YEAR, week);
        calenda.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calenda.getTime();
    }

    /**
     * Calendar numbers Sunday as 1 and Monday as 2, so Sunday is raised to 8 to count it as the
     * last day of a Monday-started week. On a Sunday the shift is 2 - 8 = -6 days; on a Wednesday
     * (4) it is -2. The result is then cut to midnight.
     */
    public static Date getThisWeekMonday() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        if (week == Calendar.SUNDAY)
            week += 7;
        cal.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - week);
        return getDayStartTimestamp(cal.getTime());
    }

    /**
     * Monday midnight plus six days is Sunday, which is then pushed to 23:59:59.999.
     */
    public static Date getWeekEndDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday());
        cal.add(Calendar.DAY_OF_WEEK, 6);
        return getDayEndTimestamp(cal.getTime());
    }

    /**
     * A null date means now. Setting all six fields keeps the date and replaces only the clock
     * time.
     */
    public static Timestamp getDayEndTimestamp(Date date) {
        Calendar cal = Calendar.getInstance();
        if (date != null)
            cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return new Timestamp(cal.getTimeInMillis());
    }

    /**
     * Same as getDayEndTimestamp but pinned to 00:00:00.000.
     */
    public static Timestamp getDayStartTimestamp(Date date) {
        Calendar cal = Calendar.getInstance();
        if (date != null)
            cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return new Timestamp(cal.getTimeInMillis());
    }

    public static Date toDate(Calendar a) {
        return (a == null) ? null : a.getTime();
    }

    public static Date toDateFromMillis(long a) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(a);
        return cal.getTime();
    }

    /**
     * A null date gives null, and a null or empty format means "yyyy-MM-dd HH:mm:ss". A new
     * SimpleDateFormat per call matters because that class is not thread-safe.
     */
    public static String formatDate(Date a, String format) {
        if (a == null)
            return null;
        SimpleDateFormat formater = createFormat((format == null || format.equals("")) ? "yyyy-MM-dd HH:mm:ss" : format);
        return formater.format(a);
    }

    /**
     * Takes a boxed Long so that a null value can map to a null result.
     */
    public static String formatMillis(Long a, String format) {
        if (a == null)
            return null;
        return formatDate(new Date(a.longValue()), format);
    }

    public static String formatMillisAsDate(long a, String format) {
        return formatDate(toDateFromMillis(a), format);
    }

    // The type of resultType selects the result: a Date, or a String in parseFormat.
    public static <T> T addDaysToDateGeneric(Date a, int days, String parseFormat, T resultType) {
        // A zero offset returns null, not the unchanged date, so addDaysToDate(d, 0) yields null.
        // If resultType is neither a Date nor a String, including null, the method also returns
        // null.
        if (a == null || days == 0)
            return null;
        if (parseFormat == null || parseFormat.equals(""))
            parseFormat = "yyyy-MM-dd HH:mm:ss";
        // toCalendar builds a new Calendar, so the caller's Date is not modified.
        Calendar cal = toCalendar(a);
        // Adding to DAY_OF_MONTH rolls over months and years: Jan 30 plus 5 days is Feb 4.
        cal.add(Calendar.DAY_OF_MONTH, days);
        if (resultType instanceof Date)
            return (T)cal.getTime();
        if (resultType instanceof String)
            return (T)formatDate(toDate(cal), parseFormat);
        return null;
    }

    /**
     * Same as addDaysToDateGeneric, but counts from the current moment; zero days again gives
     * null.
     */
    public static <T> T addDaysGeneric(int days, String parseFormat, T resultType) {
        Calendar cal = Calendar.getInstance();
        if (days == 0)
            return null;
        if (parseFormat == null || parseFormat.equals(""))
            parseFormat = "yyyy-MM-dd HH:mm:ss";
        cal.add(Calendar.DAY_OF_MONTH, days);
        if (resultType instanceof Date)
            return (T)cal.getTime();
        if (resultType instanceof String)
            return (T)formatDate(toDate(cal), parseFormat);
        return null;
    }

    /**
     * Counts from now. Calendar.add clamps the day to the target month, so Jan 31 plus 1 month
     * gives Feb 28 or 29, and zero months returns null.
     */
    public static <T> T addMonthsGeneric(int months, String parseFormat, T resultType) {
        if (months == 0)
            return null;
        if (parseFormat == null || parseFormat.equals(""))
            parseFormat = "yyyy-MM-dd HH:mm:ss";
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, months);
        if (resultType instanceof Date)
            return (T)cal.getTime();
        if (resultType instanceof String)
            return (T)formatDate(toDate(cal), parseFormat);
        return null;
    }

    /**
     * Unlike addMonthsGeneric, months == 0 returns the date itself. A null date returns null, as
     * in the day variants.
     */
    public static <T> T addMonthsGenericOfDate(Date a, int months, String parseFormat, T resultType) {
        if (a == null)
            return null;
        if (parseFormat == null || parseFormat.equals(""))
            parseFormat = "yyyy-MM-dd HH:mm:ss";
        Calendar cal = toCalendar(a);
        // Clamping applies here too: 2024-03-31 minus 1 month gives 2024-02-29.
        cal.add(Calendar.MONTH, months);
        if (resultType instanceof Date)
            return (T)cal.getTime();
        if (resultType instanceof String)
            return (T)formatDate(toDate(cal), parseFormat);
        return null;
    }

    /**
     * The current-time string serves only to pick the String result type; its value is ignored.
     */
    public static String addDaysAsString(int days) {
        return addDaysGeneric(days, null, getNowDateTimeString());
    }

    /**
     * Passing a Date sample gives a Date result; zero days returns null.
     */
    public static Date addDaysToNow(int days) {
        return addDaysGeneric(days, null, new Date());
    }

    public static String addMonthsAsString(int months) {
        return addMonthsGeneric(months, null, getNowDateTimeString());
    }

    /**
     * Years become twelve months each, with a date-only result: 2024-02-29 plus 1 year gives
     * "2025-02-28".
     */
    public static String addYearsAsString(Date a, int years) {
        return addMonthsAsDateString(a, years * 12);
    }

    /**
     * Each quarter is three months; zero quarters returns the same date as a string.
     */
    public static String addQuartersAsString(Date a, int quarters) {
        return addMonthsAsDateString(a, quarters * 3);
    }

    public static Date addMonthsToNow(int months) {
        return addMonthsGeneric(months, null, new Date());
    }

    /**
     * The result is a String in the default "yyyy-MM-dd HH:mm:ss" pattern.
     */
    public static String addMonthsAsDateTimeString(Date a, int months) {
        return addMonthsGenericOfDate(a, months, null, getNowDateTimeString());
    }

    /**
     * The sample is the date formatted as text, which selects String output; a null date returns
     * null before the sample is ever looked at.
     */
    public static String addMonthsAsDateString(Date a, int months) {
        return addMonthsGenericOfDate(a, months, "yyyy-MM-dd", formatDate(a, "yyyy-MM-dd"));
    }

    public static Date addMonthsToDate(Date a, int months) {
        return addMonthsGenericOfDate(a, months, null, new Date());
    }

    public static String addDaysAsStringOf(Date a, int days) {
        return addDaysToDateGeneric(a, days, null, getNowDateTimeString());
    }

    /**
     * The output is date-only; zero days returns null, as in addDaysToDateGeneric.
     */
    public static String addDaysAsDateString(Date a, int days) {
        return addDaysToDateGeneric(a, days, "yyyy-MM-dd", formatDate(a, "yyyy-MM-dd"));
    }

    public static Date addDaysToDate(Date a, int days) {
        return addDaysToDateGeneric(a, days, null, new Date());
    }

    public static String getNowString(String format) {
        return formatDate(new Date(), format);
    }

    public static String getNowDateTimeString() {
        return formatDateTime(new Date());
    }

    public static String formatDateTime(Date value) {
        return formatDate(value, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Text that cannot be parsed makes parseDate return null, and formatDate then returns null.
     * reformatDate("20240305", "yyyyMMdd", "yyyy/MM/dd") gives "2024/03/05".
     */
    public static String reformatDate(String dateString, String currentFormat, String targetFormat) {
        return formatDate(parseDate(dateString, currentFormat), targetFormat);
    }

    public static String reformatDateTime(String dateString, String format) {
        return reformatDate(dateString, "yyyy-MM-dd HH:mm:ss", format);
    }

    /**
     * The ParsePosition overload returns null on failure instead of throwing, and it ignores any
     * characters after the parsed part. The formatter is lenient, so "2024-02-30" with
     * "yyyy-MM-dd" parses as March 1.
     */
    public static Date parseDate(String dateString, String configuredFormat) {
        if (dateString == null)
            return null;
        SimpleDateFormat parser = null;
        if (configuredFormat == null || configuredFormat.equals(""))
            parser = createDefaultFormat();
        else
            parser = createFormat(configuredFormat);
        return parser.parse(dateString, new ParsePosition(0));
    }

    public static Calendar toCalendar(Date a) {
        if (a == null)
            return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(a);
        return cal;
    }

    /**
     * Sets DAY_OF_YEAR and lets the lenient calendar roll over the year end: on 2024-12-31 (day
     * 366) an offset of 1 gives day 367, which is 2025-01-01. The time of day is kept, and unlike
     * addDaysAsString, an offset of 0 returns now rather than null.
     */
    public static String getDayOffsetString(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + offsetDays);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Reads and writes "yyyy-MM-dd". Unparseable text or zero days returns null.
     */
    public static String addDaysToString(String a, int days) {
        return addDaysAsDateString(parseDate(a, "yyyy-MM-dd"), days);
    }

    /**
     * Zero months returns the input date reformatted, and unparseable text returns null.
     */
    public static String addMonthsToString(String a, int months) {
        return addMonthsAsDateString(parseDate(a, "yyyy-MM-dd"), months);
    }

    public static String addYearsToString(String a, int years) {
        return addYearsAsString(parseDate(a, "yyyy-MM-dd"), years);
    }

    public static String addQuartersToString(String a, int quarters) {
        return addQuartersAsString(parseDate(a, "yyyy-MM-dd"), quarters);
    }

    /**
     * Only the date is printed, so the time of day left in the calendar has no effect.
     */
    public static String getFirstDayOfCurrentMonthString() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return simpledateformat.format(calendar.getTime());
    }

    public static String getLastDayOfCurrentMonthString() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpledateformat.format(calendar.getTime());
    }

    /**
     * Day 1 minus one day is the last day of the previous month, across year ends as well: from
     * any day in January this gives Dec 31 of the prior year.
     */
    public static String getLastDayOfPreviousMonthString() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return simpledateformat.format(calendar.getTime());
    }

    /**
     * The month is subtracted before the day is set to 1. add clamps the day (Mar 31 becomes Feb
     * 29), and day 1 then lands in the previous month either way.
     */
    public static String getFirstDayOfPreviousMonthString() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return simpledateformat.format(calendar.getTime());
    }

    /**
     * Moving ahead one month before reading getActualMaximum gives the next month's length: on
     * 2024-01-31 the add clamps to Feb 29, and the maximum of 29 then applies to February.
     */
    public static String getLastDayOfNextMonthString() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpledateformat.format(calendar.getTime());
    }

    /**
     * Both ends count as inside: an exact match with b or c returns true, and other values must be
     * strictly after b and before c. If b is later than c, only those two exact matches return
     * true. A ParseException is printed and gives false.
     */
    public static boolean isBetween(String a, String b, String c, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        Date date = null;
        Date date2 = null;
        Date date3 = null;
        try {
            date = df.parse(a);
            date2 = df.parse(b);
            date3 = df.parse(c);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (date.getTime() == date2.getTime() || date.getTime() == date3.getTime())
            return true;
        Calendar start = Calendar.getInstance();
        start.setTime(date);
        Calendar end = Calendar.getInstance();
        end.setTime(date2);
        Calendar end2 = Calendar.getInstance();
        end2.setTime(date3);
        return (start.after(end) && start.before(end2));
    }

    // Months before the current one move 13 months ahead, others one month; returns that month's last day.
    public static String getBillingEndDate(String paidMonth) {
        if (TextUtils.isEmpty(paidMonth))
            return null;
        Date pm = parseDate(paidMonth, "yyyyMM");
        // Midnight on the 1st of the current month. A paid month equal to the current one is not
        // before it, so it takes the two-month branch.
        long this_month = getFirstDayOfMonth().getTime();
        Calendar end = Calendar.getInstance();
        end.setTime(pm);
        end.set(Calendar.DAY_OF_MONTH, 1);
        // With now in March 2024, "202401" runs 2024-01-01, then +14 months to 2025-03-01, then -1
        // day to 2025-02-28. "202403" runs +2 months to 2024-05-01 and then back to 2024-04-30.
        if (end.getTimeInMillis() < this_month) {
            end.add(Calendar.MONTH, 14);
        } else {
            end.add(Calendar.MONTH, 2);
        }
        end.add(Calendar.DAY_OF_MONTH, -1);
        java.sql.Date date = new java.sql.Date(end.getTime().getTime());
        // The parsed "yyyyMM" value sits at midnight, so the text ends in "00:00:00", for example
        // "2025-02-28 00:00:00".
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Whole days are split off first, so the hours are the remainder (0–23). The map holds only
     * the keys "hour", "minute" and "second", each zero-padded to two digits below 10. For
     * 90,061,000 ms (1 day, 1 h, 1 min, 1 s) it gives "01", "01" and "01".
     */
    public static Map<String, String> getDurationParts(long diff) {
        Map<String, String> map = new HashMap<>();
        long days = diff / 86400000L;
        long hours = (diff - days * 86400000L) / 3600000L;
        long minutes = (diff - days * 86400000L - hours * 3600000L) / 60000L;
        long seconds = (diff - days * 86400000L - hours * 3600000L - minutes * 60000L) / 1000L;
        String hourStr = "";
        if (hours < 10L) {
            hourStr = hourStr + "0";
        }
        hourStr = hourStr + hours;
        String minuteStr = "";
        if (minutes < 10L) {
            minuteStr = minuteStr + "0";
        }
        minuteStr = minuteStr + minutes;
        String secondStr = "";
        if (seconds < 10L) {
            secondStr = secondStr + "0";
        }
        secondStr = secondStr + seconds;
        String dayStr = "";
        if (days < 0L) {
            dayStr = dayStr + "0";
        }
        dayStr = dayStr + days;
        map.put("hour", hourStr);
        map.put("minute", minuteStr);
        map.put("second", secondStr);
        return map;
    }

    /**
     * Breaks the span into days, then the remainders in hours, minutes, seconds and milliseconds,
     * labelled with the Chinese words for each unit after a CRLF line break. A span of 90,061,500
     * ms gives 1 day, 1 hour, 1 minute, 1 second and 500 ms. A null or empty why becomes an empty
     * prefix.
     */
    public static String formatDuration(String why, Date startDate, Date endDate) {
        if (why == null || "".equals(why))
            why = "";
        long l = endDate.getTime() - startDate.getTime();
        long day = l / 86400000L;
        long hour = l / 3600000L - day * 24L;
        long min = l / 60000L - day * 24L * 60L - hour * 60L;
        long s = l / 1000L - day * 24L * 60L * 60L - hour * 60L * 60L - min * 60L;
        long ms = l - 86400000L * day - 3600000L * hour - 60000L * min - 1000L * s;
        return why + "\r\n时间: " + day + "天" + hour + "小时 " + min + "分钟" +
                s + "秒" + ms + "毫秒";
    }
}
