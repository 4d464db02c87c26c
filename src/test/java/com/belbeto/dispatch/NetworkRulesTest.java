/*
 * Checks how HttpService and the version-check presenter handle different answers. The answers
 * come from the JDK's built-in HTTP server on a free loopback port, set as the base URL. The test
 * class is itself the presenter's view and lifecycle owner. callbacks records each success entity
 * or "fail:" message, and the lifecycle registry lets a test destroy the screen while a request is
 * in flight. Each test sets answer, and optionally delayMs, before calling checkVersion.
 */
package com.belbeto.dispatch;

import static com.belbeto.dispatch.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belbeto.dispatch.module.base.entity.NewVersionInfo;
import com.belbeto.dispatch.module.base.entity.VersionDto;
import com.belbeto.dispatch.module.base.view.presenter.CheckVersionPresenter;
import com.belbeto.dispatch.module.base.view.presenter.contract.CheckVersionContract;
import com.belbeto.dispatch.network.HttpService;
import com.sun.net.httpserver.HttpServer;
import com.vallevan.baselib.http.utils.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The rules of baselib's HTTP layer, through HttpService and a presenter, against a local HTTP answer. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest implements CheckVersionContract, LifecycleOwner {
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads these while the test thread writes them.
     */
    private volatile String answer;
    private volatile long delayMs;
    private final List<Object> callbacks = new ArrayList<>();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startHttp();
        // Port 0 takes any free port, and a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // delayMs is 0 unless a test sets it; an interrupted sleep is ignored and the
                // answer is still sent.
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            // answer must be set before the request, or the handler fails on null.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        HttpService.getInstance().changeBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // RESUMED lets the presenter's lifecycle-bound request deliver its result to this view.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void checkVersion() {
        VersionDto dto = new VersionDto();
        dto.setVersionCode(1);
        // Asks with version code 1 and a null first argument.
        new CheckVersionPresenter(null, lifecycle, this).getVersionInfo(dto);
    }

    @Test
    public void successfulAnswerIsReadIntoItsEntity() {
        answer = "{\"code\":200,\"data\":{\"versionName\":\"2.0.0\",\"downloadUrl\":\"http://x/a.apk\",\"forceUpdateFlag\":1}}";
        checkVersion();
        // The callback comes asynchronously, so the test waits for it rather than checking at
        // once.
        waitFor("the answer", () -> !callbacks.isEmpty());
        NewVersionInfo info = (NewVersionInfo) callbacks.get(0);
        assertEquals("2.0.0", info.getVersionName());
        assertEquals(1, info.getForceUpdateFlag());
    }

    @Test
    public void failingCodeReachesThePresentersFailurePathWithItsMessage() {
        answer = "{\"code\":500,\"message\":\"服务繁忙\"}";
        checkVersion();
        waitFor("the failure", () -> !callbacks.isEmpty());
        // A non-200 code reaches onRemoteCheckVersionFail with the server's message, recorded with
        // the "fail:" prefix.
        assertEquals("fail:服务繁忙", callbacks.get(0));
    }

    @Test
    public void invalidTokenCodeSendsTheQuitBroadcast() {
        List<Intent> quits = new ArrayList<>();
        // Listens on the local broadcast manager with the quit filter from ApiConfig; a 401 code
        // must send that broadcast.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                quits.add(intent);
            }
        }, new IntentFilter(ApiConfig.getQuitBroadcastReceiverFilter()));
        answer = "{\"code\":401,\"message\":\"token失效\"}";
        checkVersion();
        waitFor("the quit broadcast", () -> !quits.isEmpty());
    }

    @Test
    public void screenDestroyedBeforeTheAnswerGetsNoCallback() throws Exception {
        answer = "{\"code\":200,\"data\":{\"versionName\":\"2.0.0\"}}";
        delayMs = 300;
        checkVersion();
        // Destroyed at once, before the 300 ms delayed answer can arrive.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // Sleeping past the delay lets the answer arrive, and idling then runs any main-thread
        // work it posted.
        Thread.sleep(600);
        TestSupport.idle();
        assertTrue(callbacks.isEmpty());
        // Neither a callback nor a toast may follow once the screen is destroyed.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Override
    public void onRemoteCheckVersionSuccess(NewVersionInfo body) {
        callbacks.add(body);
    }

    @Override
    public void onRemoteCheckVersionFail(String msg) {
        callbacks.add("fail:" + msg);
    }

    @Override
    public void onRemoteDataCallBack(int code, Object data) {
    }
}
