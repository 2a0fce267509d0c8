/*
 * Works out the next yearly-inspection deadline and the window before it, from date strings in the
 * year-年 month-月 day-日 form. Dates are compared as parsed year, month and day integers. Every date
 * built here lands on the last day of its month, taken as the number of entries
 * NumberFormatUtil.getMonthDays returns. calculateInspectionDates builds candidate deadlines from
 * the dangqian date and the current year, and picks one by vehicle type and rule branch. It hands
 * the choice to formatPeriodAndFlag, which pairs a period string with a "1" or "0" flag.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.content.Context;

import cn.com.quameren.util.NumberFormatUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YearlyInspectionDates {
    /**
     * Produces today's date in the same 年/月/日 form that parseDate reads; zero padding does no harm
     * because the parts are parsed as integers.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    Context context;
    public YearlyInspectionDates(Context context) {
        super();
        this.context = context;
    }

    // date2不早于date1时返回true
    public static boolean isOnOrAfter(String date1, String date2) {
        int[] rd1 = parseDate(date1);
        int[] rd2 = parseDate(date2);

        int y1 = rd1[0];
        int m1 = rd1[1];
        int d1 = rd1[2];

        int y2 = rd2[0];
        int m2 = rd2[1];
        int d2 = rd2[2];

        // Compares year, then month, then day, so date2 "Y年3月1日" against date1 "Y年2月28日" returns
        // true at the month step.
        if (y2 > y1) {
            return true;
        } else if (y2 == y1) {
            if (m2 > m1) {
                return true;
            } else if (m2 == m1) {
                if (d2 > d1 || d2 == d1) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isSameDate(String date1, String date2){
        int[] rd1 = parseDate(date1);
        int[] rd2 = parseDate(date2);
        boolean isSame= false;
        // Returns false at the first part that differs; padding is ignored, so "Y年09月01日" equals
        // "Y年9月1日".
        for (int i = 0; i <3 ; i++) {
            if(rd1[i]!=rd2[i]){
                return isSame;
            }
        }
        isSame=true;
        return isSame;
    }
    public static int[] parseDate(String r) {
        int[] re = {0, 0, 0};
        // Each split keeps the text before its marker: "Y年09月01日" yields {Y, 9, 1}. A string
        // lacking 年 or 月 throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        String[] sp1 = r.split("年");
        re[0] = Integer.parseInt(sp1[0]);
        String[] sp2 = sp1[1].split("月");
        re[1] = Integer.parseInt(sp2[0]);
        re[2] = Integer.parseInt(sp2[1].split("日")[0]);

        return re;
    }

    public String formatInspectionDate(int year, int month) {
        // Moves six months ahead: month 9 of Y gives month 3 of Y+1, and month 6 gives month 12 of
        // Y, since (6+6)%12 is 0 and 0 is mapped to 12.
        int yi = (month > 6) ? year + 1 : year;
        int newMonth = (month + 6) % 12 == 0 ? 12 : (month + 6) % 12;
        String day = NumberFormatUtil.getMonthDays(yi, newMonth).length + "";
        return yi + "年" + newMonth + "月" + day + "日";
    }

    public String formatShiftedDate(int year, int month) {
        // Moves six months back: month 3 of Y gives month 9 of Y-1, and month 9 gives month 3 of
        // Y. With y1, formatInspectionDate and y2 this gives four ascending deadlines, for month
        // 9: Y-3, Y-9, (Y+1)-3, (Y+1)-9.
        int ys = (month <= 6) ? year - 1 : year;
        int ms = (month <= 6) ? month + 6 : month - 6;
        String days = NumberFormatUtil.getMonthDays(ys, ms).length + "";
        return ys + "年" + ms + "月" + days + "日";
    }

    public String formatDate(int year, int month) {
        String days = NumberFormatUtil.getMonthDays(year, month).length + "";
        return year + "年" + month + "月" + days + "日";
    }

    public String formatPeriod(String date) {
        int py = parseDate(date)[0];
        int pm = parseDate(date)[1];
        // The period starts on the 1st of the month two months earlier and ends with the input
        // string as given: "Y年3月31日" gives "Y年1月1日-Y年3月31日", while months 1 and 2 wrap to months
        // 11 and 12 of Y-1.
        py = (pm > 2) ? py : py - 1;
        int pym = (pm > 2) ? pm - 2 : pm + 10;
        String pd = py + "年" + pym + "月1日";
        return pd + "-" + date;
    }

    public String[] formatPeriodAndFlag(String date, boolean needOsm) {
        // Element 0 holds the period and element 1 the flag as "1" or "0".
        String[] res = {formatPeriod(date), flagToString(needOsm)};
        return res;
    }

    public String[] calculateInspectionDates(String jiannv, String leixing, String dangqian) {
        String[] result = new String[2];
        Date date = new Date();
        // dangqian supplies the base year and month; its day counts only in the comparisons with
        // the fixed cutoffs.
        int buguanDateYear = parseDate(dangqian)[0];
        int buguanDateMonth = parseDate(dangqian)[1];

        // Date.getYear counts from 1900, hence the offset.
        int year = date.getYear() + 1900;

        String today = dateFormat.format(date);

        // Each yN is the last day of dangqian's month. y1 and y2 fall in the current and the next
        // year; the others fall N years after dangqian's year.
        String y1 = formatDate(year, buguanDateMonth);
        String y2 = formatDate(year + 1, buguanDateMonth);
        String y3 = formatDate(buguanDateYear + 2, buguanDateMonth);
        String y4 = formatDate(buguanDateYear + 4, buguanDateMonth);
        String y5 = formatDate(buguanDateYear + 5, buguanDateMonth);
        String y6 = formatDate(buguanDateYear + 6, buguanDateMonth);
        String y10 = formatDate(buguanDateYear + 10, buguanDateMonth);
        String y15 = formatDate(buguanDateYear + 15, buguanDateMonth);

        // Below, isOnOrAfter(today, x) means deadline x has not passed yet, and each chain returns
        // the first candidate that qualifies.
        switch (getTypeCode(leixing)) {
            case 4://私家车
                // The stricter rules apply only when jiannv is not "是" and dangqian is on or after
                // the earlier fixed cutoff. Otherwise control drops to the general private-car
                // rules further down, where every flag is "0".
                if (!"是".equals(jiannv)) {
                    // The negated check together with the same-date check means dangqian is on or
                    // after that cutoff.
                    if (!isOnOrAfter(dangqian, "2010年09月01日") || isSameDate(dangqian, "2010年09月01日")) {
                        // True when dangqian is on or after the later cutoff. Example: dangqian in
                        // May of year R and today in March of R+4. y3 (May R+3) has passed but y4
                        // (May R+4) has not, so y4 is returned with flag "1" and a period from
                        // R+4年3月1日 to y4.
                        if (isOnOrAfter("2012年09月01日", dangqian)) {
                            if (isOnOrAfter(today, y6)) {
                                if (isOnOrAfter(today, y3)) {
                                    return formatPeriodAndFlag(y3, true);
                                } else if (isOnOrAfter(today, y4)) {
                                    return formatPeriodAndFlag(y4, true);
                                } else {
                                    // Reached when today is past y4 but not past y6; this deadline
                                    // carries flag "0".
                                    return formatPeriodAndFlag(y6, false);
                                }

                            }
                            // Reached only after y6 has passed. Before y15 passes, the deadline is
                            // this year's date or next year's; after it, the chain of half-year
                            // deadlines applies.
                            if (isOnOrAfter(today, y15)) {
                                if (isOnOrAfter(today, y1)) {
                                    return formatPeriodAndFlag(y1, false);
                                } else {
                                    return formatPeriodAndFlag(y2, false);
                                }
                            } else {
                                if (isOnOrAfter(today, formatShiftedDate(year, buguanDateMonth))) {
                                    return formatPeriodAndFlag(formatShiftedDate(year, buguanDateMonth), false);
                                } else if (isOnOrAfter(today, y1)) {
                                    return formatPeriodAndFlag(y1, false);
                                } else if (isOnOrAfter(today, formatInspectionDate(year, buguanDateMonth))) {
                                    return formatPeriodAndFlag(formatInspectionDate(year, buguanDateMonth), false);
                                } else {
                                    return formatPeriodAndFlag(y2, false);
                                }
                            }

                        } else {
                            // For a dangqian between the two cutoffs, the flag is "1" only when
                            // the chosen deadline falls from the earlier of the two cutoffs in the
                            // condition up to, but not including, the later one.
                            if (isOnOrAfter(today, y3)) {
                                if (isOnOrAfter(y3, "2016年09月01日")&&!isSameDate(y3, "2016年09月01日")&&isOnOrAfter("2014年09月01日", y3)) {
                                    return formatPeriodAndFlag(y3, true);
                                } else {
                                    return formatPeriodAndFlag(y3, false);

                                }
                            } else {
                                if (isOnOrAfter(today, y4)) {
                                    if (isOnOrAfter(y4, "2016年09月01日")&&!isSameDate(y4, "2016年09月01日")&&isOnOrAfter("2014年09月01日", y4)) {
                                        return formatPeriodAndFlag(y4, true);
                                    } else {
                                        return formatPeriodAndFlag(y4, false);
                                    }
                                } else if (isOnOrAfter(today, y6)) {
                                    return formatPeriodAndFlag(y6, false);
                                }
                            }
                            // Reached only when today is past y3, y4 and y6.
                            if (isOnOrAfter(today, y15)) {
                                if (isOnOrAfter(today, y1)) {
                                    return formatPeriodAndFlag(y1, false);
                                } else {
                                    return formatPeriodAndFlag(y2, false);
                                }
                            } else {
                                if (isOnOrAfter(today, formatShiftedDate(year, buguanDateMonth))) {
                                    return formatPeriodAndFlag(formatShiftedDate(year, buguanDateMonth), false);
                                } else if (isOnOrAfter(today, y1)) {
                                    return formatPeriodAndFlag(y1, false);
                                } else if (isOnOrAfter(today, formatInspectionDate(year, buguanDateMonth))) {
                                    return formatPeriodAndFlag(formatInspectionDate(year, buguanDateMonth), false);
                                } else {
                                    return formatPeriodAndFlag(y2, false);
                                }
                            }

                        }

                    }
                }
                // Also reached for jiannv "是" or a dangqian before the earlier cutoff; the order
                // is the same as in the branch above, but every flag is "0".
                if (isOnOrAfter(today, y6)) {
                    if (isOnOrAfter(today, y3)) {
                        return formatPeriodAndFlag(y3, false);
                    } else if (isOnOrAfter(today, y4)) {
                        return formatPeriodAndFlag(y4, false);
                    } else {
                        return formatPeriodAndFlag(y6, false);
                    }
                }
                if (isOnOrAfter(today, y15)) {
                    if (isOnOrAfter(today, y1)) {
                        return formatPeriodAndFlag(y1, false);
                    } else {
                        return formatPeriodAndFlag(y2, false);
                    }
                } else {
                    if (isOnOrAfter(today, formatShiftedDate(year, buguanDateMonth))) {
                        return formatPeriodAndFlag(formatShiftedDate(year, buguanDateMonth), false);
                    } else if (isOnOrAfter(today, y1)) {
                        return formatPeriodAndFlag(y1, false);
                    } else if (isOnOrAfter(today, formatInspectionDate(year, buguanDateMonth))) {
                        return formatPeriodAndFlag(formatInspectionDate(year, buguanDateMonth), false);
                    } else {
                        return formatPeriodAndFlag(y2, false);
                    }
                }
            case 2://大中型客车
                if (isOnOrAfter(today, y10)) {
                    // year != buguanDateYear stops a vehicle in its first calendar year from
                    // getting y1. Example: dangqian in May of year Y and today later in May of Y:
                    // y1 has not passed, but the years match, so y2 is returned.
                    if (isOnOrAfter(today, y1)&&year!=buguanDateYear) {
                        return formatPeriodAndFlag(y1, false);
                    } else {
                        return formatPeriodAndFlag(y2, false);
                    }
                } else {
                    // After y10 has passed, the chain picks the earliest of the shifted date, y1,
                    // the inspection date and y2 that has not passed.
                    if (isOnOrAfter(today, formatShiftedDate(year, buguanDateMonth))) {
                        return formatPeriodAndFlag(formatShiftedDate(year, buguanDateMonth), false);
                    } else if (isOnOrAfter(today, y1)) {
                        return formatPeriodAndFlag(y1, false);
                    } else if (isOnOrAfter(today, formatInspectionDate(year, buguanDateMonth))) {
                        return formatPeriodAndFlag(formatInspectionDate(year, buguanDateMonth), false);
                    } else {
                        return formatPeriodAndFlag(y2, false);
                    }
                }
            case 3://其他车型
                // Same rules as the case above, with y5 as the threshold.
                if (isOnOrAfter(today, y5)) {
                    if (isOnOrAfter(today, y1)&&year!=buguanDateYear) {
                        return formatPeriodAndFlag(y1, false);
                    } else {
                        return formatPeriodAndFlag(y2, false);
                    }
                } else {
                    if (isOnOrAfter(today, formatShiftedDate(year, buguanDateMonth))) {
                        return formatPeriodAndFlag(formatShiftedDate(year, buguanDateMonth), false);
                    } else if (isOnOrAfter(today, y1)) {
                        return formatPeriodAndFlag(y1, false);
                    } else if (isOnOrAfter(today, formatInspectionDate(year, buguanDateMonth))) {
                        return formatPeriodAndFlag(formatInspectionDate(year, buguanDateMonth), false);
                    } else {
                        return formatPeriodAndFlag(y2, false);
                    }
                }
        }
        return result;
    }

    public String flagToString(boolean flag) {
        return flag ? "1" : "0";
    }

    /**
     * 获取车辆类型代号
     *
     * @param type 车辆类型
     * @return 车辆类型代号
     */
    private int getTypeCode(String type) {
        // Any other type, null included, maps to 3.
        if ("私家车".equals(type)) {
            return 4;
        }
        if ("大中型客车".equals(type)) {
            return 2;
        }
        return 3;
    }
}
