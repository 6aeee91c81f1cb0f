/*
 * Robolectric tests of the social login helper. login starts the provider's activity for a result,
 * and onActivityResult turns the returned data into one call on the listener, which Recorder keeps
 * as text. Google results are reported as cancel or error according to their status, and
 * Facebook's cancel as cancel. A request code the helper doesn't own gives no event at all.
 */
package com.zenratra.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.zenratra.auth.m.SType;
import com.zenratra.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginHelperTest {

    /**
     * Keeps each callback as one line, so a test compares the whole sequence, order included.
     */
    static class Recorder implements SocialLoginListener {
        final List<String> events = new ArrayList<>();
        public void onSuccess(SocialLoginResult account) { events.add("success " + account.type + " " + account.userId); }
        public void onCancel(SType type) { events.add("cancel " + type); }
        public void onError(SType type, int code, String message) { events.add("error " + type + " " + code); }
    }

    /**
     * A new plain activity for each test, since JUnit makes a new instance for every test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void startFacebook() {
        Host.startFacebook();
    }

    /**
     * A result intent that carries only a Status with the given code and no account.
     */
    private Intent googleStatus(int code) {
        return new Intent().putExtra("googleSignInStatus", new Status(code));
    }

    @Test
    public void googleLoginStartsSignInAndReportsCancelOrError() {
        Recorder recorder = new Recorder();
        SocialLoginHelper.login(activity, SType.GOOGLE, recorder);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);

        // Status codes 12501 and 16 are both reported as cancel, and data with no status as error
        // 8. Request code 1234 isn't the helper's, so it adds nothing.
        SocialLoginHelper.onActivityResult(9001, Activity.RESULT_CANCELED, googleStatus(12501));
        SocialLoginHelper.onActivityResult(9001, Activity.RESULT_CANCELED, googleStatus(16));
        SocialLoginHelper.onActivityResult(9001, Activity.RESULT_CANCELED, new Intent());
        SocialLoginHelper.onActivityResult(1234, Activity.RESULT_CANCELED, new Intent());
        assertEquals(List.of("cancel GOOGLE", "cancel GOOGLE", "error GOOGLE 8"), recorder.events);
    }

    @Test
    public void facebookLoginStartsFacebookActivityAndReportsCancel() {
        Recorder recorder = new Recorder();
        SocialLoginHelper.login(activity, SType.FACEBOOK, recorder);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Facebook's login uses request code 64206 and starts its FacebookActivity.
        assertEquals(64206, started.requestCode);
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());

        // A cancelled result with null data is still reported as cancel.
        SocialLoginHelper.onActivityResult(64206, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("cancel FACEBOOK"), recorder.events);
    }

    @Test
    public void logoutWorksForBothProvidersAndUnsupportedTypeIsRefused() {
        assertTrue(SocialLoginHelper.logout(SType.FACEBOOK));
        assertTrue(SocialLoginHelper.logout(SType.GOOGLE));
        // Logout for ADJUST returns false, and login with it reports error 3 at once.
        assertEquals(false, SocialLoginHelper.logout(SType.ADJUST));

        Recorder recorder = new Recorder();
        SocialLoginHelper.login(activity, SType.ADJUST, recorder);
        assertEquals(List.of("error ADJUST 3"), recorder.events);
    }
}
