package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.brarador.cunghoangdao.utils.CommonUtils;
import net.brarador.cunghoangdao.utils.YanNewsCommons;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Rules of CommonUtils and YanNewsCommons that no screen calls yet.
 */
public class UtilsTest extends AppTestBase {
    @Test
    public void listsCompareIgnoringOrder() {
        assertTrue(CommonUtils.areEqualIgnoringOrder(Arrays.asList(3, 1, 2), Arrays.asList(1, 2, 3), Integer::compare));
        assertFalse(CommonUtils.areEqualIgnoringOrder(Arrays.asList(1, 2), Arrays.asList(1, 2, 3), Integer::compare));
        assertFalse(CommonUtils.areEqualIgnoringOrder(Arrays.asList(1, 2, 4), Arrays.asList(1, 2, 3), Integer::compare));
    }

    /** The week shown is the one around today, whatever the month. */
    @Test
    public void weekRangeStartsOnAMondayNearToday() {
        String range = CommonUtils.getStartAndEndDateOfAWeek();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -7);
        List<String> mondays = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            if (day.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                mondays.add(format.format(day.getTime()));
            }
        }
        assertTrue(range + " " + mondays, mondays.contains(range.substring(1, 6)));
    }

    /** An epoch time is counted in minutes up to an hour, then in hours, on a device outside GMT+7. */
    @Test
    public void epochTimeShowsMinutesThenHoursAgo() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long now = System.currentTimeMillis();
            assertEquals("30 phút trước", YanNewsCommons.getStrTimeForDateFormatSpecial(String.valueOf(now - 30 * 60000)));
            assertEquals("2 giờ trước", YanNewsCommons.getStrTimeForDateFormatSpecial(String.valueOf(now - 150 * 60000)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void contentThatIsNoImageGivesNoBitmap() {
        // As on a device: data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertNull(CommonUtils.getImageBitmapWithScaleDefault(server.baseUrl() + "cunghoangdao_app_version.json"));
    }
}
