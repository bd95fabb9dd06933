/*
 * Converts between the app's "yyyy-MM-dd'T'HH:mm:ss" strings, Date and Calendar values, and
 * display text. Each method builds fresh SimpleDateFormat objects, so calls share no formatter
 * state; most use Locale.US and the device's default time zone. String-input methods that catch
 * ParseException print the trace and return a fallback: "" in most, null from the split methods,
 * false from the age checks, and "Date Parse Error!" from formatRelativeDate. The other
 * string-input methods throw it to the caller. Parsing is lenient and reads only a leading match,
 * so "2023-05-01T14:05:00.000Z" parses with its tail ignored, and "2023-02-30T00:00:00" rolls over
 * to 2 March.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.util.Log;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {


    /**
     * Example: "2023-05-01T14:05:00" gives "02:05 PM", because hh is the 12-hour clock and aa the
     * AM/PM marker.
     */
    public static String formatTimeOfString(String inDateStr){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * Gives "01 May 2023" for "2023-05-01T14:05:00", the same output as formatDateFull,
     * formatLongDateString and the Date-based formatDayMonthYearDate.
     */
    public static String formatDayMonthYear(String inDateStr){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    public static String formatDateFull(String inDateStr){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }


    /**
     * Keeps only the four-digit year, for example "2023", or returns "" when the input does not
     * parse.
     */
    public static String formatYearOfString(String inDateStr){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * Same 12-hour text as formatTimeOfString, but from a Date, so there is no parse step and no
     * fallback.
     */
    public static String formatTime(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
        String time = sdf.format(date);
        return time;
    }

    /**
     * Unlike most string methods here, a parse failure reaches the caller as ParseException; the
     * split methods rely on this to return null.
     */
    public static Date parseIsoDate(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        return sdf.parse(date);
    }

    /**
     * Gives "T14:05:00". Appended to formatIsoDate's "2023-05-01", it rebuilds the full formatIso
     * form.
     */
    public static String getTimeSuffix(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("'T'HH:mm:ss", Locale.US);
        String time = sdf.format(date);
        return time;
    }

    public static String formatDayOfMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * Uses the 24-hour clock, for example "01 May 2023, 14:05".
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.US);
        return sdf.format(date);
    }

    /**
     * Expects a date-only "yyyy-MM-dd" string; a full date-time also parses, because its time part
     * is trailing text. Gives "01 May 2023".
     */
    public static String formatDayMonthAbbrev(String iso) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(iso);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    public static String formatDayName(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.US);
        return format.format(date);
    }

    public static String formatMonthAbbrev(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.US);
        return format.format(date);
    }

    /**
     * "MM" is zero-padded and 1-based, for example "05" for May, unlike Calendar.MONTH, which
     * counts from 0.
     */
    public static String formatMonthNumber(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM", Locale.US);
        return format.format(date);
    }

    public static String formatYear(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.US);
        return format.format(date);
    }

    public static String formatDayMonthYearDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        return format.format(date);
    }


    /**
     * Moves the caller's calendar to the first day of its month, keeping the time of day, before
     * formatting. Callers that reuse the calendar see that change.
     */
    public static String formatMonthStart(Calendar cal) {
        int minDate = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, minDate);
        return formatIso(cal.getTime());
    }

    /**
     * Uses the month's real length: a calendar in February 2024 becomes day 29 and gives
     * "2024-02-29T" followed by its time of day.
     */
    public static String formatMonthEnd(Calendar cal) {
        int maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, maxDate);
        return formatIso(cal.getTime());
    }

    public static String getOrdinalSuffix(String date) {
        // 10th to 19th always take "th"
        if (date.length() == 2 && date.charAt(0) == '1') {
            return "th";
        }

        // For two-digit input only the last digit counts: "21" gives "st", "02" gives "nd" and
        // "23" gives "rd". A one-digit string is used whole, and non-digit input throws
        // NumberFormatException from parseInt.
        String dayModified  = "";
        if (date.length() > 1){
            dayModified =  date.substring(1,date.length());
        }else{
            dayModified = date;
        }

        int day = Integer.parseInt(dayModified);

        if (day == 1)
            return "st";
        else if (day == 2)
            return "nd";
        else if (day == 3)
            return "rd";
        else
            return "th";
    }

    /**
     * month is 1-based, so 1 reads months[0], January, named in the default locale rather than
     * Locale.US. A month of 0 throws ArrayIndexOutOfBoundsException.
     */
    public static String getMonthName(int month) {
        String[] months = (new DateFormatSymbols()).getMonths();
        return months[month - 1];
    }

    public static String formatIsoDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String outDate = formatter.format(date);
        return outDate;
    }

    /**
     * The inverse of parseIsoDate; formatMonthStart and formatMonthEnd produce their results
     * through it.
     */
    public static String formatIso(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outDate = formatter.format(date);
        return outDate;
    }

    public static boolean isOlderThan18Hours(String inDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date inDateDate;
        try {
            inDateDate = formatter.parse(inDate);
            // Math.abs makes the check two-sided, so a time 19 hours in the future also counts as
            // older. 18 hours is 64,800,000 ms, well inside int range. Unparseable input returns
            // false.
            long diff = Math.abs((new Date()).getTime() - inDateDate.getTime());
            return (diff > 18 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isOlderThan24Hours(String inDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date inDateDate;
        try {
            inDateDate = formatter.parse(inDate);
            long diff = Math.abs((new Date()).getTime() - inDateDate.getTime());
            // 24 hours is 86,400,000 ms. Otherwise this matches isOlderThan18Hours, including the
            // two-sided difference and false on bad input.
            return (diff > 24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String convertIsoToDisplay(String isoDateString) throws ParseException {
        System.out.println(isoDateString);
        // Parsing needs milliseconds and a literal Z and reads the value as UTC, while the display
        // formatter uses the device zone. On a UTC+8 device, "2023-05-01T06:00:00.000Z" gives
        // "01/05/2023 02:00 PM". The input, the result and the zone ID are printed to standard
        // output.
        SimpleDateFormat iso8601_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso8601_format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date isoDate = iso8601_format.parse(isoDateString);

        SimpleDateFormat displayFormatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
        System.out.println(displayFormatter.format(isoDate));

        System.out.println(TimeZone.getDefault().getID());
        return displayFormatter.format(isoDate);
    }

    public static int getDayOfMonth(String inDateString) throws ParseException {
        SimpleDateFormat iso8601_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date isoDate = iso8601_format.parse(inDateString);

        SimpleDateFormat displayFormatter = new SimpleDateFormat("dd", Locale.US);
        // Parsing the formatted "dd" drops the leading zero, so the result is 1 to 31; getMonth
        // gives 1 to 12 the same way.
        return Integer.parseInt(displayFormatter.format(isoDate));
    }

    public static int getMonth(String inDateString) throws ParseException {
        SimpleDateFormat iso8601_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date isoDate = iso8601_format.parse(inDateString);
        SimpleDateFormat displayFormatter = new SimpleDateFormat("MM", Locale.US);
        return Integer.parseInt(displayFormatter.format(isoDate));
    }

    public static String getMonthAbbrevFromName(String inMonthString) throws ParseException {
        // Month-name parsing ignores case and accepts full or short names. The parsed Date falls
        // in 1970, but only its month is formatted, so "march" gives "Mar".
        SimpleDateFormat iso8601_format = new SimpleDateFormat("MMMMM", Locale.US);
        Date isoDate = iso8601_format.parse(inMonthString);
        SimpleDateFormat displayFormatter = new SimpleDateFormat("MMM", Locale.US);
        return displayFormatter.format(isoDate);
    }

    public static Date parseSlashDate(String date) throws ParseException {
        // Pairs with formatSlashDate, day first: "01/05/2023" parses as 1 May 2023 and formats
        // back unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return sdf.parse(date);
    }

    public static String formatSlashDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return sdf.format(date);

    }

    public static int getYear(String inDateString) throws ParseException {
        SimpleDateFormat iso8601_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date isoDate = iso8601_format.parse(inDateString);
        SimpleDateFormat displayFormatter = new SimpleDateFormat("yyyy", Locale.US);
        return Integer.parseInt(displayFormatter.format(isoDate));
    }

    /**
     * Returns {day, month, year, "HH:mm"} in that order, for example {"01","05","2023","14:05"},
     * or null if parsing fails. The four parts are also logged run together.
     */
    public static String[] splitDateParts(String inDateString) {
        String month, day, year;
        String hour;
        String[] dateParts = null;
        try {
            Date date = DateUtils.parseIsoDate(inDateString);
            year = new SimpleDateFormat("yyyy", Locale.US).format(date);
            month = new SimpleDateFormat("MM", Locale.US).format(date);
            day = new SimpleDateFormat("dd", Locale.US).format(date);
            hour = new SimpleDateFormat("HH:mm", Locale.US).format(date);

            Log.i("Clockdata", year + month + day + hour);
            dateParts = new String[]{day, month, year, hour};
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateParts;
    }

    /**
     * Same result shape as splitDateParts, but its formatters use the default locale instead of
     * Locale.US.
     */
    public static String[] splitDateTimeParts(String inDateString) {
        String month, day, year;
        String hour;
        String[] dateParts = null;
        try {
            Date date = DateUtils.parseIsoDate(inDateString);
            year = new SimpleDateFormat("yyyy").format(date);
            month = new SimpleDateFormat("MM").format(date);
            day = new SimpleDateFormat("dd").format(date);
            hour = new SimpleDateFormat("HH:mm").format(date);

            Log.i("Clockdata", year + month + day + hour);
            dateParts = new String[]{day, month, year, hour};
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateParts;
    }

    /**
     * Drops the time: "2023-05-01T14:05:00" gives "2023-05-01". parseDate below does the reverse.
     */
    public static String toIsoDate(String inDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }
    /**
     * Adds midnight: "2023-05-01" gives "2023-05-01T00:00:00", which the ISO-based methods in this
     * class then accept.
     */
    public static String parseDate(String inDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    public static String formatDateTimeString(String inDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * Both patterns come from the caller. Only ParseException is caught, so an invalid pattern's
     * IllegalArgumentException from the SimpleDateFormat constructor still propagates. Unparseable
     * input gives "".
     */
    public static String reformatDate(String inDate,String pattern,String requiredPattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat(requiredPattern, Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    public static String formatFullDateValue(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        String time = sdf.format(date);
        return time;
    }

    public static String formatLongDateString(String inDate){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    public static String formatLongDateValue(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        String time = sdf.format(date);
        return time;
    }

    /**
     * Gives the full English month, for example "May", and also logs it.
     */
    public static String getFullMonthName(String inDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.US);
            outTime = sdf.format(date);
            Log.i("PCONVERT", outTime + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * Returns from inside the try, so a parse failure falls through to "".
     */
    public static String getMonthAbbrevString(String inDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.US);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatShortDate(String inDate){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;

    }

    /**
     * Gives the three-letter English day name, for example "Mon" for "2023-05-01T14:05:00".
     */
    public static String getDayName(String inDate){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * Gives zero-padded text, for example "01", unlike getDayOfMonth, which returns the int 1.
     */
    public static String getDayString(String inDate){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outTime = "";
        Date date;
        try {
            date = formatter.parse(inDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.US);
            outTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * d is unpadded, for example "May 1, 2023".
     */
    public static String formatMonthDayYear(Date date) {
      SimpleDateFormat  sdf = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        return  sdf.format(date);
    }

    /**
     * Returns date relative to today e.g. display "Today" instead of today's date
     */
    public static String formatRelativeDate(String inDateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String outDate = "Date Parse Error!";
        Date inDate;
        Date today = new Date();
        try {
            inDate = formatter.parse(inDateStr);
            // Both dates are reduced to "yyyy-MM-dd" in the device zone. Any time on the same
            // local calendar day gives "Today", while yesterday gives, for example, "Apr 30,
            // 2023".
            if (formatIsoDate(inDate).equals(formatIsoDate(today)))return "Today";
            outDate = formatMonthDayYear(inDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outDate;
    }

    /**
     * Setting day 1 first keeps the month from overflowing: called on 31 January, month index 1
     * would otherwise resolve to 3 March. monthIndex is 0-based like Calendar.MONTH, and the year
     * and time of day stay current.
     */
    public static Calendar getCalendarForMonth(int monthIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, monthIndex);
        return calendar;
    }

    /**
     * "dd MMM yyyy", e.g. "01 May 2023".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
    }

    /**
     * An ISO date-time as "dd MMM yyyy"; an unparseable input gives "".
     */
    public static String formatDate(String inDate) {
        return formatShortDate(inDate);
    }

    /**
     * The day of the month of an ISO date-time, e.g. "01"; an unparseable input gives "".
     */
    public static String getDayNumber(String inDate) {
        return getDayString(inDate);
    }

    /**
     * The first day of the calendar's month as an ISO date-time; the calendar is changed to it.
     */
    public static String getMonthStartDate(Calendar cal) {
        return formatMonthStart(cal);
    }

    /**
     * The last day of the calendar's month as an ISO date-time; the calendar is changed to it.
     */
    public static String getMonthEndDate(Calendar cal) {
        return formatMonthEnd(cal);
    }

    /**
     * A month name in any case, e.g. "MARCH", as it is written in English: "March".
     */
    public static String formatMonthName(String monthName) throws ParseException {
        // Text that is not a month name throws ParseException to the caller.
        Date month = new SimpleDateFormat("MMMM", Locale.US).parse(monthName);
        return new SimpleDateFormat("MMMM", Locale.US).format(month);
    }

    /**
     * A time stamp for file names, e.g. "20230501_140500".
     */
    public static String getFileTimestamp(Date date) {
        // The fields run from largest to smallest with fixed widths, so these stamps sort in time
        // order as plain text.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date);
    }

}
