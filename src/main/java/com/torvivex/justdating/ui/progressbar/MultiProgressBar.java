/*
 * Draws a row of equal rounded segments and drives the current one with a ValueAnimator whose
 * value, 0 to 1, is kept in stepProgress. Each run of an animator ends by calling next(), which
 * either moves to the following step and starts a new animator or, past the last step, fills the
 * bar and calls the finish listener. start, next and previous all go through moveTo, which clamps
 * the index, restarts the animation and reports only a real change of step. Only one animator
 * exists at a time; cancelAnimator drops the old one before a new one is made or the view leaves
 * the window.
 */
package com.torvivex.justdating.ui.progressbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The story viewer's row of segments, one per story item: the steps before the current one are
 * full, the current one fills over singleDisplayTime seconds, then the bar moves to the next step;
 * after the last step the finish listener is told. The step listener hears each change of the
 * current step (start at a new index, the timed move, next, previous), not a restart of the same
 * step.
 */
public class MultiProgressBar extends View {

    public interface ProgressStepListener {
        void onProgressStep(int index);
    }

    public interface FinishListener {
        void onFinish();
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barHeight;
    private final float gap;

    /**
     * Never below 1 once set through setProgressStepsCount, since onDraw divides by it.
     */
    private int stepsCount = 1;
    private float singleDisplayTime = 3F;
    /** -1 until started and after reset, so the first start always reports its step. */
    private int currentStep = -1;
    private float stepProgress;
    private ValueAnimator animator;
    private ProgressStepListener listener;
    private FinishListener finishListener;

    public MultiProgressBar(Context context) {
        this(context, null);
    }

    public MultiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        gap = 4 * density;
        backgroundPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgressStepsCount(int count) {
        // Zero or a negative count gives a single segment.
        stepsCount = Math.max(1, count);
        invalidate();
    }

    public int getProgressStepsCount() {
        return stepsCount;
    }

    /** Seconds one step takes to fill; applies from the next start of a step. */
    public void setSingleDisplayTime(float seconds) {
        // Zero or a negative value falls back to 3 seconds.
        singleDisplayTime = seconds > 0 ? seconds : 3F;
    }

    public void setListener(ProgressStepListener listener) {
        this.listener = listener;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /** Fills step index from empty and runs it. */
    public void start(int index) {
        moveTo(index);
    }

    public void next() {
        // With 3 steps and step 2 running, 2 + 1 >= 3, so the bar finishes instead of moving.
        if (currentStep + 1 >= stepsCount) {
            finish();
            return;
        }
        moveTo(currentStep + 1);
    }

    public void previous() {
        // At step 0 this restarts step 0 from empty; the index is unchanged, so no step event
        // fires.
        moveTo(Math.max(0, currentStep - 1));
    }

    public void pause() {
        // Only a running animator is paused, and resume below acts only on a paused one.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    /** Stops and empties every step. */
    public void reset() {
        cancelAnimator();
        // At -1 no segment is before or equal to the current one, so onDraw leaves all of them
        // empty.
        currentStep = -1;
        stepProgress = 0;
        invalidate();
    }

    private void moveTo(int index) {
        // An out-of-range index is clamped; start(10) with 3 steps runs step 2.
        index = Math.max(0, Math.min(index, stepsCount - 1));
        boolean changed = index != currentStep;
        currentStep = index;
        stepProgress = 0;
        // The new step is already animating when the listener hears of it.
        runStep();
        if (changed && listener != null) {
            listener.onProgressStep(index);
        }
    }

    private void runStep() {
        cancelAnimator();
        animator = ValueAnimator.ofFloat(0F, 1F);
        // Seconds become milliseconds, e.g. 2.5 gives 2500.
        animator.setDuration((long) (singleDisplayTime * 1000));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            stepProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel. Without this flag, a
            // cancelled step would still advance the bar.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    next();
                }
            }
        });
        animator.start();
    }

    private void finish() {
        cancelAnimator();
        // currentStep stays on the last index, so with progress 1 every segment draws full.
        stepProgress = 1F;
        invalidate();
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator old = animator;
            // The field is cleared before cancel, so the end callback of the old animator sees no
            // current animator.
            animator = null;
            // Removing the update listener stops late updates from writing stepProgress after the
            // step has changed.
            old.removeAllUpdateListeners();
            old.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so no further next() or finish calls come after the view is gone.
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each segment gets an equal share of the width left after the gaps. At density 1 a width
        // of 300 with 3 steps gives (300 - 8) / 3, about 97.3 px each.
        float segment = (width - gap * (stepsCount - 1)) / stepsCount;
        // The bar is centred vertically in the view.
        float top = (getHeight() - barHeight) / 2;
        for (int i = 0; i < stepsCount; i++) {
            float x = left + i * (segment + gap);
            rect.set(x, top, x + segment, top + barHeight);
            canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, backgroundPaint);
            // Earlier steps are full, the current one is partly filled and later ones are empty.
            float fill = i < currentStep ? 1F : i == currentStep ? stepProgress : 0F;
            if (fill > 0) {
                rect.set(x, top, x + segment * fill, top + barHeight);
                canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, progressPaint);
            }
        }
    }
}
