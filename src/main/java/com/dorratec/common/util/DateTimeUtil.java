/*
 * Formats epoch milliseconds and second counts into display strings, and parses date strings back
 * into milliseconds. Every method builds its own SimpleDateFormat, so no formatter is shared
 * between calls. Unless a zone is set, formatting uses the device's default zone. Interface times
 * such as 2017-09-27T08:42:06.589Z have each Z replaced by " UTC" to fit FORMAT_TIMEZONE and are
 * parsed with a UTC parser. Relative phrases compare against System.currentTimeMillis() at call
 * time, and the overloads without a Context read strings through ContextProvider.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dorratec.common.ContextProvider;
import com.dorratec.common.R;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换
 * 
 */
public class DateTimeUtil {

	/**
	 * Milliseconds in one day, 86,400,000. The int product fits below Integer.MAX_VALUE
	 * (2,147,483,647). getDate(long) and getTimePassDay use it.
	 */
	static final long MILSEC_OND_DAY = 24 * 3600 * 1000;

	/**
	 * Despite the name, this is milliseconds per day (86,400,000), the same value as
	 * MILSEC_OND_DAY. daysBetween divides by it.
	 */
	public final static int secondOneDay = 24 * 3600 * 1000;

	/**
	 * Pattern strings for SimpleDateFormat, shared by the formatters and parsers below. The digits
	 * in the names only tell them apart; the pattern text decides the layout. Parsers such as
	 * getTimeDiscribe and getMillTimeByString reject input that does not fit their pattern.
	 */
	static final String FORMAT_ISO_8601_TIME = "yyyy-MM-dd HH:mm:ss";
	static final String FORMAT_ISO_8601_TIME_NO_SECOND = "yyyy-MM-dd HH:mm";

	static final String FORMAT_ISO_8602_TIME = "yyyy/MM/dd HH:mm:ss.SSS";
	static final String FORMAT_ISO_8603_TIME = "yyyy/MM/dd HH:mm:ss";
	static final String FORMAT_ISO_8604_TIME = "yyyy-MM-dd-HH:mm:ss";

	static final String FORMAT_ISO_8605_TIME = "HH:mm";
	static final String FORMAT_ISO_8606_TIME = "HH:mm:ss";

	static final String FORMAT_ISO_8601_DATE = "yyyy-MM-dd";
	static final String FORMAT_ISO_8602_DATE = "yyyy/MM/dd";
	static final String FORMAT_ISO_8603_DATE = "yyyy.MM.dd";
	/**
	 * Pattern for preprocessed interface times: the quoted T is a literal, SSS reads milliseconds,
	 * and Z after a space reads the zone, so 2017-09-27T08:42:06.589Z is parsed as
	 * 2017-09-27T08:42:06.589 UTC.
	 */
	static final String FORMAT_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSS Z";
	private static final String TAG = "DateTimeUtil";

	/**
	 * 获取当前日期 eg: 2014/03/04
	 * 
	 * @return
	 */
	public static String getDate() {
		// The default zone applies, so the result is the device's local calendar date.
		SimpleDateFormat format = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8602_DATE);
		String strDate = format.format(new Date());

		return strDate;
	}

	/**
	 * 格式日期显示格式： 2014/03/04
	 * 
	 * @param longDate
	 * @return
	 */
	public static String formatDate(long longDate) {
		String formatDate = "";

		SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8602_DATE);
		formatDate = dateFormat.format(new Date(longDate));

		return formatDate;
	}


	/**
	 * 格式天显示格式： 2014/03/04
	 *
	 * @param longDate
	 * @return
	 */
	public static String formatDayDate(long longDate) {
		// Produces exactly the same text as formatDate(long).
		String formatDate = "";

		SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8602_DATE);
		formatDate = dateFormat.format(new Date(longDate));

		return formatDate;
	}



	/**
	 * 按格式返回日期
	 * 
	 * @param longDate
	 * @param strFormat
	 * @return
	 */
	public static String formatDate(long longDate, String strFormat) {
		String formatDate = "";

		// strFormat goes straight to SimpleDateFormat, so a malformed pattern throws
		// IllegalArgumentException. formatTime uses this overload with FORMAT_ISO_8601_DATE for
		// its today and yesterday comparison.
		SimpleDateFormat dateFormat = new SimpleDateFormat(strFormat);
		formatDate = dateFormat.format(new Date(longDate));

		return formatDate;
	}

	/**
	 * 获取当前毫秒 eg: 2014/03/04 10:02:03.189
	 * 
	 * @return
	 */
	public static String getMillTime() {
		// Local time down to milliseconds, e.g. 10:02:03.189 after the date.
		SimpleDateFormat format = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8602_TIME);
		String strDate = format.format(new Date());

		return strDate;
	}

	/**
	 * 格式毫秒显示格式： 2014/03/04 10:02:03.189
	 * 
	 * @param longDate
	 * @return
	 */
	public static String formatMillTime(long longDate) {
		String formatDate = "";

		SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8602_TIME);
		formatDate = dateFormat.format(new Date(longDate));

		return formatDate;
	}

	/**
	 * 获取当前时间 eg: 2014/03/04 10:02:03
	 * 
	 * @return
	 */
	public static String getDateTime() {
		SimpleDateFormat format = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8603_TIME);
		String strDate = format.format(new Date());

		return strDate;
	}

	/**
	 * 格式日期时间显示格式： 2014/03/04 10:02:03
	 * 
	 * @param longDate
	 * @return
	 */
	public static String formatDateTime(long longDate) {
		String formatDate = "";

		SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8603_TIME);
		formatDate = dateFormat.format(new Date(longDate));

		return formatDate;
	}

	/**
	 * 格式化显示，格式到 second ==> eg: 2014-04-17 14:33:41
	 * @return
	 */
	public static String convTimeDetail(long pubTime) {
		// HH is the 24-hour clock, so 2 pm prints as 14.
		SimpleDateFormat formatText = new SimpleDateFormat(FORMAT_ISO_8601_TIME);
		return formatText.format(new Date(pubTime));
	}

	/**
	 * 主要用于文件命名，格式化显示，格式到 second ==> 日期与时间之间用 - 连接
	 * 
	 * @param pubTime
	 * @return
	 */
	public static String convTimeToDetail(long pubTime) {
		// The dash between date and time keeps the text free of spaces and slashes, e.g.
		// 2014-04-17-14:33:41, though colons remain.
		SimpleDateFormat formatText = new SimpleDateFormat(FORMAT_ISO_8604_TIME);
		return formatText.format(new Date(pubTime));
	}

	/**
	 * 格式化显示，格式到 分钟 ==> 格式： 12:10
	 * 
	 * @param pubTime
	 * @return
	 */
	public static String convTimeHM(long pubTime) {
		// Only the local hour and minute are kept; the date is dropped.
		SimpleDateFormat formatText = new SimpleDateFormat(FORMAT_ISO_8605_TIME);
		return formatText.format(new Date(pubTime));
	}

	/**
	 * 格式化显示时长格式 ==> 格式： 00:00
	 *
	 * @param timeMills
	 * @return
	 */
	public static String convTimeHourMin(long timeMills) {
		// Formats a duration, not a clock time: hours do not wrap at 24 and seconds are truncated.
		// Example: 5,430,000 ms gives hour 5430000/3600000 = 1 and min 90 % 60 = 30, so 01:30.
		if(timeMills <= 0) return "00:00";
		int hour = (int)(timeMills/(1000*60*60));
		int min = (int)((timeMills/(1000*60))%60);

		String hourStr = "";
		// timeMills is positive here, so hour and min are never negative and the <= 0 branches
		// only catch zero.
		if(hour <= 0) {
			hourStr = "00";
		}else if(hour < 10) {
			hourStr = "0" + hour;
		}else {
			hourStr = "" + hour;
		}

		String minStr = "";
		if(min <= 0) {
			minStr = "00";
		}else if(min < 10) {
			minStr = "0" + min;
		}else {
			minStr = "" + min;
		}
		return String.format("%s:%s", hourStr,minStr);
	}

	/**
	 * 格式化显示，格式到 天 ==> 格式： 2016-01-27
	 *
	 * @param pubTime
	 * @return
	 */
	public static String convTime(long pubTime) {
		SimpleDateFormat formatText = new SimpleDateFormat(FORMAT_ISO_8601_DATE);
		return formatText.format(new Date(pubTime));
	}

	/**
	 * 格式化显示，格式到 分钟 ==> 格式： 2016-01-27 12:10
	 * 
	 * @param pubTime
	 * @return
	 */
	public static String formatDateTimeNoSecond(long pubTime) {
		SimpleDateFormat formatText = new SimpleDateFormat(FORMAT_ISO_8601_TIME_NO_SECOND);
		return formatText.format(new Date(pubTime));
	}

	/**
	 * Seconds become HH:mm:ss, and hours do not wrap. Example 3725: hour 3725/3600 = 1, min 125/60
	 * = 2, sec 125 % 60 = 5, giving 01:02:05.
	 */
	public static String getFormatTime(int mCurSec) {

		// The early return gives the same 00:00:00 the general path would give.
		if(mCurSec == 0) return "00:00:00";
		int hour = (mCurSec/60)/60;
		int min = (mCurSec%3600)/60;
		int sec = (mCurSec%3600)%60;

		String hourStr = String.format("%d",hour);
		String minStr = String.format("%d",min);
		String secStr = String.format("%d",sec);
		if(hour<10)
		{
			hourStr ="0"+ hour;
		}
		if(min<10)
		{
			minStr ="0"+min;
		}
		if(sec<10)
		{
			secStr ="0"+sec;
		}
			return hourStr+":"+minStr+":"+secStr;

	}


	/**
	 * @function: 根据时间字符串返回对应的几分钟前
	 * 
	 * @param timeStr
	 *            ==> eg: 2016/01/27 15:58:02
	 * @return
	 */
	public static String getTimeDiscribe(String timeStr) {
		// Parses yyyy/MM/dd HH:mm:ss in the default zone. Any exception from parsing, including
		// one from null input, yields an empty string.
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_ISO_8603_TIME);
		Date curDate;
		try {
			curDate = format.parse(timeStr);
		} catch (Exception e) {
			return "";
		}

		long now = System.currentTimeMillis();
		// Despite its name, secBetween holds milliseconds. A time now or in the future returns an
		// empty string.
		long secBetween = now - curDate.getTime();
		if (secBetween <= 0) {
			return "";
		}

		// Each unit is truncated and checked from largest down. So 2 days 5 hours gives 2天, 90
		// minutes gives 1小时, and 30 or more days collapse to 一个月.
		long minBetween = secBetween / 1000 / 60;
		long hourBetween = minBetween / 60;
		long dayBetween = hourBetween / 24;

		if (dayBetween >= 30) {
			return "一个月";
		}

		if (dayBetween > 0) {
			return dayBetween + "天";
		}

		if (hourBetween > 0) {
			return hourBetween + "小时";
		}

		if (minBetween > 0) {
			return minBetween + "分钟";
		}

		// A gap under one minute still reports 1分钟.
		return "1分钟";
	}

	/**
	 *
	 * 获取基于今日之前的时长
	 * @param longString
	 * @return
	 */
	public static String getDiscribe(String longString) {
		// longString must be decimal epoch milliseconds. Long.parseLong throws
		// NumberFormatException for other text, including null, and this happens outside the try.
		// From there the buckets match getTimeDiscribe.
		Long time = Long.parseLong(longString);

		Date curDate;
		try {
			curDate = new Date(time);
		} catch (Exception e) {
			return "";
		}

		long now = System.currentTimeMillis();
		long secBetween = now - curDate.getTime();
		if (secBetween <= 0) {
			return "";
		}

		long minBetween = secBetween / 1000 / 60;
		long hourBetween = minBetween / 60;
		long dayBetween = hourBetween / 24;

		if (dayBetween >= 30) {
			return "一个月";
		}

		if (dayBetween > 0) {
			return dayBetween + "天";
		}

		if (hourBetween > 0) {
			return hourBetween + "小时";
		}

		if (minBetween > 0) {
			return minBetween + "分钟";
		}

		return "1分钟";
	}

	/**
	 * @function: 格式化显示时间：5分钟内显示刚刚，之后依次显示几分钟前、几小时前、几天前，7天及以上显示 XXXX/XX/XX
	 * 
	 * @param pubTime
	 * @return
	 */
	public static String convTimeEx(long pubTime) {
		// Zero or negative times are treated as unset and show 刚刚.
		if (pubTime <= 0) {
			return "刚刚";
		}

		long nowTime = System.currentTimeMillis();
		long secBetween = nowTime - pubTime;

		// Each unit is derived separately from the full gap and truncated. A 125-minute gap gives
		// minDif 125 and hourDif 2, so the result is 2小时前.
		int minDif = (int) (secBetween / (60 * 1000));
		int hourDif = (int) (secBetween / (60 * 60 * 1000));
		int dayDif = (int) (secBetween / (24 * 60 * 60 * 1000));

		// Division truncates toward zero, so a future time needs a gap of at least 60,000 ms to
		// get here and show its date. A time up to 59,999 ms ahead gives minDif 0 and shows 刚刚.
		if (minDif < 0) {
			return formatDate(pubTime);
		}

		if (minDif < 5) {
			return "刚刚";
		}


		if (minDif < 60) {
			return String.format("%d分钟前", minDif);
		}

		if (hourDif < 24) {
			return String.format("%d小时前", hourDif);
		}
		if (dayDif<7){
			return String.format("%d天前", dayDif);
		}
		// A gap of seven or more days falls through to yyyy/MM/dd.
		return formatDate(pubTime);
	}


	/**
	 * @function: 获得时间，聊天列表位置
	 *          大于7天前显示日期，大于1天前显示星期几，
	 *          1天前显示昨天，当天显示 12:00
	 * @param sendTime
	 * return
	 */
	public static String convTimeForChatIndex(long sendTime) {
		long nowTime = System.currentTimeMillis();
		// Day numbers come from dividing epoch milliseconds by 86,400,000, so days split at UTC
		// midnight. time is 0 within the same UTC day and 1 for the previous one.
		long  time = nowTime/(86400000) - sendTime/(86400000);

		String defRet = "";
		// Only this branch assigns defRet and reaches the final return; the other branches return
		// directly.
		if (time > 7) { // : 2016/05/17 格式化
			defRet = DateTimeUtil.formatDate(sendTime);
		} else if (time > 1) { //: 星期几
			Calendar cal = Calendar.getInstance();
			// The weekday is read in a fixed GMT+8 zone, while the day gap above uses UTC day
			// numbers.
			cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
			cal.setTimeInMillis(sendTime);

			String dayNames[] = { "星期天", "星期一", "星期二", "星期三", "星期四",
					"星期五", "星期六" };

			// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes dayNames
			// from 星期天 at 0. The clamp and the modulo keep the index within 0 to 6.
			int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
			if (day < 0)
				day = 0;
			day = day % 7;

			return dayNames[day];
		} else if (time > 0) { //: 昨天
			return "昨天 ";
		} else { //: 12:00
			// Reached when time <= 0, which covers the same UTC day and send times on a later day.
			// It shows the local HH:mm.
			return convTimeHM(sendTime);
		}
		return defRet;
	}

	/**
	 * 判断sendTime 是不是今天之前的时间
	 * @param sendTime
	 * @return
	 */
	public static boolean isTimeYesterday(long sendTime) {
		long nowTime = System.currentTimeMillis();
		// Returns true for any earlier UTC day number, not only yesterday. A time three days back
		// gives true; a time earlier in the same UTC day gives false.
		long  time = nowTime/(86400000) ;

		return  time > (sendTime/(86400000));
	}


	/**
	 * 计算年龄
	 * 
	 * @param str
	 * @return
	 */
	public static String getAge(String str) {
		// Subtracts only the calendar years and ignores month and day. Someone born in December of
		// one year gets 1 in January of the next.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Date oldTime = null;
		try {
			oldTime = format.parse(str);
		} catch (Exception e) {
		}

		Date nowDate = new Date(System.currentTimeMillis());
		// A null or unparseable string returns the fixed text 18 instead of failing.
		if (oldTime == null) {
			return "18";
		}

		int yearDif = nowDate.getYear() - oldTime.getYear();
		String strAge = "" + yearDif;

		return strAge;
	}

	/**
	 * 获取星座
	 * 
	 * @param str
	 * @return
	 */
	public static String getConstellation(String str) {
		String star = "";
		// Index i is the sign that ends in month i+1, and index 12 repeats index 0 for days after
		// the December cutoff.
		String[] constellation = { "魔羯座", "水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座",
				"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座", };
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Date date = null;
		try {
			date = format.parse(str);
		} catch (Exception e) {
			return star;
		}

		// Date.getMonth is zero-based, so 1 is added to get 1 to 12.
		int month = date.getMonth() + 1;
		int day = date.getDate();

		if (month < 1 || month > 12 || day < 1 || day > 31) {
			return star;
		}
		// arr[m-1] is the last day of month m that still belongs to the earlier sign. Example:
		// March 25 gives 25 > arr[2] = 20, so start stays 3 and the sign is 牡羊座; March 10 gives
		// start 2 and 双鱼座.
		int[] arr = { 20, 18, 20, 20, 20, 21, 22, 22, 22, 22, 21, 21 };

		// With month in 1 to 12, start lies in 0 to 12, inside the 13-entry array.
		int start = month;
		if (day <= arr[month - 1]) {
			start = month - 1;
		}
		if (start >= 0) {
			star = constellation[start];
		}
		if (start < 0) {
			star = constellation[11];
		}
		return star;
	}

	/**
	 * @function: 获得时间，聊天页面位置
	 *          大于7天前显示日期时间，大于1天前显示星期几 12:00，
	 *          1天前显示昨天 12:00，当天显示 12:00
	 * @param sendTime
	 * return
	 */
	public static String getChatTime(long sendTime) {
		long nowTime = System.currentTimeMillis();
		// Uses the same UTC day-number buckets and GMT+8 weekday as convTimeForChatIndex. Here
		// each bucket also carries the local HH:mm, and older times show yyyy-MM-dd HH:mm.
		long  time = nowTime/(86400000) - sendTime/(86400000);

		String defRet = "";
		if (time > 7) { // : 2016-05-17 12:00 格式化
			defRet = DateTimeUtil.formatDateTimeNoSecond(sendTime);
		} else if (time > 1) { //: 星期几
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
			cal.setTimeInMillis(sendTime);

			String dayNames[] = { "星期天", "星期一", "星期二", "星期三", "星期四",
					"星期五", "星期六" };

			int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
			if (day < 0)
				day = 0;
			day = day % 7;

			return dayNames[day] + " "+ DateTimeUtil.convTimeHM(sendTime);
		} else if (time > 0) { //: 昨天
			String a =  "昨天 "+ DateTimeUtil.convTimeHM(sendTime);
			return a;
		} else { //: 12:00
			return DateTimeUtil.convTimeHM(sendTime);
		}
		return defRet;
	}


	/**
	 * Despite the name, returns only the current local time of day as HH:mm:ss.
	 */
	public static String getCurrentDate(){
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

		return format.format(new Date());
	}


	/**
	 * 获得敲 “赞”时间的差别显示
	 * 刚刚
	 * 1秒前
	 * 1分钟前
	 * 1小时前
	 * 1天前
	 * 2016/05/05（大于一个星期显示）
	 *
	 * @param pubTime
	 * @return
	 */
	public static String convTimeForPraise(long pubTime) {

		long nowTime = System.currentTimeMillis();
		// Each difference subtracts whole unit counts of the two times, so it counts boundaries
		// crossed rather than exact elapsed time. Published at 10:59:30 and checked at 11:00:40,
		// secDif is 70 but minDif is 1, giving 1分钟前.
		long secBetween = nowTime / 1000 - pubTime / 1000;

		int secDif = (int) (secBetween);
		int minDif = (int) (nowTime / (60 * 1000) - pubTime / (60 * 1000));
		int hourDif = (int) (nowTime / (60 * 60 * 1000)
				- pubTime / (60 * 60 * 1000));
		// The day difference instead counts local calendar days through daysBetween.
		int dayDif = daysBetween(new Date(pubTime), new Date(nowTime));

		// A future time or one in the same second gives 刚刚. Anything no range catches ends at
		// yyyy/MM/dd.
		if (secDif < 1) {
			return "刚刚";
		} else if (secDif >= 1 && secDif < 60) {
			return String.format("%d秒前", secDif);
		}
		if (minDif >= 1 && minDif < 60) {
			return String.format("%d分钟前", minDif);
		}
		if (hourDif >= 1 && hourDif < 24) {
			return String.format("%d小时前", hourDif);
		}
		if (dayDif >= 1 && dayDif < 7) {
			return String.format("%d天前", dayDif);
		}
		return formatDate(pubTime);
	}


	/**
	 * 传入两个Date类型参数，计算两个Date相差天数
	 * @param date1 要比较的时间date1
	 * @param date2 要比较的时间date2
	 */
	public static int daysBetween(Date date1, Date date2) {
		// Formats each Date as yyyy-MM-dd in the default zone and parses it back, which drops the
		// time of day. It then divides the millisecond gap by one day. The result is positive when
		// date2 is later, and 23:00 to 01:00 on the next day gives 1.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date1 = dateFormat.parse(dateFormat.format(date1));
			date2 = dateFormat.parse(dateFormat.format(date2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date1);
		long d1 = calendar.getTimeInMillis();
		calendar.setTime(date2);
		long d2 = calendar.getTimeInMillis();
		// The long quotient is turned into an int by going through a string.
		return Integer.parseInt(String.valueOf((d2 - d1) / (secondOneDay)));
	}
	/**
	 * Returns epoch milliseconds of the latest midnight in UTC+8, since 8 hours are added before
	 * the remainder is taken. Example: 09:30 in UTC+8 leaves a remainder of 34,200 s, and
	 * subtracting it lands on 00:00 UTC+8.
	 */
	public static long getTodayHours(){
		long second = System.currentTimeMillis()/1000;
		return (second - (second +8*60*60)%(24*60*60))*1000;
	}


	/**
	 * 获取计时显示的格式
	 * @param millisec
	 * @return
	 */
	public static String getChronometerFormat(long millisec){
		// Returns a pattern with one %s placeholder, not a time. 65,000 ms gives hour 0, min 1,
		// minSecond 5, so 00:%s. 59:59 (3,599,000 ms) keeps 0%s, 1 to 9 hours keep 0%s, and 10
		// hours or more give %s.
		long second = millisec/1000;
		long minute = second/60;
		int minSecond = (int) second%60;
		int hour = (int) ((minute/60));
		int min = (int) (minute)%60;
		String format = "0%s";
		if(hour<1){
			if(min!=59||minSecond!=59){
				format = "0"+hour+":%s";
			}
			
		}else{
			if(hour>=10){
				format = "%s";
			}

		}
		return format;
	}


	/**
	 * 根据时间获取毫秒
	 *
	 * 时间格式 yyyy-MM-dd HH:mm:ss 或 yyyy/MM/dd 2017-10-17 14:14:38
	 */
	public static long getMillTimeByString(String strTime) {
		long millTime = 0;
		// Tries yyyy-MM-dd HH:mm:ss first, then yyyy/MM/dd; the first that parses wins and breaks
		// the loop. If neither parses, the result stays 0. Null input throws NullPointerException,
		// which the ParseException catch does not handle.
		SimpleDateFormat[] arrFormat = new SimpleDateFormat[]{new SimpleDateFormat(FORMAT_ISO_8601_TIME), new SimpleDateFormat(FORMAT_ISO_8602_DATE)};
        Date date;
		for (int nIndex = 0; nIndex < arrFormat.length; nIndex++) {
			try {
				date = arrFormat[nIndex].parse(strTime);
				millTime = date.getTime();
				break;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
        return millTime;
	}


	public final static String getDate(long ms) {
		Date d = new Date(ms);
		long now = System.currentTimeMillis();
		String fmt;
		// tms and pms are times of day within a UTC day.
		long tms = ms % MILSEC_OND_DAY;
		long pms = now % MILSEC_OND_DAY;
		// The short HH:mm:ss form needs the gap under a day and ms not later in its UTC day than
		// now. Example: 23:00 UTC checked at 01:00 UTC the next day is a 2-hour gap, but tms >
		// pms, so the full form is shown.
		if ((now - ms) < MILSEC_OND_DAY && tms <= pms) {
			fmt = FORMAT_ISO_8606_TIME;
		} else {
			fmt = FORMAT_ISO_8601_TIME;
		}
		return new SimpleDateFormat(fmt).format(d);
	}

	/**
	 * 从时间开始的天数计算,不足当天以天计算
	 * 
	 * @param pMillisecond
	 * @return
	 */
	public final static int getTimePassDay(long pMillisecond) {
		int day = 0;
		long diff = System.currentTimeMillis() - pMillisecond;
		if (diff > 0) {
			// Adds one to the truncated day count, so any positive gap counts at least 1 and
			// exactly 24 hours counts 2. A zero or future gap stays 0.
			day = (int) (diff / MILSEC_OND_DAY + 1);
		}
		return day;
	}

	/**
	 * 格式化时间日期
	 *
	 * @param time 时间的毫秒数
	 * @return string 格式 时间
	 */
	public static String formatTime(long time) {
		// Uses the application from ContextProvider for the string lookups.
		return formatTime(ContextProvider.get().getApplication(), time);
	}

	/**
	 * 格式化时间日期
	 *
	 * @param time 时间的毫秒数
	 * @return string 格式 时间
	 */
	public static String formatTime(Context context, long time) {
		// Compares yyyy-MM-dd strings in the default zone, so today and yesterday follow local
		// calendar days. Any other date stays as yyyy-MM-dd.
		String timeStr = DateTimeUtil.formatDate(time, FORMAT_ISO_8601_DATE);
		Calendar calendar = Calendar.getInstance();
		// Adding 0 leaves the calendar at now. The today string has to be taken before the next
		// add moves it back one day.
		calendar.add(Calendar.DAY_OF_MONTH, 0);
		String todayStr = DateTimeUtil.formatDate(calendar.getTimeInMillis(), FORMAT_ISO_8601_DATE); // Today's date
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		String yesterdayStr = DateTimeUtil.formatDate(calendar.getTimeInMillis(), FORMAT_ISO_8601_DATE);
		if (timeStr.equals(todayStr)) {
			timeStr = ExResources.getString(context, R.string.today); // 显示的时间为今天
		} else if (timeStr.equals(yesterdayStr)) {
			timeStr = ExResources.getString(context, R.string.yesterday); // 显示的时间为昨天
		}
		return timeStr;
	}

	/**
	 * 今天, 昨天转换成对应时刻的mills
	 * 其它按 年-月-日 解析
	 *
	 * @param datesStr
	 * @return
	 */
	public static long dateStrToMills(String datesStr) {
		Calendar c = Calendar.getInstance();
		// Acts as the inverse of formatTime. The localized today and yesterday labels map to the
		// current moment or the same clock time one day earlier, not to midnight.
		if (TextUtils.equals(ContextProvider.get().getApplication().getString(R.string.today), datesStr)) {
			long time = c.getTimeInMillis();
			return time;
		} else if (TextUtils.equals(ContextProvider.get().getApplication().getString(R.string.yesterday), datesStr)) {
			c.add(Calendar.DAY_OF_MONTH, -1);
			long time = c.getTimeInMillis();
			return time;
		}
		// Null input that matches neither label fails here with NullPointerException.
		String[] arr = datesStr.split("-");
		// A wrong part count or any part that is not an int throws IllegalArgumentException with
		// the same message.
		if (arr.length != 3)
			throw new IllegalArgumentException("传入的日期格式必须用 - 分隔, 且只能是年月日或者今天, 昨天");
		int year;
		try {
			year = Integer.parseInt(arr[0]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("传入的日期格式必须用 - 分隔, 且只能是年月日或者今天, 昨天");
		}
		int month;
		try {
			month = Integer.parseInt(arr[1]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("传入的日期格式必须用 - 分隔, 且只能是年月日或者今天, 昨天");
		}

		int day;
		try {
			day = Integer.parseInt(arr[2]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("传入的日期格式必须用 - 分隔, 且只能是年月日或者今天, 昨天");
		}
		// c keeps the current time of day, so the result is that clock time on the given date. The
		// lenient calendar rolls month 13 into January of the next year.
		c.set(year, month - 1, day);
		return c.getTimeInMillis();
	}

	/**
	 * 秒转换成时分秒
	 *
	 * @param sec
	 * @return
	 */
	public static String sencondToString(long sec) {
		// Hours do not wrap at 24, and %02d pads to at least two digits. 3725 gives 01:02:05 and
		// 360000 gives 100:00:00.
		int hour = (int) (sec / 3600);
		int minute = (int) (sec % 3600) / 60;
		int second = (int) (sec % 60) / 1;
		return String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", hour, minute, second);
	}

	/**
	 * 秒转换成分秒
	 *
	 * @param sec
	 * @return
	 */
	public static String sencondToMinuteString(long sec) {
		// Minutes are not folded into hours, so 3725 gives 62:05.
		int minute = (int) (sec / 60);
		int second = (int) (sec % 60) / 1;
		return String.format(Locale.getDefault(), "%1$02d:%2$02d", minute, second);
	}

	/**
	 * 将纳秒显示为 1/x 秒的形式
	 *
	 * @param nsec 纳秒
	 * @return
	 */
	public static String nsTosec(long nsec) {
		// Zero becomes 1 to avoid dividing by zero. 4,000,000 ns gives 1/250, and anything over a
		// second gives 1/0 because the division truncates.
		nsec = nsec == 0 ? 1 : nsec;
		return String.format(Locale.getDefault(), "1/%d", 1000000000L / nsec);
	}

	public static long now() {
		return System.currentTimeMillis();
	}

	/**
	 * 将接口返回的UTC时间转成毫秒
	 *
	 * @param date
	 * @return
	 */
	public static long getTimeZoneMillis(String date) {
		if (TextUtils.isEmpty(date))
			return 0L;
		// String.replace changes every Z. Empty input or a failed parse returns 0L.
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			return 0L;
		}
		return curDate.getTime();
	}

	// 已过期 implementation :getTimeZoneDeadline
	public static boolean isTimeZonePast(String date) {
		// Empty or unparseable input returns false. Otherwise the result is true once the parsed
		// instant is at or before now.
		if (TextUtils.isEmpty(date))
			return false;
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			return false;
		}
		return System.currentTimeMillis() - curDate.getTime() >= 0;
	}

	/**
	 * 将接口返回的UTC时间转成距今的描述
	 *
	 * @param date
	 * @return
	 */
	public static String getTimeZoneDiscribe(String date) {
		return getTimeZoneDiscribe(ContextProvider.get().getApplication().getResources(), date);
	}

	public static String getTimeZoneDiscribe(Context context, String date) {
		return getTimeZoneDiscribe(context.getResources(), date);
	}

	public static String getTimeZoneDiscribe(Resources resources, String date) {
		// The Resources overload does the work; the other two only supply Resources. A gap of a
		// day or more shows the local yyyy-MM-dd instead of a count.
		if (TextUtils.isEmpty(date))
			return "";
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			return "";
		}

		long now = System.currentTimeMillis();
		long secBetween = now - curDate.getTime();

		if (secBetween <= 0) {
			// A future time reads as one minute ago, as does any gap under one minute.
			return 1 + ExResources.getString(resources, R.string.minute_ago);
		}
		long minBetween = secBetween / 1000 / 60;
		long hourBetween = minBetween / 60;
		long dayBetween = hourBetween / 24;
		if (dayBetween > 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8601_DATE);
			return dateFormat.format(curDate);
		}

		if (hourBetween > 0) {
			return hourBetween + ExResources.getString(resources, R.string.hour_ago);
		}

		if (minBetween > 0) {
			return minBetween + ExResources.getString(resources, R.string.minute_ago);
		}
		return 1 + ExResources.getString(resources, R.string.minute_ago);
	}
	public static String getTimeZoneDis(String date) {
		return getTimeZoneDis(ContextProvider.get().getApplication().getResources(), date);
	}

	public static String getTimeZoneDis(Context context, String date) {
		return getTimeZoneDis(context.getResources(), date);
	}

	/**
	 * Same as getTimeZoneDiscribe, except a gap of a day or more is shown as yyyy.MM.dd.
	 */
	public static String getTimeZoneDis(Resources resources, String date) {
		if (TextUtils.isEmpty(date))
			return "";
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			return "";
		}

		long now = System.currentTimeMillis();
		long secBetween = now - curDate.getTime();

		if (secBetween <= 0) {
			return 1 + ExResources.getString(resources, R.string.minute_ago);
		}
		long minBetween = secBetween / 1000 / 60;
		long hourBetween = minBetween / 60;
		long dayBetween = hourBetween / 24;
		if (dayBetween > 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8603_DATE);
			return dateFormat.format(curDate);
		}

		if (hourBetween > 0) {
			return hourBetween + ExResources.getString(resources, R.string.hour_ago);
		}

		if (minBetween > 0) {
			return minBetween + ExResources.getString(resources, R.string.minute_ago);
		}
		return 1 + ExResources.getString(resources, R.string.minute_ago);
	}



	public static String getTimeZoneDescribeDetail(String date) {
		if (TextUtils.isEmpty(date))
			return "";
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			return "";
		}
		// Parsed as UTC but printed in the default zone, so 08:42 UTC shows as 16:42 on a UTC+8
		// device.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return dateFormat.format(curDate);
	}

	public static String getTimeZoneDeadline(String date) {
		return getTimeZoneDeadline(ContextProvider.get().getApplication().getResources(), date);
	}

	public static String getTimeZoneDeadline(Context context, String date) {
		return getTimeZoneDeadline(context.getResources(), date);
	}

	public static String getTimeZoneDeadline(Resources resources, String date) {
		if (TextUtils.isEmpty(date))
			return "";
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			return "";
		}

		long now = System.currentTimeMillis();
		// Counts forward to the deadline, so a time already passed returns an empty string.
		long secBetween = curDate.getTime()-now;

		if (secBetween <= 0) {
			return "";
		}
		// The largest nonzero truncated unit wins. 1 day 23 hours left gives 1 with the day text,
		// and under a minute left still shows 1 minute.
		long minBetween = secBetween / 1000 / 60;
		long hourBetween = minBetween / 60;
		long dayBetween = hourBetween / 24;
		if (dayBetween > 0) {
			return dayBetween + ExResources.getString(resources, R.string.day);
		}

		if (hourBetween > 0) {
			return hourBetween + ExResources.getString(resources, R.string.hour);
		}

		if (minBetween > 0) {
			return minBetween + ExResources.getString(resources, R.string.minute);
		}
		return 1 + ExResources.getString(resources, R.string.minute);
	}

	public static String getHourMinutesBySeconds(int sec){
		// Drops the seconds; hours are unpadded and minutes padded, so 3725 gives 1H:02.
		int h = sec / 3600;
		int m = sec % 3600 / 60;
		return String.format(Locale.getDefault(), "%dH:%02d", h, m);
	}

	public static String getHourAndSecond(int mCurSec) {
		// Works like getFormatTime but omits a zero hour part, so 125 gives 02:05 and 3725 gives
		// 01:02:05.
		if(mCurSec == 0) return "00:00";
		int hour = (mCurSec/60)/60;
		int min = (mCurSec%3600)/60;
		int sec = (mCurSec%3600)%60;

		String hourStr = String.format("%d",hour);
		String minStr = String.format("%d",min);
		String secStr = String.format("%d",sec);
		if(hour<10)
		{
			hourStr ="0"+ hour;
		}
		if(min<10)
		{
			minStr ="0"+min;
		}
		if(sec<10)
		{
			secStr ="0"+sec;
		}
		String ret = "";
		if(hour == 0){
			ret = minStr + ":" + secStr;
		}else{
			ret = hourStr + ":" + minStr+ ":" + secStr;
		}
		return ret;

	}

	public static String getTimeZoneDesSecond(String date) {
		if (TextUtils.isEmpty(date))
			return "";
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			return "";
		}
		// Printed in the default zone with seconds, as yyyy-MM-dd HH:mm:ss.
		SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtil.FORMAT_ISO_8601_TIME);
		return dateFormat.format(curDate);
	}

	/**
	 * 参数   eg: 2017-09-27T08:42:06.589Z  转成对应语言环境下的日期
	 *
	 * @param context
	 * @param date
	 * @return
	 */
	public static String getTimeDesByLang(Context context, String date) {
		Date curDate = getDateFromNetTimeString(date);
		if(curDate == null) return "";
		// The output pattern comes from the date_by_lang string resource, so each locale's
		// resources choose the layout.
		SimpleDateFormat dateFormat = new SimpleDateFormat(ExResources.getString(context, R.string.date_by_lang));
		return dateFormat.format(curDate);
	}

	/**
	 * 将接口返回的时间格式转成 Date
	 *
	 * 格式: "2017-09-27T08:42:06.589Z";
	 *
	 * @param date
	 * @return
	 */
	private static Date getDateFromNetTimeString(String date) {
		// Returns null instead of throwing on empty or unparseable input, so callers must check
		// the result as getTimeDesByLang does.
		if (TextUtils.isEmpty(date))
			return null;
		date = date.replace("Z", " UTC");
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIMEZONE);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date curDate = null;
		try {
			curDate = format.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return curDate;
	}

}
