/*
 * Date helpers for monthly billing: the start of the current month, and parsing of compact
 * timestamps.
 */
package com.mellario.payment.access.common.hs.video.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class DateUtil {

    /** 当月1日 00:00:00 */
    public static Date getTheFirstDayOfCurrentMonth() {
        // Truncating to MONTH sets the day to 1 and clears the time fields, in the default time
        // zone.
        return DateUtils.truncate(new Date(), Calendar.MONTH);
    }

    /** yyyyMMddHHmmss */
    public static Date generateMonthlyTime(String time) {
        try {
            // A new SimpleDateFormat on each call keeps threads from sharing one; parsing is
            // lenient, so out-of-range fields roll over, and text after the pattern is ignored.
            return new SimpleDateFormat("yyyyMMddHHmmss").parse(time);
        } catch (ParseException e) {
            // Unparseable text becomes an unchecked exception with the input as its message.
            throw new IllegalArgumentException(time, e);
        }
    }
}
