/*
 * Edits a text sticker: the user types text, picks a size on a seek bar and a color in
 * ColorPickerView, and sees a rendered preview, while "go" returns text, size, color and tag as
 * the activity result. The size is 10 plus the seek bar progress, both when seeded from the intent
 * and when returned. The incoming tag, -1 if absent, is echoed back unchanged.
 */
package com.lorsatro.diy.sticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorsatro.diy.BaseActivity2;
import com.lorsatro.diy.R;
import com.lorsatro.diy.util.DisplayUtil;

public class TextActivity extends BaseActivity2 implements TextWatcher,
		View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener {
	
	private EditText textInput;
	private TextView previewView;
	private Bitmap previewBitmap;
	private SeekBar sizeSeekBar;
	private ColorPickerView colorPicker;
	
	private long tag;
	
	/**
	 * Only seeds the picker in onCreate; the preview and the result both read the color back from
	 * the picker.
	 */
	private int color = Color.BLACK;
	
	private void updatePreview() {
		String text = textInput.getText().toString();
		if (text == null) {
			return;
		}
		// draw to bitmap
		previewBitmap = Bitmap.createBitmap(DisplayUtil.dpToPx(100), DisplayUtil.dpToPx(100), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(previewBitmap);
		canvas.drawColor(Color.WHITE);
		TextPaint paint = new TextPaint();
		paint.setTextSize(DisplayUtil.spToPx(10 + sizeSeekBar.getProgress()));
		
		paint.setAntiAlias(true);
		paint.setColor(colorPicker.getColor());
		
		// Wraps the text to the bitmap width, centering each line, with normal line spacing.
		StaticLayout layout = new StaticLayout(text, paint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 0, true);
		
		// Centers the text block vertically: a 300 px bitmap holding 80 px of text shifts it down
		// 110 px.
		canvas.translate(0, (canvas.getHeight() - layout.getHeight()) >> 1);
		layout.draw(canvas);
		BitmapDrawable drawable = new BitmapDrawable(getResources(), previewBitmap);
		previewView.setBackgroundDrawable(drawable);
	}
	
	
	@Override
	public void onColorChanged(int color) {
		updatePreview();
	}
	

	@Override
	public void afterTextChanged(Editable s) {
		updatePreview();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_to_home:
			finish();
			break;
			
		case R.id.go:
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The returned text_size uses the same 10-plus-progress units the caller passed in.
			bundle.putString("text", textInput.getText().toString());
			bundle.putInt("text_size", 10 + sizeSeekBar.getProgress());
			bundle.putInt("color", colorPicker.getColor());
			bundle.putLong("tag", tag);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			
			break;
			
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_text);
		
		findViewById(R.id.back_to_home).setOnClickListener(this);
		findViewById(R.id.go).setOnClickListener(this);
		
		textInput = (EditText)findViewById(R.id.text_to_go);
		previewView = (TextView)findViewById(R.id.sticker_preview);
		sizeSeekBar = (SeekBar)findViewById(R.id.text_size);
		colorPicker = (ColorPickerView)findViewById(R.id.color_picker);
		colorPicker.setOnColorChangeListener(this);
		// Listeners are attached before the intent values are applied, so setting the text and the
		// progress each re-render the preview.
		textInput.addTextChangedListener(this);
		sizeSeekBar.setOnSeekBarChangeListener(this);

		color = getIntent().getIntExtra("color", Color.BLACK);
		textInput.setText(getIntent().getStringExtra("text"));
		// The default size of 30 maps to progress 20, since the seek bar holds the size as an
		// offset from 10.
		sizeSeekBar.setProgress(getIntent().getIntExtra("text_size", 30) - 10);
		colorPicker.setColor(color);
		tag = getIntent().getLongExtra("tag", -1);
		
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		updatePreview();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
