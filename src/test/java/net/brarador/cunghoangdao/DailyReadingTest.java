/*
 * Robolectric tests of a sign's daily reading screen, driven from HomeActivity. Each test opens a
 * sign through openSign, which taps the grid row and waits until the reading sections and the
 * trailing other-apps row are both in the adapter. It then inspects rows fetched through row,
 * which scrolls first so a view holder exists. Some tests change the bundled server data with
 * bundledData and serveData before launching, so the screen loads the altered reading or app list.
 * assertTapOpensApp registers a launcher activity in the shadow package manager to make an app
 * count as installed, then checks which intent the tap started.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.fragment.DetailTuViFragment;
import net.brarador.cunghoangdao.fragment.ListUngDungHayFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A sign's daily reading (DetailTuViFragment): its sections, sharing it, and the other apps below
 * it (ListUngDungHayFragment).
 */
public class DailyReadingTest extends AppTestBase {
    /**
     * The reading the server sends for Song Tử. The share test compares the sent text against it
     * exactly, so it must match the served entry for sign 2 character for character.
     */
    private static final String READING_SONG_TU = "Song Tử nhận được nhiều tin tức mới trong ngày.\n"
            + "Sự nghiệp: Giao tiếp khéo léo giúp bạn chốt được thỏa thuận.\n"
            + "Tình cảm: Đừng để tin nhắn bị bỏ quên quá lâu.\n"
            + "Sức khỏe: Dành chút thời gian đi bộ ngoài trời.\n"
            + "Tâm trạng: Tò mò và linh hoạt. Màu may mắn: vàng.";

    @Test
    public void tappingASignShowsItsReadingInColouredSectionsThenOtherApps() {
        HomeActivity activity = launchHome();
        // Only requests logged after this point are checked, so requests from the launch itself do
        // not count.
        int logStart = server.requestLog().size();
        View detail = openSign(activity, 2);

        // Grid position 2 posts zodiac=2, so in this data the position and the sign id are the
        // same.
        assertTrue(server.requestLog().subList(logStart, server.requestLog().size())
                .contains("POST /api/dailyzodiacinfo {zodiac=2}"));
        assertEquals("Song Tử", ((TextView) detail.findViewById(R.id.tvTitleTuVi)).getText().toString());
        // The date is today's in dd/MM/yyyy format, wrapped as "( " + date + " )".
        assertEquals("( " + today() + " )", ((TextView) detail.findViewById(R.id.tvDateTuVi)).getText().toString());
        RecyclerView rvTuVi = detail.findViewById(R.id.rvTuVi);
        // Six items are expected: four heading sections, then a row holding unifiedNativeRoot,
        // then the other-apps row.
        assertEquals(6, rvTuVi.getAdapter().getItemCount());
        // The fourth section differs from the reading. The screen inserts " \n" before "Màu may
        // mắn", so "linh hoạt. Màu may mắn" becomes "linh hoạt. \nMàu may mắn".
        List<String> sections = Arrays.asList(
                "Sự nghiệp: Giao tiếp khéo léo giúp bạn chốt được thỏa thuận.",
                "Tình cảm: Đừng để tin nhắn bị bỏ quên quá lâu.",
                "Sức khỏe: Dành chút thời gian đi bộ ngoài trời.",
                "Tâm trạng: Tò mò và linh hoạt. \nMàu may mắn: vàng.");
        // Each heading must carry a ForegroundColorSpan of this colour covering exactly the
        // heading. colourOf returns 0 when no such span exists, and 0 fails the comparison.
        int yellow = ContextCompat.getColor(activity, R.color.color_fffc00);
        for (int i = 0; i < 4; i++) {
            CharSequence text = ((TextView) row(rvTuVi, i).findViewById(R.id.tvContentItemTuVi)).getText();
            assertEquals(sections.get(i), text.toString());
            // The heading is the text before the first colon; for example "Sự nghiệp: Giao tiếp…"
            // gives "Sự nghiệp".
            String heading = sections.get(i).substring(0, sections.get(i).indexOf(':'));
            assertEquals(heading, yellow, colourOf((Spanned) text, heading));
        }
        assertNotNull(row(rvTuVi, 4).findViewById(R.id.unifiedNativeRoot));

        RecyclerView apps = row(rvTuVi, 5).findViewById(R.id.rvUngDungHay);
        // The row shows only 3 apps, and their order is not fixed. The test therefore checks only
        // that each one is among the first five of the full list.
        assertEquals(3, apps.getAdapter().getItemCount());
        List<String> firstFive = Arrays.asList("Lịch Vạn Niên", "Xem Ngày Tốt", "Thần Số Học", "Truyện Cười",
                "Đọc Báo Nhanh");
        for (int i = 0; i < 3; i++) {
            assertTrue(appName(row(apps, i)), firstFive.contains(appName(row(apps, i))));
        }
        // Each call consumes the next started activity. Row 0 is checked as an installed app and
        // row 1 as one that is not installed.
        assertTapOpensApp(row(apps, 0), true);
        assertTapOpensApp(row(apps, 1), false);

        // Back removes the detail screen, so no fragment is left on top.
        detail.findViewById(R.id.ivBackTuVi).performClick();
        idle();
        assertNull(topFragment(activity));
    }

    @Test
    public void shareSendsTitleWithDateAndReadingAndCopiesIt() {
        HomeActivity activity = launchHome();
        View detail = openSign(activity, 2);

        detail.findViewById(R.id.ivShareTuVi).performClick();
        idle();
        // The share goes out as a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Unlike the on-screen date, the share title has no space and no padding inside the
        // brackets: "Song Tử(dd/MM/yyyy)".
        String title = "Song Tử(" + today() + ")";
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(title + "\n" + READING_SONG_TU, send.getStringExtra(Intent.EXTRA_TEXT));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard copy ends with an extra "\n" that EXTRA_TEXT does not have.
        assertEquals(title + "\n" + READING_SONG_TU + "\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void xemThemListsAllOtherAppsAndBackReturnsToTheReading() {
        HomeActivity activity = launchHome();
        View detail = openSign(activity, 2);
        RecyclerView rvTuVi = detail.findViewById(R.id.rvTuVi);

        // "Xem thêm" in the other-apps row opens the full list in the clTuVi container above the
        // reading.
        row(rvTuVi, 5).findViewById(R.id.tvXemThem).performClick();
        waitUntil("the list of apps", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.clTuVi) instanceof ListUngDungHayFragment);
        View list = activity.getSupportFragmentManager().findFragmentById(R.id.clTuVi).getView();
        RecyclerView apps = list.findViewById(R.id.rvContent);
        // The full list fills asynchronously, so the test waits for all 7 entries. Their order is
        // the server's order.
        waitUntil("7 apps", () -> apps.getAdapter().getItemCount() == 7);
        List<String> names = Arrays.asList("Lịch Vạn Niên", "Xem Ngày Tốt", "Thần Số Học", "Truyện Cười",
                "Đọc Báo Nhanh", "Giải Mộng", "Bói Bài Tarot");
        for (int i = 0; i < 7; i++) {
            assertEquals(names.get(i), appName(row(apps, i)));
        }
        // Row 6 is treated as installed and row 5 as not installed. This covers the two branches
        // from the end of the list.
        assertTapOpensApp(row(apps, 6), true);
        assertTapOpensApp(row(apps, 5), false);

        list.findViewById(R.id.ivBackTb).performClick();
        idle();
        // Back from the list empties clTuVi. The reading fragment is still on top, and its view is
        // shown again.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.clTuVi));
        assertTrue(topFragment(activity) instanceof DetailTuViFragment);
        assertTrue(detail.isShown());
    }

    /**
     * A reading missing one of its four headings stays one item. The other-apps row drops every
     * entry of this app before it keeps at most 3, so fewer can remain.
     */
    @Test
    public void readingWithoutAHeadingStaysWholeAndOwnAppIsLeftOut() throws Exception {
        JsonObject data = bundledData();
        JsonArray readings = data.getAsJsonArray("zodiac");
        // Renaming "Sức khỏe" leaves only three of the four headings. The reading is then not
        // split into sections.
        String reading = readings.get(2).getAsString().replace("Sức khỏe", "Thân thể");
        // The edited reading replaces sign 2's entry in the data served to the app.
        readings.set(2, new Gson().toJsonTree(reading));
        JsonArray apps = new JsonArray();
        // The served app list is bundled entries 1, 0, 2 and then 0 again. The two names asserted
        // below are the ones expected to survive.
        for (int i : new int[] {1, 0, 2, 0}) {
            apps.add(data.getAsJsonArray("apps").get(i));
        }
        data.add("apps", apps);
        serveData(data);
        View detail = openSign(launchHome(), 2);
            RecyclerView rvTuVi = detail.findViewById(R.id.rvTuVi);
            // The three items are the whole reading as one item, the native row, and the apps row.
            assertEquals(3, rvTuVi.getAdapter().getItemCount());
            // Even left whole, the reading still gets " \n" inserted before "Màu may mắn".
            assertEquals(reading.replace(" Màu may mắn", " \nMàu may mắn"),
                    ((TextView) row(rvTuVi, 0).findViewById(R.id.tvContentItemTuVi)).getText().toString());
            RecyclerView otherApps = row(rvTuVi, 2).findViewById(R.id.rvUngDungHay);
            assertEquals(2, otherApps.getAdapter().getItemCount());
            assertEquals(new HashSet<>(Arrays.asList("Lịch Vạn Niên", "Xem Ngày Tốt")),
                    new HashSet<>(Arrays.asList(appName(row(otherApps, 0)), appName(row(otherApps, 1)))));
    }

    /**
     * A reading whose headings come out of order stays one item, and an app sent without a bundle
     * is still listed.
     */
    @Test
    public void readingWithHeadingsOutOfOrderStaysWholeAndAppWithoutBundleIsListed() throws Exception {
        JsonObject data = bundledData();
        // The replacements swap the first two headings through the temporary "Tình yêu". "Sự
        // nghiệp" becomes "Tình yêu", then "Tình cảm" becomes "Sự nghiệp", then "Tình yêu" becomes
        // "Tình cảm". The career text ends up under "Tình cảm" and comes first.
        String reading = READING_SONG_TU.replace("Sự nghiệp", "Tình yêu").replace("Tình cảm", "Sự nghiệp")
                .replace("Tình yêu", "Tình cảm");
        data.getAsJsonArray("zodiac").set(2, new Gson().toJsonTree(reading));
        // This app has only a name and no "bundle" field. bundles() would fail on it, so the test
        // never taps it.
        JsonObject app = new JsonObject();
        app.addProperty("name", "Không Gói");
        data.getAsJsonArray("apps").add(app);
        serveData(data);
        HomeActivity activity = launchHome();
        View detail = openSign(activity, 2);
        RecyclerView rvTuVi = detail.findViewById(R.id.rvTuVi);
        assertEquals(3, rvTuVi.getAdapter().getItemCount());
        assertEquals(reading.replace(" Màu may mắn", " \nMàu may mắn"),
                ((TextView) row(rvTuVi, 0).findViewById(R.id.tvContentItemTuVi)).getText().toString());

        row(rvTuVi, 2).findViewById(R.id.tvXemThem).performClick();
        waitUntil("the list of apps", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.clTuVi) instanceof ListUngDungHayFragment);
        RecyclerView apps = activity.getSupportFragmentManager().findFragmentById(R.id.clTuVi).getView()
                .findViewById(R.id.rvContent);
        // The list shows the bundled 7 apps plus the added one, which is listed last.
        waitUntil("8 apps", () -> apps.getAdapter().getItemCount() == 8);
        assertEquals("Không Gói", appName(row(apps, 7)));
    }

    /** Taps the sign at the grid position and waits for its reading and the other apps. */
    private static View openSign(HomeActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rvTabTuVi);
        row(grid, position).performClick();
        // The tap swaps fragments asynchronously, so the test waits for the detail screen to
        // become the top fragment.
        waitUntil("the reading screen", () -> topFragment(activity) instanceof DetailTuViFragment);
        View detail = topFragment(activity).getView();
        RecyclerView rvTuVi = detail.findViewById(R.id.rvTuVi);
        // The reading loads before the other apps. Loading is taken as done once the last item's
        // view type differs from the first item's, meaning the apps row has been appended after
        // the sections.
        waitUntil("the reading and other apps", () -> rvTuVi.getAdapter().getItemCount() > 0
                && rvTuVi.getAdapter().getItemViewType(rvTuVi.getAdapter().getItemCount() - 1)
                != rvTuVi.getAdapter().getItemViewType(0));
        return detail;
    }

    /** The row view at the adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // list is scrolled and idled first so the holder exists.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String appName(View appRow) {
        return ((TextView) appRow.findViewById(R.id.tvTitleOneChildAppDiff)).getText().toString();
    }

    /**
     * Taps an app row: an installed app is launched, otherwise its store page opens.
     */
    private static void assertTapOpensApp(View appRow, boolean installed) {
        // The name-to-bundle map comes from the bundled data, so only apps named there can be
        // checked.
        String bundle = bundles().get(appName(appRow));
        ComponentName main = new ComponentName(bundle, bundle + ".MainActivity");
        if (installed) {
            // A MAIN/LAUNCHER activity named bundle + ".MainActivity" is registered in the shadow
            // package manager. This is what makes the app resolve as installed, and the launched
            // intent must target it.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        appRow.performClick();
        idle();
        // The intent is read from the application's shadow because the tap starts it through the
        // application context.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (installed) {
            assertEquals(main, started.getComponent());
        } else {
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("market://details?id=" + bundle, started.getDataString());
        }
    }

    /** The colour of the ForegroundColorSpan covering exactly the heading, or 0. */
    private static int colourOf(Spanned text, String heading) {
        // All foreground spans are scanned, and the first one whose covered text equals the
        // heading wins. A span that is longer or shorter than the heading is ignored.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(heading)) {
                return span.getForegroundColor();
            }
        }
        return 0;
    }

    private static String today() {
        // The format matches the date the screen shows and uses the default locale.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

    /** App name to bundle, as the API serves them. */
    private static Map<String, String> bundles() {
        Map<String, String> bundles = new HashMap<>();
        // The bundled data is reread on each call, and each entry must have both a "name" and a
        // "bundle".
        for (JsonElement app : bundledData().getAsJsonArray("apps")) {
            JsonObject fields = app.getAsJsonObject();
            bundles.put(fields.get("name").getAsString(), fields.get("bundle").getAsString());
        }
        return bundles;
    }
}
