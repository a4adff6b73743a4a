/*
 * Robolectric tests of the home screen at start. They cover the three tabs, the new-version dialog
 * and its two buttons, the sign saved in LocalStorage showing up again, the twelve-sign grid, and
 * the navigation host's start screen. The version tests change the served version number and
 * restart the activity through controller.recreate. waitForDialog tells each new dialog apart from
 * one already handled by comparing instances.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import apiserver.ZodiacApiServer;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.data.LocalStorage;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;
import net.brarador.cunghoangdao.models.CungTuViModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 (start), 2 (horoscope tab) and 15 (navigation host), and the version threshold.
 */
public class HomeStartTest extends AppTestBase {

    @Test
    public void startShowsTabsVersionDialogAndSavedSign() {
        // The sign is saved before launch so that start reads it back. It later appears in the
        // view model and on the apps tab.
        String boCap = "Bọ Cạp";
        LocalStorage.getShareInstance().saveCungHoangDao(
                new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_BO_CAP, 7).withTitle(boCap).build());
        HomeActivity activity = launchHome();

        TabLayout tabs = activity.findViewById(R.id.tlHome);
        String[] titles = {"Tử vi", "Trắc nghiệm", "Ứng dụng"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }

        // The version check answers asynchronously, so the test waits for the dialog to be shown.
        AlertDialog dialog = waitForDialog(null);
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("Đã có phiên bản mới của ứng dụng"));
        // The positive button is labelled "Bỏ qua" and only dismisses the dialog.
        clickButton(dialog, DialogInterface.BUTTON_POSITIVE, "Bỏ qua");
        assertFalse(dialog.isShowing());

        // A restart checks the version again; this time "Cập nhật" opens the store page.
        controller.recreate();
        HomeActivity restarted = controller.get();
        // The dismissed dialog is passed so that only the dialog from the restart is accepted. Its
        // negative button, "Cập nhật", opens the app's own store page.
        clickButton(waitForDialog(dialog), DialogInterface.BUTTON_NEGATIVE, "Cập nhật");
        Intent store = shadowOf(restarted).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=net.brarador.cunghoangdao", store.getDataString());

        // After the restart, the view model holds the sign saved before launch.
        MyAndroidViewModel model = ViewModelProviders.of(restarted).get(MyAndroidViewModel.class);
        assertEquals(boCap, model.getCungTuViLiveData().getValue().getTitle());
        ((TabLayout) restarted.findViewById(R.id.tlHome)).getTabAt(2).select();
        // The apps tab is index 2. The saved sign's title is expected among the texts shown in its
        // list.
        waitUntil("the sign on the apps tab", () -> shownTexts(restarted.findViewById(R.id.rvTabUngDung)).contains(boCap));
    }

    @Test
    public void versionDialogOnlyAboveThirtyEight() throws Exception {
        JsonObject data = bundledData();
        // The served version is 38, which must not produce a dialog.
        data.getAsJsonObject("version").addProperty("Android", 38);
        ZodiacApiServer versionServer = serveData(data);
        launchHome();
        // Waiting for the version request ensures the answer of 38 is being served before the data
        // changes.
        waitUntil("the version request", () -> versionServer.requestLog().size() > 0);

        // 39 shows the dialog; by then the answer of 38 has long been handled.
        data.getAsJsonObject("version").addProperty("Android", 39);
        // The served data is rewritten to 39, and the restart asks again.
        writeData(data);
        controller.recreate();
        waitForDialog(null);
        // Exactly one dialog is shown in total, so the answer of 38 produced none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void horoscopeTabShowsTitleAndTwelveSigns() {
        HomeActivity activity = launchHome();
        // The title uses today's date in dd/MM/yyyy format with the default locale.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals("Tử vi ngày " + today, ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // Pairs of name and date range, one pair per grid position: signs[2i] is the name and
        // signs[2i+1] is its range.
        String[] signs = {"Bạch Dương", "21/3 - 19/4", "Kim Ngưu", "20/4 - 20/5", "Song Tử", "21/5 - 21/6",
                "Cự Giải", "22/6 - 22/7", "Sư Tử", "23/7 - 22/8", "Xử Nữ", "23/8 - 22/9",
                "Thiên Bình", "23/9 - 22/10", "Bọ Cạp", "23/10 - 21/11", "Nhân Mã", "22/11 - 21/12",
                "Ma Kết", "22/12 - 19/1", "Bảo Bình", "20/1 - 18/2", "Song Ngư", "19/2 - 20/3"};
        RecyclerView grid = activity.findViewById(R.id.rvTabTuVi);
        assertEquals(12, grid.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            grid.scrollToPosition(i);
            int position = i;
            // The test waits for the holder to exist and for its icon drawable to be set before
            // reading the row's texts.
            waitUntil("sign " + i, () -> grid.findViewHolderForAdapterPosition(position) != null
                    && ((ImageView) grid.findViewHolderForAdapterPosition(position).itemView
                    .findViewById(R.id.ivIcoTuVi)).getDrawable() != null);
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            // Each row shows exactly these two texts, in this order.
            assertEquals(Arrays.asList(signs[2 * i], signs[2 * i + 1]), shownTexts(item));
        }
    }

    @Test
    public void navigationHostShowsStartScreen() {
        HomeActivity activity = launchHome();
        // addFragmentWithNavigation puts a NavHostFragment on top of the activity's fragments.
        activity.addFragmentWithNavigation();
        idle();

        NavHostFragment host = (NavHostFragment) topFragment(activity);
        // The graph's start destination is looked up and its class name is compared with the
        // host's primary navigation fragment.
        FragmentNavigator.Destination start = (FragmentNavigator.Destination) host.getNavController().getGraph()
                .findNode(host.getNavController().getGraph().getStartDestination());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(start.getClassName(), shown.getClass().getName());
        assertTrue(shown.getView().isShown());
    }

    /** Waits for a shown dialog other than the given one. */
    private static AlertDialog waitForDialog(Dialog other) {
        // A dialog only counts if it is a different instance from the one passed in and is
        // currently showing. Null accepts any shown dialog.
        waitUntil("the new version dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != other && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickButton(AlertDialog dialog, int which, String text) {
        // The label is checked before the click, so pressing the wrong button cannot pass
        // unnoticed.
        assertEquals(text, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        idle();
    }
}
