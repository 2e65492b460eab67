package com.lorsatro.diy.ui.hlistview;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

/**
 * Motion along one axis for HScroller: either a timed move from start to finalPosition, or a
 * fling that slows down under friction and stops at the bounds it was given, springing back
 * when it ends outside them.
 */
class AxisScroller {
    private static final int SPRING_BACK_DURATION = 250;

    int start;
    int currentPosition;
    int finalPosition;
    float velocity;
    long startTime;
    int duration;
    boolean finished = true;

    /** True for a timed move, false for a fling. */
    private boolean timed;
    private int min;
    private int max;
    private int over;
    private float initialVelocity;
    private float friction = ViewConfiguration.getScrollFriction();
    /** Pixels per second squared of one g on this screen; times friction gives the slowdown. */
    private final float physicalCoeff;

    AxisScroller(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160f;
        physicalCoeff = 9.80665f * 39.37f * ppi;
    }

    void setFriction(float friction) {
        this.friction = friction;
    }

    void startScroll(int start, int distance, int duration) {
        timed = true;
        finished = false;
        this.start = start;
        currentPosition = start;
        finalPosition = start + distance;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        velocity = 0;
    }

    /** A timed move by dx from start. */
    void notifyEdgeReached(int start, int dx, int duration) {
        startScroll(start, dx, duration);
    }

    /** Places a timed move at fraction q (0 to 1) of its way. */
    void updateScroll(float q) {
        currentPosition = start + Math.round(q * (finalPosition - start));
    }

    /**
     * Starts a move back into [min, max] when start lies outside it. Returns whether one started.
     */
    boolean springBack(int start, int min, int max) {
        this.min = min;
        this.max = max;
        finished = true;
        if (start < min)
            startScroll(start, min - start, SPRING_BACK_DURATION);
        else if (start > max)
            startScroll(start, max - start, SPRING_BACK_DURATION);
        return !finished;
    }

    void fling(int start, int velocity, int min, int max, int over) {
        this.min = min;
        this.max = max;
        this.over = over;
        if (start < min || start > max) {
            springBack(start, min, max);
            return;
        }
        timed = false;
        finished = false;
        this.start = start;
        currentPosition = start;
        this.velocity = velocity;
        initialVelocity = velocity;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        float deceleration = physicalCoeff * friction;
        duration = (int) (1000 * Math.abs(velocity) / deceleration);
        int distance = Math.round(Math.signum(velocity) * velocity * velocity / (2 * deceleration));
        finalPosition = Math.max(min - over, Math.min(start + distance, max + over));
    }

    /** Advances to the current time. Returns false once the motion has reached its end. */
    boolean update() {
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
        if (elapsed >= duration) {
            currentPosition = finalPosition;
            velocity = 0;
            return false;
        }
        if (timed) {
            updateScroll(HScroller.viscousFluid((float) elapsed / duration));
            return true;
        }
        float t = elapsed / 1000f;
        float speed = Math.abs(initialVelocity);
        float deceleration = physicalCoeff * friction;
        float travelled = speed * t - deceleration * t * t / 2;
        int position = start + Math.round(Math.signum(initialVelocity) * travelled);
        velocity = Math.signum(initialVelocity) * (speed - deceleration * t);
        if (position < min - over || position > max + over) {
            // Stopped by the bounds before friction stopped it.
            currentPosition = finalPosition;
            velocity = 0;
            return false;
        }
        currentPosition = position;
        return true;
    }

    /** After a fling that ended outside the bounds, starts the move back. */
    boolean continueWhenFinished() {
        if (!timed && (currentPosition < min || currentPosition > max))
            return springBack(currentPosition, min, max);
        return false;
    }

    void finish() {
        currentPosition = finalPosition;
        finished = true;
    }
}
