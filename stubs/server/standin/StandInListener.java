// Starts the stand-in server once for the whole test run (tests and the start runner), before any App is created,
// and points the code's outside hosts at it (NetworkRedirect), as the phone's network would be there for the app.
package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandInListener extends RunListener {
    private static StandInServer server;

    @Override
    public synchronized void testRunStarted(Description description) throws Exception {
        if (server == null) {
            server = new StandInServer().start();
            NetworkRedirect.install(server);
        }
    }
}
