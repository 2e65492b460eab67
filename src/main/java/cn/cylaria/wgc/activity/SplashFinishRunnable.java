/*
 * Leaves the splash screen: navigateNext starts the next screen before the splash activity
 * finishes.
 */
package cn.cylaria.wgc.activity;

class SplashFinishRunnable implements Runnable
{
    final SplashActivity activity;

    SplashFinishRunnable(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.navigateNext();
        activity.finish();
    }
}
