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
        // Wraps loadData so it can be passed where a Runnable is expected.
        activity.loadData();
    }
}
