/*
 * Launches AppActivity under Robolectric against a local GameServer on the port of
 * game_server_url. The tests then check what reaches the server, the script bridge log, the views
 * under android.R.id.content and the vibrator shadow. Each test calls AppActivity's static entry
 * points as the game script would, and the system properties stubs.ads.noFill and
 * stubs.ads.clickThenClose steer the ad SDK classes for each test. waitFor mixes real sleeps with
 * idling the main looper, so both io-thread HTTP work and main-thread callbacks move on.
 */
package com.peldevo.bunny.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import gameserver.GameServer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The jobs the game script starts, through AppActivity as the script calls it, with the game
 * server's stand-in running.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private GameServer server;
    private ActivityController<AppActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Rx timers run on the main looper, whose clock the tests move.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        Context context = RuntimeEnvironment.getApplication();
        // GameModel posts to the address in the same resource, so its requests land on this
        // server.
        server = new GameServer(Uri.parse(context.getString(R.string.game_server_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // Undoes the scheduler swap, and clearing the properties keeps one test's ad setup out of
        // the next.
        RxJavaPlugins.reset();
        System.clearProperty("stubs.ads.noFill");
        System.clearProperty("stubs.ads.clickThenClose");
    }

    /** Launches the app and waits until IronSource init has added the banner. */
    private AppActivity launch() throws InterruptedException {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(waitFor(10_000, () -> banner() != null));
        return controller.get();
    }

    private IronSourceBannerLayout banner() {
        return (IronSourceBannerLayout) children().stream()
                .filter(view -> view instanceof IronSourceBannerLayout).findFirst().orElse(null);
    }

    /** The loading overlays, oldest first. */
    private List<View> overlays() {
        // Every RelativeLayout child counts, so index 0 is the launch loading screen and index 1
        // the overlay that a video play adds, as the tests use them.
        return children().stream().filter(view -> view instanceof RelativeLayout).collect(Collectors.toList());
    }

    private List<View> children() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return IntStream.range(0, content.getChildCount())
                .mapToObj(content::getChildAt).collect(Collectors.toList());
    }

    private static List<String> logs(String tag) {
        // ShadowLog keeps every Log call made so far in this test, so each list holds all messages
        // for the tag.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> scripts() {
        // The script calls are checked as messages logged under this tag.
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** Runs the main looper until the condition holds or the time is up; tells which. */
    private static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        // Measured on the real clock, not the looper's, because io threads run in real time.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The sleep lets io-thread work finish, and idling then runs whatever that work posted
            // to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    @Test
    public void launchShowsLoadingThenBannerAndSubscribesTopics() throws Exception {
        launch();
        // The first overlay is the loading screen shown at launch.
        View loading = overlays().get(0);
        assertEquals(View.VISIBLE, loading.getVisibility());

        IronSourceBannerLayout banner = banner();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // The banner holds one child once its ad has loaded.
        assertTrue(waitFor(5_000, () -> banner.getChildCount() == 1));
        assertTrue(logs("FirebaseMessaging").contains("GuardPinecone"));
        assertTrue(logs("FirebaseMessaging").contains(Locale.getDefault().getLanguage()));

        // After a pause and resume the loading screen stays up about three seconds: it is still
        // visible at 2900 ms and gone by 3100 ms.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, loading.getVisibility());

        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void launchSendsDeviceInfo() throws Exception {
        launch();
        // devinfo is posted from an io thread, so it arrives some time after launch.
        assertTrue(waitFor(10_000, () -> !server.received("devinfo").isEmpty()));
        JSONObject devinfo = new JSONObject(server.received("devinfo").get(0));
        // The advertising id is fixed for the process, so the test reads the same one.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(controller.get()).getId(), devinfo.getString("id"));
        assertEquals(Build.MANUFACTURER, devinfo.getString("factory"));
        assertEquals(Build.MODEL, devinfo.getString("name"));
    }

    @Test
    public void vibrations() throws Exception {
        launch();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        AppActivity.shortVibrate();
        // The shadow keeps the last duration: 60 ms for the short vibration, then 800 ms for the
        // long one.
        assertEquals(60, shadowOf(vibrator).getMilliseconds());
        AppActivity.longVibrate();
        assertEquals(800, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void scriptHidesAndShowsBanner() throws Exception {
        // These are private static methods, so they are made accessible and invoked with a null
        // receiver.
        Method hide = AppActivity.class.getDeclaredMethod("hideBanner");
        Method show = AppActivity.class.getDeclaredMethod("showBanner");
        hide.setAccessible(true);
        show.setAccessible(true);
        // IronSource init is held back, so the script calls come before there is a banner.
        List<Runnable> held = new ArrayList<>();
        // Async tasks go into held instead of running.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        hide.invoke(null);
        show.invoke(null);
        // Both calls above must not fail while there is no banner; once init runs, the banner
        // appears and later calls take effect.
        held.forEach(Runnable::run);
        assertTrue(waitFor(10_000, () -> banner() != null));
        hide.invoke(null);
        assertEquals(View.GONE, banner().getVisibility());
        show.invoke(null);
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void firstBackPressShowsToast() throws Exception {
        AppActivity activity = launch();
        // The first back press is consumed and only shows a toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("Press again to exit protect nuts", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void requestFuncationHandsTheEscapedAnswerToTheScript() throws Exception {
        launch();
        // The expected call carries the same text inside single quotes, with the apostrophe
        // escaped as \' and the line break as \n.
        AppActivity.requestFuncation("it's\nfine");
        assertTrue(waitFor(10_000, () -> scripts().contains("window.nativeCB.response('it\\'s\\nfine')")));
    }

    @Test
    public void requestFuncationWithServerDownSendsNothing() throws Exception {
        launch();
        // With the server gone the request fails, and no script may run within 1.5 s.
        server.stop();
        AppActivity.requestFuncation("level");
        assertFalse(waitFor(1_500, () -> !scripts().isEmpty()));
    }

    @Test
    public void playVideoCallsScriptAndReportsShow() throws Exception {
        launch();
        // The first argument names the script callback, and the second becomes the report's
        // advertview.
        AppActivity.mPlayVideo("onReward", "shop");
        assertTrue(waitFor(10_000, () -> scripts().contains("window.nativeCB.onReward()")));
        assertTrue(waitFor(10_000, () -> !server.received("adReport").isEmpty()));
        JSONObject report = new JSONObject(server.received("adReport").get(0));
        assertEquals("IronSource", report.getString("advertiser"));
        assertEquals("shop", report.getString("advertview"));
        assertEquals("show", report.getString("mode"));
        assertEquals("videono", report.getString("type"));
        assertFalse(report.getString("uid").isEmpty());
        assertEquals(View.GONE, overlays().get(1).getVisibility());
    }

    @Test
    public void playVideoWithNoFillTriesEveryFallbackThenFailsOnce() throws Exception {
        // No advertiser has a fill, so the play falls through IronSource, then AdMob, then
        // Mintegral.
        System.setProperty("stubs.ads.noFill", "IronSource,Admob,Mintegral");
        launch();
        AppActivity.mPlayVideo("onReward", "shop");
        assertTrue(waitFor(10_000, () -> scripts().contains("window.nativeCB.ADFail('onReward')")));
        // Only one script runs: nothing follows the ADFail call within a second.
        assertFalse(waitFor(1_000, () -> scripts().size() > 1));
        assertEquals(4, logs("onFail").size());
        assertEquals(View.GONE, overlays().get(1).getVisibility());
    }

    @Test
    public void playVideoReportsEachClickButRewardsNoVideoClosedEarly() throws Exception {
        // IronSource and AdMob have no fill, so Mintegral plays, and each video is clicked and
        // then closed early.
        System.setProperty("stubs.ads.noFill", "IronSource,Admob");
        System.setProperty("stubs.ads.clickThenClose", "true");
        launch();
        AppActivity.mPlayVideo("onReward", "shop");
        assertTrue(waitFor(10_000, () -> server.received("adReport").size() == 1));
        AppActivity.mPlayVideo("onReward", "shop");
        assertTrue(waitFor(10_000, () -> server.received("adReport").size() == 2));
        JSONObject report = new JSONObject(server.received("adReport").get(1));
        assertEquals("Mintegral", report.getString("advertiser"));
        assertEquals("click", report.getString("mode"));
        // A video closed early calls no script, not even the reward callback.
        assertFalse(waitFor(1_000, () -> !scripts().isEmpty()));
    }

    @Test
    public void playIntersADShowsInterstitial() throws Exception {
        launch();
        // The interstitial is loaded after init, and play returns silently until it is ready, so
        // the test waits for it.
        assertTrue(waitFor(5_000, IronSource::isInterstitialReady));
        AppActivity.playIntersAD("home");
        assertTrue(waitFor(5_000, () -> logs("IronSource").contains("interstitial shown")));
    }
}
