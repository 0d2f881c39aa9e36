// Stand-in for RippleBackground (AAR-only library): a layout whose circle grows and fades over and over while the ripple animation runs.
package com.skyfishjy.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Draws a single circle in a fixed color and reads none of the ripple settings from attrs, unlike
 * the library, which draws several staggered ripples whose color, count, duration and scale come
 * from its XML attributes.
 */
public class RippleBackground extends RelativeLayout {

    private final View ripple;
    private AnimatorSet animatorSet;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x5532CD32);
        ripple = new View(context);
        ripple.setBackground(circle);
        ripple.setVisibility(INVISIBLE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(ripple, 0, params);
    }

    public void startRippleAnimation() {
        if (animatorSet != null) {
            return;
        }
        ripple.setVisibility(VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ripple, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ripple, "scaleY", 0.5f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ripple, "alpha", 1f, 0f);
        for (ValueAnimator animator : new ValueAnimator[]{scaleX, scaleY, alpha}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(3000);
        animatorSet.playTogether(new Animator[]{scaleX, scaleY, alpha});
        animatorSet.start();
    }

    public void stopRippleAnimation() {
        if (animatorSet == null) {
            return;
        }
        animatorSet.cancel();
        animatorSet = null;
        ripple.setVisibility(INVISIBLE);
    }
}
