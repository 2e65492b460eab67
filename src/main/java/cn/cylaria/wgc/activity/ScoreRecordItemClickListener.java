/*
 * Passes the tapped score record to ScoreRecordActivity.handleScoreRecord.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.cylaria.dg.api.javabeans.ScoreRecordData;

class ScoreRecordItemClickListener implements AdapterView.OnItemClickListener
{
    final ScoreRecordActivity activity;

    ScoreRecordItemClickListener(ScoreRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // List positions run one ahead of adapter indices here, so tapping position 3 reads
        // adapter item 2.
        activity.handleScoreRecord((ScoreRecordData) activity.recordAdapter.getItem(position - 1));
    }
}
