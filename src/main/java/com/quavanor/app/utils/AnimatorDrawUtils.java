/*
 * Builds Android property animations on views and runs several self-contained animation routines
 * whose running sets live in static fields. The create methods return AnimatorSets for scale,
 * alpha, absolute x/y and translation, optionally staggered across an array of views.
 * startSequence plays a pulse on a center view, then a staggered ring reveal whose handling at the
 * end is chosen by the static state value, and it reports completion by sending a message to the
 * stored Handler. The loop, pulse and slide routines keep their current set in a static field so
 * the matching stop method can remove its listeners before cancelling it. Because every field is
 * static, each kind of routine can have only one run at a time.
 */
package com.quavanor.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quavanor.app.AppContext;

public class AnimatorDrawUtils {

    /**
     * Read by the chain listener when the last ring-one set ends: 0 restarts the chain and resets
     * rings two and three, 1 restarts it, plays the ring two and three entry and sends completion
     * when the chain next ends, and 2 sends completion without restarting.
     */
    private static int state = 0;
    /**
     * Center-view pulse from the latest startSequence; cancelAll removes its listeners so
     * cancelling it does not start the chain.
     */
    private static AnimatorSet mainSet;
    private static AnimatorSet[] viewSets;
    /**
     * Holds the ring-two alternating scale started in state 1, so cancelAll can stop it.
     */
    private static Animator fadeAnimator;
    /**
     * Rebuilt each time the pulse ends and restarted from the chain listener while state is 0 or
     * 1.
     */
    private static AnimatorSet chainSet;
    /**
     * The two loop sets take turns: startPulseLoop has each one start the other when it ends, and
     * startLoop has loopSetA restart itself.
     */
    private static AnimatorSet loopSetA;
    private static AnimatorSet loopSetB;

    private static float startScale = 1.0f;
    private static float endScale = 1.3f;
    private static int shortDuration = 400;
    private static int longDuration = 2000;
    private static float startAlpha = 1.0f;
    /**
     * Used by startSequence as the end scale of each ring-one view, growing it from 1 to 5 times
     * its size.
     */
    private static float endValue = 5.0f;

    private static int mediumDuration = 500;
    private static float startOffset = 0.0f;
    /**
     * Used as scale values, not pixels: the ring-two views scale from 0 to 40 in state 1.
     */
    private static float endOffset = 40.0f;

    private static int delayDuration = 1000;
    private static int moveDuration = 1200;
    private static int stepDelay = 500;

    /**
     * Set only by startSequence; sendCompleteMessage depends on it.
     */
    private static Handler handler;
    private static boolean running;

    public static int getState() {
        return state;
    }

    public static void setState(int state) {
        AnimatorDrawUtils.state = state;
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean running) {
        AnimatorDrawUtils.running = running;
    }

    /**
     * Runs the pulse, then the ring-one reveal. With the default fields the pulse takes 3 × 400 =
     * 1200 ms, and ring-one view i starts 500·i ms after that and runs for 2000 ms. For four views
     * the last one ends 1500 + 2000 = 3500 ms after the chain starts.
     */
    public static void startSequence(View centerView, View[] ring1Views, View[] ring2Views,
                                     View[] ring3Views, Handler progressHandler) {

        // Resets to state 0 so the chain loops until a caller moves it to 1 or 2.
        running = false;
        state = 0;
        handler = progressHandler;

        // 脉冲动画
        AnimatorSet pulseAnimator = createPulseAnimator(centerView, startScale, endScale, shortDuration);
        mainSet = pulseAnimator;

        // 逐个显示第一环
        int index = 1;
        // Sized to ring1Views, so viewSets[i] animates ring1Views[i] and the last index marks the
        // end of the reveal.
        viewSets = new AnimatorSet[ring1Views.length];
        for (View ring1View : ring1Views) {
            // Each call makes its view VISIBLE right away and gives a set that scales it from 1 to
            // 5 while fading its alpha from 1 to 0.
            AnimatorSet set = createShowAnimator(ring1View, startAlpha, endValue, longDuration);
            viewSets[index - 1] = set;
            index++;
        }

        // mediumDuration becomes the per-view stagger and stepDelay becomes the ring-three stagger
        // used in state 1; both are 500.
        startStaggeredChain(pulseAnimator, viewSets, ring2Views, ring3Views, mediumDuration, stepDelay);
    }

    /**
     * 缩放
     */
    public static AnimatorSet createScaleAnimator(View targetView, float start, float end, int duration) {
        ObjectAnimator ofFloatX = ObjectAnimator.ofFloat(targetView, "scaleX", start, end);
        ObjectAnimator ofFloatY = ObjectAnimator.ofFloat(targetView, "scaleY", start, end);
        AnimatorSet set = new AnimatorSet();

        // scaleX and scaleY run together, so the view keeps its aspect ratio.
        set.play(ofFloatX).with(ofFloatY);
        ofFloatX.setDuration(duration);
        ofFloatY.setDuration(duration);
        // Setting the duration on the set also applies it to each child, so this call alone fixes
        // the timing.
        set.setDuration(duration);

        return set;
    }

    /**
     * All child sets are played at once, and each one is offset by its own start delay of delay·i.
     * With delay 500, the fourth view (i = 3) starts at 1500 ms. With duration and delay 0, every
     * view jumps straight to the end scale.
     */
    public static AnimatorSet createStaggeredScale(View[] views, float start, float end, int duration, int delay) {
        AnimatorSet animatorSet = new AnimatorSet();
        for (int i = 0; i < views.length; i++) {
            AnimatorSet set1 = new AnimatorSet();
            ObjectAnimator ofFloatX = ObjectAnimator.ofFloat(views[i], "scaleX", start, end);
            ObjectAnimator ofFloatY = ObjectAnimator.ofFloat(views[i], "scaleY", start, end);
            set1.play(ofFloatX).with(ofFloatY);

            ofFloatX.setDuration(duration);
            ofFloatY.setDuration(duration);
            set1.setDuration(duration);
            set1.setStartDelay((long) delay * i);

            animatorSet.play(set1);
        }

        return animatorSet;
    }

    /**
     * Delays pair the views up. With delay 500, view 0 starts at 500 ms, views 1 and 2 at 1000 ms,
     * and views 3 and 4 at 1500 ms. Odd i uses delay·(i/2+2) and even i above 0 uses
     * delay·(i/2+1), both with integer division.
     */
    public static AnimatorSet createAlternatingScale(View[] views, float start, float end, int duration, int delay) {
        AnimatorSet animatorSet = new AnimatorSet();

        for (int i = 0; i < views.length; i++) {
            AnimatorSet set1 = new AnimatorSet();
            ObjectAnimator ofFloatX = ObjectAnimator.ofFloat(views[i], "scaleX", start, end);
            ObjectAnimator ofFloatY = ObjectAnimator.ofFloat(views[i], "scaleY", start, end);
            set1.play(ofFloatX).with(ofFloatY);

            ofFloatX.setDuration(duration);
            ofFloatY.setDuration(duration);
            set1.setDuration(duration);

            if (i == 0) {
                set1.setStartDelay(delay);
            } else if (i % 2 != 0) {
                set1.setStartDelay((long) delay * (i / 2 + 2));
            } else {
                set1.setStartDelay(delay * (i / 2L + 1L));
            }

            animatorSet.play(set1);
        }

        return animatorSet;
    }

    /**
     * 透明度
     */
    public static AnimatorSet createAlphaAnimator(View targetView, float start, float end, int duration) {
        ObjectAnimator ofFloatAlpha = ObjectAnimator.ofFloat(targetView, "alpha", start, end);
        AnimatorSet set = new AnimatorSet();

        set.play(ofFloatAlpha);
        ofFloatAlpha.setDuration(duration);
        set.setDuration(duration);

        return set;
    }

    public static AnimatorSet createStaggeredAlpha(View[] views, float start, float end, int duration, int delay) {
        AnimatorSet animatorSet = new AnimatorSet();

        for (int i = 0; i < views.length; i++) {
            AnimatorSet set1 = new AnimatorSet();
            // Each later view gets a lower end alpha, lowered by 0.3 per index. For end 1, views
            // 0, 1 and 2 end at 1.0, 0.7 and 0.4.
            ObjectAnimator ofFloatAlpha = ObjectAnimator.ofFloat(views[i], "alpha", start, end - i * 0.3f);
            ofFloatAlpha.setDuration(duration);
            set1.play(ofFloatAlpha);
            set1.setDuration(duration);
            set1.setStartDelay((long) delay * i);

            animatorSet.play(set1);
        }

        return animatorSet;
    }

    /**
     * y轴变换
     */
    public static AnimatorSet createYAnimator(View targetView, int height, float start, float end, int duration) {
        // Animates the absolute y property, not translation, with both ends given as fractions of
        // height. For height 800, start 1 and end 0.99, y moves from 800 to 792.
        ObjectAnimator ofFloatY = ObjectAnimator.ofFloat(targetView, "y", height * start, height * end);
        AnimatorSet set = new AnimatorSet();

        set.play(ofFloatY);
        ofFloatY.setDuration(duration);
        set.setDuration(duration);

        return set;
    }

    /**
     * Works in translationY, so the values are offsets from the laid-out position and not screen
     * coordinates.
     */
    public static AnimatorSet createTranslateYAnimator(View targetView, int start, int end, int duration) {
        ObjectAnimator ofFloatY = ObjectAnimator.ofFloat(targetView, "translationY", start, end);
        AnimatorSet set = new AnimatorSet();

        set.play(ofFloatY);
        ofFloatY.setDuration(duration);
        set.setDuration(duration);

        return set;
    }

    /**
     * x轴变换
     */
    public static AnimatorSet createXAnimator(View targetView, int height, float start, float end, int duration) {
        // Same as createYAnimator but on the absolute x property; the height parameter scales both
        // fractions.
        ObjectAnimator ofFloatY = ObjectAnimator.ofFloat(targetView, "x", height * start, height * end);
        AnimatorSet set = new AnimatorSet();

        set.play(ofFloatY);
        ofFloatY.setDuration(duration);
        set.setDuration(duration);

        return set;
    }

    public static AnimatorSet createTranslateXAnimator(View targetView, int start, int end, int duration) {
        ObjectAnimator ofFloatX = ObjectAnimator.ofFloat(targetView, "translationX", start, end);
        AnimatorSet set = new AnimatorSet();

        set.play(ofFloatX);
        ofFloatX.setDuration(duration);
        set.setDuration(duration);

        return set;
    }

    /**
     * Three scale steps run one after another: a hold at start, a grow to end and a return to
     * start.
     */
    public static AnimatorSet createPulseAnimator(View targetView, float start, float end, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet set1 = createScaleAnimator(targetView, start, start, duration);
        AnimatorSet set2 = createScaleAnimator(targetView, start, end, duration);
        AnimatorSet set3 = createScaleAnimator(targetView, end, start, duration);
        animatorSet.play(set1).before(set2);
        animatorSet.play(set2).before(set3);
        // Overrides the duration of each of the three steps, so the whole pulse lasts 3 ×
        // duration.
        animatorSet.setDuration(duration);

        return animatorSet;
    }

    public static AnimatorSet createShowAnimator(View targetView, float start, float end, int duration) {
        // Visibility changes when the set is created, not when it starts, so the view shows at
        // full size before its delayed start.
        targetView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet set1 = createScaleAnimator(targetView, start, end, duration);
        // Alpha runs from start down to 0 alongside the scale, so with start 1 the view fades out
        // as it grows.
        AnimatorSet set2 = createAlphaAnimator(targetView, start, 0.0f, duration);
        animatorSet.play(set1).with(set2);
        animatorSet.setDuration(duration);

        return animatorSet;
    }

    /**
     * Sets each view to VISIBLE; hideViews below sets each to GONE. Both iterate the array
     * directly, so it must not be null.
     */
    public static void showViews(View[] views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideViews(View[] views){
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The chain is built only when main ends. The listener is added before main.start() so that
     * end is not missed.
     */
    public static void startStaggeredChain(AnimatorSet main, final AnimatorSet[] sets, final View[] ring2Views,
                                           final View[] ring3Views, final int staggerDelay, final int ring3Duration) {
        main.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A new set on each pulse end collects the ring sets. Its static reference is what
                // cancelAll cancels.
                chainSet = new AnimatorSet();

                for (int i = 0; i < sets.length; i++) {
                    AnimatorSet current = sets[i];
                    // Staggers the ring-one views by staggerDelay·i inside the shared chain set.
                    current.setStartDelay((long) staggerDelay * i);
                    chainSet.play(current);
                    // Passes the chain set as the main argument, so a restart from the listener
                    // replays the whole ring-one chain.
                    addChainListener(chainSet, current, i, sets, ring2Views, ring3Views, ring3Duration);
                }

                chainSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        main.start();
    }

    /**
     * Only the listener on the last set in arr does anything. It reads the static state when that
     * set ends, so a setState call during the reveal changes what happens at its end.
     */
    public static void addChainListener(final AnimatorSet main, final AnimatorSet current, final int index,
                                         final AnimatorSet[] arr, final View[] ring2Views, final View[] ring3Views, final int ring3Duration) {

        current.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (state == 0) {
                    if (index == arr.length - 1) {
                        // Restarting the chain while state stays 0 loops the ring-one reveal.
                        main.start();

                        hideViews(ring2Views);
                        hideViews(ring3Views);

                        // Zero duration and delay make the ring-two scale jump to 0 at once.
                        // Ring-three alpha is likewise set straight to 0 minus 0.3 per index.
                        AnimatorSet outSet = createStaggeredScale(ring2Views, 0, 0, 0, 0);
                        outSet.start();

                        AnimatorSet set3 = createStaggeredAlpha(ring3Views, 0, 0, 0, 0);
                        set3.start();
                    }
                } else if (state == 1) {
                    if (index == arr.length - 1) {
                        // Replays ring one once more alongside the ring two and three entry below.
                        main.start();

                        hideViews(ring3Views);

                        // Instantly sets ring-two scale to 0 (start 1, end 0, duration 0) before
                        // the views are shown, so they grow from nothing.
                        AnimatorSet set2 = createAlternatingScale(ring2Views, 1, 0, 0, 0);
                        set2.start();

                        AnimatorSet set3 = createStaggeredAlpha(ring3Views, 0, 0, 0, 0);
                        set3.start();

                        showViews(ring3Views);

                        // Ring-three views fade in over 1000 ms, each starting ring3Duration·i ms
                        // later and ending 0.3 alpha lower per index.
                        AnimatorSet outSet = createStaggeredAlpha(ring3Views, 0, 1, delayDuration, ring3Duration);
                        outSet.start();

                        showViews(ring2Views);

                        // Ring two scales from 0 to 40 over 1200 ms, with the paired delays from
                        // createAlternatingScale and ring3Duration as the base delay.
                        fadeAnimator = AnimatorDrawUtils.createAlternatingScale(ring2Views, startOffset, endOffset, moveDuration, ring3Duration);
                        fadeAnimator.start();

                        // Completion is tied to the next end of the restarted chain set, not to
                        // the ring two and three animations.
                        main.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Removing this set's listeners stops it from running this branch
                                // again when the chain replays.
                                current.removeAllListeners();
                                sendCompleteMessage();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                    }
                } else if (state == 2) {
                    // In state 2 the chain is not restarted; completion is reported as soon as the
                    // last ring-one set ends.
                    if (index == arr.length - 1) {
                        current.removeAllListeners();
                        sendCompleteMessage();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Removing listeners from mainSet before cancelling keeps its end callback from building and
     * starting a new chain. viewSets is iterated without a null check, so startSequence must have
     * run first.
     */
    public static void cancelAll() {
        if (mainSet != null) {
            mainSet.removeAllListeners();
            mainSet.cancel();
        }

        for (AnimatorSet as : viewSets) {
            if (as != null) {
                as.cancel();
            }
        }

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }

        if (chainSet != null) {
            chainSet.cancel();
        }
    }

    /**
     * Uses the handler stored by startSequence; what 1 is the only code sent from here.
     */
    public static void sendCompleteMessage() {
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * The two groups take turns. Each set scales its views from 1 to 1.4 and fades them from 1 to
     * 0 minus 0.3 per index over 2000 ms, with a 500 ms stagger. When A ends it starts B, and when
     * B ends it starts A.
     */
    public static void startPulseLoop(View[] views1, View[] views2) {
        loopSetA = new AnimatorSet();
        loopSetB = new AnimatorSet();
        AnimatorSet scale1 = AnimatorDrawUtils.createStaggeredScale(views1, 1, 1.4f, 2000, 500);
        AnimatorSet alpha1 = createStaggeredAlpha(views1, 1, 0, 2000, 500);


        AnimatorSet scale2 = AnimatorDrawUtils.createStaggeredScale(views2, 1, 1.4f, 2000, 500);
        AnimatorSet alpha2 = createStaggeredAlpha(views2, 1, 0, 2000, 500);

        loopSetA.play(scale1).with(alpha1);
        loopSetB.play(scale2).with(alpha2);

        loopSetA.start();

        // The listener is added after start. It still catches the end, since that comes later from
        // the running animation.
        loopSetA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loopSetB.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        loopSetB.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loopSetA.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Null or empty arrays start nothing and leave loopSetA as it was.
     */
    public static void startLoop(View[] views1) {
        if (views1 != null && views1.length != 0) {
            loopSetA = new AnimatorSet();
            AnimatorSet scale1 = AnimatorDrawUtils.createStaggeredScale(views1, 1, 1.5f, 2000, 500);
            AnimatorSet alpha1 = createStaggeredAlpha(views1, 1, 0, 2000, 500);

            loopSetA.play(scale1).with(alpha1);

            loopSetA.start();

            loopSetA.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restarting from its own end callback repeats the set until stopLoop removes
                    // this listener.
                    loopSetA.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Every duration and delay is 0, so all the views jump to their end values. Scale goes to 0
     * for both groups, and alpha goes to 1 minus 0.3 per index, from 1 for views1 and from 0 for
     * views2.
     */
    public static void playTransition(View[] views1, View[] views2) {
        AnimatorSet set = new AnimatorSet();
        AnimatorSet set1 = new AnimatorSet();
        AnimatorSet set2 = new AnimatorSet();

        AnimatorSet scale1 = AnimatorDrawUtils.createStaggeredScale(views1, 1.4f, 0, 0, 0);
        AnimatorSet alpha1 = createStaggeredAlpha(views1, 1, 1, 0, 0);

        AnimatorSet scale2 = AnimatorDrawUtils.createStaggeredScale(views2, 1.4f, 0, 0, 0);
        AnimatorSet alpha2 = createStaggeredAlpha(views2, 0, 1, 0, 0);

        set.play(scale1).with(alpha1);
        set1.play(scale2).with(alpha2);

        set2.play(set).with(set1);
        set2.start();
    }

    /**
     * Instantly sets each view to scale 1 and alpha 1 minus 0.3 per index; a null array does
     * nothing.
     */
    public static void showAndScale(View[] views1) {
        if (views1 != null) {
            AnimatorSet set1 = new AnimatorSet();

            AnimatorSet scale = AnimatorDrawUtils.createStaggeredScale(views1, 1.4f, 1, 0, 0);
            AnimatorSet alpha = createStaggeredAlpha(views1, 1, 1, 0, 0);

            set1.play(scale).with(alpha);

            set1.start();
        }
    }

    /**
     * Both arrays must be non-null, or neither the transition nor the cancelling happens.
     */
    public static void stopLoops(View[] views1, View[] views2) {
        if (views1 != null && views2 != null) {
            playTransition(views1, views2);

            if (loopSetA != null) {
                // Cancelling an animator also calls onAnimationEnd, so listeners are removed
                // first; otherwise cancelling one loop set would start the other.
                loopSetA.removeAllListeners();
                loopSetA.cancel();
                loopSetA = null;
            }

            if (loopSetB != null) {
                loopSetB.removeAllListeners();
                loopSetB.cancel();
                loopSetB = null;
            }
        }
    }

    /**
     * The loop is cancelled even when views1 is null; only the reset to scale 1 is skipped.
     */
    public static void stopLoop(View[] views1) {
        if (views1 != null) {
            showAndScale(views1);
        }

        if (loopSetA != null) {
            loopSetA.removeAllListeners();
            loopSetA.cancel();
            loopSetA = null;
        }
    }

    private static AnimatorSet pulseSet;
    /**
     * Loops a small vertical bob on the absolute y property. For height 1000, y moves from 1000 to
     * 990 over 500 ms and back over 500 ms, repeating until stopPulse. A running pulse is stopped
     * first, so only one exists.
     */
    public static void startPulse(View view, int loginTwoHeight, int height) {
        if (view != null) {
            if (pulseSet != null) {
                stopPulse();
            }

            pulseSet = new AnimatorSet();

            AnimatorSet set1 = createYAnimator(view, height, 1, 0.99f, 500);
            AnimatorSet set2 = createYAnimator(view, height, 0.99f, 1, 500);

            pulseSet.play(set1).before(set2);

            pulseSet.start();

            pulseSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The null check keeps a callback that arrives after stopPulse from restarting
                    // the cleared set.
                    if (pulseSet != null) {
                        pulseSet.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    public static void stopPulse() {
        if (pulseSet != null) {
            pulseSet.removeAllListeners();
            pulseSet.cancel();
            pulseSet = null;
        }
    }

    /**
     * Holds the running slide-in so a new call or stopSlideIn can cancel it.
     */
    private static AnimatorSet slideInSet;
    /**
     * Moves the view down by 50 dp from its translationY offset over 500 ms. clickableView is
     * non-clickable while it runs and becomes clickable again on end or cancel; clickableView must
     * not be null.
     */
    public static void slideIn(View login, int from, final View clickableView) {
        if (login != null) {
            if (slideInSet != null) {
                stopSlideIn();
            }
            clickableView.setClickable(false);

            slideInSet = new AnimatorSet();

            // The 50 dp step is converted to pixels using the app context; for from = 0 the view
            // ends at that pixel offset.
            AnimatorSet set1 = createTranslateYAnimator(login, from, DensityUtil.dipToPx(AppContext.getInstance(), 50.0F) + from, 500);
            slideInSet.play(set1);

            slideInSet.start();

            slideInSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clickableView.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clickableView.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Listeners are removed before cancelling, so stopping this way does not make the clickable
     * view clickable again.
     */
    public static void stopSlideIn() {
        if (slideInSet != null) {
            slideInSet.removeAllListeners();
            slideInSet.cancel();
            slideInSet = null;
        }
    }

    private static AnimatorSet slideOutSet;
    /**
     * The reverse of slideIn: the view moves from 50 dp below from back up to from over 500 ms,
     * with the same clickable handling.
     */
    public static void slideOut(View login, int from, final View clickableView) {
        if (login != null) {
            if (slideOutSet != null) {
                stopSlideOut();
            }
            clickableView.setClickable(false);

            slideOutSet = new AnimatorSet();

            AnimatorSet set1 = createTranslateYAnimator(login, DensityUtil.dipToPx(AppContext.getInstance(), 50.0F) + from, from, 500);
            slideOutSet.play(set1);

            slideOutSet.start();

            slideOutSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clickableView.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clickableView.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * As with stopSlideIn, the clickable view keeps whatever state it had, because the listener is
     * removed before the cancel.
     */
    public static void stopSlideOut() {
        if (slideOutSet != null) {
            slideOutSet.removeAllListeners();
            slideOutSet.cancel();
            slideOutSet = null;
        }
    }
}
