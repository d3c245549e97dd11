/*
 * Robolectric tests that call the game bridge's JsToJava methods the way the game's script would,
 * then check two logs: the sign-in, payment and exit lines written by the MiCommplatform stub, and
 * the scripts handed to the engine bridge. Each test's outcome is chosen by result codes set on
 * the shared MiCommplatform singleton. Starting AppActivity triggers a sign-in, so tests that need
 * a uid call startGame before reading it with lastUid.
 */
package game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Price 6 reaches the purchase as count 6 and in the purchase text, as the assertion in
     * signedInPaymentAnswersWithTheUid shows.
     */
    private static final String ORDER = "{\"orderNo\":\"A1001\",\"price\":6}";
    /**
     * This is a process-wide singleton, so codes set by one test would carry into the next without
     * the reset below.
     */
    private final MiCommplatform mi = MiCommplatform.getInstance();

    @Before
    public void signInSucceedsAndPaymentIsUnpaid() {
        // Default run: sign-in succeeds, payment answers unpaid (-1), and the exit prompt is
        // confirmed (0).
        mi.setLoginCode(0);
        mi.setPayCode(-1);
        mi.setExitCode(0);
    }

    private static void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The last message logged under a tag, or null. */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The last script that the game's engine was handed. */
    private static String lastScript() {
        return lastLog("Cocos2dxJavascriptJavaBridge");
    }

    /** The uid of the last sign-in that the game-centre SDK gave. */
    private static String lastUid() {
        // Only valid right after a successful sign-in; it gives a failure line unchanged, and it
        // throws if nothing was logged under the tag.
        return lastLog("MiCommplatform").replace("miLogin uid ", "");
    }

    @Test
    public void startUpInitialisesPaySdkWithTheApplication() {
        BaseSdk sdk = SdkManager.getInstance().getSdk();
        assertTrue(sdk instanceof PaySdk);
        assertSame(RuntimeEnvironment.getApplication(), sdk.application);
        assertEquals("Init success", lastLog("Demo"));
    }

    @Test
    public void signedInPaymentAnswersWithTheUid() {
        startGame();
        String uid = lastUid();

        mi.setPayCode(0);
        JsToJava.openPay(ORDER);
        assertEquals("miUniPay order A1001, product pay, count 6, 三国塔防传奇6元消费: 0", lastLog("MiCommplatform"));
        assertEquals("cc.Platform.onSuccess('openPay','" + uid + "')", lastScript());

        mi.setPayCode(-1);
        JsToJava.openPay(ORDER);
        // The failure text carries the payment code, here -1.
        assertEquals("cc.Platform.onFailure('openPay','支付失败：-1')", lastScript());
    }

    @Test
    public void exitAppPromptsOnceAndTellsTheGame() {
        startGame();
        JsToJava.exitApp();
        // Exactly one exit prompt per exitApp call.
        assertEquals(1, ShadowLog.getLogsForTag("MiCommplatform").stream().filter(l -> l.msg.startsWith("miAppExit")).count());
        assertEquals("cc.Platform.onSuccess('exitApp','退出游戏')", lastScript());

        mi.setExitCode(1);
        JsToJava.exitApp();
        assertEquals("cc.Platform.onFailure('exitApp','退出失败：1')", lastScript());
    }

    @Test
    public void scriptsEscapeQuotesBackslashesAndLineBreaks() {
        startGame();
        JsToJava.emitGameEvent("say", "it's a\\b\nc\r");
        // A single quote becomes \', a backslash is doubled, and a newline or carriage return
        // becomes \n or \r, so the text stays inside one quoted script argument.
        assertEquals("cc.Platform.emitEvent('say','it\\'s a\\\\b\\nc\\r')", lastScript());
    }

    @Test
    public void paymentBeforeSignInFailsAndSignsInAgain() {
        // Clearing the manager and rerunning the application's onCreate builds a fresh SDK that
        // has no session; login code 1 then makes the start-up sign-in fail.
        SdkManager.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
        mi.setLoginCode(1);
        startGame();

        mi.setLoginCode(0);
        mi.setPayCode(0);
        JsToJava.openPay(ORDER);
        // The rejected payment, meaning "please sign in first", also starts a new sign-in, which
        // now succeeds, and lastUid reads its uid.
        assertEquals("cc.Platform.onFailure('openPay','请先登录')", lastScript());
        String uid = lastUid();

        JsToJava.openPay(ORDER);
        assertEquals("cc.Platform.onSuccess('openPay','" + uid + "')", lastScript());
    }

    @Test
    public void failedSignInKeepsTheEarlierSession() {
        startGame();
        String uid = lastUid();

        mi.setLoginCode(1);
        startGame();
        // The failed sign-in leaves the uid from the first start in place, so the payment still
        // answers with it.
        assertEquals("miLogin failed: 1", lastLog("MiCommplatform"));

        mi.setPayCode(0);
        JsToJava.openPay(ORDER);
        assertEquals("cc.Platform.onSuccess('openPay','" + uid + "')", lastScript());
    }
}
