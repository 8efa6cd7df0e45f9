/*
 * Static helpers that format and parse dates, turn amounts and exchange rates into display text,
 * check text, convert screen units, and wrap a few Android and file calls. The only shared state
 * is the timeZone constant. The SimpleDateFormat helpers and getCalendar use that fixed zone,
 * while the DateUtils helpers use the device zone, so the two groups can disagree near midnight.
 * The amount formatters print "***" for the exact value that isValueMasked checks.
 */
package com.alvador.fibank.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.util.logger.FibLog;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.lang3.text.WordUtils;
import org.apache.commons.lang3.time.DateUtils;

public final class FibUtilities {
    private static final String LOG_TAG = FibUtilities.class.getSimpleName();

    /**
     * Fixed zone used by getCalednarServer, getCalendar and the formatters that set a zone;
     * formatDateWithNullAndLocale, getYesterdayDate and the DateUtils helpers use the device
     * default zone instead.
     */
    private static final String timeZone = "Europe/Sofia";

    public static Date getCurrTime() {
        return Calendar.getInstance().getTime();
    }

    public static Calendar getCurrCallendar() {
        return Calendar.getInstance();
    }

    public static Calendar getCalednarServer() {
        return Calendar.getInstance(TimeZone.getTimeZone(timeZone));
    }

    public static Date getCurrTimeServer() {
        return getCalednarServer().getTime();
    }

    /**
     * Gives the same result as longToDate, but takes a primitive, so it cannot fail unboxing a
     * null.
     */
    public static Date getTime(long UTCDate) {
        Calendar calednar = Calendar.getInstance();

        calednar.setTimeInMillis(UTCDate);

        return calednar.getTime();
    }

    public static Long textToLongDate(String date) {
        // Accepts only the yyyy-MM-dd shape and throws DateTimeParseException on anything else;
        // the result is epoch milliseconds at midnight UTC, e.g. the day after the epoch day gives
        // 86400000.
        LocalDate localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        return Long.valueOf(localDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
    }

    public static Date longToDate(Long date) {
        Calendar calednar = Calendar.getInstance();

        calednar.setTimeInMillis(date);

        return calednar.getTime();
    }

    public static String dateToShortDate(Date date) {
        return formatDate(date, "dd/MM/yyyy");
    }

    public static Date integersToDate(int year, int month, int day) {
        Date date = null;

        try {
            Calendar calednar = Calendar.getInstance();

            // Month is zero-based as in Calendar; hour, minute, second and millisecond keep the
            // current moment's values, and the lenient calendar rolls over out-of-range input,
            // e.g. day 32 of month 0 becomes day 1 of month 1.
            calednar.set(year, month, day);

            date = calednar.getTime();
        } catch (Exception e) {
            return null;
        }

        return date;
    }

    public static String dateWithTextMonth(Date date) {
        // Month abbreviations follow the device locale, and the date is shown in the device zone;
        // a null date yields the literal text "null".
        return formatDateWithNullAndLocale(date, "dd MMM yyyy", Locale.getDefault());
    }

    public static String dateToShortDateWithNull(Date date) {
        return formatDateWithNull(date, "dd/MM/yyyy");
    }

    public static String dateToLongDate(Date date) {
        return formatDate(date, "dd.MM.yyyy HH:mm");
    }

    public static String dateToLongLines(Date date) {
        return formatDate(date, "dd/MM/yyyy HH:mm");
    }

    public static String dateToShortDateDots(Date date) {
        return formatDate(date, "dd.MM.yyyy");
    }

    public static String dateToMonthAndYear(Date date) {
        return formatDate(date, "MM/yyyy");
    }

    public static String dateToMonthAndYearShort(Date date) {
        // The formatted text is seven characters, "MM/yyyy"; characters 0 to 2 give the month and
        // slash and 5 to 6 give the last two year digits, so the result reads "MM/yy". A null date
        // makes formatDate return "", and substring then throws StringIndexOutOfBoundsException.
        String dateStr = formatDate(date, "MM/yyyy");
        String show_short_month = dateStr.substring(0, 3);
        String show_year = dateStr.substring(5, 7);
        show_short_month = show_short_month + show_year;
        return show_short_month;

    }

    public static String dateToMonthText(Date date) {
        return formatDate(date, "MMM");
    }

    public static String dateToDateAndMonth(Date date) {
        return formatDate(date, "dd/MM");
    }

    public static String dateToDay(Date date) {
        return formatDate(date, "d");
    }

    public static String dateToTime(Date date) {
        return formatDate(date, "HH:mm");
    }

    public static String dateToLongTime(Date date) {
        return formatDate(date, "HH:mm:ss");
    }

    public static String dateToLongTimeTwelveHours(Date date) {
        // hh is the 12-hour clock and aa the Locale.US marker, e.g. "03:05 PM".
        return formatDate(date, "hh:mm aa");
    }

    public static String dateToLongTimeNew(Date date) {
        // HH keeps the 24-hour clock while a still appends the marker, so an afternoon time reads
        // like "15:05 PM".
        return formatDate(date, "HH:mm a");
    }

    public static boolean isWeekend(Date date) {
        // The weekday is judged in timeZone, not on the device clock's zone.
        Calendar calednar = getCalednarServer();

        calednar.setTime(date);

        return (calednar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calednar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return DateUtils.isSameDay(date1, date2);
    }

    public static Date beginingOfDay(Date date) {
        // DateUtils.truncate works on a device-zone calendar, so this is local midnight on the
        // device.
        return DateUtils.truncate(date, Calendar.DAY_OF_MONTH);
    }

    public static Date beginingOfNextDay(Date date) {
        // Adding a calendar day after truncating keeps the result at midnight even across a
        // daylight-saving change, where the gap is 23 or 25 hours.
        return DateUtils.addDays(DateUtils.truncate(date, Calendar.DAY_OF_MONTH), 1);
    }

    public static Date beginningOfWeek(Date date) {
        Calendar c = getCalendar(date);

        // Steps back in the fixed zone at most six times; the clock time is kept, so the result is
        // Monday at the same time, not Monday midnight.
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DATE, -1);
        }

        return c.getTime();
    }

    public static Date beginningOfMonth(Date date) {
        Calendar c = getCalendar(date);

        // The actual minimum of DAY_OF_MONTH is 1 for the Gregorian calendar, so this moves to day
        // 1 of the given month, keeping the time of day.
        c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));

        return c.getTime();
    }

    public static Date endingOfMonth(Date date) {
        Calendar c = getCalendar(date);

        // The maximum is read from c itself, so it follows the given month, e.g. 29 for February
        // in a leap year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

        return c.getTime();
    }

    public static Calendar getCalendar(Date date) {
        Calendar c = getCalednarServer();
        c.setTime(date);
        return c;
    }

    public static Date getTimeOnYearAgo(Date date) {
        Calendar c = DateUtils.toCalendar(date);
        c.add(Calendar.YEAR, -1);
        return c.getTime();
    }

    public static Date getTimeOneMonthAgo(Date date) {
        Calendar c = DateUtils.toCalendar(date);
        // Calendar.add clamps to the shorter month, so May 31 becomes April 30;
        // getTimeOneMonthAfter clamps the same way.
        c.add(Calendar.MONTH, -1);
        return c.getTime();
    }

    public static Date getTimeOneWeekAgo(Date date) {
        Calendar c = DateUtils.toCalendar(date);
        // A WEEK_OF_YEAR step moves exactly seven days, keeping the weekday and the clock time.
        c.add(Calendar.WEEK_OF_YEAR, -1);
        return c.getTime();
    }

    public static Date getTimeOneMonthAfter(Date date) {
        Calendar c = DateUtils.toCalendar(date);
        c.add(Calendar.MONTH, 1);
        return c.getTime();
    }

    public static Date getTimeOneWeekAfter(Date date) {
        Calendar c = DateUtils.toCalendar(date);
        c.add(Calendar.WEEK_OF_YEAR, 1);
        return c.getTime();
    }

    public static String dateToShortMonth(Calendar calendar) {
        // Unlike formatDate, the month name follows the device locale and is upper-cased in it.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM");
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.format(calendar.getTime()).toUpperCase();
    }

    public static String dateToDayOfMonth(Calendar calendar) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.format(calendar.getTime());
    }

    /**
     * @param fromdate Inclusive
     * @param todate   Inclusive
     */
    public static int getDifferenceDays(Date fromdate, Date todate) {
        if (fromdate == null || todate == null) {
            return 0;
        }

        // This counts whole days truncated toward zero, plus one so that both ends count. The same
        // instant gives 1, and two midnights a day apart give 86400000 / 86400000 + 1 = 2. A
        // todate a full day or more before fromdate gives zero or less.
        return (int) ((todate.getTime() - fromdate.getTime()) / (1000 * 60 * 60 * 24) + 1);
    }

    public static Date getYesterdayDate() {
        Calendar calednar = Calendar.getInstance();

        // The base date comes from the session manager, not the device clock; one day is
        // subtracted on a device-zone calendar.
        calednar.setTime(ConfigBeans.getInstance().getSessionManager().getServerDate());
        calednar.add(Calendar.DATE, -1);
        return calednar.getTime();
    }

    public static String getAccountingFormat(double price) {
        // Separators come from the device locale, e.g. "1,234.50" in US English and "1.234,50" in
        // German.
        final NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        nf.setGroupingUsed(true);

        // Exact double comparison: only this value becomes "***", and values near it are formatted
        // normally.
        if (price == -9.999999999E9) {
            return "***";
        } else {
            if (android.os.Build.VERSION.SDK_INT > 8) {
                // setRoundingMode is only called above API 8. HALF_UP rounds to the nearest, so
                // 1.001 becomes "1.00".
                nf.setRoundingMode(RoundingMode.HALF_UP);
            }
            return nf.format(price);
        }
    }

    public static String formatRateCode(double exchangeRate) {
        // US symbols with '.' forced make the output the same on every device locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');

        // The # makes the integer part optional, so 0.5 prints as ".50000" while 1.95583 prints as
        // "1.95583".
        DecimalFormat df = new DecimalFormat("#.00000", symbols);
        df.setMinimumFractionDigits(5);

        return df.format(exchangeRate);
    }

    /**
     * Customize format - otdelqt na hilqdite s interval i s " " (probel)
     * Pri otdelqnet na hilqdnata chast ot desetichnata se slaga "."
     */
    public static String ndGetAccountingFormat(double price) {
        final NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        nf.setGroupingUsed(true);

        if (price == -9.999999999E9) {
            return "***";
        } else {
            if (Build.VERSION.SDK_INT > 8) {
                // HALF_UP here, as in getAccountingFormat.
                nf.setRoundingMode(RoundingMode.HALF_UP);
            }

            String calculatedprice = nf.format(price).replace(",", ".");
            String chelochast = "";
            StringBuilder desetichnaChast = new StringBuilder();

            for (int i = 0; i < calculatedprice.length(); i++) {
                if ((calculatedprice.indexOf(".") > i || calculatedprice.indexOf(".") <= 0)) {
                    chelochast = chelochast + calculatedprice.charAt(i);
                } else if (calculatedprice.indexOf(".") == i) {
                    // Vzema si tochkata (".") za desetichniq razdelitel
                    desetichnaChast = new StringBuilder(".");
                } else if (calculatedprice.indexOf(".") < i) {
                    desetichnaChast.append(calculatedprice.charAt(i));
                }
            }

            // A dot with a single digit after it, such as ".5", is padded to ".50".
            if (desetichnaChast.length() == 2) {
                desetichnaChast.append("0");
            }

            calculatedprice = chelochast + desetichnaChast.toString();

            String priceWithoutFloat = calculatedprice.replaceAll("\\.", "");

            int numberOfDotsInPrice = calculatedprice.length() - priceWithoutFloat.length();
            int indexOfDot = calculatedprice.lastIndexOf(".");

            // Only the decimal point is present
            if (numberOfDotsInPrice == 1) {
                // Only amounts below one thousand have a single dot, e.g. 5.5 gives "5.50".
                calculatedprice = chelochast + desetichnaChast.toString();
                calculatedprice = calculatedprice.replace(',', ' ');
            } else { //VNIMANIE: Tuk ima i sluchai s 2 tochki "." (primerno "1.000.000.00")
                // Each dot before the last is a group separator and becomes a space, so
                // "1.234.567" plus ".89" gives "1 234 567.89".
                String correctChelochast = calculatedprice.substring(0, indexOfDot);
                correctChelochast = correctChelochast.replaceAll("\\.", " "); // Za vsqka tochka da slaga probel

                calculatedprice = correctChelochast + calculatedprice.substring(indexOfDot);
            }

            return calculatedprice;
        }
    }

    public static String addPaddingForCardMaskNumber(final String separator, final String originalString, final int paddingSize, boolean isEuroGold) {
        // A null string and a paddingSize of zero or less both throw IllegalArgumentException with
        // the same message.
        if (originalString == null || paddingSize <= 0) {
            throw new IllegalArgumentException("The string which has to be seperated is null");
        }

        if (originalString.length() <= paddingSize) {
            // Do not need any separator. No separate at the begin of string
            return originalString;
        }

        final StringBuilder strBuilder = new StringBuilder(originalString);

        if (isEuroGold) {
            // The test i == 6 matches at most once, so "***" goes after the first six characters
            // only when the string has at least six.
            for (int i = originalString.length(); i > 0; i--) {
                if (i == 6) {
                    strBuilder.insert(i, "***");
                }
            }
        }

        // Inserting from the end backwards leaves the lower positions unshifted, so groups are
        // counted from the end, and a separator is also placed at the very end. With size 4 and "
        // ", "1234567890123456" becomes "1234 5678 9012 3456 ", and a 10-character string becomes
        // "12 3456 7890 ".
        for (int i = strBuilder.length(); i > 0; i -= paddingSize) {
            strBuilder.insert(i, separator);
        }

        return strBuilder.toString();
    }

    public static String getInputNumberFormat(double price) {
        final DecimalFormat nf = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        // These device-locale symbols replace the US ones, with only the decimal point forced to
        // '.'; without grouping the output looks like "1234.50".
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        nf.setDecimalFormatSymbols(otherSymbols);
        nf.setGroupingUsed(false);

        if (android.os.Build.VERSION.SDK_INT > 8) {
            nf.setRoundingMode(RoundingMode.HALF_UP);
        }
        return nf.format(price);
    }

    public static String getIntegerFormat(double price) {
        final DecimalFormat nf = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        // With no fraction digits and HALF_UP, 2.5 gives "3" and 1234.4 gives "1234".
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        nf.setDecimalFormatSymbols(otherSymbols);
        nf.setGroupingUsed(false);

        if (android.os.Build.VERSION.SDK_INT > 8) {
            nf.setRoundingMode(RoundingMode.HALF_UP);
        }

        return nf.format(price);
    }


    public static String getAccountingFormatWithPrefix(double price) {
        String priceValue = getAccountingFormat(price);
        // Zero, including -0.0, returns a fixed "0.00" whatever the locale; a positive value gets
        // "+", so 0.001 gives "+0.00"; a negative value keeps the formatter's minus sign.
        return (price == 0.00)
                ? "0.00"
                : (
                price == -9.999999999E9
                        ? "***"
                        : (price > 0.00
                        ? "+".concat(priceValue)
                        : priceValue
                )
        );
    }

    public static String getExchRateFormat(double price) {
        // String.format uses the default locale, so the decimal point may be a comma, unlike
        // formatRateCode; 1.5 gives "1.50000".
        return String.format("%.5f", price);
    }

    public static String getRateLotFormat(double price) {
        // Rounds half up without grouping, e.g. 2.5 gives "3".
        return String.format("%.0f", price);
    }

    public static String getFormat(int price) {
        return String.valueOf(price);
    }

    private static String formatDate(Date date, String format) {
        // A fresh formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared.
        if (date == null) {
            return "";
        } else {
            // Locale.US fixes month and AM/PM text to English, and the zone makes the output
            // wall-clock time in timeZone.
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);

            formatter.setTimeZone(TimeZone.getTimeZone(timeZone));

            return formatter.format(date);
        }
    }

    private static String formatDateWithNull(Date date, String format) {
        if (date == null) {
            return "null";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);

            formatter.setTimeZone(TimeZone.getTimeZone(timeZone));

            return formatter.format(date);
        }
    }

    private static String formatDateWithNullAndLocale(Date date, String format, Locale locale) {
        if (date == null) {
            return "null";
        } else {
            // No zone is set here, so the device default zone applies.
            SimpleDateFormat formatter = new SimpleDateFormat(format, locale);

            return formatter.format(date);
        }
    }

    public static Date parseDate(String date, String format) {
        if (date == null) {
            return null;
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone(timeZone));

            Date parsedDate = null;

            // A parse failure and a null argument both give null; the lenient parser rolls over
            // out-of-range fields, e.g. month 13.
            try {
                parsedDate = formatter.parse(date);
            } catch (ParseException e) {
                // Ignore
            }

            return parsedDate;
        }
    }

    public static String numberWithSpace(String priceValue) {

        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        double price = Double.parseDouble(priceValue);
        double amount = Math.round(price * 100.0) / 100.0;

        // Math.round gives two decimals, setScale pads them, and toPlainString avoids exponent
        // notation, so 1e7 gives "10000000.00".
        String calculatedprice = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        String chelochast = "";
        String desetichnaChast = "";

        for (int i = 0; i < calculatedprice.length(); i++) {
            if ((calculatedprice.indexOf(".") > i || calculatedprice.indexOf(".") <= 0)) {
                chelochast = chelochast + calculatedprice.charAt(i);
            } else {
                if (calculatedprice.indexOf(".") == i) {
                    desetichnaChast = ".";
                } else {
                    if (calculatedprice.indexOf(".") < i) {
                        desetichnaChast = desetichnaChast + calculatedprice.charAt(i);
                    }
                }
            }
        }

        BigInteger b = new BigInteger(chelochast);
        // BigInteger accepts a leading minus. %,d groups with the default locale's separator, and
        // only commas become spaces, so "1234567.89" becomes "1 234 567.89".
        String result = String.format("%,d", b);

        return (result + desetichnaChast).replace(',', ' ');
    }

    public static boolean isEmpty(String text) {
        // Throws NullPointerException on null; hasValue does the null check first.
        return text.length() == 0;
    }

    public static boolean hasValue(String text) {
        return text != null && !isEmpty(text);
    }

    public static boolean isTextLatin(String text) {
        // Matches only ASCII letters and spaces, with at least one character, so "" and accented
        // or Cyrillic letters fail.
        String atoz = "^[a-zA-Z ]+$";
        return Pattern.compile(atoz).matcher(text).matches();
    }

    public static boolean isTextInteger(String str) {
        try {
            // An empty string returns true because the loop never runs; null throws inside the try
            // and returns false. Character.isDigit also accepts non-ASCII digits.
            for (char c : str.toCharArray()) {
                if (!Character.isDigit(c)) {
                    return false;
                }
            }

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isNumeric(String str) {
        try {
            // Accepts whatever parseDouble does, including "NaN", "1e5" and surrounding
            // whitespace; null throws NullPointerException, which is not caught.
            Double.parseDouble(str);

            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String getPercentFormat(double price) {
        // 7.5 gives "7.50%" in US English and "7,50%" in German.
        final NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        nf.setGroupingUsed(false);

        if (android.os.Build.VERSION.SDK_INT > 8) {
            nf.setRoundingMode(RoundingMode.HALF_UP);
        }
        return nf.format(price) + "%";
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp      A value in dp (density independent pixels) unit which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int dpToPixels(int dp, Context context) {
        // Multiplies by the display density and truncates, e.g. 10 dp at density 2.625 gives 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent dp equivalent to px value
     */
    public static int convertPixelsToDp(int px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // At 480 dpi the factor is 3, so 1080 px gives 360 dp, with any fraction truncated.
        int dp = (int) ((float) px / (metrics.densityDpi / 160f));
        return dp;
    }

    /**
     * Returns the width in density independent pixels of activity
     * 1 dp = 1 px on a 160 dpi screen
     */
    public static int getScreenWidthDP(Activity activity, Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The pixel count comes from the activity's default display, while the density comes from
        // context.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int widthDP = convertPixelsToDp(displayMetrics.widthPixels, context);

        return widthDP;
    }

    /**
     * Returns the width in device specific pixels of activity
     */
    public static int getScreenWidthPX(Activity activity, Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    /**
     * Returns the height in density independent pixels of activity
     */
    public static int getScreenHeightDP(Activity activity, Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int heightDP = convertPixelsToDp(displayMetrics.heightPixels, context);

        return heightDP;
    }

    /**
     * Returns the height in device specific pixels of activity
     */
    public static int getScreenHeightPX(Activity activity, Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    public static String getRandomString() {
        return UUID.randomUUID().toString();
    }

    public static boolean isOnline() {
        // A null active network counts as offline, and a network that is still connecting counts
        // as online.
        ConnectivityManager connMgr = (ConnectivityManager)
                FibApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public static String capitalizeWordFully(String str) {
        if (str == null) {
            return null;
        }

        // capitalizeFully also lower-cases the rest of each word: "hELLO wORLD" becomes "Hello
        // World".
        return WordUtils.capitalizeFully(str);
    }

    public static boolean isPackageInstalled(PackageManager manager, String packageName) {
        try {
            // Only NameNotFoundException means the package is absent; any other exception
            // propagates.
            manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }

    public static boolean canChangeCardRiskLevels(UserInfoCust userInfoCust, CardData cardData) {

        // Short-circuit order null-checks userInfoCust and cardData before use. The user must be
        // an active-banking customer of type "I" whose number matches the card's customer number,
        // ignoring case, and the card must have both a risk level and its description.
        return userInfoCust != null && userInfoCust.getCustomerNo() != null &&
                userInfoCust.isActiveBanking() && userInfoCust.getCustomerType().equalsIgnoreCase("I")
                && cardData != null && cardData.getFccustno().equalsIgnoreCase(userInfoCust.getCustomerNo()) &&
                cardData.getCardRiskLevel() != null && cardData.getCardRiskLevelDesc() != null;

    }

    /**
     * Deletes the files of a directory recursively.
     *
     * @param directory directory to delete
     */
    public static void deleteDirectory(final File directory) {
        if (directory.exists()) {
            if (directory.isFile()) {
                deleteFile(directory);
            } else {
                File[] files = directory.listFiles();
                // Recurses into subdirectories and deletes only files; directories, including this
                // one, are left in place.
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        deleteFile(file);
                    }
                }
            }
        }
    }

    private static void deleteFile(final File file) {
        FibLog.INSTANCE.log("Delete file: " + file.getAbsolutePath());
        // The result of delete is not checked, so the log records the attempt, not whether it
        // succeeded.
        file.delete();
    }

    public static void restartApplication(Context context) {
        Intent i = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = i.getComponent();
        // The intent clears the existing task and starts the launch activity as its new root.
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        // The process ends after the activity start is requested, so the app returns in a fresh
        // process.
        Runtime.getRuntime().exit(0);
    }

    public static void assertTrue(String message, boolean conditionToAssert) {
    }

    public static boolean isValueMasked(double value) {
        return value == -9.999999999E9;
    }

    public static String maskValueWithSymbol() {
        return "***";
    }
}
