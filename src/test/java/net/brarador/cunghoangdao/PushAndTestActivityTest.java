/*
 * Robolectric tests of two entry points. Opening a push notification through OneSignal starts
 * HomeActivity with the payload's "Id" and a push flag, and a payload without "Id" starts nothing.
 * TestActivity, once set up, posts a daily reading request for sign 7. A second request to the
 * same server is used to wait until the activity's own answer has been handled.
 */
package net.brarador.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.onesignal.OneSignal;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.response.ResponseDailyZodiacInfoModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 12 (opening a push notification) and 13 (TestActivity).
 */
public class PushAndTestActivityTest extends AppTestBase {

    @Test
    public void openedNotificationWithIdStartsHome() throws Exception {
        // The "Id" value is passed as the content-id extra, and the push flag is set to true.
        OneSignal.openNotification(new JSONObject("{\"Id\":\"15\"}"));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("15", home.getStringExtra(HomeActivity.KEY_STR_ID_CONTENT));
        assertTrue(home.getBooleanExtra(HomeActivity.KEY_IS_FROM_PUSH, false));

        // A payload with no "Id" key must not start any activity.
        OneSignal.openNotification(new JSONObject("{\"Title\":\"15\"}"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void testActivityPostsSignSevenAndHandlesTheAnswer() {
        // Requests logged from here on belong to this test. Earlier entries are skipped.
        int before = server.requestLog().size();
        Robolectric.buildActivity(TestActivity.class).setup();
        // Image requests of earlier tests' screens may still reach the shared server.
        waitUntil("the daily request", () -> server.requestLog().subList(before, server.requestLog().size())
                .stream().anyMatch(r -> r.startsWith("POST ")));
        // The first POST after the baseline must be the daily request for sign 7.
        assertEquals("POST /api/dailyzodiacinfo {zodiac=7}", server.requestLog().subList(before,
                server.requestLog().size()).stream().filter(r -> r.startsWith("POST ")).findFirst().get());

        // A second request to the same server is answered after the first, so once its answer is
        // back the activity's answer has been delivered to the main looper and handled too.
        boolean[] answered = {false};
        // Both the success and the failure callbacks set the flag, because only the fact that the
        // answer has arrived matters here, not its content.
        DataServices.postDailyZodiacInfoToServer(7, new IResultListener<ResponseDailyZodiacInfoModel>() {
            @Override
            public void onSuccess(ResponseDailyZodiacInfoModel result) {
                answered[0] = true;
            }

            @Override
            public void onFail(String message) {
                answered[0] = true;
            }
        });
        waitUntil("the answers", () -> answered[0]);
    }
}
