/*
 * Full-screen text editor that reads a title, hint, initial text, a parameter map and a width
 * limit from intent extras, shows them, and opens the soft keyboard after a short delay. After
 * each edit the text is trimmed from the end while its measured width exceeds the limit.
 * EditTextConfirmListener handles confirming and FinishClickListener handles closing.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatro.diy.util.TouchAreaUtil;

import java.util.HashMap;
import java.util.Timer;

public class PageEditText extends AppActivity implements TextWatcher{
	private ImageView closeIcon;
	private TextView confirmView;
	private TextView titleView;
	EditText inputEdit;
	
	private String title;
	private String hint;
	private String message;
	/**
	 * A value of 0 or less turns the cap off; the limit counts widths of the letter "a", not
	 * characters.
	 */
	private int limit = -1;
	
	/**
	 * Map from the "edit_text_param" extra; it is package-private, like inputEdit, so classes in
	 * this package can read it.
	 */
	HashMap<String,Object> params;
	
	@Override
	public void parseIntent(Intent i) {
		Bundle b = i.getExtras();
		// Without extras the strings stay null and limit stays -1; TextUtils.isEmpty treats null
		// as empty in setupViews.
		if(b!=null){
			title = b.getString("edit_text_title","");
			hint = b.getString("edit_text_empty_hint","");
			message = b.getString("edit_text_msg","");
			params = (HashMap<String, Object>) b.getSerializable("edit_text_param");
			limit = b.getInt("edit_text_limit", -1);
		}
	}

	@Override
	public void loadData() {
		
	}

	@Override
	public void initViews() {
		setContentView(R.layout.edit_text_activity);
		closeIcon = (ImageView) findViewById(R.id.img_btn_close);
		findViewById(android.R.id.content).post(TouchAreaUtil.expandTouchArea(closeIcon, 0));
		confirmView = (TextView) findViewById(R.id.btn_confirm);
		titleView = (TextView) findViewById(R.id.edit_text_title);
		inputEdit = (EditText) findViewById(R.id.edit_text_input);
		inputEdit.addTextChangedListener(this);
	}

	@Override
	public void setupViews() {
		closeIcon.setOnClickListener(new FinishClickListener(this));
		confirmView.setOnClickListener(new EditTextConfirmListener(this));
		if(!TextUtils.isEmpty(title))
			titleView.setText(title);
		// The initial text takes priority, and the hint is set only when there is no message.
		if(TextUtils.isEmpty(message)){
			if(!TextUtils.isEmpty(hint))
				inputEdit.setHint(hint);
		}else{
			inputEdit.setText(message);
		}
		
		// ShowInputMethodTask runs on a Timer thread 500 ms later.
		Timer timer = new Timer();
		timer.schedule(new ShowInputMethodTask(this), 500);
	}

	@Override
	public void onPageResume() {
		
	}

	@Override
	public void onPagePause() {
		
	}

	@Override
	public void onPageDestroy() {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(limit > 0){
			// Drop trailing characters until the text is no wider than limit times the width of "a"
			boolean isLimit = false;
			while(!isLimit){
				// Widths are measured with a fresh paint at size 20, not the EditText's own paint.
				// For example, if "a" measures 10 px and limit is 12, each pass removes the last
				// character until the text is no wider than 120 px.
				TextPaint paint = new TextPaint();
				paint.setTextSize(20);
				Rect bounds = new Rect();
				paint.getTextBounds("a", 0, 1, bounds);
				int singleWidth = bounds.width();
				paint.getTextBounds(s.toString(), 0, s.length(), bounds);
				if(bounds.width() > limit * singleWidth){
					// Changing s here fires the watcher callbacks again, and those calls end at
					// once because the text now fits.
					s.delete(s.length() - 1 , s.length());
				}else{
					isLimit = true;
				}
			}
		}
	}

}
