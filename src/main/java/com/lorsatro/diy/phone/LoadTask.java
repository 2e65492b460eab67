/*
 * Runs loadTemplates on a background thread, then onTemplatesLoaded on the main thread after it
 * returns.
 */
package com.lorsatro.diy.phone;

import android.os.AsyncTask;

class LoadTask extends AsyncTask<Void, Void, Void> {
    final CustomizedCase activity;

    LoadTask(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.loadTemplates();
        return null;
    }

    @Override
    protected void onPostExecute(Void param) {
        activity.onTemplatesLoaded();
    }
}
