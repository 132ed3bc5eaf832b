// Stand-in for pager2banner's Banner (library not served): a ViewPager2 in a FrameLayout that shows a part of
// the neighbouring pages and turns to the next page (after the last, the first) every few seconds while it is
// on screen.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private final ViewPager2 pager;
    private long autoTurningTime = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        schedule();
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return pager.getAdapter();
    }

    /**
     * multiWidth: how much of each neighbouring page shows at either side; pageMargin: the gap between pages.
     */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        int side = multiWidth + pageMargin;
        inner.setPadding(side, inner.getPaddingTop(), side, inner.getPaddingBottom());
        inner.setClipToPadding(false);
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    /** The time between two page turns, in milliseconds. */
    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        schedule();
        return this;
    }

    private void schedule() {
        removeCallbacks(turn);
        if (isAttachedToWindow() && getVisibility() == View.VISIBLE) postDelayed(turn, autoTurningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (pager != null) schedule();
    }
}
