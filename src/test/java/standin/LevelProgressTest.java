package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.obvadex.game.model.GameModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.AppDriver;

/** The stand-in backend answers from what earlier requests did: a passed level moves the stage on. */
@RunWith(RobolectricTestRunner.class)
public class LevelProgressTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void passedLevelMovesTheStageOn() {
        GameModel model = new GameModel();
        assertEquals(1, await(model.getLevelData()).currentLevel);
        await(model.updateLevel(2));
        assertEquals(2, await(model.getLevelData()).currentLevel);
    }

    private static <T> T await(LiveData<T> data) {
        assertTrue(AppDriver.app().idleUntil(() -> data.getValue() != null, 10000));
        return data.getValue();
    }
}
