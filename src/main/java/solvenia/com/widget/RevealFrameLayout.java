/*
 * A frame layout whose background change can play as a circular reveal centered on the last
 * touch-down point. A full-size child view at index 0 plays the reveal with the start drawable.
 * When the reveal ends, that view is hidden, the end drawable becomes the layout's own background,
 * and only then is the caller's listener told. Subclasses supply the outline provider, which is
 * reapplied with clipping on every size change.
 */
package solvenia.com.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public abstract class RevealFrameLayout extends FrameLayout {

    // The view on which the circular reveal animation is played.
    public View revealView;
    // The coordinates of the touch event that triggers the reveal animation. It is stored so that
    // it can be used as the center of the animation when it starts.
    public float revealX, revealY;

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public RevealFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Initialize the RevealView
        revealView=new RevealView(context);
        // The reveal view is added at index 0 so it draws beneath any children added later. The
        // minimum size is copied from the layout only once, here.
        revealView.setMinimumHeight(getMinimumHeight());
        revealView.setMinimumWidth(getMinimumWidth());
        final LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        revealView.setLayoutParams(params);
        addView(revealView,0);
    }

    public void revealBackground(Drawable start, Drawable end,
                                 boolean animate, Animator.AnimatorListener listener) {
        // Without a window no animator is started: the end drawable is applied at once and the
        // listener is never called.
        if(animate&&isAttachedToWindow()) {
            // The radius grows from the smallest positive float to half the width, for example
            // 150px on a 300px-wide layout. Before any touch, the center is 0,0.
            Animator animator=ViewAnimationUtils.createCircularReveal(revealView,
                    (int)revealX,(int)revealY,Float.MIN_VALUE,getWidth()/2);
            animator.addListener(
                    new RevealAnimatorListener(start,end,listener));
            animator.start();
            revealView.setVisibility(VISIBLE);
            revealView.setBackground(start);
        } else {
            revealView.setVisibility(GONE);
            setBackground(end);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outline depends on width and height, so it is reset here. Clipping keeps both the
        // children and the reveal inside it.
        setOutlineProvider(getOutlineProvider());
        setClipToOutline(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getActionMasked()==MotionEvent.ACTION_DOWN) {
            revealX=ev.getX();
            revealY=ev.getY();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public abstract ViewOutlineProvider getOutlineProvider();

    public class RevealAnimatorListener extends AnimatorListenerAdapter {
        public Drawable startDrawable;
        public Drawable endDrawable;
        public Animator.AnimatorListener listener;

        public RevealAnimatorListener(Drawable start, Drawable end, Animator.AnimatorListener listener) {
            this.startDrawable=start;
            this.endDrawable=end;
            this.listener=listener;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Calling with animate false hides the reveal view and installs the end drawable
            // before the listener runs, so listeners see the final background.
            revealBackground(startDrawable,endDrawable,false,null);
            if(listener!=null) {
                listener.onAnimationEnd(animation);
            }
        }
    }

    public class RevealView extends View {
        public RevealView(Context context) {
            super(context);
        }
    }
}
