/*
 * Checks that the two story calls of DataServices hand parsed answers to their listeners. Both
 * requests go out at once, and each listener appends its answer to its own list. The test waits
 * until each list holds exactly one answer before reading either. It then checks the list answer
 * for order and field mapping, the detail answer for its result flag, and the server's request log
 * for the form field the detail call sends.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.StoryListModel;
import net.brarador.cunghoangdao.models.response.ResponseStoryDetailModel;
import net.brarador.cunghoangdao.models.response.ResponseStoryListModel;

import org.junit.Test;

/**
 * Job 14: the story calls hand the parsed answers of the API to their listeners.
 */
public class StoryCallsTest extends AppTestBase {

    @Test
    public void storyListAndDetailArriveParsed() {
        List<ResponseStoryListModel> lists = new ArrayList<>();
        List<ResponseStoryDetailModel> details = new ArrayList<>();
        // Both calls start before any wait, so they may answer in either order; the lists are read
        // only after both are filled.
        DataServices.postStoryListToServer("", 0, 0, collect(lists));
        DataServices.postStoryDetailToServer(5, collect(details));
        waitUntil("both answers", () -> lists.size() == 1 && details.size() == 1);

        List<StoryListModel> stories = lists.get(0).getDataModels();
        // The list answer is one page of ten stories in descending id order, so index 0 is the
        // newest and index 9 the oldest one checked below.
        assertEquals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3),
                stories.stream().map(StoryListModel::getId).collect(Collectors.toList()));
        assertEquals("Song Ngư ngắm mưa", stories.get(0).getTitle());
        assertEquals("Phúc An", stories.get(0).getAuthor());
        assertEquals("https://horoscope-app.example/story/12", stories.get(0).getLink());
        assertEquals("Song Tử nói chuyện cả ngày", stories.get(9).getTitle());
        assertEquals("Quốc Bảo", stories.get(9).getAuthor());

        assertTrue(details.get(0).getResult());
        assertNotNull(details.get(0).getDataModels());
        // The log entry shows that the detail call posts the story id as contentId; the server
        // prints form fields sorted by name.
        assertTrue(server.requestLog().contains("POST /api/storydetail {contentId=5}"));
    }

    private static <T> IResultListener<T> collect(List<T> answers) {
        return new IResultListener<T>() {
            @Override
            public void onSuccess(T data) {
                answers.add(data);
            }

            @Override
            public void onFail(String mess) {
                // A failed call throws from the callback instead of adding an answer, so its list
                // stays empty and cannot pass the wait as if an answer had come.
                throw new AssertionError(mess);
            }
        };
    }
}
