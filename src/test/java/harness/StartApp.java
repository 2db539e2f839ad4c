package harness;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import standin.StandInServer;

/**
 * The start command (./start [target]), not part of the test run: the stand-in backend, then the
 * app as Android runs it (or the ARouter path / method route / activity given as start.target),
 * a few seconds of its life, then what is on screen and target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    @AfterClass
    public static void stopBackend() {
        StandInServer.stop();
    }

    @Test
    public void start() throws Exception {
        // before the Application is made (lazily, see the class), so that its start already reaches the servers
        StandInServer.start();
        // the app's sounds (the voice ads play one on opening) last 200 ms; Robolectric's player knows no media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        String target = System.getProperty("start.target", "");
        long seconds = Long.parseLong(System.getProperty("start.seconds", "6"));
        AppDriver driver = target.isEmpty() ? AppDriver.launch() : AppDriver.app().open(target);
        driver.idle(seconds * 1000);
        System.out.println("==== on screen ====");
        System.out.print(driver.describe());
        File png = driver.screenshot(new File(System.getProperty("start.png", "target/start.png")));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
