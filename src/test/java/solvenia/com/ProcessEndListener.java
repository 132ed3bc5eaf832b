package solvenia.com;

import java.security.Permission;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part for every test and the start runner: a phone outlives the app's process. When the app ends its
 * process after a crash (App.handleCrash calls System.exit), the host prints that the process ended instead of
 * ending the JVM that plays the phone.
 */
public class ProcessEndListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        if (System.getSecurityManager() != null) {
            return;
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                    if (e.getMethodName().equals("handleCrash")) {
                        System.out.println("== the app's process ended (System.exit(" + status + ") after a crash)");
                        throw new SecurityException("app process ended");
                    }
                }
            }
        });
    }
}
