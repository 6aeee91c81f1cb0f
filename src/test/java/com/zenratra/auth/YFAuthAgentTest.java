/*
 * Robolectric tests of the login agent: social, userid, device, Google and Facebook logins,
 * binding and unbinding social accounts, user info updates and sign-out. Each call reports to an
 * Answer, and the tests wait for it with await. A few assertions read an Answer without await,
 * because the agent answers those refusals at once. The agent keeps the current user in static
 * state from call to call, and the tests read it through getUserid and getCurrentUser.
 */
package com.zenratra.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFUser;
import com.zenratra.auth.r.Auth;
import com.zenratra.testing.Answer;
import com.zenratra.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YFAuthAgentTest {

    @Before
    public void pointAtVendor() {
        Host.vendor();
    }

    /**
     * A social login with an empty third argument; the same type and account lead back to the same
     * userid.
     */
    private static Answer social(SType type, String account) {
        Answer answer = new Answer();
        YFAuthAgent.loginWithSocial(type, account, "", answer);
        return answer.await();
    }

    private static Answer register() {
        Answer answer = new Answer();
        // Each call makes a new userid even with the same argument, as
        // createUseridAndLoginWithUserid checks.
        YFAuthAgent.createUserid("unique", answer);
        return answer.await();
    }

    @Test
    public void socialLoginFindsTheBoundUserOrMakesOne() {
        // A second login with the same Google account finds the same user, and a new Facebook
        // account makes another user, who becomes current with that account as saccount.
        YFUser first = social(SType.GOOGLE, "g-1").user;
        assertEquals(first.getUserid(), social(SType.GOOGLE, "g-1").user.getUserid());
        YFUser other = social(SType.FACEBOOK, "f-1").user;
        assertNotEquals(first.getUserid(), other.getUserid());
        assertEquals(other.getUserid(), YFAuthAgent.getUserid());
        assertEquals("f-1", YFAuthAgent.getCurrentUser().getSaccount());

        // A blank account or a null type is refused with code 104, answered without waiting.
        Answer missing = new Answer();
        YFAuthAgent.loginWithSocial(SType.GOOGLE, "", "", missing);
        YFAuthAgent.loginWithSocial(null, "g-1", "", missing);
        assertEquals(104, missing.code);
    }

    @Test
    public void createUseridAndLoginWithUserid() {
        String a = register().user.getUserid();
        String b = register().user.getUserid();
        assertNotEquals(a, b);
        Answer login = new Answer();
        YFAuthAgent.loginWithUserid(a, login);
        assertEquals(a, login.await().user.getUserid());
        assertEquals(a, YFAuthAgent.getUserid());

        // An unknown userid fails with 404 and leaves the logged-in user as it was.
        Answer unknown = new Answer();
        YFAuthAgent.loginWithUserid("no-such-user", unknown);
        assertEquals(404, unknown.await().code);
        assertEquals(a, YFAuthAgent.getUserid());
    }

    @Test
    public void deviceLoginFailsWhileTheAdvertisingIdIsEmpty() {
        Host.await(() -> true);
        Answer answer = new Answer();
        YFAuthAgent.loginWithDevice("token", answer);
        // With an empty advertising id, device login fails with code 410 at once.
        assertEquals(410, answer.code);
        assertEquals("", YFAuthAgent.getIdfa());
    }

    @Test
    public void bindAndUnbindSocialAccounts() {
        // Binding with no user logged in is refused with code 104.
        Answer noUser = new Answer();
        YFAuthAgent.bind2Social(SType.GOOGLE, "g-bind", noUser);
        assertEquals(104, noUser.code);

        YFUser owner = social(SType.FACEBOOK, "f-owner").user;
        // After register the current user is a new one, so binding the account that the first user
        // owns fails with 409.
        register();
        Answer taken = new Answer();
        YFAuthAgent.bind2Social(SType.FACEBOOK, "f-owner", taken);
        assertEquals(409, taken.await().code);

        // The Google account binds to the current registered user, and a later Google login with
        // that account finds the same user.
        Answer bind = new Answer();
        YFAuthAgent.bind2Social(SType.GOOGLE, "g-bind", bind);
        assertEquals("g-bind", bind.await().user.getSaccount());
        assertNotEquals(owner.getUserid(), bind.user.getUserid());
        assertEquals(bind.user.getUserid(), social(SType.GOOGLE, "g-bind").user.getUserid());

        Answer unbind = new Answer();
        // Unbinding clears the saccount, and the next login with that account makes a new user.
        YFAuthAgent.unBindSocial(SType.GOOGLE, "g-bind", unbind);
        assertEquals("", unbind.await().user.getSaccount());
        assertNotEquals(bind.user.getUserid(), social(SType.GOOGLE, "g-bind").user.getUserid());
    }

    @Test
    public void updateUserInfoChangesTheGivenFields() {
        String id = register().user.getUserid();
        Answer name = new Answer();
        YFAuthAgent.updateUserName("Ann", name);
        assertTrue(name.await().ok);
        assertEquals("Ann", YFAuthAgent.getCurrentUser().getUserName());
        // The icon update isn't awaited; the fetch below expects it done by the time the
        // country-code update has answered.
        YFAuthAgent.updateUserIcon("icon.png", new Answer());
        Answer code = new Answer();
        YFAuthAgent.updateCountryCode("FR", code);
        code.await();

        Answer fetch = new Answer();
        YFAuthAgent.fetchUserInfosByIds(Collections.singletonList(id), fetch);
        Auth.AuthUserInfo info = fetch.await().infos.get(0);
        assertEquals(List.of("Ann", "icon.png", "FR"), List.of(info.getName(), info.getIcon(), info.getCountryCode()));

        // With a blank name, a null icon and a blank country code, the update is refused at once:
        // done and not ok without an await.
        Answer empty = new Answer();
        YFAuthAgent.updateUserInfo("", null, "", empty);
        assertFalse(empty.ok);
        assertTrue(empty.done);
    }

    @Test
    public void fetchUserInfosGivesTheKnownIds() {
        String a = register().user.getUserid();
        String b = register().user.getUserid();
        Answer fetch = new Answer();
        // Unknown ids are left out and the rest keep the order asked for: b, unknown, a gives b,
        // a.
        YFAuthAgent.fetchUserInfosByIds(List.of(b, "unknown", a), fetch);
        List<String> ids = new ArrayList<>();
        for (Auth.AuthUserInfo info : fetch.await().infos) ids.add(info.getUserId());
        assertEquals(List.of(b, a), ids);
    }

    @Test
    public void signOutForgetsTheUser() {
        assertFalse(YFAuthAgent.isUserLogined());
        social(SType.GOOGLE, "g-out");
        assertTrue(YFAuthAgent.isUserLogined());
        // A social login counts as real-name, and a registered userid doesn't.
        assertTrue(YFAuthAgent.isRealName());
        register();
        assertFalse(YFAuthAgent.isRealName());

        Host.startFacebook();
        assertTrue(YFAuthAgent.signOut());
        assertFalse(YFAuthAgent.isUserLogined());
        assertNull(YFAuthAgent.getCurrentUser());
        assertEquals("", YFAuthAgent.getUserid());
    }

    @Test
    public void stateListenersHearAChangeOfUserOnly() {
        List<String> changes = new ArrayList<>();
        // Each change is logged as old>new, with - standing for no user.
        AuthStateChangedListener listener = (user, oldUser) ->
                changes.add((oldUser == null ? "-" : oldUser.getUserid()) + ">" + (user == null ? "-" : user.getUserid()));
        YFAuthAgent.addAuthStateChangedListener(listener);
        // Logging in the same user again gives no event, and a register made after the listener is
        // removed isn't heard.
        String a = social(SType.GOOGLE, "g-state").user.getUserid();
        social(SType.GOOGLE, "g-state");
        String b = register().user.getUserid();
        YFAuthAgent.removeAuthStateChangedListener(listener);
        register();
        assertEquals(List.of("->" + a, a + ">" + b), changes);
    }

    @Test
    public void googleLoginLogsInWithTheProviderAccountAndName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answer answer = new Answer();
        YFAuthAgent.doGoogleLogin(activity, "token", answer);
        // doGoogleLogin starts sign-in for result with request code 9001, and the result is handed
        // to onActivityResult with that same code.
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Built through the library's internal factory, with g-provider as the account id and Ann
        // as the display name.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-provider", null, "ann@example.com", "Ann",
                null, null, null, Long.MAX_VALUE / 1000, "ann", Collections.emptySet());
        YFAuthAgent.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        YFUser user = answer.await().user;
        assertEquals(SType.GOOGLE, user.getStype());
        assertEquals("g-provider", user.getSaccount());
        // The name is set after the login has answered, so the test waits for it.
        Host.await(() -> "Ann".equals(YFAuthAgent.getCurrentUser().getUserName()));
    }

    @Test
    public void facebookCancelIsAFailureWithCodeOne() {
        Host.startFacebook();
        Activity game = Host.startGame().get();
        Answer answer = new Answer();
        YFAuthAgent.doFBLogin(game, "token", answer);
        // Facebook's activity answers the game's activity, which hands the result on.
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, answer.code);
    }

    @Test
    public void exitAppStopsTellingListeners() {
        List<YFUser> heard = new ArrayList<>();
        YFAuthAgent.addAuthStateChangedListener((user, oldUser) -> heard.add(user));
        // After exitApp the listeners are no longer told, so only the first register is heard.
        register();
        assertTrue(YFAuthAgent.exitApp());
        register();
        assertEquals(1, heard.size());
    }
}
