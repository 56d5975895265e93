/*
 * Date helpers that give null for a null date instead of failing.
 */
package com.zennerel.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class DateUtil {

	public static String DateToString(Date date, String pattern) {
		// Each call builds its own SimpleDateFormat, so no formatter is shared between threads.
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	/** The day of the given time, at 00:00:00. */
	public static Date getDate(Date date) {
		return date == null ? null : DateUtils.truncate(date, java.util.Calendar.DATE);
	}
}
