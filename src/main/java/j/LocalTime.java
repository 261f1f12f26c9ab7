package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQueries;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;
import j$.time.temporal._$$Lambda$TemporalQueries$3N6L9QvDdFAqwaVrn_aaS7xD5Pc;
import j$.time.temporal._$$Lambda$TemporalQueries$70UJ_gKZVmUJD0zn63N5L4figc0;
import j$.time.temporal._$$Lambda$TemporalQueries$C5r2E2W4dAl2dfY1EtDAB20mNJc;
import j$.time.temporal._$$Lambda$TemporalQueries$Owblv93rHZCWhOjHyr3l9wRyV6M;
import j$.time.temporal._$$Lambda$TemporalQueries$Xf4hY1_wLoub8KCr5BIDpbvPr7Q;
import j$.time.temporal._$$Lambda$TemporalQueries$j5Q0_wjZRU0R6ytKRwFaU7380LE;
import j$.time.temporal._$$Lambda$TemporalQueries$s5GMqm6CjvOiDejJfmcnVWjHElY;

import java.io.Serializable;
import java.util.Objects;

/**
 * A time without a time-zone in the ISO-8601 calendar system,
 * such as {@code 10:15:30}.
 * <p>
 * {@code LocalTime} is an immutable date-time object that represents a time,
 * often viewed as hour-minute-second.
 * Time is represented to nanosecond precision.
 * For example, the value "13:45:30.123456789" can be stored
 * in a {@code LocalTime}.
 * <p>
 * This class does not store or represent a date or time-zone.
 * Instead, it is a description of the local time as seen on a wall clock.
 * It cannot represent an instant on the time-line without additional information
 * such as an offset or time-zone.
 *
 * <h3>Specification for implementors</h3>
 * This class is immutable and thread-safe.
 */
public final class LocalTime implements TemporalAccessor, Comparable<LocalTime>, Serializable {
	// Hour, minute, second and nanoseconds.
	private final byte hour;
	/**
	 * Bytes suffice because hour is 0-23 and minute and second are 0-59.
	 */
	private final byte minute;
	private final byte second;
	private final int nano;

	public static final LocalTime MIN;
	public static final LocalTime MAX;

	/**
	 * Constants for the local time of each hour.
	 */
	private static final LocalTime[] HOURS = new LocalTime[24];

	static {
		// Shared instances for each whole hour. of() and ofNanoOfDay() return these when the
		// smaller fields are all zero, so callers must compare with equals, not ==.
		for (int i = 0; i < HOURS.length; i++) {
			HOURS[i] = new LocalTime(i, 0, 0, 0);
		}

		LocalTime localTime = HOURS[0];
		LocalTime noon2 = LocalTime.HOURS[12];

		MIN = LocalTime.HOURS[0];

		// The last representable nanosecond of the day, 23:59:59.999999999.
		MAX = new LocalTime(23, 59, 59, 999_999_999);
	}

	/**
	 * Performs no range checks. Every caller validates first, so the byte casts never truncate.
	 */
	private LocalTime(int hour, int minute, int second, int nano) {
		this.hour = (byte) hour;
		this.minute = (byte) minute;
		this.second = (byte) second;
		this.nano = nano;
	}

	//-----------------------------------------------------------------------
	/**
	 * Obtains an instance of {@code LocalTime} from a temporal object.
	 * <p>
	 * A {@code TemporalAccessor} represents some form of date and time information.
	 * This factory converts the arbitrary temporal object to an instance of {@code LocalTime}.
	 * <p>
	 * This method matches the signature of the functional interface {@link TemporalQuery}
	 * allowing it to be used in queries via method reference, {@code LocalTime::from}.
	 *
	 * @param temporal  the temporal object to convert, not null
	 * @return the local time, not null
	 * @throws DateTimeException if unable to convert to a {@code LocalTime}
	 */
	public static LocalTime from(TemporalAccessor temporal) {
		Objects.requireNonNull(temporal, "temporal");
		int initFlag = TemporalQueries.$r8$clinit;
		// Succeeds because query() returns this for this exact query instance. Other accessors may
		// return null, which ends in DateTimeException.
		LocalTime localTime =
			(LocalTime) temporal.query(_$$Lambda$TemporalQueries$j5Q0_wjZRU0R6ytKRwFaU7380LE.INSTANCE);
		if (localTime != null) {
			return localTime;
		}
		throw new DateTimeException(
			"Unable to obtain LocalTime from TemporalAccessor: " + temporal + " of type " + temporal.getClass().getName());
	}

	/**
	 * The caller must pass a ChronoField, otherwise the cast throws. The two *_OF_DAY fields below
	 * throw because they can exceed int. NANO_OF_DAY reaches 86,399,999,999,999.
	 */
	private int get0(TemporalField field) {
		ChronoField f = (ChronoField) field;
		switch (f) {
			case NANO_OF_SECOND:
				return nano;
			case NANO_OF_DAY:
				throw new UnsupportedTemporalTypeException("Invalid field 'NanoOfDay' for get() method, use getLong() instead");
			case MICRO_OF_SECOND:
				return nano / 1000;
			case MICRO_OF_DAY:
				throw new UnsupportedTemporalTypeException("Invalid field 'MicroOfDay' for get() method, use getLong() instead");
			case MILLI_OF_SECOND:
				return nano / 1000_000;
			case MILLI_OF_DAY:
				// Fits in int: the maximum is 86,399,999.
				return (int) (toNanoOfDay() / 1000_000);
			case SECOND_OF_MINUTE:
				return second;
			case SECOND_OF_DAY:
				return toSecondOfDay();
			case MINUTE_OF_HOUR:
				return minute;
			case MINUTE_OF_DAY:
				return hour * 60 + minute;
			case HOUR_OF_AMPM:
				return hour % 12;
			case CLOCK_HOUR_OF_AMPM:
				int ham = hour % 12;
				// Maps both 0 and 12 to 12. For example, 13:00 gives 1 and 00:00 gives 12.
				return (ham % 12 == 0 ? 12 : ham);
			case HOUR_OF_DAY:
				return hour;
			case CLOCK_HOUR_OF_DAY:
				// Midnight reports 24, every other hour reports itself.
				return (hour == 0 ? 24 :(int) hour);
			case AMPM_OF_DAY:
				// 0 for 00-11, 1 for 12-23.
				return hour / 12;
		}
		throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
	}

	/**
	 * Obtains an instance of {@code LocalTime} from an hour and minute.
	 * <p>
	 * This returns a {@code LocalTime} with the specified hour and minute.
	 * The second and nanosecond fields will be set to zero.
	 *
	 * @param hour  the hour-of-day to represent, from 0 to 23
	 * @param minute  the minute-of-hour to represent, from 0 to 59
	 * @return the local time, not null
	 * @throws DateTimeException if the value of any field is out of range
	 */
	public static LocalTime of(int hour, int minute) {
		// The hour is validated before the HOURS lookup, so the index is always 0-23. Minute 0
		// needs no separate check.
		ChronoField.HOUR_OF_DAY.checkValidValue(hour);
		if (minute == 0) {
			return HOURS[hour];
		}
		ChronoField.MINUTE_OF_HOUR.checkValidValue(minute);
		return new LocalTime(hour, minute, 0, 0);
	}

	/**
	 * Obtains an instance of {@code LocalTime} from a nano-of-day value.
	 * <p>
	 * The nano-of-day value must be valid according to
	 * {@link ChronoField#NANO_OF_DAY NANO_OF_DAY}.
	 *
	 * @param nanoOfDay  the nano of day, from 0 to 24 * 60 * 60 * 1,000,000,000 - 1
	 * @return the local time, not null
	 * @throws DateTimeException if the nanos of day value is invalid
	 */
	public static LocalTime ofNanoOfDay(long nanoOfDay) {
		ChronoField.NANO_OF_DAY.checkValidValue(nanoOfDay);
		// Example: 3,723,000,000,001 ns gives hour 1, leaving 123,000,000,001. That gives minute
		// 2, leaving 3,000,000,001, then second 3 and nano 1. The result is 01:02:03.000000001.
		int hour = (int) (nanoOfDay / 3600_000_000_000L);
		// The long literal makes the multiplication long, so it cannot overflow int.
		nanoOfDay -= hour * 3600_000_000_000L;
		int minute = (int) (nanoOfDay / 60_000_000_000L);
		nanoOfDay -= minute * 60_000_000_000L;
		int second = (int) (nanoOfDay / 1000_000_000L);
		nanoOfDay -= second * 1000_000_000L;
		int nano = (int) nanoOfDay;
		// The OR is zero only when minute, second and nano are all zero, so the cached hour is
		// returned.
		if ((minute | second | nano) == 0) {
			return LocalTime.HOURS[hour];
		}
		return new LocalTime(hour, minute, second, nano);
	}

	@Override
	public boolean equals(Object obj) {
		// Compares all four fields, which agrees with compareTo and with hashCode through
		// toNanoOfDay.
		if (this == obj) {
			return true;
		}
		if (obj instanceof LocalTime) {
			LocalTime other = (LocalTime) obj;
			return hour == other.hour
				&& minute == other.minute
				&& second == other.second
				&& nano == other.nano;
		}
		return false;
	}

	/**
	 * Gets the value of the specified field from this time as an {@code int}.
	 * <p>
	 * This queries this time for the value for the specified field.
	 * The returned value will always be within the valid range of values for the field.
	 * If it is not possible to return the value, because the field is not supported
	 * or for some other reason, an exception is thrown.
	 * <p>
	 * If the field is a {@link ChronoField} then the query is implemented here.
	 * The {@link #isSupported(TemporalField) supported fields} will return valid
	 * values based on this time, except {@code NANO_OF_DAY} and {@code MICRO_OF_DAY}
	 * which are too large to fit in an {@code int} and throw a {@code DateTimeException}.
	 * All other {@code ChronoField} instances will throw an {@code UnsupportedTemporalTypeException}.
	 * <p>
	 * If the field is not a {@code ChronoField}, then the result of this method
	 * is obtained from the default {@code TemporalAccessor} implementation.
	 *
	 * @param field  the field to get, not null
	 * @return the value for the field
	 * @throws DateTimeException if a value for the field cannot be obtained or
	 *         the value is outside the range of valid values for the field
	 * @throws UnsupportedTemporalTypeException if the field is not supported or
	 *         the range of values exceeds an {@code int}
	 * @throws ArithmeticException if numeric overflow occurs
	 */
	@Override
	public int get(TemporalField field) {
		if (field instanceof ChronoField) {
			return get0(field);
		}
		return TemporalAccessor.super.get(field);
	}

	/**
	 * Gets the value of the specified field from this time as a {@code long}.
	 * <p>
	 * This queries this time for the value for the specified field.
	 * If it is not possible to return the value, because the field is not supported
	 * or for some other reason, an exception is thrown.
	 * <p>
	 * If the field is a {@link ChronoField} then the query is implemented here.
	 * The {@link #isSupported(TemporalField) supported fields} will return valid
	 * values based on this time.
	 * All other {@code ChronoField} instances will throw an {@code UnsupportedTemporalTypeException}.
	 * <p>
	 * If the field is not a {@code ChronoField}, then the result of this method
	 * is obtained by invoking {@code TemporalField.getFrom(TemporalAccessor)}
	 * passing {@code this} as the argument. Whether the value can be obtained,
	 * and what the value represents, is determined by the field.
	 *
	 * @param field  the field to get, not null
	 * @return the value for the field
	 * @throws DateTimeException if a value for the field cannot be obtained
	 * @throws UnsupportedTemporalTypeException if the field is not supported
	 * @throws ArithmeticException if numeric overflow occurs
	 */
	@Override
	public long getLong(TemporalField field) {
		if (field instanceof ChronoField) {
			// These two fields are handled before get0, which rejects them as too large for int.
			if (field == ChronoField.NANO_OF_DAY) {
				return toNanoOfDay();
			}
			if (field == ChronoField.MICRO_OF_DAY) {
				return toNanoOfDay() / 1000;
			}
			return get0(field);
		}
		return field.getFrom(this);
	}

	/**
	 * Gets the nano-of-second field.
	 *
	 * @return the nano-of-second, from 0 to 999,999,999
	 */
	public int getNano() {
		return nano;
	}

	/**
	 * Gets the second-of-minute field.
	 *
	 * @return the second-of-minute, from 0 to 59
	 */
	public int getSecond() {
		return second;
	}

	@Override
	public int hashCode() {
		long nod = toNanoOfDay();
		// Folds the high 32 bits into the low 32, because the nano-of-day can exceed int.
		return (int) (nod ^ (nod >>> 32));
	}

	//-----------------------------------------------------------------------
	/**
	 * Checks if the specified field is supported.
	 * <p>
	 * This checks if this time can be queried for the specified field.
	 * <p>
	 * If the field is a {@link ChronoField}, it is supported when it is time-based.
	 * <p>
	 * If the field is not a {@code ChronoField}, then the result of this method
	 * is obtained by invoking {@code TemporalField.isSupportedBy(TemporalAccessor)}
	 * passing {@code this} as the argument.
	 * Whether the field is supported is determined by the field.
	 *
	 * @param field  the field to check, null returns false
	 * @return true if the field is supported on this time, false if not
	 */
	@Override
	public boolean isSupported(TemporalField field) {
		if (field instanceof ChronoField) {
			return field.isTimeBased();
		}
		// Null is not a ChronoField, so it reaches this check and yields false.
		return field != null && field.isSupportedBy(this);
	}

	/**
	 * Queries this time using the specified query.
	 * <p>
	 * This queries this time using the specified query strategy object.
	 *
	 * @param query  the query to invoke, not null
	 * @return the query result, null may be returned (defined by the query)
	 * @throws DateTimeException if unable to query (defined by the query)
	 * @throws ArithmeticException if numeric overflow occurs (defined by the query)
	 */
	@Override
	public Object query(TemporalQuery query) {
		int initFlag = TemporalQueries.$r8$clinit;
		// Known query instances are matched by identity and answered directly. from() depends on
		// the instance that returns this. Any other query gets this object through queryFrom.
		if (query == _$$Lambda$TemporalQueries$70UJ_gKZVmUJD0zn63N5L4figc0.INSTANCE
			|| query == _$$Lambda$TemporalQueries$Owblv93rHZCWhOjHyr3l9wRyV6M.INSTANCE
			|| query == _$$Lambda$TemporalQueries$s5GMqm6CjvOiDejJfmcnVWjHElY.INSTANCE
			|| query == _$$Lambda$TemporalQueries$C5r2E2W4dAl2dfY1EtDAB20mNJc.INSTANCE) {

			return null;
		}
		if (query == _$$Lambda$TemporalQueries$j5Q0_wjZRU0R6ytKRwFaU7380LE.INSTANCE) {
			return this;
		}
		if (query == _$$Lambda$TemporalQueries$3N6L9QvDdFAqwaVrn_aaS7xD5Pc.INSTANCE) {
			return null;
		}
		if (query == _$$Lambda$TemporalQueries$Xf4hY1_wLoub8KCr5BIDpbvPr7Q.INSTANCE) {
			return ChronoUnit.NANOS;
		}
		return query.queryFrom(this);
	}

	/**
	 * Gets the range of valid values for the specified field.
	 * <p>
	 * The range object expresses the minimum and maximum valid values for a field.
	 * The result is obtained from the default {@code TemporalAccessor} implementation.
	 *
	 * @param field  the field to query the range for, not null
	 * @return the range of valid values for the field, not null
	 * @throws DateTimeException if the range for the field cannot be obtained
	 * @throws UnsupportedTemporalTypeException if the field is not supported
	 */
	@Override
	public ValueRange range(TemporalField field) {
		return TemporalAccessor.super.range(field);
	}

	//-----------------------------------------------------------------------
	/**
	 * Gets the time as a {@code long} nanos-of-day.
	 * <p>
	 * This returns the total number of nanoseconds from midnight,
	 * which is the start of the day, to the time of this instance.
	 * This value will be between 0 and 86400 * 1,000,000,000 - 1 inclusive.
	 *
	 * @return the nano of day, from 0 to (24 * 60 * 60 * 1,000,000,000 - 1)
	 */
	public long toNanoOfDay() {
		// Each term is long, since the byte field is promoted by the long literal. The maximum
		// total is 86,399,999,999,999.
		long total = hour * 3600_000_000_000L;
		total += minute * 60_000_000_000L;
		total += second * 1000_000_000L;
		total += nano;
		return total;
	}

	/*
	* Gets the total number of seconds within the whole day.
	* @return the total seconds within the whole day, valued from 0 to 24*60*60 -1
	* */
	public int toSecondOfDay() {
		// Int arithmetic is enough here, because the maximum is 86,399.
		int total = hour * 3600;
		total += minute * 60;
		total += second;
		return total;
	}

	//-----------------------------------------------------------------------
	/**
	 * Outputs this time as a {@code String}, such as {@code 10:15}.
	 *
	 * @return a suitable string representation, not null
	 */
	@Override
	public String toString() {
		// 18 is the length of the longest output, "HH:mm:ss.nnnnnnnnn".
		StringBuilder buf = new StringBuilder(18);
		byte hh = hour;
		byte mm = minute;
		byte ss = second;
		int nn = nano;
		buf.append(hh < 10 ? "0" : "").append(hh)
			.append(mm < 10 ? ":0" : ":").append(mm);
		// Seconds are printed only when seconds or nanos are non-zero, so 10:15:00 prints as
		// "10:15".
		if (ss > 0 || nn > 0) {
			buf.append(ss < 10 ? ":0" : ":").append(ss);
			if (nn > 0) {
				buf.append('.');
				if (nn % 1_000_000 == 0) {
					// Adding a power of ten and dropping the leading 1 zero-pads the digits. For
					// example, 5,000,000 ns becomes 1005, which prints as ".005". Nanos print as
					// 3, 6 or 9 digits, whichever is shortest without losing precision.
					buf.append(Integer.toString((nn / 1_000_000) + 1000).substring(1));
				} else if (nn % 1_000 == 0) {
					buf.append(Integer.toString((nn / 1_000) + 1000_000).substring(1));
				} else {
					buf.append(Integer.toString(nn + 1000_000_000).substring(1));
				}
			}
		}
		return buf.toString();
	}

	//-------------------------------------------------------------------------
	/**
	 * Compares this {@code LocalTime} to another time.
	 * <p>
	 * The comparison is based on the time-line position of the local times within a day.
	 * It is "consistent with equals", as defined by {@link Comparable}.
	 *
	 * @param other  the other time to compare to, not null
	 * @return the comparator value, negative if less, positive if greater
	 * @throws NullPointerException if {@code other} is null
	 */
	@Override
	public int compareTo(LocalTime other) {
		// Fields are compared from most to least significant, matching toNanoOfDay order. A null
		// other throws NullPointerException.
		int cmp = Integer.compare(hour, other.hour);
		if (cmp == 0) {
			cmp = Integer.compare(minute, other.minute);
			if (cmp == 0) {
				cmp = Integer.compare(second, other.second);
				if (cmp == 0) {
					cmp = Integer.compare(nano, other.nano);
				}
			}
		}
		return cmp;
	}

}
