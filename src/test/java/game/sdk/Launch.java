package game.sdk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric stands for Android. It creates AppApplication from the manifest and starts
 * AppActivity; then this does what the game's script does: an openPay with the order of -Dorder,
 * then exitApp. Run it with: mvn -q test -Dtest=Launch -Dorder='{"orderNo":"A1001","price":6}'
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @BeforeClass
    public static void showLogs() {
        // Print the Android log, so a run shows the SDK calls and the scripts handed to the game.
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Without -Dorder, this uses the same order as the tests.
        JsToJava.openPay(System.getProperty("order", "{\"orderNo\":\"A1001\",\"price\":6}"));
        JsToJava.exitApp();
    }
}
