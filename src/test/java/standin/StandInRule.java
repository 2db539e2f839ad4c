package standin;

import org.junit.rules.ExternalResource;

/** Tests that talk to the app's servers: {@code @Rule public StandInRule backend = new StandInRule();}
 *  starts the stand-in backend once per JVM and gives each test a new user. */
public final class StandInRule extends ExternalResource {
    @Override
    protected void before() {
        StandInServer.start();
        StandInServer.reset();
    }
}
