/*
 * Robolectric tests of the quiz tab and quiz pages. The list pages by anchor ids: loadType 0 with
 * contentId 0 loads ids 25 to 16, and a refresh sends loadType 1 with the newest id, 25. Each next
 * page sends loadType 2 with the lowest id shown: 16 gives 15 to 6, 6 gives 5 to 1, and 1 gives an
 * empty page. Request order is checked through the server's log. afterEarlierRequests waits on a
 * later request's answer so that all earlier ones have come back.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import apiserver.ZodiacApiServer;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.TabTracNghiemAdapter;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.fragment.DetailTracNghiemFragment;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.AppVersionModel;
import net.brarador.cunghoangdao.models.QuizListModel;

import org.junit.After;
import org.junit.Test;

/**
 * Jobs 6 and 7: the quiz tab pages through the server's quizzes by anchor ids, and a tapped quiz
 * shows its page in a WebView.
 */
public class QuizListTest extends AppTestBase {
    @Test
    public void quizListRefreshesAndPagesByAnchorsUntilAnEmptyPage() throws Exception {
        JsonObject data = bundledData();
        ZodiacApiServer fileServer = serveData(data);
        HomeActivity activity = launchHome();
        RecyclerView list = quizList(activity);
        // The first page holds 10 quizzes, ids 25 down to 16.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(titles(25, 16), rowTitles(list));
        // The row's thumbnail must be a bitmap actually fetched from the test server.
        ImageView thumb = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThumb);
        waitUntil("a thumbnail from the server", () -> thumb.getDrawable() instanceof BitmapDrawable
                && fileServer.requestLog().contains("GET /quiz_thumb.png {}"));

        // A quiz published after the first page is fetched by a refresh and put on top.
        JsonObject quiz = new JsonObject();
        // Id 26 is above every bundled id, so the refresh anchored at 25 returns it.
        quiz.addProperty("id", 26);
        quiz.addProperty("title", "Bạn hợp với món ăn nào?");
        quiz.addProperty("thumb", "");
        quiz.addProperty("content", "<p>Chọn một món.</p>");
        data.getAsJsonArray("quizzes").add(quiz);
        writeData(data);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        pullToRefresh(swipe);
        // The refresh adds only quiz 26, making 11 rows with the new quiz on top.
        waitUntil("refresh", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("Bạn hợp với món ăn nào?", rowTitles(list).get(0));

        scrollToEnd(list);
        // The anchor 16 loads ids 15 to 6, giving 21 rows. The anchor 6 then loads ids 5 to 1,
        // giving 26.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 21);
        scrollToEnd(list);
        waitUntil("last page", () -> list.getAdapter().getItemCount() == 26);
        List<String> expected = new ArrayList<>();
        expected.add("Bạn hợp với món ăn nào?");
        expected.addAll(titles(25, 1));
        assertEquals(expected, rowTitles(list));

        // After the empty page, the last row coming back into view asks for nothing more.
        scrollToEnd(list);
        // The fifth quizlist request is the one anchored at id 1, which returns an empty page.
        waitUntil("empty page", () -> quizRequests(fileServer).size() == 5);
        // After this answer has arrived, any request the scrolling below might send would be
        // logged before the final check.
        afterEarlierRequests();
        list.scrollToPosition(0);
        idle();
        scrollToEnd(list);
        afterEarlierRequests();
        // The expected log: the initial load with no anchor, the refresh at 25, then pages
        // anchored at 16, 6 and 1, with no sixth request.
        assertEquals("[{contentId=0, keyword=, loadType=0}, {contentId=25, keyword=, loadType=1},"
                + " {contentId=16, keyword=, loadType=2}, {contentId=6, keyword=, loadType=2},"
                + " {contentId=1, keyword=, loadType=2}]", quizRequests(fileServer).toString());
    }

    @Test
    public void tappedQuizShowsItsPageWithTheLighterBackground() {
        HomeActivity activity = launchHome();
        RecyclerView list = quizList(activity);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        // Position 1 is quiz id 24 because the list starts at id 25.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(topFragment(activity) instanceof DetailTracNghiemFragment);
        WebView webView = topFragment(activity).getView().findViewById(R.id.wvWebInApp);
        waitUntil("quiz page", () -> shadowOf(webView).getLastLoadData() != null);
        // The WebView was loaded with Base64 data, so it is decoded before its HTML is checked.
        String page = new String(Base64.decode(shadowOf(webView).getLastLoadData().data, Base64.DEFAULT),
                StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h3>" + titles(24, 24).get(0) + "</h3>"));
        // The page must use the #6e146e background and contain no #100317 anywhere.
        assertTrue(page, page.contains("background-color: #6e146e;") && !page.contains("#100317"));

        topFragment(activity).getView().findViewById(R.id.ivBackTracNghiem).performClick();
        idle();
        assertNull(topFragment(activity));
    }

    /**
     * A page that fails is asked for again when the last row comes back into view, and an error
     * status from the server ends a refresh.
     */
    @Test
    public void failedPageIsAskedForAgainAndErrorStatusEndsTheRefresh() throws Exception {
        ZodiacApiServer fileServer = serveData(bundledData());
        HomeActivity activity = launchHome();
        RecyclerView list = quizList(activity);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);

        // Requests now go to a "gone/" path that the server does not answer with data, so every
        // quizlist request fails.
        System.setProperty(DataServices.KEY_BASE_URL, fileServer.baseUrl() + "gone/");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        // The refresh indicator is set first, so its turning off shows that the failure path ended
        // the refresh.
        swipe.setRefreshing(true);
        pullToRefresh(swipe);
        waitUntil("the refresh to end", () -> !swipe.isRefreshing());

        scrollToEnd(list);
        // Two failed quizlist posts are expected, the refresh and the next page.
        waitUntil("the failed page", () -> fileServer.requestLog().stream()
                .filter(r -> r.startsWith("POST /gone/api/quizlist")).count() == 2);
        // With the base URL restored, the last row is scrolled away and back. This must ask for
        // the failed page again, giving 20 rows.
        System.setProperty(DataServices.KEY_BASE_URL, fileServer.baseUrl());
        afterEarlierRequests();
        list.scrollToPosition(0);
        idle();
        scrollToEnd(list);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 20);
    }

    /** The list refilled after cleanupResources binds every row shown. */
    @Test
    public void listRefilledAfterCleanupBindsItsRows() {
        HomeActivity activity = launchHome();
        RecyclerView list = quizList(activity);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        TabTracNghiemAdapter adapter = (TabTracNghiemAdapter) list.getAdapter();
        // The adapter is emptied and then refilled with all bundled quizzes, so each visible row
        // must show the quiz at its own adapter position.
        adapter.cleanupResources();
        QuizListModel[] quizzes = new Gson().fromJson(bundledData().getAsJsonArray("quizzes"), QuizListModel[].class);
        adapter.fillData(Arrays.asList(quizzes));
        idle();

        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            assertEquals(quizzes[position].getTitle(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
    }

    /** The quiz tab made current, its list laid out. */
    private RecyclerView quizList(HomeActivity activity) {
        ((ViewPager) activity.findViewById(R.id.vpHome)).setCurrentItem(1);
        idle();
        return activity.findViewById(R.id.rvTabTracNghiem);
    }

    /** Calls the refresh listener the fragment set, as a pull does. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reflection reads
        // that field and calls the listener as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Showing the last row is what makes the list ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** Waits for the answer to a request sent after the app's, so theirs have been answered. */
    private static void afterEarlierRequests() {
        // The version check is sent after the app's requests. Its answer arriving means the
        // answers to those requests have arrived too.
        List<AppVersionModel> answers = new ArrayList<>();
        DataServices.getResultCheckAppVersionFromServer(new IResultListener<AppVersionModel>() {
            @Override
            public void onSuccess(AppVersionModel data) {
                answers.add(data);
            }

            @Override
            public void onFail(String mess) {
            }
        });
        waitUntil("a later answer", () -> !answers.isEmpty());
    }

    /** The quizlist form fields sent so far. */
    private static List<String> quizRequests(ZodiacApiServer apiServer) {
        // The "POST /api/quizlist " prefix is stripped, leaving the form-field map of each
        // request.
        return apiServer.requestLog().stream().filter(r -> r.startsWith("POST /api/quizlist"))
                .map(r -> r.substring("POST /api/quizlist ".length())).collect(Collectors.toList());
    }

    /** Every row's title as the adapter binds it, top to bottom. */
    private static List<String> rowTitles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for every position, so rows that are off screen
            // are checked too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /** The titles of the quizzes with ids from down to to in the server's data. */
    private List<String> titles(int from, int to) {
        JsonArray quizzes = bundledData().getAsJsonArray("quizzes");
        List<String> titles = new ArrayList<>();
        // Ids are walked from highest to lowest, and each is matched by scanning the data. An id
        // not present in the data adds no title.
        for (int id = from; id >= to; id--) {
            for (int i = 0; i < quizzes.size(); i++) {
                if (quizzes.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                    titles.add(quizzes.get(i).getAsJsonObject().get("title").getAsString());
                }
            }
        }
        return titles;
    }
}
