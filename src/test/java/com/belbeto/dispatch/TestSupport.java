package com.belbeto.dispatch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.module.login.entity.LoginDto;
import com.belbeto.dispatch.module.login.entity.LoginInfoBean;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.http.utils.VariableUtils;
import com.vallevan.baselib.tools.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.backend.BackendServer;

/** Shared steps of the job tests: the backend stand-in, signing in, and waiting for answers. */
public final class TestSupport {
    /**
     * The masked account label asserted in WalletJobsTest, "138****0000", is this number with its
     * middle four digits hidden.
     */
    public static final String RIDER = "13800000000";

    private TestSupport() {
    }

    /**
     * Starts a fresh backend stand-in and joins the app to it as a run does: the agreement is stored,
     * HTTP starts (NjApplication.initHttp) and the app's environment switch points it at the stand-in.
     */
    public static BackendServer startBackend() {
        BackendServer backend = BackendServer.start(0);
        startHttp();
        HttpService.getInstance().changeBaseUrl(backend.baseUrl());
        System.setProperty("oss.endpoint", backend.baseUrl().replaceAll("/$", ""));
        return backend;
    }

    /** A fresh process whose user has agreed: no session, HTTP started as the app does it. */
    public static void startHttp() {
        // Static session and token state carries over between tests in one run, so it is cleared
        // here to begin as a new process would.
        LoginHelp.instance().destroyStatic();
        VariableUtils.receive_token_count = 0;
        // The agreement is stored before initHttp so that HTTP starts as it does for a user who
        // has already agreed.
        SpUtil.put(Constants.SP_AGREEMENT_AGREE, true);
        NjApplication.initHttp();
    }

    /** Signs the rider in through the app's own calls, storing the session as LoginActivity does. */
    public static void signIn(BackendServer backend, String phone) {
        // The code is read back from the backend under the same purpose "1" that was used to
        // request it.
        HttpService.getInstance().getSmsCode(phone, "1").blockingFirst();
        LoginDto dto = new LoginDto();
        dto.setUsername(phone);
        dto.setCode(backend.smsCode(phone, "1"));
        dto.setLoginType(2);
        LoginInfoBean info = HttpService.getInstance().login(dto).blockingFirst().getData();
        // Only the VIP object is handed to LoginHelp, so the token from the login answer must be
        // copied into it first.
        info.getLoginVipVo().setToken(info.getToken());
        LoginHelp.instance().setData(info.getLoginVipVo());
        LoginHelp.instance().setLoginMobile(phone);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the idle that follows lets the requests made
        // there come back.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c.get();
    }

    /**
     * Runs the main looper until it and the app's network calls (RxJava's io scheduler, counted
     * here) are settled, so each step sees every answer that it asked for.
     */
    public static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        // Each round drains the main looper, then waits for counted io tasks, whose answers post
        // back to the main looper. It repeats until both are quiet or 15 s pass. Running out of
        // time is not a failure here; waitFor reports it.
        do {
            main.idle();
            while (NETWORK_CALLS.get() > 0 && System.currentTimeMillis() < end) pause(5);
        } while (!main.isIdle() && System.currentTimeMillis() < end);
    }

    /**
     * Counts io tasks that have been submitted but not yet finished.
     */
    private static final AtomicInteger NETWORK_CALLS = new AtomicInteger();

    static {
        ExecutorService threads = Executors.newCachedThreadPool();
        Scheduler io = Schedulers.from(task -> {
            // The count goes up before the task is handed to a thread, so idle never sees zero
            // between submit and start.
            NETWORK_CALLS.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    // The decrement sits in finally so that a task that throws still counts down;
                    // otherwise idle would wait its full 15 s.
                    NETWORK_CALLS.decrementAndGet();
                }
            });
        });
        // This handler is never reset, so every test in the JVM after the first load of this class
        // uses the counted scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Each poll calls idle, which can itself take up to 15 s, so a single wait can run past 15
        // s.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            pause(20);
        }
        fail("Timed out waiting for " + what);
    }

    /** Lets repeated-click guards (AppUtils.preventRepeatedClick) see a new tap. */
    public static void click(View view) {
        // This advances the main clock by 1.1 s before each tap. It has to stay longer than the
        // guard's interval, or a second tap in a row is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The class name of the next activity the given one started, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The texts of the windows an activity added over itself (CustomToast's XToast, popups), oldest first. */
    public static List<String> windowTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) out.addAll(texts(v));
        return out;
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE subtrees are both skipped, together with all of their children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
