package cn.cylaria.wgc.activity;

class SpecialContentLoadRunnable implements Runnable
{
    final SpecialContentActivity activity;

    SpecialContentLoadRunnable(SpecialContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Hides the loading dialog once the delay has passed.
        activity.hideLoading();
    }
}
