/*
 * Each test queues one canned response on a MockWebServer, runs getSmsCode through the app's
 * client and ApiExecutor, and checks which callback got what. The test itself subscribes on
 * EventBus to catch token-expiry events. The signing test recomputes the sign header from the
 * recorded request.
 */
package app.http;

import app.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralevex.library.http.base.VenusHttpClient;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.bralevex.library.http.util.VenusHttpLocaleConfig;
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import app.login.api.LoginApi;
import h.i.a.b.util.json.MoshiHolder;
import kotlin.Unit;
import okhttp3.Headers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The envelope, its error routing, token expiry and request signing, through the app's own client. */
public class HttpLayerTest extends AppTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds every TokenExpiredEvent posted while this test is registered.
     */
    private final List<TokenExpiredEvent> expired = new ArrayList<>();
    private LoginApi api;

    @Subscribe
    public void onTokenExpired(TokenExpiredEvent event) {
        expired.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        // Pointed at the mock server's root with the app's signing interceptor and Moshi setup, so
        // requests take the app's own path.
        api = new VenusHttpClient.Builder(RuntimeEnvironment.getApplication(), server.url("/").toString())
                .addInterceptor(new SignHeaderInterceptor())
                .setMoshi(MoshiHolder.INSTANCE.createMoshi())
                .build().create(LoginApi.class);
        // Paired with unregister in tearDown, since the default bus outlives each test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    /** Runs getSmsCode through ApiExecutor and returns which callback got what. */
    private Object call() throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Success with null data is recorded as the string success, which keeps null free to mean
        // no callback yet.
        ApiExecutor.Companion.execute(api.getSmsCode("13812345678"), null,
                data -> { outcome.set(data == null ? "success" : data); return Unit.INSTANCE; },
                error -> { outcome.set(error); return Unit.INSTANCE; },
                apiError -> { outcome.set(apiError); return Unit.INSTANCE; });
        // Polls for up to 10 s, draining the main looper each time so callbacks posted there run
        // on this thread.
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback ran", outcome.get());
        return outcome.get();
    }

    @Test
    public void envelopeCodesRouteToTheirCallbacks() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":null}"));
        assertEquals("success", call());

        // A 401 inside a normal HTTP 200 is an envelope error: it arrives as VenusApiException
        // and, unlike 555, posts no expiry event.
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"验证码错误\",\"data\":null}"));
        VenusApiException refused = (VenusApiException) call();
        assertEquals(Integer.valueOf(401), refused.getCode());
        assertEquals("验证码错误", refused.getMsg());
        assertTrue(expired.isEmpty());

        // HTTP 500 fails at the transport level and arrives as VenusHttpError with the generic
        // localized message.
        server.enqueue(new MockResponse().setResponseCode(500));
        VenusHttpError httpError = (VenusHttpError) call();
        assertEquals(Integer.valueOf(500), httpError.getErrorCode());
        assertEquals(VenusHttpLocaleConfig.httpException, httpError.getMsg());
        assertTrue(expired.isEmpty());
    }

    @Test
    public void code555PostsTokenExpired() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":555,\"msg\":\"expired\",\"data\":null}"));
        assertEquals(Integer.valueOf(555), ((VenusApiException) call()).getCode());
        assertEquals(1, expired.size());
        assertTrue(expired.get(0).isPassive());
    }

    @Test
    public void requestIsSignedOverItsSortedFieldsLeavingSignOut() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":null}"));
        call();
        RecordedRequest request = server.takeRequest();
        Headers headers = request.getHeaders();
        // The header names that enter the signature; sign itself and the token are not among them.
        String[] signed = {"appId", "appBuild", "appVersion", "deviceId", "phoneType", "phoneRelease",
                "phoneBrand", "phoneModel", "Skio-Pax-BrandNo", "Skio-Pax-AppId", "timestamp"};
        StringBuilder source = new StringBuilder();
        // TreeSet sorts by String compareTo, so uppercase names come first: Skio-Pax-AppId,
        // Skio-Pax-BrandNo, then appBuild, appId and so on to timestamp.
        for (String name : new TreeSet<>(List.of(signed))) {
            assertNotNull(name, headers.get(name));
            // Builds name=value pairs joined by &, e.g. Skio-Pax-AppId=…&Skio-Pax-BrandNo=….
            source.append(name).append('=').append(headers.get(name)).append('&');
        }
        // Drops the trailing & so the salt follows the last value directly.
        source.setLength(source.length() - 1);
        source.append("<sign-salt>");
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.toString().getBytes());
        // %032x keeps the leading zeros that BigInteger drops, giving 32 lowercase hex digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), headers.get("sign"));
        assertNull("logged out: no token", headers.get("Skio-Pax-Token"));
    }
}
