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
        // Wraps loadData so it can be passed where a Runnable is expected.
        activity.loadData();
    }
}
