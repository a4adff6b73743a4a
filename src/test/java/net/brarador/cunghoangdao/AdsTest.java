/*
 * Drives the home screen into one horoscope reading and checks that every ad path runs while ad
 * loads get no fill. The reading screen gets a banner view and a native-ad row. Each interstitial
 * call advances the stored counter without starting any activity, and the app stays on the
 * reading. Launching and looper idling come from AppTestBase.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.data.LocalStorage;
import net.brarador.cunghoangdao.fragment.DetailTuViFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Banners, the native-ad row, the interstitial counter and the app-open ad against the ads
 * stand-in, whose every load answers "no fill".
 */
public class AdsTest extends AppTestBase {

    @Test
    public void adsRunAgainstTheNoFillStandInWithoutFault() {
        HomeActivity activity = launchHome();
        // A started ProcessLifecycleOwner shows its ON_START has fired, so AppOpenManager has
        // already tried to show or fetch an app-open ad.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));

        RecyclerView grid = activity.findViewById(R.id.rvTabTuVi);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the reading screen", () -> topFragment(activity) instanceof DetailTuViFragment);
        View detail = topFragment(activity).getView();
        assertTrue(((ViewGroup) detail.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
        RecyclerView rvTuVi = detail.findViewById(R.id.rvTuVi);
        // The count reaches 6 only after the native-ad and other-apps rows arrive; the test then
        // expects the native-ad layout at position 4.
        waitUntil("the native-ad and other-apps rows", () -> rvTuVi.getAdapter().getItemCount() == 6);
        rvTuVi.scrollToPosition(4);
        idle();
        assertNotNull(rvTuVi.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.unifiedNativeRoot));

        // Nothing was stored (-1); opening the reading counted once.
        assertEquals(0, LocalStorage.getShareInstance().getCountShowAdsFull());
        activity.showAdsFull();
        assertEquals(1, LocalStorage.getShareInstance().getCountShowAdsFull());
        // A pending message on the main looper shows the first call queued an interstitial load;
        // idling lets that load finish before the second call.
        assertFalse("an interstitial load is pending", shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        activity.showAdsFull();
        assertEquals(2, LocalStorage.getShareInstance().getCountShowAdsFull());
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(topFragment(activity) instanceof DetailTuViFragment);
    }
}
