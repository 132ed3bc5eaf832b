/*
 * A frame-layout button that shows green progress in two ways. onDraw fills a green rectangle from
 * the left edge in proportion to progress (0 to 100). animateProgress swaps the background through
 * the parent's circular reveal and then animates a progress layer inside the new background. The
 * capsule flag is read when backgrounds are built and by CapsuleOutlineProvider, which the parent
 * applies on each size change to clip the view to a pill or a 6dp-rounded rectangle. Listeners
 * chain in order: reveal end, then progress-animation end, then the caller's listener.
 */
package solvenia.com.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public class ActionButtonFrameLayout extends RevealFrameLayout {

    /**
     * Fill paint for the bar drawn in onDraw, set to the green color resource at construction.
     */
    public Paint paint;
    /**
     * Percentage of the width filled in onDraw; for example, 25 on a 200px-wide view fills 50px.
     */
    public float progress=0;
    public boolean capsule=true;

    public ActionButtonFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public final void initPaint(Context cxt) {
        paint=new Paint();
        paint.setColor(resolveColor(cxt,AppResourceIds.Color.green));
        paint.setStyle(Paint.Style.FILL);
    }

    public boolean isCapsule() {
        return capsule;
    }

    public void setCapsule(boolean capsule) {
        this.capsule=capsule;
    }

    public void animateBackground(Drawable start,Drawable end,Animator.AnimatorListener listener) {
        super.revealBackground(start,end,true,listener);
    }

    public void updateProgress(final float newProgress) {
        setProgress(newProgress);
        invalidate();
    }

    public void animateProgress(final int progressTarget, final Animator.AnimatorListener listener) {
        Float capsuleRadius=null;
        if(capsule) {
            // The capsule radius is half the height, so 48px tall gives 24px. Before layout the
            // height is 0 and the minimum height is used instead. If that is also 0, the radius
            // stays null and createButtonBackground falls back to 2dp.
            int size=this.getHeight();
            if(size==0) {
                size=this.getMinimumHeight();
            }
            if(size!=0) {
                capsuleRadius=(float)size/2;
            }
        } else {
            capsuleRadius=(float)dpToPx(getContext(),6);
        }
        // The end background carries the progress layer that ProgressAnimatorListener animates.
        LayerDrawable layers=new LayerDrawable(new Drawable[]{createButtonBackground(getContext(),capsuleRadius)});
        // Tagging layer 0 with android.R.id.progress lets ProgressAnimatorListener find it with
        // findDrawableByLayerId.
        layers.setId(0,android.R.id.progress);
        // The reveal grows the plain outlined background from the touch point, and the
        // transparent-ripple background holding the progress layer then replaces it. If the view
        // is not attached, the end background is set at once and neither listener here runs.
        super.revealBackground(
                createButtonBackground(getContext(),capsuleRadius),
                new RippleDrawable(ColorStateList.valueOf(Color.TRANSPARENT),layers,null),
                true,new ProgressAnimatorListener(progressTarget,listener));
    }

    public void setProgress(float f) {
        progress=f;
        invalidate();
    }

    public static Drawable createButtonBackground(final Context context, Float radius) {
        final int radiusDefault=dpToPx(context,2);
        if(radius==null) {
            radius=(float)radiusDefault;
        }
        final GradientDrawable drawable=new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});
        drawable.setStroke(dpToPx(context,1),resolveColor(context,AppResourceIds.Color.green));
        drawable.setColor(Color.TRANSPARENT);
        return drawable;
    }

    public static int dpToPx(Context context,float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 6dp at density
        // 2.625 is 15.75, which becomes 16.25 and truncates to 16.
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,
                context.getResources().getDisplayMetrics())+0.5f);
    }

    public static @ColorInt int resolveColor(
            final Context context, final @ColorRes int colorRes) {
        return ResourcesCompat.getColor(context.getResources(),colorRes,context.getTheme());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return new CapsuleOutlineProvider();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0,0,getWidth()*progress/100f,getHeight(),paint);
    }

    public class CapsuleOutlineProvider extends ViewOutlineProvider {

        @Override
        public void getOutline(final View view, final Outline outline) {
            // Make the background a rectangle with rounded edges (or a circle)
            final int width=view.getWidth();
            final int height=view.getHeight();
            // If capsule, use half of the height. If not, use 6dp.
            if(capsule) {
                outline.setRoundRect(0,0,width,height,(float)height/2);
            } else {
                outline.setRoundRect(0,0,width,height,dpToPx(view.getContext(),6));
            }
        }
    }

    // Once the reveal has finished, animates the background's progress layer up to the target.
    public class ProgressAnimatorListener extends AnimatorListenerAdapter {

        public Animator.AnimatorListener listener;
        public int progressTarget;

        public ProgressAnimatorListener(int progressTarget,Animator.AnimatorListener listener) {
            this.progressTarget=progressTarget;
            this.listener=listener;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Drawable background=ActionButtonFrameLayout.this.getBackground();
            // This runs after RevealAnimatorListener has already installed the end background, so
            // it finds the RippleDrawable built in animateProgress. With any other background
            // nothing is animated and the caller's listener is not called.
            if(background instanceof RippleDrawable) {
                RippleDrawable rippleDrawable=(RippleDrawable)background;
                if(rippleDrawable.getDrawable(0) instanceof LayerDrawable) {
                    Drawable progressDrawable=((LayerDrawable)rippleDrawable.getDrawable(0))
                            .findDrawableByLayerId(android.R.id.progress);
                    // Integer arithmetic scales the duration to the target: 10000 gives 350 ms,
                    // 5000 gives 175 ms, and any target below 29 gives 0.
                    long duration=350*progressTarget/10_000;
                    ObjectAnimator progressAnimator=ObjectAnimator.ofInt(progressDrawable,StringDecoder.decode(new byte[]{},new byte[]{}),0,progressTarget);
                    progressAnimator.setDuration(duration);
                    // The caller's listener is told only when the progress animation ends, not
                    // when the reveal ends.
                    progressAnimator.addListener(new ChainedAnimatorListener());
                    progressAnimator.start();
                }
            }
        }

        public class ChainedAnimatorListener extends AnimatorListenerAdapter {
            @Override
            public void onAnimationEnd(Animator animator) {
                if(listener!=null) {
                    listener.onAnimationEnd(animator);
                }
            }
        }
    }
}
