package cn.cylaria.wgc.activity;

class SpecialLoadRunnable implements Runnable
{
    final SpecialActivity activity;

    SpecialLoadRunnable(SpecialActivity activity)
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
