/*
 * Drives scroll and fling animations by splitting each into one AxisScroller per axis. Each start
 * call records a mode. computeScrollOffset, called once per frame, then advances both axes by that
 * mode: mode 0 runs a timed scroll eased by an interpolator, and mode 1 lets each axis step its
 * own fling or spring back. Callers read positions and velocity from the axis scrollers. The
 * animation counts as finished only when both axes are.
 */
package com.lorsatro.diy.ui.hlistview;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class HScroller {
    private final AxisScroller horizontal;
    private final AxisScroller vertical;

    /**
     * When true, a fling started while another is still running can add the running velocity to
     * the new one.
     */
    private final boolean flywheel;

    private Interpolator interpolator;

    public HScroller(Context context) {
        this(context,null);
    }

    public HScroller(Context context, Interpolator interpolator) {
        this(context,interpolator,true);
    }

    public HScroller(Context context, Interpolator interpolator, float horizontalFriction, float verticalFriction) {
        this(context,interpolator,true);
    }

    public HScroller(Context context, Interpolator interpolator, float horizontalFriction, float verticalFriction, boolean flywheel) {
        this(context,interpolator,flywheel);
    }

    public HScroller(Context context ,Interpolator interpolator, boolean flywheel){
        this.interpolator=interpolator;
        this.flywheel=flywheel;
        this.horizontal=new AxisScroller(context);
        this.vertical=new AxisScroller(context);
    }

    /**
     * 0 means a timed startScroll, and 1 means a fling or spring back. computeScrollOffset picks
     * its update path from this value.
     */
    private int mode;

    private static float  viscousFluidScale=8.0F;
    private static float viscousFluidNormalize=1.0F;

    static{
        // This runs after the field initializers, so this call of viscousFluid still multiplies by
        // 1. Storing the reciprocal then makes viscousFluid(1) return exactly 1.
        viscousFluidNormalize=1.0F/viscousFluid(1.0F);
    }

    // Default interpolation curve, normalized so that viscousFluid(1) == 1
    public static float viscousFluid(float x){
        float r;
        // The input is stretched by 8, so inputs below 0.125 take the first branch and the rest
        // take the exponential approach toward 1.
        x*=viscousFluidScale;
        if(x<1.0F){
            r=x-(1.0F-(float)Math.exp(-x));
        }else{
            // The second branch starts at the first branch's value for a scaled x of 1, so the
            // curve has no jump where the branches meet.
            float start=0.36787945f;
            float end=1.0f;
            r=start+(end-start)*(1.0F-(float)Math.exp(1.0F-x));
        }
        return r*viscousFluidNormalize;
    }

    /**
     * This does not set mode, so computeScrollOffset keeps stepping whichever path was chosen
     * last.
     */
    public void startHorizontal(int startX,int dx,int duration){
        this.horizontal.notifyEdgeReached(startX,dx,duration);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // In mode 0 both axes are timed from the horizontal axis's startTime and duration, so they
        // start and end together.
        this.mode=0;
        this.horizontal.startScroll(startX,dx,duration);
        this.vertical.startScroll(startY,dy,duration);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY,int minX, int maxX, int minY, int maxY) {
        this.flingWithBounds(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
    }

    public void flingWithBounds(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // A new fling in the same direction as the running one adds up the velocities
        if(this.flywheel && !this.isFinished()) {
            float curVelocityX = this.horizontal.velocity;
            float curVelocityY = this.vertical.velocity;
            // Velocities are summed only when both axes keep their sign. For example, a running vx
            // of 300 and a new one of 200 give 500.
            if(Math.signum((float)velocityX) == Math.signum(curVelocityX) && Math.signum((float)velocityY) == Math.signum(curVelocityY)) {
                velocityX = (int)((float)velocityX + curVelocityX);
                velocityY = (int)((float)velocityY + curVelocityY);
            }
        }

        this.mode = 1;
        this.horizontal.fling(startX, velocityX, minX, maxX, overX);
        this.vertical.fling(startY, velocityY, minY, maxY, overY);
    }

    void setInterpolator(Interpolator interpolator){
        this.interpolator=interpolator;
    }

    public final boolean isFinished() {
        return this.horizontal.finished && this.vertical.finished;
    }

    public boolean isMovingToward(float velocityX, float velocityY) {
        // Despite their names, these hold the remaining travel (final minus start) on each axis,
        // whose signs give the current direction.
        int startX = this.horizontal.finalPosition - this.horizontal.start;
        int startY = this.vertical.finalPosition - this.vertical.start;
        return !this.isFinished() && Math.signum(velocityX) == Math.signum((float)startX) && Math.signum(velocityY) == Math.signum((float)startY);
    }

    public boolean springBack(int startX, int startY, int minX, int maxX, int minY, int maxY) {
        this.mode = 1;
        boolean spingbackX = this.horizontal.springBack(startX, minX, maxX);
        boolean spingbackY = this.vertical.springBack(startY, minY, maxY);
        // Both axes are evaluated before the OR, so each axis sets up its own spring back even if
        // the first one reports true.
        return spingbackX || spingbackY;
    }

    public final int getCurrX() {
        return horizontal.currentPosition;
    }

    public final void setFriction(float friction) {
        this.horizontal.setFriction(friction);
        this.vertical.setFriction(friction);
    }

    public float getCurrVelocity() {
        // This is the length of the velocity vector. For example, velocities of 3 and 4 give 5.
        return (float)Math.sqrt((double)(this.horizontal.velocity * this.horizontal.velocity + this.vertical.velocity * this.vertical.velocity));
    }

    public boolean computeScrollOffset() {
        if(this.isFinished()) {
            return false;
        } else {
            switch(this.mode) {
                case 0:
                    // Once the elapsed time reaches the duration, both axes are finished without a
                    // final position update, and the next call returns false.
                    long ut = AnimationUtils.currentAnimationTimeMillis() - this.horizontal.startTime;
                    int time = this.horizontal.duration;
                    if(ut < (long)time) {
                        float useTime = (float)ut / (float)time;
                        float timeInterpolator;
                        if(this.interpolator == null) {
                            timeInterpolator = viscousFluid(useTime);
                        } else {
                            timeInterpolator = this.interpolator.getInterpolation(useTime);
                        }

                        this.horizontal.updateScroll(timeInterpolator);
                        this.vertical.updateScroll(timeInterpolator);
                    } else {
                        this.abortAnimation();
                    }
                    break;
                case 1:
                    // Because of short-circuiting, an axis is finished only when update returns
                    // false and continueWhenFinished also returns false.
                    if(!this.horizontal.finished && !this.horizontal.update() && !this.horizontal.continueWhenFinished()) {
                        this.horizontal.finish();
                    }

                    if(!this.vertical.finished && !this.vertical.update() && !this.vertical.continueWhenFinished()) {
                        this.vertical.finish();
                    }
            }

            // This returns true whenever the animation was running at the start of the call, even
            // if this call ended it.
            return true;
        }
    }

    public void abortAnimation() {
        this.horizontal.finish();
        this.vertical.finish();
    }
}
