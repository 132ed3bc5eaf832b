// Stand-in for Fresco (its image pipeline needs native libraries): the app only initializes it and draws
// nothing with it, so initialization is all there is to do; it is recorded.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {

    private static volatile boolean initialized;

    private Fresco() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean hasBeenInitialized() {
        return initialized;
    }
}
