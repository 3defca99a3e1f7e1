/*
 * Robolectric tests that launch the app through its manifest launcher intent and then drive the
 * adapter the activity builds. They check what it leaves in PlatformSDK's static fields, in
 * LoginHelper and in SFOnlineHelper's recorded fields. Because those records are static, each test
 * clears them first so that counts do not carry over.
 */
package com.evvodex.bt.qipa;

import static com.snowfish.cn.ganga.helper.SFOnlineHelper.data;
import static com.snowfish.cn.ganga.helper.SFOnlineHelper.payments;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.miterix.android.PhoenixGLSurfaceView;
import com.miterix.platformsdk.LoginHelper;
import com.miterix.platformsdk.PlatformSDK;
import com.miterix.platformsdk.PlatformSDkYiJie;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QipaTest {
    /**
     * Role fields without braces, so each test can splice them into a larger JSON object; partyID
     * p9 is expected to come out as partyName.
     */
    private static final String ROLE = "\"userID\":\"r1\",\"userName\":\"Li\",\"userLevel\":7,\"hostnum\":\"s3\",\"vipLevel\":2,\"partyID\":\"p9\"";
    private MainActivity activity;

    /** The host starts the activity that the app's manifest names as launcher. */
    @Before
    public void start() throws Exception {
        // The static records outlive a test, and without clearing them the data and payments sizes
        // would include earlier tests.
        SFOnlineHelper.created = null;
        SFOnlineHelper.roleData = null;
        data.clear();
        payments.clear();
        // Resolving the launcher through the package manager, rather than naming MainActivity,
        // makes the test fail if the manifest points elsewhere; the cast below also fails if that
        // class is not MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evvodex.bt.qipa");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so onGameCreate and onGameStart have both run
        // before any test body.
        activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void startCreatesTheAdapterAndSetsItGoing() {
        assertEquals("com.evvodex.bt.qipa", activity.getPackageName());
        assertTrue(activity.platformSDK instanceof PlatformSDkYiJie);
        assertSame(activity, SFOnlineHelper.created);
        assertSame(activity, PhoenixGLSurfaceView.GetSurfaceView().getContext());
    }

    @Test
    public void loginFillsTheFieldsTheGameReads() throws Exception {
        // start() does not reset user, so it is set to null here to take the failed-login path.
        SFOnlineHelper.user = null;
        activity.platformSDK.Login();
        assertNull(PlatformSDK.m_Token);
        assertNull(LoginHelper.instance().getOnlineUser());

        SFOnlineUser user = new SFOnlineUser("app1", "ch2", "u3", "Li", "t4");
        SFOnlineHelper.user = user;
        activity.platformSDK.Login();
        // The GL thread runs queued events in order, so once this latch counts down, anything
        // queued there earlier has run; await gives false after 10 seconds, so the test fails
        // instead of hanging.
        CountDownLatch glThreadDone = new CountDownLatch(1);
        PhoenixGLSurfaceView.GetSurfaceView().queueEvent(glThreadDone::countDown);
        assertTrue(glThreadDone.await(10, TimeUnit.SECONDS));
        // The expected order follows the SFOnlineUser constructor: product code to m_Platform,
        // channel id to m_Appid, channel user id, name, then token.
        assertEquals("app1 ch2 u3 Li t4", String.join(" ", PlatformSDK.m_Platform, PlatformSDK.m_Appid,
                PlatformSDK.m_PlatformUserID, PlatformSDK.m_UserName, PlatformSDK.m_Token));
        assertSame(user, LoginHelper.instance().getOnlineUser());
        assertEquals("app=app1&sdk=ch2&uin=u3&name=Li&sess=t4", PlatformSDK.m_UserInfo);
    }

    @Test
    public void roleReportSendsOnePayloadForThreeEvents() throws Exception {
        PlatformSDkYiJie.onUpdateRole2("{" + ROLE + "}");
        // userLevel 7 arrives as the string 7, and hostnum s3 fills both the zone id and the zone
        // name.
        assertArrayEquals(new String[] {"r1", "Li", "7", "s3", "s3"}, SFOnlineHelper.roleData);
        assertEquals(3, data.size());
        // There is one setData call per event, in this order, and the first and third carry the
        // same JSON payload.
        assertArrayEquals(new String[] {"createrole", "levelup", "enterServer"},
                data.stream().map(event -> event[0]).toArray());
        assertEquals("p9", new JSONObject(data.get(0)[1]).getString("partyName"));
        assertEquals(data.get(0)[1], data.get(2)[1]);

        data.clear();
        SFOnlineHelper.roleData = null;
        // With only userID and userName present, neither role data nor any event is recorded.
        PlatformSDkYiJie.onUpdateRole2("{\"userID\":\"r1\",\"userName\":\"Li\"}");
        assertNull(SFOnlineHelper.roleData);
        assertTrue(data.isEmpty());
    }

    @Test
    public void paymentAsksForThePriceInCents() {
        // Price 6 with serid gives one pay call: unit price 600, item Gems, count 1, the whole
        // request URL-encoded as the callback info, and an empty callback URL, alongside three
        // role events.
        String request = "{" + ROLE + ",\"productPrice\":\"6\",\"productName\":\"Gems\",\"serid\":\"s3\"}";
        activity.platformSDK.RequestPaypage(request);
        assertEquals(3, data.size());
        assertEquals(1, payments.size());
        assertArrayEquals(new Object[] {600, "Gems", 1, URLEncoder.encode(request), ""}, payments.get(0));

        payments.clear();
        SFOnlineHelper.roleData = null;
        // Without serid the role data is still set, but no pay call is made.
        activity.platformSDK.RequestPaypage("{" + ROLE + ",\"productPrice\":\"6\",\"productName\":\"Gems\"}");
        assertNotNull(SFOnlineHelper.roleData);
        assertTrue(payments.isEmpty());

        // A fractional price of 6.5 leads to no pay call.
        activity.platformSDK.RequestPaypage("{" + ROLE + ",\"productPrice\":\"6.5\",\"productName\":\"Gems\",\"serid\":\"s3\"}");
        assertTrue(payments.isEmpty());
    }

    @Test
    public void exitFinishesTheActivity() {
        // SFOnlineHelper.exit here answers through onNoExiterProvide, and the test expects the
        // adapter then to finish the activity.
        activity.platformSDK.Exit();
        assertTrue(activity.isFinishing());
    }
}
