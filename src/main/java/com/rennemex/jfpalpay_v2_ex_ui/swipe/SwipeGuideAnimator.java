/*
 * Builds a frame layout of guide images and drives a timed swipe animation over two of its image
 * views: the top image's height grows from zero to its measured height, while the bottom image
 * rides that lower edge with a width that widens, holds and narrows. start() records the view
 * sizes and schedules an AnimTimerTask on a daemon Timer every timeStep ms. step() advances one
 * frame, rewriting both views' layout params from the shared counters tick, py and offset and
 * requesting a layout. When py passes the full height, the counters are rewound without cancelling
 * the timer, so the cycle repeats until stop() or a new start().
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;

import java.util.Timer;
import java.util.TimerTask;

public final class SwipeGuideAnimator {

    // region -------------- -------------- Fields -------------- --------------
    public Timer timer = null;
    public TimerTask timerTask = null;
    public AnimFrameLayout animView = null;

    public ImageView topImage = null;
    public ImageView bottomImage = null;
    public int tick = 0;
    /**
     * Pixels advanced per step: the top image's height divided by the whole number of steps in
     * timeLong. With a 300 px view, 5000 ms and 30 ms, 5000 / 30 is 166 in long division, so
     * framePx is about 1.807.
     */
    public float framePx = 0;
    public long elapsed = 0;
    /**
     * Twelve steps' worth of pixels; bottom-image widths at or above viewHeight minus this are
     * replaced by saveWidth.
     */
    public float threshold = 0;

    /**
     * The first width to reach the limit while ascending, reused as the cap for later widths that
     * reach it; zero means none has been captured yet.
     */
    public float saveWidth = 0;
    /**
     * Current top-image height in pixels; reaching viewHeight ends one cycle.
     */
    public float py = 0;
    /**
     * Distance advanced in the current half of the cycle; it adds twice its value to the bottom
     * image's width and is zeroed when it reaches half the view height.
     */
    public float offset = 0;

    /**
     * Set once the half-height point has passed, so the quarter check no longer switches to ascend
     * and instead adds an extra tick per step.
     */
    public boolean redraw = false;
    /**
     * Second phase, entered at a quarter of the height, during which tick falls by one per step.
     */
    public boolean ascend = false;
    /**
     * Third phase, after the half-height point, during which the width is computed downward from
     * viewHeight.
     */
    public boolean shrinking = false;
    public boolean idle = true;

    public long timeLong = 0;
    public long timeStep = 0;
    public long tolerance = 0;
    public long tolerance2 = 0;

    public boolean restart = false;
    public boolean stop = false;

    public long timeThreshold = 0;
    /**
     * Height of the top image when start() ran; reads 0 if that view had not been laid out yet.
     */
    public float viewHeight;
    public float circleHeight;
    /**
     * Bound to the looper of the thread that constructs the animator.
     */
    public Handler handler = new AnimHandler(this, Looper.myLooper());
    // endregion

    // region -------------- -------------- Constructor -------------- --------------
    public SwipeGuideAnimator() {
    }
    // endregion

    // region -------------- -------------- Methods -------------- --------------

    public FrameLayout createAnimViewSafe(final Context context, final String[] resources, final boolean applySingle) {
        // Uses a top offset of 0 and turns any exception during construction into a null result.
        try {
            return createAnimView(context, 0, resources, applySingle);
        } catch (final Exception e) {

        }
        return null;
    }

    public FrameLayout createAnimView(final Context context, final int firstOffset, final String[] resources, final boolean applySingle) {

        // A null context returns null and leaves any earlier layout in animView as it was.
        if (context == null) {
            return null;
        }

        if (this.animView != null) {
            this.animView = null;
        }

        // firstOffset becomes the top margin of the frames.
        this.animView = new AnimFrameLayout(context, firstOffset, resources, applySingle);

        return this.animView;
    }

    public void start(final ImageView topImage, final ImageView bottomImage, final long timeLong, final long timeStep, final long startDelay) {

        // A full reset cancels and drops any earlier Timer and task, because a cancelled Timer or
        // TimerTask cannot be scheduled again; fresh ones are made below.
        this.reset(true);

        this.topImage = topImage;
        this.bottomImage = bottomImage;

        this.timeLong = timeLong;
        this.timeStep = timeStep;

        // viewHeight 为上层底部布局的高度，
        this.viewHeight = topImage.getHeight();

        // timeLong / timeStep is long division, so timeStep must be non-zero, and no greater than
        // timeLong for a finite step; the quotient is the number of steps per cycle.
        framePx = this.viewHeight / (this.timeLong / this.timeStep);

        threshold = framePx * 12;

        if (this.bottomImage != null) {
            circleHeight = this.bottomImage.getHeight();
        }

        tolerance = timeStep * 15;
        tolerance2 = timeLong - tolerance;
        timeThreshold = timeLong - timeLong % timeStep;

        if (this.timer == null) {
            this.timer = new Timer(true);
        }
        if (this.timerTask == null) {
            this.timerTask = new AnimTimerTask(this);
        }

        if (this.timer != null && this.timerTask != null) {
            // Fixed-delay scheduling: the task first runs after startDelay ms and then every
            // timeStep ms.
            this.timer.schedule(this.timerTask, startDelay, this.timeStep);
        }
    }

    public void stop() {
        this.reset(true);
    }

    public void reset(final boolean full) {

        // Only a full reset touches the timer; the partial reset that step() does at the end of a
        // cycle keeps it running and only rewinds the counters and phase flags.
        if (full) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }

            if (this.timerTask != null) {
                this.timerTask.cancel();
                this.timerTask = null;
            }
        }

        this.tick = 0;
        this.elapsed = 0;

        ascend = false;
        shrinking = false;
        idle = true;
        saveWidth = 0.0f;
        py = 0.0f;
        offset = 0.0f;

        redraw = false;
        restart = false;
        stop = false;
    }

    void step() {

        final ViewGroup.MarginLayoutParams barPara;
        final ViewGroup.MarginLayoutParams circlePara;

        // Both views must sit in parents whose layout params are margin params, or these casts
        // throw.
        barPara = (ViewGroup.MarginLayoutParams) this.topImage.getLayoutParams();
        circlePara = (ViewGroup.MarginLayoutParams) this.bottomImage.getLayoutParams();

        barPara.height = 0;
        // Compound assignment truncates the float py to whole pixels.
        barPara.height += py;

        circlePara.topMargin = 0;
        // Centres the bottom image on the top image's lower edge; the cast applies to circleHeight
        // before halving, so a 25 px image shifts up by 12.
        circlePara.topMargin = barPara.height - (int) this.circleHeight / 2;

        circlePara.width = 0;

        // With f = framePx: before ascend the width is f*(tick+4) + 2*offset, growing by 3f per
        // step because tick and offset both advance; while ascending tick falls by one per step,
        // so it grows by f; while shrinking it is viewHeight - f - tick*f.
        if (shrinking) {
            circlePara.width += this.viewHeight - framePx - tick * framePx;

            // Widths near full size are held at the saved width instead of the computed one.
            if (circlePara.width >= this.viewHeight - threshold) {
                circlePara.width = 0;
                circlePara.width += saveWidth;
            }

        } else if (!ascend) {

            circlePara.width += framePx * (tick + 4) + offset * 2;

        } else {

            circlePara.width += tick * framePx + offset * 2;

            // The first width to cross the limit is stored in saveWidth and used as the cap from
            // then on.
            if (circlePara.width >= this.viewHeight - threshold) {
                if (saveWidth == 0.0f) {
                    saveWidth = circlePara.width;
                }

                circlePara.width = 0;
                circlePara.width += saveWidth;
            }
        }

        // 步进
        // ---------------------
        offset += framePx;
        py += framePx;
        this.tick++;

        // 结束检测
        // --------------------
        if (py >= this.viewHeight) {
            // py reaches viewHeight after about timeLong / timeStep steps; the partial reset
            // rewinds to the first phase while the timer keeps running.
            reset(false);
        }

        // With a 300 px view and framePx near 1.807, this switch comes after about 83 steps;
        // offset then starts over from zero for the shrinking phase.
        if (offset >= this.viewHeight / 2) {
            offset = 0;
            shrinking = true;
            ascend = false;
            redraw = true;
        }

        // At the quarter point, about 42 steps in the example, ascend starts; the two decrements
        // outweigh the step's increment, so tick falls by one per step.
        if (offset >= this.viewHeight / 4 && !redraw) {
            ascend = true;
            tick--;
            tick--;
        }

        // In the shrinking phase, once offset passes a quarter again, tick gains two per step, so
        // the width narrows by 2 framePx per step instead of one.
        if (offset >= this.viewHeight / 4 && redraw) {
            tick++;
        }

        // The layout params were changed in place, so a layout request is needed for the new sizes
        // to show.
        this.bottomImage.requestLayout();
        this.topImage.requestLayout();

    }
    // endregion

    // region -------------- -------------- Anim Layout -------------- --------------
    public final class AnimFrameLayout extends FrameLayout {

        // Field
        // ------------------------------------------

        public int extraTop = 0;
        /**
         * Filled only by buildStaticFrames, one view per resource; AnimStartListener reads indices
         * 1 and 2, so that mode needs at least three resources.
         */
        public ImageView[] frameViews = null;
        /**
         * Each layout keeps the animator that created it, and AnimStartListener starts that one.
         */
        public final SwipeGuideAnimator owner = SwipeGuideAnimator.this;

        // Constructor
        // ------------------------------------------

        public AnimFrameLayout(final Context c, final int extraTop, final String[] resources, final boolean applySingle) {

            super(c);

            this.extraTop = extraTop;

            // applySingle true builds one ImageView per resource; false builds a single ImageView
            // playing all resources as a looping AnimationDrawable.
            if (!applySingle) {
                this.buildAnimation(c, resources);
            } else {
                this.buildStaticFrames(c, resources);
            }
        }

        // Methods
        // ------------------------------------------

        private void buildAnimation(final Context context, final String[] resources) {

            // drawable 版本
            LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.setLayoutParams(param);

            try {
                // A null resources array throws into the catch below, leaving this layout without
                // an image view.
                final Drawable[] images = new Drawable[resources.length];

                for (int i = 0; i < resources.length; ++i) {
                    images[i] = this.getResources().getDrawable(AndroidUtils.getMipmapId(context, resources[i]));
                }

                final AnimationDrawable anim = new AnimationDrawable();
                anim.setOneShot(false);

                for (int i = 0; i < images.length; ++i) {
                    // Each frame shows for 200 ms, so a three-frame list loops every 600 ms.
                    anim.addFrame(images[i], 200);
                }

                // A single frame is shown without starting the animation.
                if (images.length > 1) {
                    anim.start();
                }

                param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                param.topMargin = this.extraTop;

                final ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(param);
                imageView.setImageDrawable(anim);
                super.addView(imageView);

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        private void buildStaticFrames(final Context c, final String[] resources) {

            // multi-imageview版本
            if (resources == null) {
                return;
            }

            LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            param.topMargin = this.extraTop;
            this.setLayoutParams(param);

            try {
                // This one params object is shared by every frame's ImageView.
                param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.CENTER_HORIZONTAL;
                param.topMargin = this.extraTop;
                ImageView imageView;

                BitmapDrawable frame;
                int height = 0;
                this.frameViews = new ImageView[resources.length];

                for (int i = 0; i < resources.length; ++i) {
                    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), AndroidUtils.getMipmapId(c, resources[i]));
                    frame = new BitmapDrawable(this.getResources(), bitmap);

                    if (height <= 0) {
                        height = frame.getIntrinsicHeight();
                    }

                    // Each frame sits in its own vertical LinearLayout, and the FrameLayout stacks
                    // these wrappers over one another.
                    LinearLayout lay = new LinearLayout(c);
                    lay.setOrientation(LinearLayout.VERTICAL);
                    lay.setGravity(Gravity.CENTER_HORIZONTAL);

                    imageView = new ImageView(c);
                    imageView.setLayoutParams(param);
                    imageView.setImageDrawable(frame);

                    // Only the last frame starts out invisible.
                    imageView.setVisibility(i == resources.length - 1 ? View.INVISIBLE : View.VISIBLE);

                    lay.addView(imageView);
                    this.addView(lay);

                    this.frameViews[i] = imageView;
                }

                // The start waits for a layout pass, because the animator reads the frame views'
                // measured heights.
                if (this.frameViews != null && this.frameViews.length > 0) {
                    this.getViewTreeObserver().addOnGlobalLayoutListener(new AnimStartListener(this));
                }

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
