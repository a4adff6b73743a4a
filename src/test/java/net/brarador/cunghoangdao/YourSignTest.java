/*
 * Drives the apps tab of HomeActivity to check the "your sign" choice. Clicking a sign cell's
 * check icon and then the save text closes the sign grid, puts the sign's title in the first row
 * and sends a OneSignal "Sign" tag. The choice must come back after the activity is destroyed and
 * the LocalStorage singleton is cleared. A second test round-trips a sign through LocalStorage and
 * checks the empty default; a third refills the grid adapter after cleanupResources. The helpers
 * open the tab, open the grid from its first row, read that row, and tell a checked icon from an
 * unchecked one by its centre pixel.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.CungTuViAdapter;
import net.brarador.cunghoangdao.data.LocalStorage;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;
import net.brarador.cunghoangdao.fragment.DetailCungCuaBanFragment;
import net.brarador.cunghoangdao.models.CungTuViModel;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 9: choosing "your sign" in the apps tab, its push tag, and its restore after a restart.
 */
public class YourSignTest extends AppTestBase {

    /**
     * Real bitmaps, as on a device: the legacy shadow decodes the icons without alpha, so Glide's
     * disk cache keeps them as JPEG and a check icon read back from it no longer has ic_check's
     * pixel.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenSignIsSavedTaggedAndRestored() throws Exception {
        // Tags outlive a test in this JVM: start from no sign tag.
        OneSignal.sendTag("Sign", "");
        HomeActivity activity = launchAppsTab();
        RecyclerView grid = openSignGrid(activity);
        // Cell 6 is the seventh sign; the tag sent for it below is "7", one more than its index.
        assertEquals(12, grid.getAdapter().getItemCount());
        View libra = grid.getChildAt(6);
        assertEquals("Thiên Bình", ((TextView) libra.findViewById(R.id.tvTitleTuVi)).getText().toString());
        // Icons arrive after binding, and isCheckShown gives null until a bitmap is set, so the
        // test waits instead of asserting at once.
        waitUntil("unchecked icons", () -> isCheckShown(libra) == Boolean.FALSE);

        libra.findViewById(R.id.ivCheckTuvi).performClick();
        waitUntil("Thiên Bình checked", () -> isCheckShown(grid.getChildAt(6)) == Boolean.TRUE);
        // Cell 3 is one sample of a sign that must stay unchecked after another sign is clicked.
        assertEquals(Boolean.FALSE, isCheckShown(grid.getChildAt(3)));
        // The choice is only stored once the fragment's save text is clicked; after that, no
        // fragment is left on top.
        topFragment(activity).getView().findViewById(R.id.tvLuuTbFragment).performClick();
        idle();

        assertNull(topFragment(activity));
        assertEquals("Thiên Bình", signRowText(activity));
        assertEquals("7", OneSignal.getTags().get("Sign"));

        // Destroying the activity and nulling the LocalStorage singleton by reflection makes the
        // next launch read the sign back rather than reuse the instance that saved it.
        controller.pause().stop().destroy();
        controller = null;
        setStatic(LocalStorage.class, "sLocalStorage", null);
        activity = launchAppsTab();
        assertEquals("Thiên Bình", signRowText(activity));
        RecyclerView restoredGrid = openSignGrid(activity);
        waitUntil("restored check", () -> isCheckShown(restoredGrid.getChildAt(6)) == Boolean.TRUE);
        assertEquals(Boolean.FALSE, isCheckShown(restoredGrid.getChildAt(3)));
    }

    @Test
    public void storedSignRoundTripsAndDefaultIsNone() throws Exception {
        // With nothing saved, the stored sign is KEY_NONE, the view model holds no sign and the
        // sign row's text is empty.
        CungTuViModel stored = LocalStorage.getShareInstance().getCungHoangDao();
        assertEquals(KEY_TYPE_HOME_TU_VI.KEY_NONE, stored.getKeyTypeHomeTuVi());
        HomeActivity activity = launchAppsTab();
        MyAndroidViewModel viewModel = ViewModelProviders.of(activity).get(MyAndroidViewModel.class);
        assertNull(viewModel.getCungTuViLiveData().getValue());
        assertEquals("", signRowText(activity));

        LocalStorage.getShareInstance().saveCungHoangDao(new CungTuViModel.Builder(
                KEY_TYPE_HOME_TU_VI.KEY_BACH_DUONG, 1).withTitle("Bạch Dương").build());
        // Nulling the singleton means the read below does not go through the instance that did the
        // save.
        setStatic(LocalStorage.class, "sLocalStorage", null);
        stored = LocalStorage.getShareInstance().getCungHoangDao();
        assertEquals(KEY_TYPE_HOME_TU_VI.KEY_BACH_DUONG, stored.getKeyTypeHomeTuVi());
        // 1 is the OneSignal sign number given to the builder together with KEY_BACH_DUONG.
        assertEquals(1, stored.getSignOnesignal());
        assertEquals("Bạch Dương", stored.getTitle());
    }

    /** The grid refilled after cleanupResources binds every sign shown. */
    @Test
    public void signGridRefilledAfterCleanupShowsEverySign() {
        RecyclerView grid = openSignGrid(launchAppsTab());
        CungTuViAdapter adapter = (CungTuViAdapter) grid.getAdapter();
        adapter.cleanupResources();
        List<CungTuViModel> signs = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Sign i gets key getKey(i - 1), tag number i and title "Cung i". A cell's title
            // therefore follows from its adapter position plus one: position 0 shows "Cung 1".
            signs.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.getKey(i - 1), i).withTitle("Cung " + i).build());
        }
        adapter.fillData(signs);
        idle();

        assertTrue(grid.getChildCount() > 0);
        // Only attached children are checked, each against its own adapter position, so the test
        // does not depend on which rows are on screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals("Cung " + (grid.getChildAdapterPosition(grid.getChildAt(i)) + 1),
                    ((TextView) grid.getChildAt(i).findViewById(R.id.tvTitleTuVi)).getText().toString());
        }
    }

    private HomeActivity launchAppsTab() {
        HomeActivity activity = launchHome();
        ((ViewPager) activity.findViewById(R.id.vpHome)).setCurrentItem(2);
        idle();
        return activity;
    }

    private static RecyclerView openSignGrid(HomeActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.rvTabUngDung);
        // Clicking the first row of the apps list opens the sign grid fragment checked below.
        rows.getChildAt(0).findViewById(R.id.clItemTabUngDung).performClick();
        idle();
        assertTrue(topFragment(activity) instanceof DetailCungCuaBanFragment);
        return topFragment(activity).getView().findViewById(R.id.rvFragment);
    }

    private static String signRowText(HomeActivity activity) {
        View row = ((RecyclerView) activity.findViewById(R.id.rvTabUngDung)).getChildAt(0);
        // The first row is the "Cung của bạn" row; its other text view holds the chosen sign's
        // title and is empty when none is chosen.
        assertEquals("Cung của bạn", ((TextView) row.findViewById(R.id.tvNormal)).getText().toString());
        return ((TextView) row.findViewById(R.id.tvCungHDNormal)).getText().toString();
    }

    /** Whether the cell's check icon is ic_check (true) or not (false); null while it loads. */
    private static Boolean isCheckShown(View cell) {
        ImageView check = cell.findViewById(R.id.ivCheckTuvi);
        // A missing drawable, or one that is not a bitmap, counts as still loading and gives null.
        if (!(check.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap shown = ((BitmapDrawable) check.getDrawable()).getBitmap();
        Bitmap checked = BitmapFactory.decodeResource(check.getResources(), R.drawable.ic_check);
        // Each bitmap is sampled at its own centre, so the comparison still works if the shown
        // bitmap differs in size from the decoded ic_check.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)
                == checked.getPixel(checked.getWidth() / 2, checked.getHeight() / 2);
    }
}
