/*
 * Renders a prize countdown as two-digit day, hour and minute fields on each tick. Once all three
 * reach zero, it cancels the shared AppFlags timer and switches the exchange button according to
 * the prize status.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.TickListener;

class PrizeDetailCountdownListener implements TickListener {

    final PrizeDetailActivity activity;

    PrizeDetailCountdownListener(PrizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 90061000 ms gives sec 90061, day 1, hour 25 % 24 = 1 and minute 61 / 60 = 1,
        // each shown as 01.
        long sec = millisUntilFinished / 1000;
        long day = sec / 3600 / 24;
        long hour = sec / 3600 % 24;
        long minute = sec % 3600 / 60;
        long second = sec % 3600 % 60;

        activity.countdownDay.setText(day < 10 ? "0" + day : "" + day);
        activity.countdownHour.setText(hour < 10 ? "0" + hour : "" + hour);
        activity.countdownMinute.setText(minute < 10 ? "0" + minute : "" + minute);

        // Seconds are not tested, so this branch runs while up to 59 seconds still remain.
        if (hour == 0L && minute == 0L && day == 0L) {
            AppFlags.countdownTimer.cancel();
            if (activity.prizeData.getStatus() == 1) {
                activity.statusText.setText(activity.getString(R.string.exchange_wait_text));
                activity.exchangeButton.setText(activity.getString(R.string.exchange_start_text));
                activity.exchangeButton.setBackgroundResource(R.drawable.top_close_button_selector);
                // Status 1 restarts the countdown from seckillTime. 1000L keeps the
                // multiplication in long.
                activity.startCountdown(activity.seckillTime * 1000L);
            } else if (activity.prizeData.getStatus() == 2) {
                // Status 2 ends the sale: the button shows the end text on the disabled background
                // and loses its click listener.
                activity.statusText.setText(activity.getString(R.string.exchange_wait_text));
                activity.exchangeButton.setText(activity.getString(R.string.exchange_end_text));
                activity.exchangeButton.setBackgroundResource(R.drawable.top_close_disable);
                activity.exchangeButton.setOnClickListener(null);
            }
        }
    }

}
