package org.unionapp.jph;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMain;
import com.base.http.OkHttp;
import com.common.LSharePreference;
import com.services.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.unionapp.jph.databinding.Fragment1v2Binding;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in shop server, with the location service
 * bound as Android would bind it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /** The token of the stand-in server's user. */
    public static final String TOKEN = "tk-zhang";

    protected final Application app = RuntimeEnvironment.getApplication();
    protected ShopServer server = new ShopServer();
    /** The launcher screen that launchHome started. */
    protected ActivityController<ActivityMain> screen;

    @Before
    public void startServer() throws IOException {
        server.start(OkHttp.BASE_URL);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
    }

    /** Brings the shop's server back after a test stopped it. */
    protected void restartServer() throws IOException {
        server = new ShopServer();
        server.start(OkHttp.BASE_URL);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void login(String token) {
        LSharePreference.getInstance(app).setString("token", token);
    }

    /** Lets the main looper and its clock run until done holds, ten seconds at most. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the clock pass the tap guard. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the launcher and waits until the home page shows the products grid. */
    protected Fragment1v2Binding startHome() {
        Fragment1v2Binding home = launchHome();
        until(() -> home.rvPage.getChildCount() > 0);
        return home;
    }

    protected Fragment1v2Binding launchHome() {
        screen = Robolectric.buildActivity(ActivityMain.class).setup();
        Activity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(activity.getFragmentManager().findFragmentById(android.R.id.content).getView());
    }

    /** The screen that was started last, or null when none was. */
    protected Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The texts that a view tree shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
