package solvenia.com

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The host's part for every test and the start runner: a phone outlives the app's process. When the app ends its
 * process after a crash (App.handleCrash calls System.exit), the host prints that the process ended instead of
 * ending the JVM that plays the phone.
 */
class ProcessEndListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getSecurityManager() != null) return
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                if (Thread.currentThread().stackTrace.any { it.methodName == "handleCrash" }) {
                    println("== the app's process ended (System.exit($status) after a crash; see its crash log)")
                    throw SecurityException("app process ended")
                }
            }
        })
    }
}
