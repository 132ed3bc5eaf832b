// Stand-in for SmartRefreshLayout (the served 2.1.0 is built on the old support library): the app only uses it
// as a container of its content and calls none of its methods, so it is a FrameLayout.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
