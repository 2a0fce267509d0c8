/*
 * Works out a vehicle's next annual inspection window from its registration date, car type and
 * accident answer, with dates held as "yyyy年MM月dd日" strings. setResultInfo builds candidate due
 * dates, each the last day of the registration month in this year, in next year, or in the 2nd,
 * 4th, 5th, 6th, 10th or 15th year after registration. It compares them with today through
 * isFirstDateBeforeOrEqualsSecond and picks one through branches per car type. setResult turns the
 * chosen date into a two-element array: a range string starting on the 1st two months earlier, and
 * an exemption flag. The static helpers parse dates into {year, month, day} and compare them as
 * integers.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.content.Context;

import cn.com.quameren.lecheng.carshop.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YearlyInspectionInfo {

	/**
	 * Pads month and day to two digits; getYMDInString parses with parseInt, so padded and
	 * unpadded strings compare equal.
	 */
	private DateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
	public static final String YES = "是";
	Context mContext;

	/**
	 * Cutoff dates compared with registration or due dates in setResultInfo.
	 */
	public static final String ONCARD16LINE = "2016年09月01日";
	public static final String ONCARD14LINE = "2014年09月01日";
	public static final String ONCARD12LINE = "2012年09月01日";
	public static final String ONCARD10LINE = "2010年09月01日";

	/**
	 * 返回从年检日期前两个月的1日到年检日期的区间字符串
	 */
	public String setInspectDate(String nextCheckDate) {
		int check_year = getYMDInString(nextCheckDate)[0];
		int check_month = getYMDInString(nextCheckDate)[1];
		// Example: "2017年1月31日" has month 1, so the year drops to 2016 and the month becomes 11,
		// giving "2016年11月1日-2017年1月31日"; month 5 gives month 3 of the same year.
		if (2 >= check_month) {
			check_year = check_year - 1;
		}
		if (2 >= check_month) {
			check_month = check_month + 10;
		} else {
			check_month = check_month - 2;
		}
		String oneMonthAgo = check_year + "年" + check_month + "月1日";
		return oneMonthAgo + "-" + nextCheckDate;
	}

	/**
	 * 免检返回 "1"，否则返回 "0"
	 */
	public String setInspectInfo(boolean isExemp) {
		if (isExemp) {
			return "1";
		} else {
			return "0";
		}
	}

	/**
	 * 日期的比较规则 true 表示前面的日期小于等于后面的日期 反之 false
	 */
	public static boolean isFirstDateBeforeOrEqualsSecond(String RegistrationDate, String nextCheckDate) {
		// isBefore stays true unless the second date is found earlier by year, then by month
		// within the same year, then by day within the same month; ("2015年3月5日", "2015年3月4日") ends
		// at the day check and returns false.
		boolean isBefore = true;
		int[] tempRegistrationDate = getYMDInString(RegistrationDate);
		int[] tempNextCheckDate = getYMDInString(nextCheckDate);

		int reg_year = tempRegistrationDate[0];
		int reg_month = tempRegistrationDate[1];
		int reg_day = tempRegistrationDate[2];

		int nex_year = tempNextCheckDate[0];
		int nex_month = tempNextCheckDate[1];
		int nex_day = tempNextCheckDate[2];

		if (nex_year <= reg_year) {
			if (nex_year == reg_year) {
				if (nex_month <= reg_month) {
					if (nex_month == reg_month) {
						if (nex_day < reg_day) {
							isBefore = false;
						}
					} else {
						isBefore = false;
					}
				}
			} else {
				isBefore = false;
			}
		}
		return isBefore;
	}

	/**
	 * 年、月、日都相同时返回 true
	 */
	public static boolean isFirstDateEqualsSecond(String RegistrationDate, String nextCheckDate) {
		int[] tempRegistrationDate = getYMDInString(RegistrationDate);
		int[] tempNextCheckDate = getYMDInString(nextCheckDate);
		for (int i = 0; i < 3; i++) {
			if (tempRegistrationDate[i] != tempNextCheckDate[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 把 "yyyy年MM月dd日" 格式的日期拆成 {年, 月, 日}
	 */
	public static int[] getYMDInString(String string) {
		// Example: "2016年09月01日" splits on 年 into "2016" and "09月01日", then on 月 and 日, giving
		// {2016, 9, 1}. A string lacking 年 or 月 throws ArrayIndexOutOfBoundsException, and
		// non-digit parts throw NumberFormatException.
		int[] StringYMD = { 0, 0, 0 };
		String[] tempYearString = null;
		tempYearString = string.split("年");
		// 存年
		StringYMD[0] = Integer.parseInt(tempYearString[0]);
		String[] tempMonthString = tempYearString[1].split("月");
		// 存月
		StringYMD[1] = Integer.parseInt(tempMonthString[0]);
		// 存日
		StringYMD[2] = Integer.parseInt(tempMonthString[1].split("日")[0]);
		return StringYMD;
	}

	/**
	 * 六个月后那个月的最后一天
	 */
	public String dateNext6Month(int year, int month) {
		int y = 0;
		int m = 0;
		int d = 0;
		y = year;
		// Example: year 2015, month 8 gives year 2016 and (8+6)%12 = 2; month 6 gives 12%12 = 0,
		// mapped to 12 in the same year.
		if (month > 6) {
			y = y + 1;
		}
		if ((month + 6) % 12 == 0) {
			m = 12;
		} else {
			m = (month + 6) % 12;
		}
		// The length of the array from Util.getDayInMonth is taken as the last day of that month.
		d = Util.getDayInMonth(y, m).length;
		String nexCheckDate = y + "年" + m + "月" + d + "日";
		return nexCheckDate;
	}

	/**
	 * 六个月前那个月的最后一天
	 */
	public String datePre6Month(int year, int month) {
		int y_pre = 0;
		int m_pre = 0;
		int d_pre = 0;
		y_pre = year;
		// Example: year 2016, month 3 gives 2015 and month 9; month 7 gives month 1 of 2016.
		if (month <= 6) {
			y_pre = y_pre - 1;
		}
		if (month <= 6) {
			m_pre = month + 6;
		} else {
			m_pre = month - 6;
		}
		d_pre = Util.getDayInMonth(y_pre, m_pre).length;
		String preCheckDate = y_pre + "年" + m_pre + "月" + d_pre + "日";
		return preCheckDate;
	}

	/**
	 * 指定年月的最后一天
	 */
	public String intToDateString(int year, int month) {
		String date;
		int d = Util.getDayInMonth(year, month).length;
		// Month and day are not zero-padded, e.g. "2016年9月30日", which getYMDInString still parses.
		date = year + "年" + month + "月" + d + "日";
		return date;
	}

	public String[] setResult(String nextCheckDate, boolean isExemp) {
		// Index 0 holds the inspection range string, index 1 the exemption flag "1" or "0".
		String result[] = new String[2];

		result[0] = setInspectDate(nextCheckDate);
		result[1] = setInspectInfo(isExemp);
		return result;

	}

	public YearlyInspectionInfo(Context context) {
		mContext = context;
	}

	public String[] setResultInfo(String mCurrentAccidentSelect, String mCurrentCartype,
			String onCarDate) {
		String result[] = new String[2];

		Date d = new Date();
		// 上牌日期的年和月
		int cardOnCarMon = getYMDInString(onCarDate)[1];
		int cardOnCarYea = getYMDInString(onCarDate)[0];
		// 当前日期裸年 例如:2015
		int todYea = d.getYear() + 1900;
		// 下次当前日期裸年 例如:2016
		int nexYea = todYea + 1;
		// 第2，4,5,6,10,15年年检年份
		int nextYearlyInspectionYear2 = cardOnCarYea + 2;
		int nextYearlyInspectionYear4 = cardOnCarYea + 4;
		int nextYearlyInspectionYear5 = cardOnCarYea + 5;
		int nextYearlyInspectionYear6 = cardOnCarYea + 6;
		int nextYearlyInspectionYear10 = cardOnCarYea + 10;
		int nextYearlyInspectionYear15 = cardOnCarYea + 15;
		int currentYearlyInspectionYea = todYea;
		int nextYearlyInspectionYea = nexYea;
		// 当前日期
		String todString = sdf.format(d);
		// 当前年检日期
		String CheckyearCurrent = intToDateString(currentYearlyInspectionYea, cardOnCarMon);
		// 下次年检日期
		String CheckyearNext = intToDateString(nextYearlyInspectionYea, cardOnCarMon);
		// 第2,4,5,6,10,15年年检日期
		String nextYearlyInspectionDate_2 = intToDateString(nextYearlyInspectionYear2,
				cardOnCarMon);
		String nextYearlyInspectionDate_4 = intToDateString(nextYearlyInspectionYear4,
				cardOnCarMon);
		String nextYearlyInspectionDate_5 = intToDateString(nextYearlyInspectionYear5,
				cardOnCarMon);
		String nextYearlyInspectionDate_6 = intToDateString(nextYearlyInspectionYear6,
				cardOnCarMon);
		String nextYearlyInspectionDate_10 = intToDateString(nextYearlyInspectionYear10,
				cardOnCarMon);
		String nextYearlyInspectionDate_15 = intToDateString(nextYearlyInspectionYear15,
				cardOnCarMon);
		int carType;
		// Any other value, including null, falls to carType 2.
		if ("私家车".equals(mCurrentCartype)) {
			carType = 0;
		} else if ("大中型客车".equals(mCurrentCartype)) {
			carType = 1;
		} else {
			// 其他车型都按中小型客车处理
			carType = 2;
		}
		switch (carType) {
		case 0:
			// && binds tighter than ||, so this branch takes cars with the accident answer 是 or
			// registered strictly before 2010年09月01日, and always gives flag "0". Up to the
			// 6th-year date it picks the first of the 2nd, 4th or 6th anniversary not yet passed.
			// Up to the 15th year it picks this year's date or, once that has passed, next year's.
			// After that it steps half-yearly through the month-end six months before this year's
			// date, this year's date, six months after, and next year's.
			if (YES.equals(mCurrentAccidentSelect)
					|| isFirstDateBeforeOrEqualsSecond(onCarDate, ONCARD10LINE)
					&& !isFirstDateEqualsSecond(onCarDate, ONCARD10LINE)) {
				if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_6)) {
					if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_2)) {
						result = setResult(nextYearlyInspectionDate_2, false);
					} else if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_4)) {
						result = setResult(nextYearlyInspectionDate_4, false);
					} else {
						result = setResult(nextYearlyInspectionDate_6, false);
					}
				} else if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_15)) {
					if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
						result = setResult(CheckyearCurrent, false);
					} else {
						result = setResult(CheckyearNext, false);
					}
				}
				// 上牌日期(月) 前6个月日期
				else if (isFirstDateBeforeOrEqualsSecond(todString,
						datePre6Month(currentYearlyInspectionYea, cardOnCarMon))) {
					result = setResult(datePre6Month(currentYearlyInspectionYea, cardOnCarMon),
							false);
				} else if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
					result = setResult(CheckyearCurrent, false);
				} else if (isFirstDateBeforeOrEqualsSecond(todString,
						dateNext6Month(currentYearlyInspectionYea, cardOnCarMon))) {
					result = setResult(
							dateNext6Month(currentYearlyInspectionYea, cardOnCarMon), false);
				} else {
					result = setResult(CheckyearNext, false);
				}

			} else if (isFirstDateBeforeOrEqualsSecond(ONCARD12LINE, onCarDate)) {
				if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_6)) {
					if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_2)) {
						result = setResult(nextYearlyInspectionDate_2, true);
					} else if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_4)) {
						result = setResult(nextYearlyInspectionDate_4, true);
					} else {
						result = setResult(nextYearlyInspectionDate_6, false);
					}
				} else if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_15)) {
					if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
						result = setResult(CheckyearCurrent, false);
					} else {
						result = setResult(CheckyearNext, false);
					}
				}
				// 上牌日期(月) 前6个月日期
				else if (isFirstDateBeforeOrEqualsSecond(todString,
						datePre6Month(currentYearlyInspectionYea, cardOnCarMon))) {
					result = setResult(datePre6Month(currentYearlyInspectionYea, cardOnCarMon),
							false);
				} else if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
					result = setResult(CheckyearCurrent, false);
				} else if (isFirstDateBeforeOrEqualsSecond(todString,
						dateNext6Month(currentYearlyInspectionYea, cardOnCarMon))) {
					result = setResult(
							dateNext6Month(currentYearlyInspectionYea, cardOnCarMon), false);
				} else {
					result = setResult(CheckyearNext, false);
				}
			} else {
				if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_2)) {
					if (isFirstDateBeforeOrEqualsSecond(nextYearlyInspectionDate_2,
							ONCARD16LINE) && !isFirstDateEqualsSecond(nextYearlyInspectionDate_2, ONCARD16LINE)
							&& isFirstDateBeforeOrEqualsSecond(ONCARD14LINE, nextYearlyInspectionDate_2)) {
						result = setResult(nextYearlyInspectionDate_2, true);
					} else {
						result = setResult(nextYearlyInspectionDate_2, false);
					}
				} else if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_4)) {
					if (isFirstDateBeforeOrEqualsSecond(nextYearlyInspectionDate_4, ONCARD16LINE)
							&& !isFirstDateEqualsSecond(nextYearlyInspectionDate_4, ONCARD16LINE)
							&& isFirstDateBeforeOrEqualsSecond(ONCARD14LINE, nextYearlyInspectionDate_4)) {
						result = setResult(nextYearlyInspectionDate_4, true);
					} else {
						result = setResult(nextYearlyInspectionDate_4, false);
					}
				} else if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_6)) {
					result = setResult(nextYearlyInspectionDate_6, false);
				} else if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_15)) {
					if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
						result = setResult(CheckyearCurrent, false);
					} else {
						result = setResult(CheckyearNext, false);
					}
				}
				// 上牌日期(月) 前6个月日期
				else if (isFirstDateBeforeOrEqualsSecond(todString,
						datePre6Month(currentYearlyInspectionYea, cardOnCarMon))) {
					result = setResult(datePre6Month(currentYearlyInspectionYea, cardOnCarMon),
							false);
				} else if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
					result = setResult(CheckyearCurrent, false);
				} else if (isFirstDateBeforeOrEqualsSecond(todString,
						dateNext6Month(currentYearlyInspectionYea, cardOnCarMon))) {
					result = setResult(
							dateNext6Month(currentYearlyInspectionYea, cardOnCarMon), false);
				} else {
					result = setResult(CheckyearNext, false);
				}
			}
			break;
		// Up to the 10th-year date the due date is annual, and todYea != cardOnCarYea sends a car
		// registered this year to next year's date. For example, registration on 2016年5月10日
		// checked on 2016年5月20日 gives 2017年5月31日. After the 10th year it steps half-yearly as in
		// case 0.
		case 1:
			// 第10年以前的年检日期
			if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_10)) {
				if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)
						&& todYea != cardOnCarYea) {
					result = setResult(CheckyearCurrent, false);
				} else {
					result = setResult(CheckyearNext, false);
				}
			} else if (isFirstDateBeforeOrEqualsSecond(todString,
					datePre6Month(currentYearlyInspectionYea, cardOnCarMon))) {
				result = setResult(datePre6Month(currentYearlyInspectionYea, cardOnCarMon), false);
			} else if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
				result = setResult(CheckyearCurrent, false);
			} else if (isFirstDateBeforeOrEqualsSecond(todString,
					dateNext6Month(currentYearlyInspectionYea, cardOnCarMon))) {
				result = setResult(dateNext6Month(currentYearlyInspectionYea, cardOnCarMon), false);
			} else {
				result = setResult(CheckyearNext, false);
			}
			break;
		// Every other type follows the same pattern, with the 5th-year date as the switch from
		// yearly to half-yearly.
		case 2:
			// 第5 年以前的年检日期
			if (isFirstDateBeforeOrEqualsSecond(todString, nextYearlyInspectionDate_5)) {
				if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)
						&& todYea != cardOnCarYea) {
					result = setResult(CheckyearCurrent, false);
				} else {
					result = setResult(CheckyearNext, false);
				}
			} else if (isFirstDateBeforeOrEqualsSecond(todString,
					datePre6Month(currentYearlyInspectionYea, cardOnCarMon))) {
				result = setResult(datePre6Month(currentYearlyInspectionYea, cardOnCarMon), false);
			} else if (isFirstDateBeforeOrEqualsSecond(todString, CheckyearCurrent)) {
				result = setResult(CheckyearCurrent, false);
			} else if (isFirstDateBeforeOrEqualsSecond(todString,
					dateNext6Month(currentYearlyInspectionYea, cardOnCarMon))) {
				result = setResult(dateNext6Month(currentYearlyInspectionYea, cardOnCarMon), false);
			} else {
				result = setResult(CheckyearNext, false);
			}
			break;
		default:
			break;
		}
		return result;
	}
}
