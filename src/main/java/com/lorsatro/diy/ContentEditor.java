/*
 * Edits one piece of text passed in the intent together with an id, showing a live character
 * count. Text changes and editor actions both refresh the count. Confirm returns the id and the
 * edited text with RESULT_OK, while cancel just finishes without setting a result.
 */
package com.lorsatro.diy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsatro.diy.util.TouchAreaUtil;

public class ContentEditor extends BaseActivity2 implements View.OnClickListener {
    private View cancelButton;
    private View confirmButton;
    private TextView countText;
    private EditText editText;
    private int dataId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_editor);

        cancelButton = (View)findViewById(R.id.content_editor_cancel);
        confirmButton = (View)findViewById(R.id.content_editor_confirm);
        countText = (TextView)findViewById(R.id.content_editor_text_count);
        editText = (EditText)findViewById(R.id.content_editor_edittext);

        // The listeners are field initializers, so they already exist when onCreate attaches them.
        editText.addTextChangedListener(textWatcher);
        editText.setOnEditorActionListener(editorActionListener);

        // Extend touch area
        findViewById(android.R.id.content).post(TouchAreaUtil.expandTouchArea(cancelButton, 0));

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Runs after the listeners are attached, so setText also fires the watcher; loadIntentData
        // then refreshes the count itself as well.
        loadIntentData();
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            updateCount();
            // Returning false leaves the editor action to its default handling.
            return false;
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {};

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {};

        @Override
        public void afterTextChanged(Editable s) {
            updateCount();
        }
    };

    private void loadIntentData() {
        Intent in = getIntent();
        // The id becomes -1 when the caller passes none.
        dataId = in.getIntExtra("data_id", -1);
        String text = in.getStringExtra("default_content");
        editText.setText(text);
        // The cursor moves to the end of non-empty text; a null or empty default leaves the field
        // blank.
        if (!TextUtils.isEmpty(text)) {
            editText.setSelection(text.length());
        }

        updateCount();
    }

    final void updateCount() {
        int count = editText.getText().length();
        // The count is the number of characters, inserted into the zi_format string.
        countText.setText(String.format(getString(R.string.zi_format), count));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_editor_cancel:
                finish();
                break;
            case R.id.content_editor_confirm:
                Intent intent = new Intent();
                // The id is returned unchanged alongside the edited text.
                intent.putExtra("data_id", dataId);
                intent.putExtra("result_content", editText.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
