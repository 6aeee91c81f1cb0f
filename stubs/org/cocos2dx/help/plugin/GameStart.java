/*
 * Stand-in for the game's C++ engine, and the program's start here: Robolectric creates
 * PubApplication and AppActivity from the manifest, with the stand-ins running and pointed at, and
 * this short example calls what the engine calls and prints what comes back.
 * Run with: mvn -B test -Dtest=GameStart
 */
package org.cocos2dx.help.plugin;

import com.zenratra.auth.YFAuthAgent;
import com.zenratra.storage.YFStorageAgent;
import com.zenratra.testing.Answer;
import com.zenratra.testing.Host;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Host.startGame();
        System.out.println("engine: adid from Adjust " + Host.awaitAdid() + ", starting the game again");
        Robolectric.buildActivity(AppActivity.class).setup();
        Host.await(YFAuthAgent::isUserLogined);
        System.out.println("engine: logged in as " + YFAuthAgent.getUserid());

        Answer synced = new Answer();
        YFStorageAgent.syncCompareStorage(synced);
        synced.await();

        Host.passSaveThrottle();
        AppActivity.pubServer.of_save_mainlevel_progress("7");
        System.out.println("engine: main-level progress reads " + AppActivity.pubServer.of_read_mainlevel_progress());
        Host.await(() -> Host.logged("XXXXX").stream().anyMatch(line -> line.contains("YFStorageAgent.save")));
        AppActivity.pubPayGooglePlay.of_buy("com.dorvalia.candywitch.coin100");
    }
}
