package net.brarador.cunghoangdao.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;

public class YanNewsCommons {
    private static YanNewsCommons yanNewsCommons;

    public YanNewsCommons() {
    }

    public static YanNewsCommons instance() {
        if (yanNewsCommons == null) yanNewsCommons = new YanNewsCommons();
        return yanNewsCommons;
    }

    public static String getStrTimeForView(String strTimestamp) {
        // Formats are tried in enum order and the first that round-trips wins, so the order
        // matters where several patterns accept the same text.
        for (KEY_FORMAT_TIME item : KEY_FORMAT_TIME.values()) {
            if (isValidFormatDate(item.getValue(), strTimestamp)) {
                return getStrTimeForView(strTimestamp, item.getValue());
            }
        }
        // nếu không đúng định dạng cũng tiếp tục tạm thời để xử lý
        return getStrTimeForView(strTimestamp, null);
    }

    // Format date cho những ngày đặc biệt
    public static String getStrTimeForDateFormatSpecial(String strTimestamp) {
        if (!CommonUtils.isStringDataValid(strTimestamp)) return "";
        // 1409558266000 định dạng là: yyyy-MM-dd HH:mm
        long timeMilliseconds = CommonUtils.getNumberSolarForString(strTimestamp);
        // The string holds epoch milliseconds; rendering it as FORMAT_TIME_1 lets the format
        // lookup match it first. It is rendered in GMT+7, the zone the lookup reads it in.
        Timestamp ts = new Timestamp(timeMilliseconds);
        Date date = new Date(ts.getTime());
        String strDateFormat = KEY_FORMAT_TIME.FORMAT_TIME_1.getValue();
        SimpleDateFormat format = new SimpleDateFormat(strDateFormat, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        String formattedTime = format.format(date);
        return getStrTimeForView(formattedTime);
    }


    /*
     * Kiểm tra xem có đúng định dạng dateFormat
     * */
    private static boolean isValidFormatDate(String dateFormat, String strDate) {
        if (!CommonUtils.isStringDataValid(dateFormat)
                || !CommonUtils.isStringDataValid(strDate)) {
            return false;
        }

        boolean isValid = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            Date date = sdf.parse(strDate);
            // The parser is lenient, so the reformatted text must equal the input: "2017-9-5
            // 08:00" parses with yyyy-MM-dd HH:mm but reformats as "2017-09-05 08:00" and is
            // rejected.
            if (!strDate.equals(sdf.format(date))) {
                date = null;
            }
            if (date != null) isValid = true;
        } catch (ParseException ex) {
            //Nếu không đúng format dateFormat sẽ chuyển qua để xử lý
        }
        return isValid;

    }

    /*
     * Thời gian hiển thị trên giao diện
     * 1. Thời gian trước 24h tính đúng thời gian vừa mới đăng VD: 1 giờ trước
     * 2. Thời gian sau 24h hiển thị: Dd/MM/yyyy (ngày-tháng-năm)
     * @param strTimestamp
     * @return time view VD: 1 giờ trước, 8 giờ trước, 25/09/2017
     * */
    private static String getStrTimeForView(String strTimestamp, String dateFormat) {
        if (!CommonUtils.isStringDataValid(strTimestamp)) return "";
        String strTime;
        // lấy tổng số phút từ ngày hiện tại
        long numberMinutes = getMinuterWithDateCurrent(strTimestamp, dateFormat);
        // 1440 phút = 24 giờ(24h*60 phút)
        if (numberMinutes > 1440) {
            strTime = getStringDateWithLocaleDefault(getDateWithLocalDefault(strTimestamp, dateFormat),
                    KEY_FORMAT_TIME.FORMAT_TIME_SHOW_VIEW_VI.getValue());
        } else if (numberMinutes <= 1440 && numberMinutes > 60) {
            // Hours are whole: 150 minutes gives 150 / 60 = 2.
            String sttFormat = MyApplication.getInstance().getString(R.string.str_gio_phut_truoc);
            strTime = String.format(Locale.getDefault(), sttFormat, numberMinutes / 60);
        } else {
            // phút đầu tiên cũng tính là 1 phút
            long minutes = Math.max(1, numberMinutes);
            // Reached for 60 minutes or fewer, and for the zero returned when there is no format,
            // the text can't be parsed, or the time is in the future.
            String sttFormat = MyApplication.getInstance().getString(R.string.str_phut_truoc);
            strTime = String.format(Locale.getDefault(), sttFormat, minutes);
        }
        return strTime;
    }

    /*
     * Lấy thời gian System với local default
     * */
    private static String getStringDateWithLocaleDefault(Date date, String dateFormat) {
        // A null date or an empty pattern gives an empty string rather than an exception.
        if (date == null || !CommonUtils.isStringDataValid(dateFormat)) return "";
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return format.format(date);
    }

    /*
     * Tính tổng số phút từ thời gian hiện tại đến thời gian chỉ định
     * */
    private static long getMinuterWithDateCurrent(String strTimestamp, String dateFormat) {
        long diffInMinutes = 0;
        if (!CommonUtils.isStringDataValid(strTimestamp)) return diffInMinutes;
        if (!CommonUtils.isStringDataValid(dateFormat)) {
            // nếu truyền vào không có dateFormat
            // sẽ mặc định thể hiện dưới dạng 1 giờ trước, ...
            // vì không biết số phút
            return diffInMinutes;
        }
        Date postedDate = null;

        DateFormat ft = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // The input is read as GMT+7 wall-clock time; the difference below is between absolute
        // instants, so the device zone doesn't shift it.
        ft.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        try {
            postedDate = ft.parse(strTimestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (postedDate != null) {
            // get time now
            Calendar calendar = Calendar.getInstance();
            // Only the current instant is read back; the calendar set here doesn't affect the date
            // already parsed.
            ft.setCalendar(calendar);
            Date currentDate = ft.getCalendar().getTime();
            // A time in the future leaves the result at 0.
            if (postedDate.before(currentDate)) {
                long diff = currentDate.getTime() - postedDate.getTime();
                // The conversion truncates: 119999 ms is 1 minute.
                diffInMinutes = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);
            }
        }
        return diffInMinutes;
    }

    /*
     * Lấy thời gian System với local default từ string có cùng dateformat
     * */
    private static Date getDateWithLocalDefault(String strTimestamp, String dateFormat) {
        Date date = null;
        try {
            // On a parse failure null is returned, which the formatter turns into an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            date = sdf.parse(strTimestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /*
     * Chứa định dạng các kiểu có thể hiển thị
     * */
    private enum KEY_FORMAT_TIME {
        FORMAT_TIME_1("yyyy-MM-dd HH:mm"), // default app
        FORMAT_TIME_2("MM/dd/yyyy hh:mm:ss aaa"),
        FORMAT_TIME_3("M/dd/yyyy hh:mm:ss aaa"),
        FORMAT_TIME_4("M/dd/yyyy h:mm:ss aaa"),
        FORMAT_TIME_5("M/d/yyyy hh:mm:ss aaa"),
        FORMAT_TIME_6("MM/d/yyyy hh:mm:ss aaa"),
        FORMAT_TIME_7("M/d/yyyy hh:mm:ss aaa"),
        FORMAT_TIME_8("yyyy-MM-dd kk:mm:ss"),
        FORMAT_TIME_9("yyyy-MM-dd hh:mm"),
        FORMAT_TIME_10("yyyy-MM-dd HH:mm:ss"),
        FORMAT_TIME_SHOW_VIEW_VI("dd/MM/yyyy"), // default app
        FORMAT_TIME_SHOW_VIEW_EN("MMM d, yyyy");

        private String value;

        KEY_FORMAT_TIME(String mValue) {
            value = mValue;
        }

        public String getValue() {
            return value;
        }
    }
}
