package com.kongzue.dialogx.style.views;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for the wait spinner of DialogX's iOS style module (not served): DialogX's own progress view, drawn dark on
 * a light dialog and white on a dark one.
 */
public class ProgressView extends com.kongzue.dialogx.util.views.ProgressView {
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView setLightMode(boolean light) {
        setColor(light ? Color.DKGRAY : Color.WHITE);
        return this;
    }
}
