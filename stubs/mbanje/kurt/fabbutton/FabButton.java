// Stand-in for FabButton (AAR-only library): a round button showing an icon, with an indeterminate progress ring spinning around it.
package mbanje.kurt.fabbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Reads none of the view's XML attributes, so the ring is always white and 4 dp wide and has no
 * determinate progress value, unlike the library, whose icon, colors and ring width come from its
 * attributes.
 */
public class FabButton extends FrameLayout {

    private final ImageView circle;
    private final Paint ringPaint;
    private final RectF ringBounds = new RectF();
    private ValueAnimator spin;
    private float startAngle = -90f;
    private boolean indeterminate;
    private boolean showProgress;

    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        circle = new ImageView(context);
        circle.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(circle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    /**
     * endIcon is ignored here, whereas the library shows it once the progress completes.
     */
    public void setIcon(int icon, int endIcon) {
        circle.setImageResource(icon);
    }

    public void showProgress(boolean show) {
        showProgress = show;
        updateSpin();
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        updateSpin();
        invalidate();
    }

    private void updateSpin() {
        if (showProgress && indeterminate) {
            if (spin == null) {
                spin = ValueAnimator.ofFloat(0f, 360f);
                spin.setDuration(1000);
                spin.setRepeatCount(ValueAnimator.INFINITE);
                spin.setInterpolator(new LinearInterpolator());
                spin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        startAngle = (Float) animation.getAnimatedValue() - 90f;
                        invalidate();
                    }
                });
                spin.start();
            }
        } else if (spin != null) {
            spin.cancel();
            spin = null;
            startAngle = -90f;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (spin != null) {
            spin.cancel();
            spin = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showProgress) {
            return;
        }
        float inset = ringPaint.getStrokeWidth() / 2f;
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(ringBounds, startAngle, indeterminate ? 90f : 360f, false, ringPaint);
    }
}
