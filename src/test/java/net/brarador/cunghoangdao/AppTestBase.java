package net.brarador.cunghoangdao;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ZodiacApiServer;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.data.LocalStorage;
import net.brarador.cunghoangdao.data.room_sqlite.MyRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app against the replacement API server on 127.0.0.1, with the process-wide singletons
 * of the app cleared before each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ZodiacApiServer server;
    protected ActivityController<HomeActivity> controller;
    private ZodiacApiServer mFileServer;
    private Path mDataFile;

    @Before
    public void setUpServer() throws Exception {
        // As on a device: Retrofit then delivers its callbacks on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = ZodiacApiServer.start();
        }
        System.setProperty(DataServices.KEY_BASE_URL, server.baseUrl());
        setStatic(LocalStorage.class, "sLocalStorage", null);
        setStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // As a device does at process start: the manifest's lifecycle-process provider starts
        // ProcessLifecycleOwner, whose ON_START reaches AppOpenManager.onStart.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("net.brarador.cunghoangdao.lifecycle-process").close();
        // The app never closes its database, and closing it here can deadlock with a query that the
        // previous test's screen started late and that is still opening it.
        setStatic(MyRoomDatabase.class, "INSTANCE", null);
    }

    @After
    public void tearDownActivity() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (mFileServer != null) {
            mFileServer.stop();
            Files.delete(mDataFile);
        }
    }

    /** The data the replacement server ships with. */
    protected static JsonObject bundledData() {
        return new Gson().fromJson(new InputStreamReader(ZodiacApiServer.class.getResourceAsStream(
                "/apiserver/api_data.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    /**
     * Points the app, for this test, at a second server that serves the given data from a file it
     * reads on every request; writeData changes what it serves.
     */
    protected ZodiacApiServer serveData(JsonObject data) throws IOException {
        mDataFile = Files.createTempFile("api_data", ".json");
        writeData(data);
        mFileServer = ZodiacApiServer.start(mDataFile);
        System.setProperty(DataServices.KEY_BASE_URL, mFileServer.baseUrl());
        return mFileServer;
    }

    protected void writeData(JsonObject data) throws IOException {
        Files.write(mDataFile, new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    protected HomeActivity launchHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller.get();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, for at most 15 seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The fragment shown in the detail container, or null. */
    protected static Fragment topFragment(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContentFragment);
    }
}
