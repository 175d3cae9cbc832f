/*
 * Date and time helpers that turn millisecond timestamps, Dates and Calendars into display strings
 * and back, and compute day spans and period boundaries from the device clock in the default time
 * zone. Each method builds its own SimpleDateFormat or Calendar, so no formatter state is shared
 * between calls. The display path runs from getDisplayTimeStr through isToday and isThisYear to
 * getRelativeDateTimeString, which falls back to getDateFromTimestamp. isThisYear uses isInDays as
 * a coarse window before it compares calendar fields. Parsing helpers report failure by returning
 * null, 0 or -1 rather than throwing.
 */
package com.quavanor.rent.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期处理工具类
 * 
 */
public class DateUtils {

	public static final String FORMAT_1 ="yyyy-MM-dd HH:mm:ss";
	public static final String FORMAT_15 ="yyyy-MM-dd HH";
	public static final String FORMAT_2 = "yyyyMMddHHmmss";
	public static final String FORMAT_3 = "yyyy-MM-dd HH:mm";
	public static final String FORMAT_4 = "yyyyMMdd";
	public static final String FORMAT_5 = "yyyy-MM-dd";
	public static final String FORMAT_6 = "HH:mm:ss";
	public static final String FORMAT_7 = "HH:mm";
	public static final String FORMAT_8 = "MM-dd";
	public static final String FORMAT_9 = "MM-dd HH:mm";
	
	/**
	 * Millisecond lengths: one hour is 3,600,000, one minute 60,000 and one day 86,400,000; the
	 * 1000l literal makes each product a long.
	 */
	private static final long HOUR_1 = 1000l * 60 * 60;
    private static final long MINUTE_1 = 1000l * 60;
    private static final long DAY_1 = 24 * HOUR_1;

    /**
     * Window sizes in days that isThisTimeFrame passes to isInDays as a pre-filter before it
     * compares calendar fields.
     */
    private static final int DAYS_IN_A_WEEK = 7;
    private static final int MAX_DAYS_IN_A_YEAR = 366;
    private static final int MAX_DAYS_IN_A_MONTH = 31;

	private DateUtils() {

	}

	/**
	 * Returns a two-element list. The first element is the millisecond value of now shifted by
	 * index days, as a string. The second is that date as yyyy-MM-dd, prefixed with 今天 and a space
	 * when index is 0. For example, index -1 gives yesterday's millis and its plain date, and the
	 * time of day stays that of the current moment.
	 */
	public static List<String> getDateFromIndex(int index){
		List<String> resultList  = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, index);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = sdf.format(calendar.getTime());
		if(index == 0){
			resultList.add(Long.toString(calendar.getTime().getTime()));
			resultList.add("今天 "+dateString);
		}else{
			resultList.add(Long.toString(calendar.getTime().getTime()));
			resultList.add(dateString);
		}
		return resultList;
	}
	// 函数名：getTime
	// 功能描述：以字符形式返回一个日期的时间，精确到秒。例如：2009-08-15 21:51:04
	// 输入参数：date
	// 返回值类型：String
	public static String getTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_1);
		return sdf.format(date);
	}
	
	//精确到分
	@SuppressLint("SimpleDateFormat")
	public static String getTimeMinute(final Date date) {
		final SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_3);
		return sdf.format(date);
	}

	// 函数名：getYearMounth
	// 功能描述：以字符形式返回一个日期的年月。例如：2009-08
	// 输入参数：date
	// 返回值类型：String
	public static String getYearMounth(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(date);
	}

	// 函数名：getYearAndMounth
	// 功能描述：以字符形式返回一个日期的年月。例如：2009年08月
	// 输入参数：date
	// 返回值类型：String
	public static String getYearAndMounth(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
		return sdf.format(date);
	}

	// 函数名：getYearMounthDay
	// 功能描述：以字符形式返回一个日期，精确到天。例如：2009-08-15
	// 输入参数：date
	// 返回值类型：String
	public static String getYearMounthDay(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_5);
		return sdf.format(date);
	}

	/**
	 * 函数名：getDate 功能描述：格式化一个日期。 输入参数：date(需要格式化的日期)，format(格式)
	 * 返回值类型：String
	 */
	public static String getDate(Date date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * 函数名：parseTime 功能描述：按 yyyy-MM 解析一个日期字符串，失败返回 null。 返回值类型：Date
	 */
	public static Date parseTime(String date) {
		// Locale.US keeps parsing independent of the device locale; only year and month are read
		// from the text.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.US);
		Date date2 = null;
		try {
			date2 = format.parse(date);
		} catch (ParseException e) {
			LogUtils.logException(e);
			return null;
		}
		return date2;
	}

	/**
	 * 获取当前时间往前27年的Calendar
	 */
	public static Calendar getDefaultCalendar1990() {
		// Returns now shifted back 27 years, keeping month, day and time of day.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -27);
		return cal;
	}

	public static String getNowDateTime(String format) {

		// Formats the current moment with a caller-supplied pattern; a pattern SimpleDateFormat
		// rejects throws IllegalArgumentException out of this method.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);

		return dateFormat.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Counts whole days from endtime to now: the count is positive when endtime is in the past and
	 * is truncated toward zero, so an endtime 36 hours ago gives 1. Now is taken by formatting and
	 * re-parsing with FORMAT_1, which drops its milliseconds. The method returns -1 if anything
	 * here throws.
	 */
	public static long getDaySpan(long endtime) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_1);
		long result = 0;

		try {
			Date d1 = dateFormat.parse(getNowDateTime(FORMAT_1));
			Date d2 = new Date(endtime);

			long diff = d1.getTime() - d2.getTime();

			result = diff / (24 * 60l * 60l * 1000l);

		} catch (Exception e) {
			result = -1;
		}
		return result;
	}

	// 根据格式自动转化 字符串
	public static String getDateFromTimestamp(long timestamp, String format) {

		try {
			// A non-positive timestamp yields an empty string, and a null or empty format falls
			// back to yyyy-MM-dd. A rejected pattern is caught and logged, and also yields an
			// empty string.
			if (timestamp > 0) {
				if (TextUtils.isEmpty(format))
					format = FORMAT_5;
				SimpleDateFormat dateFormat = new SimpleDateFormat(format);
				Date nowDate = new Date(timestamp);
				return dateFormat.format(nowDate);
			}
		} catch (Exception e) {
			LogUtils.logException(e);
		}
		return "";
	}

	public static String getDateFromTimestamp(long timestamp) {

		return getDateFromTimestamp(timestamp, null);
	}

	/**
	 * Returns the day of the month padded to two digits, so day 5 gives "05".
	 */
	public static String getDayFromTimestamp(long timestamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		int time = calendar.get(Calendar.DATE);
		if(time<10)
			return "0"+ String.valueOf(time);
		return String.valueOf(time);
	}
	
	public static String getMonthFromTimestamp(long timestamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		// Calendar.MONTH counts from 0, so 1 is added before padding: January reads 0 and comes
		// out as "01".
		int time = calendar.get(Calendar.MONTH)+1;
		if(time<10)
			return "0"+ String.valueOf(time);
		return String.valueOf(time);
	}
	
	public static String getYearFromTimestamp(long timestamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		return String.valueOf(calendar.get(Calendar.YEAR))+"年";
	}

	// 得到 昨天 2012-08-22 类型
	public static String getYesterday() {
		// Shifts the current moment back one calendar day; month and year boundaries roll over
		// through Calendar.add.
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		curdate.add(Calendar.DATE, -1);
		Date yesterday = curdate.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(yesterday);
	}

	// 得到 明天 2012-08-22 类型
	public static String getTomorrowalendar() {
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		curdate.add(Calendar.DATE, 1);
		Date yesterday = curdate.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(yesterday);
	}

	/**
	 * Returns null after logging when the text does not match the pattern.
	 */
	public static Date parse(String strDate, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			return sdf.parse(strDate);
		} catch (ParseException e) {
			LogUtils.logException(e);
			return null;
		}
	}

	// 得到 昨天 的Calendar
	public static Calendar getYesterCalendar() {
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		curdate.add(Calendar.DATE, -1);
		return curdate;
	}

	/**
	 * @param num 相对今天的天数
	 */
	public static Calendar getCalendar(int num) {
		// Returns now shifted by num days, keeping the time of day; a negative num moves the date
		// back.
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		curdate.add(Calendar.DATE, num);
		return curdate;
	}

	/**
	 * @param num 相对当前的月数
	 */
	public static Calendar getCalendarToMonth(int num) {
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		curdate.add(Calendar.MONTH, num);
		return curdate;
	}

	/**
	 * @param sTime 起始时间毫秒
	 * @param num 相对起始时间的月数
	 */
	public static long getCalendarToMonth(long sTime, int num) {
		// Adds num months to sTime with Calendar.add, which keeps the time of day and clamps the
		// day to the target month's length. For example, the 31st plus one month into a 30-day
		// month lands on the 30th.
		Calendar sCalendar = new GregorianCalendar();
		Date nowdate = new Date(sTime);
		sCalendar.setTime(nowdate);
		sCalendar.add(Calendar.MONTH, num);
		return sCalendar.getTimeInMillis();
	}
	
	public static Calendar getCalendarFromLong(long longTime) {
		Calendar sCalendar = new GregorianCalendar();
		sCalendar.setTimeInMillis(longTime);
		return sCalendar;
	}
	
	public static Date getNowDate() {
		return new Date();
	}
	
	// 得到 今天 2012-08-22 类型
	public static String getCurrentday() {
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		Date yesterday = curdate.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(yesterday);
	}

	@SuppressLint("SimpleDateFormat")
	public static String getToday() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 0);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(calendar.getTime());
	}

	/**
	 * 得到今天 转成long
	 */
	public static long getCurrentDay2Long() {
		// Returns the current instant in milliseconds, not the start of today, because adding 0
		// days changes nothing.
		Calendar curdate = Calendar.getInstance();
		curdate.add(Calendar.DATE, 0);
		return curdate.getTime().getTime();
	}

	/**
	 * 
	 * @param num
	 *            天数
	 */
	public static long getCalendar2Long(int num) {
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		curdate.add(Calendar.DATE, num);
		Date yesterday = curdate.getTime();
		return yesterday.getTime();
	}

	// 得到 今天 的Calendar
	public static Calendar getDayCalendar() {
		Calendar curdate = new GregorianCalendar();
		Date nowdate = new Date();
		curdate.setTime(nowdate);
		return curdate;
	}

	// 将calendar设为当前时间并返回对应的Date
	public static Date getCalendarToDate(Calendar calendar) {
		// Overwrites the caller's calendar with the current moment, so its previous time is lost;
		// the returned Date equals now.
		calendar.setTime(new Date());
		return calendar.getTime();
	}

	public static Calendar getDateToCalendar(Date date) {
		Calendar curdate = new GregorianCalendar();
		curdate.setTime(date);
		// The returned calendar is one hour later than date.
		curdate.add(Calendar.HOUR, 1);
		return curdate;
	}

	/**
	 * @param beginDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @return 相差的天数
	 */
	public static long getDateDay(Date beginDate, Date endDate) {

		// Integer division truncates toward zero, so 47 hours gives 1, and a reversed pair gives a
		// negative count.
		return (endDate.getTime() - beginDate.getTime())
				/ (24 * 60 * 60 * 1000l);
	}

	/**
	 * @param time
	 *            yyyy-MM-dd HH:mm:ss 格式的时间
	 * @return 时间毫秒，解析失败返回0
	 */
	public static long getStringToDate(String time) {

		// Returns 0 on a parse failure, and unlike parse it does not log.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return format.parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
	
	public static Date getLong2Date(long timeLong, String format) {
		// Round-trips through text, so the result keeps only what format holds; with yyyy-MM-dd
		// the time of day becomes midnight. A non-positive timeLong formats to an empty string,
		// which parse turns into null.
		return parse(getDateFromTimestamp(timeLong, format), format);
	}

	/**
	 * 获取最后一条信息的显示时间
	 * 
	 * @param msgCreateTime
	 *            时间毫秒
	 * @return 显示在界面上的时间
	 */
	public static String getDisplayTimeStr(long msgCreateTime) {
		// A timestamp from today gets relative text, one within this calendar year shows MM-dd,
		// and anything else shows yyyy-MM-dd. Any exception is logged and gives an empty string.
		try {
			// 默认时间
			Date displayDate = new Date(msgCreateTime);

			if (isToday(msgCreateTime)) {
				return getRelativeDateTimeString(msgCreateTime);
			} else if (DateUtils.isThisYear(msgCreateTime)) {
				return new SimpleDateFormat(FORMAT_8)
						.format(displayDate);
			} else {
				return new SimpleDateFormat(FORMAT_5)
						.format(displayDate);
			}
		} catch (Exception e) {
			LogUtils.logException("DateUtils", e);
		}
		return "";
	}

	public static boolean isThisYear(long timestamp) {
		return isThisTimeFrame(timestamp, Calendar.YEAR);
	}

	public static boolean isToday(long timestamp) {
		return isSameDay(timestamp, System.currentTimeMillis());
	}

	public static boolean isYesterday(long timestamp) {
		// Shifting timestamp forward one day turns the question into whether that moment falls on
		// today's date.
		return isSameDay(timestamp + DAY_1, System.currentTimeMillis());
	}

	/**
	 * Returns true only when timestamp lies within the field's day window of now and also has the
	 * same value of timeField as now; for YEAR that window is 366 days. An unlisted field leaves
	 * the window at 0 days, so only timestamps at or after now pass the pre-filter.
	 */
	private static boolean isThisTimeFrame(long timestamp, int timeField) {
		int daysInDuration = 0;
		switch (timeField) {
		case Calendar.WEEK_OF_MONTH:
			daysInDuration = DAYS_IN_A_WEEK;
			break;
		case Calendar.MONTH:
			daysInDuration = MAX_DAYS_IN_A_MONTH;
			break;
		case Calendar.YEAR:
			daysInDuration = MAX_DAYS_IN_A_YEAR;
			break;
		}
		if (DateUtils.isInDays(timestamp, daysInDuration)) {
			Calendar calendar = Calendar.getInstance();
			int nowYear = calendar.get(timeField);
			calendar.setTimeInMillis(timestamp);
			int dateYear = calendar.get(timeField);
			if (nowYear == dateYear) {
				return true;
			}
		}
		return false;
	}

	public static boolean isSameDay(long a, long b) {
		// Compares year, month and day of month of both instants through one reused Time in the
		// default time zone. The fields of a are copied out before t is set to b.
		Time t = new Time();
		t.set(a);
		int aYear = t.year;
		int aMonth = t.month;
		int aDay = t.monthDay;
		t.set(b);
		return aYear == t.year && aMonth == t.month && aDay == t.monthDay;
	}

	// 获取相对日期
	// 输入毫秒，一分钟内显示刚刚，一天内显示**小时或者分钟前，七天内显示**天前
	// 其他直接显示日期 如 2012-07-13
	public static String getRelativeDateTimeString(long timeStamp) {
		// A timestamp in the future gives a negative difference, which falls into the first branch
		// and shows 刚刚. For example, 3 days 5 hours ago is 277,200,000 ms, which is at least DAY_1
		// and under 7 days, so 277,200,000 / 86,400,000 = 3 gives 3天前. From 7 days on, the text is
		// the yyyy-MM-dd date, or an empty string for a non-positive timestamp.
		Date dateTime = new Date();
		long nowtime = dateTime.getTime();
		long dis = nowtime - timeStamp;

		String strDate = "";
		if (dis < MINUTE_1) {
			strDate = "刚刚";
		} else if (dis < HOUR_1) {
			long i = dis / (MINUTE_1);
			strDate = i + "分钟前";
		} else if (dis < DAY_1) {
			long i = dis / (HOUR_1);
			strDate = i + "小时前"; // 如1小时13分钟前 内部使用的小时是下取整的
		} else if (dis < 7 * DAY_1) {
			long i = dis / (DAY_1);
			strDate = i + "天前";
		} else {
			strDate= getDateFromTimestamp(timeStamp);
		}
		
		return strDate;
	}


	// 在days天内
	/**
	 * 
	 * @param timeStamp
	 *            毫秒
	 * @param days
	 *            天
	 */
	public static boolean isInDays(long timeStamp, int days) {

		long curentTime = System.currentTimeMillis();

		// True when timeStamp is no older than days times 86,400,000 ms before now, and future
		// timestamps also pass. For example, days 7 accepts anything from 604,800,000 ms ago
		// onward.
		if (curentTime - (86400l * 1000l) * days <= timeStamp) {
			return true;
		} else {

			return false;
		}
	}
	// 本周的星期一
	public static Date getTimesWeekmorning() {
		Calendar cal = Calendar.getInstance();

		// Truncates to midnight by resetting hour, minute and second. DAY_OF_WEEK is then set to
		// Monday within the current week, whose bounds follow the calendar's first-day-of-week
		// setting.
		cal.set(cal.get(java.util.Calendar.YEAR),
				cal.get(java.util.Calendar.MONTH),
				cal.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);

		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		return cal.getTime();
	}

	// 本周的星期天
	public static Date getTimesWeeknight() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(getTimesWeekmorning());

		cal.add(Calendar.DAY_OF_WEEK, 7);// 在本周一的基础上+7天

		return cal.getTime();
	}
	
	// 本周的星期一
	public static Date getTimesWeekmorning(Calendar cal) {

		// Mutates the caller's calendar in place, so after the call cal itself holds that Monday
		// at midnight.
		cal.set(cal.get(java.util.Calendar.YEAR),
				cal.get(java.util.Calendar.MONTH),
				cal.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);

		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		return cal.getTime();
	}

	// 本周的星期天
	public static Date getTimesWeeknight(Calendar cal) {
		cal.setTime(getTimesWeekmorning(cal));

		// Six days after the Monday, still at midnight, so the result is the start of that week's
		// Sunday rather than its end.
		cal.add(Calendar.DAY_OF_WEEK, 6);// 在本周一的基础上+6天

		return cal.getTime();
	}

	// 本月的第一天
	public static Date getTimesMonthmorning() {

		Calendar cal = Calendar.getInstance();

		cal.set(cal.get(java.util.Calendar.YEAR),
				cal.get(java.util.Calendar.MONTH),
				cal.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
				
		// Moves to the first day of the month, keeping the 00:00:00 set by the truncation above.
		cal.set(Calendar.DAY_OF_MONTH,
				cal.getActualMinimum(Calendar.DAY_OF_MONTH));

		return cal.getTime();
	}

	// 本月的最后一天
	public static Date getTimesMonthnight() {
		Calendar cal = Calendar.getInstance();

		cal.set(cal.get(java.util.Calendar.YEAR),
				cal.get(java.util.Calendar.MONTH),
				cal.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);

		cal.set(Calendar.DAY_OF_MONTH,
				cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		// Setting HOUR_OF_DAY to 24 on the last day rolls leniently into the next day. The result
		// is 00:00 on the first day of the next month, so day 30 of a 30-day month becomes day 1
		// of the following month.
		cal.set(cal.HOUR_OF_DAY, 24);
		return cal.getTime();
	}

	// 本月的第一天
	public static Date getTimesMonthmorning(Calendar cal) {

		// Mutates cal in place, like the other Calendar-taking variants.
		cal.set(cal.get(java.util.Calendar.YEAR),
				cal.get(java.util.Calendar.MONTH),
				cal.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
				
		cal.set(Calendar.DAY_OF_MONTH,
				cal.getActualMinimum(Calendar.DAY_OF_MONTH));

		return cal.getTime();
	}

	// 本月的最后一天
	public static Date getTimesMonthnight(Calendar cal) {

		cal.set(cal.get(java.util.Calendar.YEAR),
				cal.get(java.util.Calendar.MONTH),
				cal.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
		// Here the day is set to one before the last, and hour 24 rolls it forward one day. A
		// 30-day month therefore ends at 00:00 on day 30, the start of its last day, not the start
		// of the next month.
		cal.set(Calendar.DAY_OF_MONTH,
				cal.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
		cal.set(cal.HOUR_OF_DAY, 24);
		return cal.getTime();
	}
}
