/*
 * Robolectric tests of the storage agent's key-value slots and their cloud sync. Each test logs in
 * a new user and opens the cloud archive, then sets slots, compares them with the server copy, and
 * either saves or takes one side. cloud() gives the map the server keeps for the user and bundle:
 * slot S1 sits under game_0_S1, and game_0_m holds a time in milliseconds. Writing a later time
 * there makes the cloud side the newer one. Calls report through an Answer, which is awaited
 * before the assertions.
 */
package com.zenratra.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.testing.Answer;
import com.zenratra.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YFStorageAgentTest {
    /**
     * The logged-in user's id, used to find that user's cloud map.
     */
    private String userid;

    @Before
    public void logIn() {
        Host.vendor();
        Answer login = new Answer();
        YFAuthAgent.createUserid("player", login);
        userid = login.await().user.getUserid();
        // Cloud calls are refused while the archive is closed, so it is opened for each test.
        YFStorageAgent.openCloudArchive(true);
        Host.passSaveThrottle();
    }

    private Map<String, ByteString> cloud() {
        return Host.vendor().archivesOf(userid, YFAuthAgent.getBundleid());
    }

    private static Answer sync() {
        Answer answer = new Answer();
        YFStorageAgent.syncCompareStorage(answer);
        return answer.await();
    }

    private static Answer save() {
        Answer answer = new Answer();
        YFStorageAgent.save(answer);
        return answer.await();
    }

    @Test
    public void valuesUnderValidKeysReadBackAndSurviveARestart() {
        assertTrue(YFStorageAgent.set("S1", "level 12"));
        assertTrue(YFStorageAgent.set("a9", "\u00e9t\u00e9"));
        // Calling onApploctionCreated again reloads the agent as at app start, and the values are
        // still there.
        YFStorageAgent.onApploctionCreated(RuntimeEnvironment.getApplication());
        assertEquals("level 12", YFStorageAgent.getStringValue("S1"));
        assertEquals("\u00e9t\u00e9", YFStorageAgent.getStringValue("a9"));

        // Keys are a letter followed by one digit, so ab and a12 are refused; an empty value is
        // refused too.
        assertFalse(YFStorageAgent.set("ab", "x"));
        assertFalse(YFStorageAgent.set("a12", "x"));
        assertFalse(YFStorageAgent.set("b1", ""));
        // Size counts UTF-8 bytes: 204801 é take 409602 bytes and are refused, while 409600 x take
        // exactly 409600 and are kept.
        assertFalse(YFStorageAgent.set("b2", "\u00e9".repeat(204801)));
        assertTrue(YFStorageAgent.set("b3", "x".repeat(409600)));
        assertNull(YFStorageAgent.getStringValue("ab"));
        assertNull(YFStorageAgent.getStringValue("b2"));
    }

    @Test
    public void eachUserKeepsItsOwnSlots() {
        // Slots follow the logged-in user: another user sees none of them, and logging back in
        // brings the first user's value back.
        YFStorageAgent.set("S1", "mine");
        Answer other = new Answer();
        YFAuthAgent.createUserid("other", other);
        other.await();
        assertNull(YFStorageAgent.getStringValue("S1"));

        YFStorageAgent.set("S1", "theirs");
        Answer back = new Answer();
        YFAuthAgent.loginWithUserid(userid, back);
        back.await();
        assertEquals("mine", YFStorageAgent.getStringValue("S1"));
    }

    @Test
    public void syncComparesTheLocalAndCloudSlots() {
        // The codes as asserted: 0 with both sides empty, 3 with only local slots, 1 after a save
        // makes the two sides match, and 2 when the cloud is newer.
        assertEquals(0, sync().code);
        YFStorageAgent.set("S1", "3");
        assertEquals(3, sync().code);
        // A successful save answers with no message.
        assertNull(save().message);
        assertEquals(1, sync().code);

        cloud().put("game_0_S1", ByteString.copyFromUtf8("40"));
        cloud().put("game_0_m", ByteString.copyFromUtf8(String.valueOf(System.currentTimeMillis() + 1000)));
        Answer newer = sync();
        assertEquals(2, newer.code);
        // The answer for a newer cloud carries both archives, remote and local.
        assertEquals("40", newer.remote.getArchive("S1"));
        assertEquals("3", newer.local.getArchive("S1"));
    }

    @Test
    public void setStorageTakesTheRemoteSlotOrPushesTheLocalOne() {
        YFStorageAgent.set("S1", "5");
        YFStorageAgent.set("S2", "keep");
        cloud().put("game_0_S1", ByteString.copyFromUtf8("9"));
        cloud().put("game_0_S3", ByteString.copyFromUtf8("old"));
        cloud().put("game_0_m", ByteString.copyFromUtf8(String.valueOf(System.currentTimeMillis() + 1000)));

        Answer local = new Answer();
        // A null remote pushes the local slots even though the cloud's time is later: the cloud
        // takes S1 and S2 and loses S3, which only it had.
        YFStorageAgent.setStorage(null, local);
        assertTrue(local.await().ok);
        assertEquals("5", cloud().get("game_0_S1").toStringUtf8());
        assertEquals("keep", cloud().get("game_0_S2").toStringUtf8());
        assertFalse(cloud().containsKey("game_0_S3"));

        cloud().put("game_0_S1", ByteString.copyFromUtf8("77"));
        cloud().put("game_0_m", ByteString.copyFromUtf8(String.valueOf(System.currentTimeMillis() + 5000)));
        Answer remote = new Answer();
        // Passing the remote archive from sync takes the cloud's slots locally, and they are kept
        // through a reload.
        YFStorageAgent.setStorage(sync().remote, remote);
        assertTrue(remote.await().ok);
        assertEquals("77", YFStorageAgent.getStringValue("S1"));
        YFStorageAgent.onApploctionCreated(RuntimeEnvironment.getApplication());
        assertEquals("77", YFStorageAgent.getStringValue("S1"));
    }

    @Test
    public void saveNeedsASyncAndAMinuteBetweenSaves() {
        YFStorageAgent.set("S1", "1");
        // A save before any sync is refused, with a message naming syncCompareStorage.
        Answer unsynced = save();
        assertFalse(unsynced.ok);
        assertTrue(unsynced.message.contains("syncCompareStorage"));

        sync();
        YFStorageAgent.set("S1", "2");
        // A save right after the sync is refused. After 61 seconds of main-looper time it goes
        // through, and an immediate next save is refused with a message about 1 minute.
        assertFalse(save().ok);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(save().ok);
        assertEquals("2", cloud().get("game_0_S1").toStringUtf8());

        YFStorageAgent.set("S1", "3");
        Answer tooSoon = save();
        assertTrue(tooSoon.message.contains("1 minute"));
    }

    @Test
    public void theAppGoingToTheBackgroundPushesTheChanges() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        sync();
        YFStorageAgent.set("S1", "bg");
        // Pausing and stopping an activity pushes the changed slot to the cloud with no save call;
        // the push runs in the background, so the test waits for it.
        activity.pause().stop();
        Host.await(() -> cloud().containsKey("game_0_S1"));
        assertEquals("bg", cloud().get("game_0_S1").toStringUtf8());
    }

    @Test
    public void aClosedCloudArchiveRefusesCloudCalls() {
        // With the archive closed, sync is refused at once with a message containing "closed", and
        // reopening the archive makes sync work again.
        YFStorageAgent.openCloudArchive(false);
        Answer answer = new Answer();
        YFStorageAgent.syncCompareStorage(answer);
        assertTrue(answer.message.contains("closed"));
        YFStorageAgent.openCloudArchive(true);
        assertEquals(0, sync().code);
    }
}
