package net.brarador.cunghoangdao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.BaseFragmentPagerAdapter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, run by the README's start command (not part of the test suite): Robolectric
 * plays the device. It starts the replacement API server, launches HomeActivity through the
 * manifest's MyApplication, then prints the shown texts of each tab and writes a screenshot of
 * each to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    private static final int[] TAB_LISTS = {R.id.rvTabTuVi, R.id.rvTabTracNghiem, R.id.rvTabUngDung};

    @Test
    public void start() throws Exception {
        HomeActivity activity = launchHome();
        System.out.println("API server: " + server.baseUrl());
        ViewPager pager = activity.findViewById(R.id.vpHome);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < TAB_LISTS.length; i++) {
            pager.setCurrentItem(i, false);
            Fragment tab = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(i);
            int list = TAB_LISTS[i];
            waitUntil("tab " + i, () -> tab.getView() != null
                    && ((RecyclerView) tab.getView().findViewById(list)).getChildCount() > 0);
            // Give the tab's own requests (the apps list of the last tab) time to answer.
            long end = System.currentTimeMillis() + 1500;
            waitUntil("tab " + i + " settled", () -> System.currentTimeMillis() > end);
            System.out.println("== Tab " + pager.getAdapter().getPageTitle(i) + ": " + shownTexts(tab.getView()));
            File file = new File(dir, "tab" + (i + 1) + ".png");
            screenshot(activity.getWindow().getDecorView(), file);
            System.out.println("   screenshot: " + file.getAbsolutePath());
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== Dialog shown over the tabs: "
                    + shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
