/*
 * Checks the apps tab: its rows, its version line, the paging of other apps into pages of five
 * with one indicator dot per page, and the intents started by the rows, the app tiles and the
 * website link. Started intents are read back from the Robolectric application shadow. The package
 * manager shadow decides which apps count as installed. Taps find a view by its shown text, click
 * the nearest ancestor with a listener and idle the main looper.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.TabUngDungAdapter;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_UNG_DUNG;
import net.brarador.cunghoangdao.models.TabUngDungModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Job 8: the apps tab's rows, its pages of other apps, the version line and the website link.
 */
public class AppsTabTest extends AppTestBase {
    @Test
    public void appsTabRowsOpenMailShareStoreOtherAppsAndWebsite() {
        HomeActivity activity = launchHome();
        View tab = appsTab(activity);
        ViewPager apps = tab.findViewById(R.id.viewPager);
        assertTrue(shownTexts(tab).containsAll(Arrays.asList("Cung của bạn", "Góp ý", "Chia sẻ", "Đánh giá",
                "Ứng dụng khác", "Phiên bản 1.0.38 (38)")));
        assertEquals(2, ((TabLayout) tab.findViewById(R.id.tlUngDungKhac)).getTabCount());
        // The bundled data leaves seven other apps once this app is dropped: five on the first
        // page and two on the second, which gives the two dots.
        assertEquals(Arrays.asList("Lịch Vạn Niên", "Xem Ngày Tốt", "Thần Số Học", "Truyện Cười", "Đọc Báo Nhanh"),
                shownTexts(apps.getChildAt(0)));
        assertEquals(Arrays.asList("Giải Mộng", "Bói Bài Tarot"), shownTexts(apps.getChildAt(1)));

        tap(tab, "Góp ý");
        // Feedback and share go through a chooser, so the intent the app built is wrapped in the
        // started one under EXTRA_INTENT.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Góp ý về ứng dụng Cung Hoàng Đạo", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Cung Hoàng Đạo Version: 1.0.38(38)"));

        tap(tab, "Chia sẻ");
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=net.brarador.cunghoangdao"));

        tap(tab, "Đánh giá");
        // With activity checks still off, the market URI is started directly even though nothing
        // is registered to handle it.
        assertEquals("market://details?id=net.brarador.cunghoangdao", nextStarted().getDataString());

        TextView website = tab.findViewById(R.id.tvWebServer);
        // The website link must be drawn underlined, so the UNDERLINE_TEXT_FLAG bit must be set in
        // its paint flags.
        assertNotEquals(0, website.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        website.performClick();
        idle();
        Intent browse = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://www.horoscope-site.example/", browse.getDataString());

        // An installed app is launched; one that is not opens its store page.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // A registered launcher activity makes this package count as installed, so its tile starts
        // that component. The unregistered package below gets the market URI for its bundle
        // instead.
        ComponentName main = new ComponentName("com.example.xemngaytot", "com.example.xemngaytot.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        tap(apps, "Xem Ngày Tốt");
        assertEquals(main, nextStarted().getComponent());
        tap(apps, "Lịch Vạn Niên");
        assertEquals("market://details?id=com.example.lichvannien", nextStarted().getDataString());

        // Without a store app the rating opens the store's web page.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        // With activity checks on, starting an intent that no registered activity handles fails.
        // The market URI then has no target, and the rating falls back to the http store page that
        // the browser accepts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(tab, "Đánh giá");
        assertEquals("http://play.google.com/store/apps/details?id=net.brarador.cunghoangdao",
                nextStarted().getDataString());
    }

    @Test
    public void otherAppsFillingWholePagesGetOneDotPerPage() throws Exception {
        JsonObject data = bundledData();
        JsonArray apps = data.getAsJsonArray("apps");
        // Three added apps bring the other apps to ten, exactly two full pages, which checks that
        // no empty third page or extra dot appears.
        for (int i = 1; i <= 3; i++) {
            JsonObject app = new JsonObject();
            app.addProperty("name", "App " + i);
            app.addProperty("bundle", "com.example.app" + i);
            app.addProperty("android", "https://play.google.com/store/apps/details?id=com.example.app" + i);
            apps.add(app);
        }
        // The app is pointed at a second server that serves this data from a temp file; this has
        // to happen before launchHome.
        serveData(data);

        View tab = appsTab(launchHome());
        ViewPager pager = tab.findViewById(R.id.viewPager);
        // Ten other apps, this app left out: two full pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((TabLayout) tab.findViewById(R.id.tlUngDungKhac)).getTabCount());
    }

    /**
     * Rows bound again, whether refreshed or refilled after cleanupResources, show whole rows and
     * keep one dot per page of other apps.
     */
    @Test
    public void rowsBoundAgainKeepOneDotPerPageAndRefillAfterCleanup() {
        View tab = appsTab(launchHome());
        RecyclerView rows = tab.findViewById(R.id.rvTabUngDung);
        ViewPager apps = tab.findViewById(R.id.viewPager);
        PagerAdapter firstLoad = apps.getAdapter();
        // Rebinding the rows reloads the other apps into a new pager adapter. The wait compares
        // against the first adapter to know the reload finished, and the dot count must stay at
        // two rather than grow.
        rows.getAdapter().notifyDataSetChanged();
        waitUntil("the other apps loaded again", () -> apps.getAdapter() != firstLoad);
        assertEquals(2, ((TabLayout) tab.findViewById(R.id.tlUngDungKhac)).getTabCount());

        TabUngDungAdapter adapter = (TabUngDungAdapter) rows.getAdapter();
        // After cleanupResources, fillData must bind the rows again from scratch, including a
        // fresh other-apps pager.
        adapter.cleanupResources();
        adapter.fillData(Arrays.asList(row(KEY_TYPE_HOME_UNG_DUNG.KEY_CUNG_CUA_BAN, "Cung của bạn"),
                row(KEY_TYPE_HOME_UNG_DUNG.KEY_GOP_Y, "Góp ý"), row(KEY_TYPE_HOME_UNG_DUNG.KEY_CHIA_SE, "Chia sẻ"),
                row(KEY_TYPE_HOME_UNG_DUNG.KEY_DANH_GIA, "Đánh giá"),
                row(KEY_TYPE_HOME_UNG_DUNG.KEY_LIST_APP, "Ứng dụng khác")));
        idle();
        assertTrue(shownTexts(rows).containsAll(Arrays.asList("Cung của bạn", "Góp ý", "Chia sẻ", "Đánh giá",
                "Ứng dụng khác")));
        // The pager is looked up again from the rows after the refill rather than reused, then the
        // test waits until its adapter is set.
        ViewPager reloaded = rows.findViewById(R.id.viewPager);
        waitUntil("the other apps in the new row", () -> reloaded.getAdapter() != null);
        assertEquals(2, ((TabLayout) rows.findViewById(R.id.tlUngDungKhac)).getTabCount());
    }

    private static TabUngDungModel row(KEY_TYPE_HOME_UNG_DUNG key, String title) {
        return new TabUngDungModel.Builder(key).withTitle(title).build();
    }

    /** The apps tab made current, with its other apps loaded. */
    private static View appsTab(HomeActivity activity) {
        ((ViewPager) activity.findViewById(R.id.vpHome)).setCurrentItem(2);
        idle();
        // The parent of the rows list serves as the tab's root, so text lookups cover the whole
        // tab.
        View tab = (View) activity.findViewById(R.id.rvTabUngDung).getParent();
        ViewPager apps = tab.findViewById(R.id.viewPager);
        // Waits for an adapter and at least one page, since the other apps arrive from the server
        // after the tab is shown.
        waitUntil("other apps", () -> apps.getAdapter() != null && apps.getChildCount() > 0);
        return tab;
    }

    /** Clicks the nearest clickable view around the shown text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text to the first ancestor with a click listener, since the
        // listener may sit on a row or tile container rather than on the text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose text equals
     * the given string exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Each call consumes the next queued started intent, so successive taps are read back in
        // order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
