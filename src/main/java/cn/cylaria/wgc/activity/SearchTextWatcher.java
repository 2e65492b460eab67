/*
 * Keeps the search screen in step with the typed text. An empty box hides the suggestions. Text
 * calls submitSearch, sets the ok string on the cancel button and hides the history.
 */
package cn.cylaria.wgc.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.cylaria.app.R;

class SearchTextWatcher implements TextWatcher
{
    final SearchAcitvity activity;

    SearchTextWatcher(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (TextUtils.isEmpty(activity.searchInput.getText().toString()))
        {
            activity.hideSuggestions();
        }
        else
        {
            // submitSearch runs on every change that leaves text, not only when Enter is pressed.
            activity.submitSearch();
            activity.cancelButton.setText(activity.getString(R.string.ok));
            activity.clearHistoryButton.setVisibility(View.GONE);
            activity.historyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Before each edit the button is reset to the cancel string. onTextChanged sets it back to
        // ok if text remains, so clearing the box leaves it showing cancel.
        activity.cancelButton.setText(activity.getString(R.string.cancel));
        if (TextUtils.isEmpty(activity.searchInput.getText().toString()))
        {
            activity.hideSuggestions();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (TextUtils.isEmpty(activity.searchInput.getText().toString()))
        {
            activity.hideSuggestions();
        }
        else
        {
            activity.cancelButton.setText(activity.getString(R.string.ok));
            activity.clearInputButton.setVisibility(View.VISIBLE);
        }
    }
}
