/*
 * Tick callback for a countdown. It shows the remaining time as two-digit hours, minutes and
 * seconds in three text views of the home page. When the count reaches zero it moves the page to
 * its next phase.
 */
package cn.cylaria.shop.fragment;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.TickListener;

class CountdownListener implements TickListener {
    final FragmentHomePage page;

    CountdownListener(FragmentHomePage fragmenthomepage) {
        page = fragmenthomepage;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3725000 ms gives s=3725, h=1, m=2 and s=5, shown as 01, 02 and 05. Hours have
        // no cap, so 100 hours shows as 100.
        long s = millisUntilFinished / 1000L;
        long h = s / 3600L;
        long m = s % 3600L / 60L;
        s = s % 3600L % 60L;
        if (s < 10L)
            page.seckillTip3.setText((new StringBuilder("0")).append(s).toString());
        else
            page.seckillTip3.setText((new StringBuilder()).append(s).toString());
        if (h < 10L)
            page.seckillTip1.setText((new StringBuilder("0")).append(h).toString());
        else
            page.seckillTip1.setText((new StringBuilder()).append(h).toString());
        if (m < 10L)
            page.seckillTip2.setText((new StringBuilder("0")).append(m).toString());
        else
            page.seckillTip2.setText((new StringBuilder()).append(m).toString());
        // countdown finished: move on to the next phase
        if (h == 0L && m == 0L && s == 0L) {
            // At zero the shared timer is stopped. The current label text then decides the next
            // phase.
            AppFlags.countdownTimer.cancel();
            // From the end-phase text, the label switches to the start-phase text and a new
            // countdown runs for seckillTime seconds. seckillTime must parse as a long.
            if (page.countdownText.getText().toString().equals(page.getString(R.string.home_page_end))) {
                page.countdownText.setText(page.getString(R.string.home_page_start));
                page.startCountdown(1000L * Long.valueOf(page.seckillTime).longValue());
                return;
            }
            // From the start-phase text, the label takes tipText, the seckill layout is set to
            // GONE and no new countdown starts. Any other label text only cancels the timer.
            if (page.countdownText.getText().toString().equals(page.getString(R.string.home_page_start))) {
                page.countdownText.setText((new StringBuilder()).append(page.tipText).toString());
                page.seckillLayout.setVisibility(8);
                return;
            }
        }
    }
}
