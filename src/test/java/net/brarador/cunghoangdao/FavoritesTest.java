/*
 * Robolectric tests of the bookmarked-stories screen and the store behind it. Stories are saved
 * through HomeActivity.saveBookmarkData and the screen is opened with openTinDanhDauFragment. Each
 * check waits until the laid-out rows match, because the list updates asynchronously. The store
 * test observes the view model's favourites LiveData directly to check replacement by id and the
 * 50-row limit. Another test counts lifecycle observers on the activity to confirm that closed
 * screens release theirs.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.fragment.FavoritesFragment;
import net.brarador.cunghoangdao.models.FavoritesModel;
import net.brarador.cunghoangdao.models.StoryListModel;

import org.junit.Test;

/**
 * Job 10: the favorites screen over the Room store, and the store's limit.
 */
public class FavoritesTest extends AppTestBase {

    @Test
    public void savedStoriesAreListedEditedDeletedAndShared() {
        HomeActivity activity = launchHome();
        // Stories are saved in the order 2, 5, 3 but listed as 5, 3, 2, so the list is ordered by
        // id, highest first.
        for (int id : new int[]{2, 5, 3}) {
            activity.saveBookmarkData(story(id, "Truyện " + id));
        }
        activity.openTinDanhDauFragment();
        idle();
        assertTrue(topFragment(activity) instanceof FavoritesFragment);
        View screen = topFragment(activity).getView();
        RecyclerView list = screen.findViewById(R.id.rvBookmark);
        TextView edit = screen.findViewById(R.id.tvEditTbBookmark);
        waitUntil("three stories", () -> titles(list).size() == 3);
        assertEquals(Arrays.asList("Truyện 5", "Truyện 3", "Truyện 2"), titles(list));
        // The per-row delete icons stay hidden until edit mode is turned on.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivDeleteBookmark).getVisibility());

        // Child 2 is "Truyện 2". Its share sends the title as the subject and the story link as
        // the text.
        list.getChildAt(2).findViewById(R.id.ivShareCH).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Truyện 2", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://stories.example/2", share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("Sửa", edit.getText().toString());
        idle();
        edit.performClick();
        idle();
        // Tapping "Sửa" switches the button to "Xong" and reveals both "delete all" and the
        // per-row delete icons.
        assertEquals("Xong", edit.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvDeleteAllBookmark).getVisibility());
        // Child 1 is "Truyện 3", so deleting it leaves 5 and 2 in order.
        View delete = list.getChildAt(1).findViewById(R.id.ivDeleteBookmark);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil("story 3 deleted", () -> titles(list).equals(Arrays.asList("Truyện 5", "Truyện 2")));

        screen.findViewById(R.id.tvDeleteAllBookmark).performClick();
        waitUntil("empty list", () -> titles(list).isEmpty());
        // Once the list is empty, edit mode resets to "Sửa" and the edit button is hidden.
        assertEquals("Sửa", edit.getText().toString());
        assertEquals(View.INVISIBLE, edit.getVisibility());
    }

    /** The list's observer goes with the screen's view, so closed screens leave none on the activity. */
    @Test
    public void closedFavoritesScreensLeaveNoObserverOnTheActivity() {
        HomeActivity activity = launchHome();
        // This is the observer count right after launch. Two open-and-close rounds must bring it
        // back to the same number, so any observer left behind per screen would show up as a
        // difference.
        int observers = ((LifecycleRegistry) activity.getLifecycle()).getObserverCount();
        for (int i = 0; i < 2; i++) {
            activity.openTinDanhDauFragment();
            idle();
            topFragment(activity).getView().findViewById(R.id.ivBackTbBookmark).performClick();
            idle();
        }
        assertEquals(observers, ((LifecycleRegistry) activity.getLifecycle()).getObserverCount());
    }

    @Test
    public void storeKeepsOneRowPerIdAndTrimsTheLowestIdsPastTheLimit() {
        HomeActivity activity = launchHome();
        // The AtomicReference lets the observer lambda store the latest list. observeForever
        // receives updates without a lifecycle owner.
        AtomicReference<List<FavoritesModel>> rows = new AtomicReference<>();
        LiveData<List<FavoritesModel>> live = ViewModelProviders.of(activity)
                .get(MyAndroidViewModel.class).getFavoriteListMutableLiveData();
        live.observeForever(rows::set);

        activity.saveBookmarkData(story(1, "Cũ"));
        // The second save has the same id, so it replaces the first rather than adding a row. The
        // wait checks for the new title.
        activity.saveBookmarkData(story(1, "Mới"));
        waitUntil("story 1 replaced", () -> rows.get() != null && rows.get().size() > 0
                && "Mới".equals(rows.get().get(0).getTitle()));
        assertEquals(1, rows.get().size());

        // Saving ids 2 to 51 on top of id 1 makes 51 rows. The limit of 50 drops the lowest id, 1,
        // leaving ids 51 down to 2 with 51 first and 2 at index 49.
        for (int id = 2; id <= 51; id++) {
            activity.saveBookmarkData(story(id, "Truyện " + id));
        }
        waitUntil("story 51 saved", () -> rows.get().get(0).getId() == 51);
        assertEquals(50, rows.get().size());
        assertEquals(2, rows.get().get(49).getId());
    }

    private static StoryListModel story(int id, String title) {
        // The JSON is built by concatenation with the title inserted unescaped, so a title must
        // not contain quotes or backslashes.
        return new Gson().fromJson("{\"id\":" + id + ",\"author\":\"Tác giả\",\"link\":\"https://stories.example/"
                + id + "\",\"thumb\":\"\",\"title\":\"" + title + "\"}", StoryListModel.class);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only attached child views are read. The result reflects the rows currently laid out, not
        // the adapter's item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }
}
