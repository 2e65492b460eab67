/*
 * Runs the phone case designer: it sizes a preview from the container's height, loads collage
 * templates with their slot rectangles, fills the slots with chosen photos, and lets the user add
 * stickers and text before the design is sent to the cart. onCreate wires the views and registers
 * a global layout listener on the container; loadIntentData restores the design from ProductCache
 * or the intent, and layoutViews, which needs the laid-out container height, sizes the views and
 * starts the case image load and a LoadTask. loadTemplates builds the template list into
 * loadedTemplates, and onTemplatesLoaded installs it, selects a template, restores stickers and
 * photos, and sets previewReady. Results from the gallery, crop, style and text screens come back
 * through onActivityResult by request code. saveCase gathers everything into customCase for
 * AddToCartTask.
 */
package com.lorsatro.diy.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.MateriPriceData;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.ActionDialog2;
import cn.cylaria.shop.widget.MaterialPriceDialog;

import com.lorsatro.diy.BaseActivity2;
import com.lorsatro.diy.CartActivity;
import com.lorsatro.diy.R;
import com.lorsatro.diy.bitmap.CacheObserver;
import com.lorsatro.diy.bitmap.PageBitmapCache;
import com.lorsatro.diy.common.util.ScreenUtils;
import com.lorsatro.diy.data.PrefsStore;
import com.lorsatro.diy.design.CaseStyle;
import com.lorsatro.diy.design.CaseStyleSet;
import com.lorsatro.diy.gallery.GalleryActivity;
import com.lorsatro.diy.json.JsonUtils;
import com.lorsatro.diy.model.CustomCase;
import com.lorsatro.diy.order.AddToCartTask;
import com.lorsatro.diy.cache.ProductCache;
import com.lorsatro.diy.sticker.OnStickerEditListener;
import com.lorsatro.diy.sticker.StickerEntry;
import com.lorsatro.diy.sticker.StickerInfo;
import com.lorsatro.diy.sticker.StickerFragment;
import com.lorsatro.diy.sticker.StickerManager;
import com.lorsatro.diy.sticker.StickerView;
import com.lorsatro.diy.sticker.TextActivity;
import com.lorsatro.diy.ui.hlistview.HAdapterView;
import com.lorsatro.diy.ui.hlistview.HListItemListener;
import com.lorsatro.diy.ui.hlistview.HListView;
import com.lorsatro.diy.util.DisplayUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomizedCase extends BaseActivity2 implements View.OnClickListener, ApiCallback, OnStickerEditListener, HListItemListener {
	private final String logTag = getClass().getSimpleName();

	/**
	 * Sent as the id of the material list request and placed in both kinds of share link.
	 */
	private String mid;
	/**
	 * 类型,2是正常的手机壳
	 */
	private String caseType;

	/**
	 * Set by onTemplatesLoaded once a template is selected; until then onClick ignores every
	 * button.
	 */
	private boolean previewReady;

	private StickerFragment stickerPicker;

	/**
	 * The case image is square in these design units, so its width equals the container height;
	 * previewHeightRatio is measured against the 600 height.
	 */
	private static final float P5_DESIGN_WIDTH = 600, P5_DESIGN_HEIGHT = 600;
	/**
	 * Height of the case in design units, relative to P5_DESIGN_HEIGHT
	 */
	float previewHeightRatio = 714;

	/**
	 * some state of the designer
	 */
	CustomCase customCase;
	/**
	 * Case image URL given to the new CustomCase when loadIntentData runs with a non-zero
	 * photoIndex.
	 */
	String effectPath;
	/**
	 * The width of the output image, in px
	 */
	int outputWidth;
	/**
	 * The height of the output image, in px
	 */
	int outputHeight;
	/**
	 * the width of the preview, in px.
	 */
	private int layoutWidth;
	/**
	 * the height of the preview, in px.
	 */
	private int layoutHeight;
	/**
	 * Image of the case, scaled to the container height
	 */
	ImageView caseImage;

	/**
	 * Key for reading this model's styles, frames, outlines and slot positions from templateStore.
	 */
	private String modelId;
	String displayName;
	/**
	 * Compared with "Apple_iPhone5" in loadTemplates to pick a random starting style.
	 */
	private String serverName;

	/**
	 * 包含预览页所有控件的view
	 */
	View previewContainer;
	/**
	 * 手机壳颜色框的预览图
	 */
	CasePreview casePreview;

	/**
	 * Guide overlays, shown only when the guide flag is set
	 */
	View borderOverlay;
	View borderOverlayAlt; // alternative border overlay
	/** the resource id of the border overlay */
	private int borderRes;
	private int borderResAlt; // alternative border overlay

	private ImageView shareButton;
	private ImageView cartButton;
	private String shareUrl;
	private String h5Url;

	/**
	 * Loads template resources, like preview outlines.
	 */
	AssetLoader templateStore;
	/**
	 * Photo bitmap cache; photoListener is added as its observer before loads and removed in
	 * onDestroy.
	 */
	private PageBitmapCache photoLoader;
	/**
	 * Holds the current template, background outline and slot photos with their crops and
	 * rotations, and renders the composed bitmap handed to casePreview.
	 */
	CollageComposer renderManager;

	CaseStyleSet styleDialog;
	private AddToCartTask saveTask;

	/** 模板列表 */
	private HListView templateList;

	ActionDialog2 categoryDialog = null;

	/**
	 * Photo URIs in use; it stays null until ensureSelectedUris runs or a gallery result replaces
	 * it.
	 */
	private List<String> selectedUris;

	private ThumbnailAdapter templateAdapter = null;
	/**
	 * Filled by loadTemplates and installed as templates by onTemplatesLoaded, after which both
	 * fields refer to the same list.
	 */
	private List<CollageTemplate> loadedTemplates = new ArrayList<>();

	private CacheObserver photoListener = new PhotoRefreshCallback(this);
	private SlotChosenListener rectClickHandler = new SlotClickListener(this);
	TextView categoryName;

	List<CollageTemplate> templates;
	/**
	 * Slot that results for request codes 3 and 4 write their photo into.
	 */
	int pendingPhotoIndex = -1;

	private ViewTreeObserver treeObserver;
	String mateName;

	Handler uiHandler = new Handler(new MessageHandler(this));
	/**
	 * -1 means no template, so the first selectTemplate call always goes through.
	 */
	private int selectedTemplate = -1;
	/**
	 * Zero on first load; any other value makes loadIntentData start a new design for a material
	 * change and makes onTemplatesLoaded restore the template and photos.
	 */
	int photoIndex = 0;
	private List<MateriPriceData> categories = new ArrayList<>();
	int categoryIndex = 0;
	String pid;
	String classifyId;
	private String groupName;
	/**
	 * Last template applied; 0 makes onTemplatesLoaded use the saved index from customCase, so
	 * template 0 and no choice look the same.
	 */
	private int lastTemplate = 0;
	/**
	 * Template position from the saved design or the latest list click, used to reselect after a
	 * material change.
	 */
	private int tempIndex = 0;

	void refreshPreview(CaseStyle style) {
		casePreview.invalidate();
	}

	/**
	 * The observer is registered before the keys are set, so it is attached when the cache reports
	 * the loaded bitmaps.
	 */
	private void loadPhotos(List<String> uris) {
		showLoading(getString(R.string.loading_images));
		photoLoader.addObserver(photoListener);
		photoLoader.setKeys(uris);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diy_step1);
		AppPreferences.getInstanceFromApp().addActivity(CustomizedCase.this);
		// May be replaced later by the type stored in a cached design.
		caseType = getIntent().getStringExtra("type");
		// Runs before the content views are looked up; the guide overlays are added to the content
		// view above the layout.
		setupBorderOverlays();

		findViewById(R.id.button_back).setOnClickListener(this);
		findViewById(R.id.button_done).setOnClickListener(this);
		findViewById(R.id.diy_photostitch).setOnClickListener(this);
		findViewById(R.id.diy_reorder).setOnClickListener(this);
		findViewById(R.id.diy_sticker).setOnClickListener(this);
		findViewById(R.id.diy_text).setOnClickListener(this);

		templateList = (HListView) findViewById(R.id.diy_templates);
		casePreview = (CasePreview) findViewById(R.id.case_preview);
		caseImage = (ImageView) findViewById(R.id.case_image);
		shareButton = (ImageView) findViewById(R.id.button_share);
		cartButton = (ImageView) findViewById(R.id.button_cart);
		categoryName = (TextView) findViewById(R.id.button_category);

		shareButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);

		Intent intent = getIntent();
		displayName = intent.getStringExtra("model_name");
		templates = new ArrayList<CollageTemplate>();

		templateAdapter = new ThumbnailAdapter(this);

		templateList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		templateList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		templateList.setAdapter(templateAdapter);
		templateList.setOnItemClickListener(this);
		casePreview.setOnRectClickListener(rectClickHandler);
		// Reads template names, frames, outlines and slot positions for the current model.
		templateStore = AssetLoader.create(this);

		photoLoader = new PageBitmapCache(ScreenUtils.dpToPx(200));
		renderManager = new CollageComposer();
		renderManager.setImageLoader(photoLoader);
		previewContainer = findViewById(R.id.case_container);
		// layoutViews needs the container's height, which is zero before the first layout pass, so
		// that work waits for a global layout callback.
		treeObserver = previewContainer.getViewTreeObserver();
		if (treeObserver.isAlive()) {
			treeObserver.addOnGlobalLayoutListener(new LayoutListener(this));
		}
	}

	/**
	 * Loads the case state from the cache or the intent, then lays out the
	 * views.
	 */
	final void loadIntentData() {
		// Stays disabled until onTemplatesLoaded re-enables it, so no template can be picked while
		// the list is being rebuilt.
		templateList.setEnabled(false);
		if (photoIndex != 0) {
			showLoading("正在更新材质,请稍等~");
		}

		// A design stored under "PhoneShell" is restored field by field; null means a fresh start
		// from the intent extras.
		customCase = (CustomCase) ProductCache.getCache(this).take("PhoneShell");
		if (photoIndex == 0) {
			if (customCase == null) {
				outputWidth = getIntent().getIntExtra("output_width", 0);
				outputHeight = getIntent().getIntExtra("output_height", 0);
				customCase = new CustomCase(outputWidth, outputHeight);
				modelId = getIntent().getStringExtra("model_id");
				displayName = getIntent().getStringExtra("model_name");
				serverName = getIntent().getStringExtra("server_name");
				groupName = getIntent().getStringExtra("group_name");
				pid = getIntent().getStringExtra("pid");
				mid = getIntent().getStringExtra("mid");
				classifyId = getIntent().getStringExtra("classify_id");
				// The "height" extra is the case height in design units, compared with
				// P5_DESIGN_HEIGHT in layoutViews.
				previewHeightRatio = getIntent().getIntExtra("height", 0);
				customCase.setUrl(getIntent().getStringExtra("effect_path"));
				customCase.setHeight(previewHeightRatio);
			} else {
				outputWidth = customCase.getOutputWidth();
				outputHeight = customCase.getOutputHeight();
				modelId = customCase.getModelId();
				displayName = customCase.getDisplayName();
				serverName = customCase.getServerName();
				groupName = customCase.getmGroupName();
				previewHeightRatio = customCase.getHeight();
				mid = customCase.getmMid();
				pid = customCase.getPid();
				classifyId = customCase.getmClassfyid();
				mateName = customCase.getMateName();
				caseType = customCase.getType();
				tempIndex = customCase.getTempIndex();
			}
			// Only type "2" requests the material list; every other type hides the cart and
			// material buttons.
			if (caseType.equals("2")) {
				ServerApi.getInstance((Context) this).loadMaterialList(this, mid, "CUSTOMIZEDCASE");
			} else {
				cartButton.setVisibility(View.INVISIBLE);
				categoryName.setVisibility(View.INVISIBLE);
			}

		} else {
			// Material change: clearing selectedTemplate lets selectTemplate run again, and the
			// new design keeps the current output size, case image and height.
			selectedTemplate = -1;
			customCase = new CustomCase(outputWidth, outputHeight);
			customCase.setUrl(effectPath);
			customCase.setHeight(previewHeightRatio);

		}

		layoutViews();

	}

	/**
	 * Sizes the case image and the {@link CasePreview} to the height of the
	 * container, then starts loading the case image and the templates.
	 */
	private void layoutViews() {
		AppFlags.caseOutputWidth = outputWidth;
		int parentHeight = previewContainer.getHeight();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) caseImage.getLayoutParams();
		// The case image is square, e.g. a container 1200 px high gives a 1200x1200 image.
		params.width = Math.round((float) parentHeight * P5_DESIGN_WIDTH / P5_DESIGN_HEIGHT);
		params.height = parentHeight;
		caseImage.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) casePreview.getLayoutParams();
		// Example: container height 1200 and ratio 714 give 1200 * 714 / 600 = 1428 px.
		layoutHeight = Math.round((float) parentHeight * previewHeightRatio / P5_DESIGN_HEIGHT);
		// the layout height of the content, in logical pixel
		params.height = layoutHeight;
		// the width keeps the aspect ratio of the output image
		layoutWidth = Math.round((float) params.height * outputWidth / outputHeight);
		// E.g. 1428 px high with a 900x1800 output gives 1428 * 900 / 1800 = 714 px wide.
		params.width = layoutWidth;
		casePreview.setLayoutParams(params);

		// The composer works at the preview's pixel size, the same size the slot rectangles are
		// scaled to in loadTemplates.
		renderManager.setSize(layoutWidth, layoutHeight);

		// The case image and the templates load in parallel, each finishing through its own
		// callback object.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(customCase.getUrl(), new ImageLoadListener(this));
		new LoadTask(this).execute();
	}

	final void loadTemplates() {
		StickerManager.getInstance().reload();
		// Style ids come from the "styles" array of the model's style JSON.
		String modelInfo = templateStore.readModelStyle(modelId);
		JSONObject object = JsonUtils.parseJson(modelInfo);
		List<String> styleIds = JsonUtils.getStringList(object, "styles");

		styleDialog = new CaseStyleSet(styleIds, this);
		// A saved style wins over any default.
		if (customCase.getStyleId() != null) {
			styleDialog.selectStyle(customCase.getStyleId()); // restore saved
																// style
		} else {
			try {
				// With no saved style, the Apple_iPhone5 model gets a random style; nextInt(5) + 2
				// gives an index from 2 to 6. Any exception, such as a null serverName or fewer
				// than 7 styles, is swallowed and no style is preselected.
				if (serverName.equals("Apple_iPhone5")) {

					long seed = System.currentTimeMillis();
					Random random = new Random(seed);
					int id = random.nextInt(5) + 2;
					styleDialog.selectStyle(styleIds.get(id));
				}
			} catch (Exception e) {
			}

		}
		// Each template's slot rectangles are scaled to the preview size from its preview-position
		// data for this model.
		String templateNames[] = templateStore.listTemplates();
		// After a first load templates and loadedTemplates are the same list, so this also empties
		// loadedTemplates before it is refilled.
		templates.clear();
		if (templateNames != null) {
			for (String templateName : templateNames) {
				CollageTemplate template = new CollageTemplate(templateName);
				template.loadRects(layoutWidth, layoutHeight, templateStore.readPreviewPosition(templateName, modelId));
				loadedTemplates.add(template);
			}
		}

	}

	final void onTemplatesLoaded() {
		templates = loadedTemplates;
		templateList.requestLayout();
		templateAdapter.notifyDataSetChanged();
		// Template index saved in the restored design, 0 for a new one.
		int index = customCase.getTempIndex();
		if (lastTemplate == 0) {
			templateList.setItemChecked(index, true);
			selectTemplate(index);
		} else {
			templateList.setItemChecked(lastTemplate, true);
			selectTemplate(lastTemplate);
		}

		casePreview.invalidate();
		previewReady = true;
		refreshPreview(styleDialog.getSelectedStyle());

		List<StickerInfo> stickers = customCase.getStickerInfos();
		if (stickers != null) {
			// Stickers from a restored design are recreated inside the preview.
			casePreview.addStickers(stickers, this);
		}

		String tempUris[] = customCase.getTempUris();
		if (tempUris != null) {
			// The composer gets the full saved array, including paths whose files are gone.
			renderManager.setPaths(tempUris);
			ensureSelectedUris();
			selectedUris.clear();
			for (int i = 0; i < tempUris.length; i++) {
				if (!TextUtils.isEmpty(tempUris[i])) {
					Uri uri = Uri.parse(tempUris[i]);
					File file = new File(tempUris[i].replaceFirst("file://", ""));
					if (file != null && file.exists()) {
						selectedUris.add(tempUris[i]);
					}
				}
			}
			// When no saved file remains a toast is shown and no photos are loaded.
			if (selectedUris.size() > 0) {
				loadPhotos(selectedUris);
				if (customCase.getRenderItems() != null) {
					for (int i = 0; i < customCase.getRenderItems().length; i++) {
						// Restores each slot's photo path, crop and rotation from the saved render
						// items.
						renderManager.setSlot(i, customCase.getRenderItems()[i].getPath(), customCase.getRenderItems()[i].getCrop(), customCase.getRenderItems()[i].getRotation());
						photoLoader.addObserver(photoListener);
					}
				}
			} else {
				ToastUtil.showToast(this, R.string.file_not_exist);
			}
		}
		// after a material change, restore the template and the photos
		if (photoIndex != 0) {
			// Returns at once when tempIndex is the template already selected above.
			selectTemplate(tempIndex);
			renderManager.fillCyclic(selectedUris);
			casePreview.setPhoto(renderManager.render());
			casePreview.invalidate();
			hideLoading();
		}
		templateList.setEnabled(true);
	}

	/**
	 * Choosing the template already selected does nothing, so the frame and outline are reloaded
	 * only on a change.
	 */
	private void selectTemplate(int position) {
		if (selectedTemplate == position) {
			return;
		}
		selectedTemplate = position;

		lastTemplate = selectedTemplate;

		CollageTemplate template = templates.get(selectedTemplate);
		String name = template.getName();

		// The frame and the slot rectangles go to the preview for drawing and hit testing; the
		// outline and the template go to the composer.
		Bitmap bitmap = templateStore.loadFrame(name, modelId);
		casePreview.setPlaceholder(bitmap, template);

		bitmap = templateStore.loadPreviewOutline(name, modelId);
		renderManager.setBackground(bitmap);
		renderManager.setTemplate(template);
	}

	/**
	 * Copies the designer's state into customCase; the fields written here are the ones
	 * loadIntentData reads back from a cached design.
	 */
	final void collectCaseState() {
		customCase.setModelId(modelId, displayName, serverName);
		customCase.setStyleId(styleDialog.getSelectedStyle().getId());
		customCase.setTempIndex(selectedTemplate);
		String paths[] = renderManager.getPaths();
		customCase.setTempUris(paths);
		Log.d(logTag, "dbg_  pid==" + pid);
		customCase.setPid(pid);
		customCase.setmMid(mid);
		customCase.setRenderItems(renderManager.getSlots());
		customCase.setMateName(mateName);
		customCase.setType(caseType);
		customCase.setmGroupName(groupName);
		customCase.setmClassfyid(classifyId);
	}

	private void ensureSelectedUris() {
		if (selectedUris == null) {
			selectedUris = new ArrayList<String>();
		}
	}

	private void saveCase() {
		collectCaseState();
		// A template is always selected here: Done only acts after previewReady, which is set once
		// onTemplatesLoaded has selected one.
		String templateName = templates.get(selectedTemplate).getName();

		// Captures the whole preview container, case image, photos and stickers included, as it
		// appears on screen.
		previewContainer.setDrawingCacheEnabled(true);
		Bitmap drawingCache = previewContainer.getDrawingCache();
		Bitmap desaturated = Bitmap.createBitmap(drawingCache);

		Bitmap outline = templateStore.loadOutputOutline(templateName, modelId);
		customCase.setBitmap(desaturated, outline);

		// A second, nameless template is loaded at output size from the output position data, so
		// the saved rectangles are in output pixels, not preview pixels.
		CollageTemplate template = new CollageTemplate(null);
		template.loadRects(outputWidth, outputHeight, templateStore.readPosition(templateName, modelId));
		customCase.setRenderItems(renderManager.getSlots());
		customCase.setRects(template.getRectList());
		customCase.setTempId(templateName);
		customCase.setStyleId(styleDialog.getSelectedStyle().getId());
		customCase.setStickerInfos(casePreview.getStickers());
		customCase.setContent(getString(R.string.diy_shell_des)); // shell
																	// description.

		if (saveTask != null && saveTask.getStatus() != AsyncTask.Status.FINISHED) {
			saveTask.cancel(true);
		}
		// Starts a fresh save after asking any unfinished earlier one to cancel.
		saveTask = new AddToCartTask(this, customCase, new CartCallback(this));
		saveTask.execute();
	}

	/**
	 * Only a response with data replaces categories and picks the default material; the response
	 * is cast to DataArrayResponse.
	 */
	@Override
	public void onSuccess(ApiRequest req, ApiResponse rsp) {
		super.onSuccess(req, rsp);
		DataArrayResponse response = (DataArrayResponse) rsp;
		if (response != null && response.getData() != null) {
			categories = response.getData();
			selectDefaultCategory();
		}
	}

	private void showCategoryDialog() {
		MaterialPriceDialog materialDialog = new MaterialPriceDialog(CustomizedCase.this, R.style.Dialog_Theme, R.layout.activity_popmenu);
		materialDialog.setCanceledOnTouchOutside(true);
		materialDialog.setData(categories, categoryIndex, new TemplateApplier(this));
		materialDialog.show();
	}

	/**
	 * With a pid from the intent or cache, selects the material whose pid matches, the last match
	 * winning; an unmatched pid leaves categoryIndex and the label unchanged. Without a pid, the
	 * first material becomes the default.
	 */
	private void selectDefaultCategory() {
		if (!TextUtils.isEmpty(pid)) {
			for (int i = 0; i < categories.size(); i++) {
				if (categories.get(i).getPid().equals(pid)) {
					categoryIndex = i;
					mateName = categories.get(i).getCname();
					classifyId = categories.get(i).getClassify_id();
					categoryName.setText(mateName.trim());
					Log.d(logTag, "dbg_请求网络pid ==" + pid);
				}
			}
		} else if (!categories.isEmpty()) {
			pid = categories.get(0).getPid();
			mateName = categories.get(0).getCname();
			classifyId = categories.get(0).getClassify_id();
			categoryName.setText(mateName.trim());
		}

	}

	/**
	 * The current time tags the sticker view, and the tag is boxed as a Long on both sides, so
	 * findViewWithTag for request code 8 matches it by value.
	 */
	@Override
	public void onEdit(StickerView stickerView) {
		long tag = System.currentTimeMillis();
		stickerView.setTag(tag);
		Intent intent = new Intent(CustomizedCase.this, TextActivity.class);
		intent.putExtra("text", stickerView.getText());
		intent.putExtra("text_size", DisplayUtil.pxToSp(stickerView.getTextSize()));
		intent.putExtra("color", stickerView.getColor());
		intent.putExtra("tag", tag);
		startActivityForResult(intent, 8);
	}

	@Override
	public void onActivityResult(int request, int result, Intent data) {
		// Only RESULT_OK is handled; selectedUris is created first because codes 3 and 4 add to
		// it.
		if (result == RESULT_OK) {
			ensureSelectedUris();
			switch (request) {
			case 9:// 进入购物车
				Intent intent = new Intent(CustomizedCase.this, CartActivity.class);
				startActivity(intent);
				finish();
				break;
			case 1:
				// The gallery's list replaces selectedUris, goes to the composer for the current
				// template's slots, and is then loaded into the cache.
				selectedUris = data.getStringArrayListExtra("result_uris");
				renderManager.fillCyclic(selectedUris);
				loadPhotos(selectedUris);

				break;
			case 2:
				String styleId = data.getStringExtra("case_style");
				styleDialog.selectStyle(styleId);
				refreshPreview(styleDialog.getSelectedStyle());
				break;
			case 3:
				String photoUri = data.getData().toString();
				if (!selectedUris.contains(photoUri)) {
					selectedUris.add(photoUri);
				}
				// A single photo for the pending slot; the URI is added to selectedUris only once.
				renderManager.setPath(pendingPhotoIndex, photoUri);
				photoLoader.addObserver(photoListener);
				photoLoader.load(photoUri);
				break;
			case 4:
				String photo = data.getStringExtra("image_uri");
				float cropRect[] = data.getFloatArrayExtra("crop_rect");
				int degree = data.getIntExtra("crop_degree", 0);
				if (!selectedUris.contains(photo)) {
					selectedUris.add(photo);
				}
				// A cropped photo: the crop rectangle and rotation in degrees are stored with the
				// path in the pending slot.
				renderManager.setSlot(pendingPhotoIndex, photo, cropRect, degree);
				photoLoader.addObserver(photoListener);
				photoLoader.load(photo);
				break;
			case 7:
				// new text sticker
				String text = data.getStringExtra("text");
				int textSize = data.getIntExtra("text_size", 0);
				int textColor = data.getIntExtra("color", 0);
				// The size comes back in sp and is turned into pixels for the sticker.
				StickerEntry entry = new StickerEntry(text, DisplayUtil.spToPx(textSize), textColor);
				casePreview.addView(entry.createViewWithListener(this, this));
				break;
			case 8:
				// updating sticker
				StickerView stickerView = (StickerView) casePreview.findViewWithTag(data.getLongExtra("tag", -1L));
				// If no view carries the tag, for example because the sticker was removed, the
				// result is ignored.
				if (stickerView != null) {
					stickerView.setText(data.getStringExtra("text"));
					stickerView.setTextSize(DisplayUtil.spToPx(data.getIntExtra("text_size", 0)));
					stickerView.setColor(data.getIntExtra("color", Color.BLACK));
					stickerView.renderText();
					stickerView.invalidate();
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every button is ignored until onTemplatesLoaded has set previewReady.
		if (!previewReady) {
			return;
		}
		switch (v.getId()) {
		case R.id.button_back:
			onBackPressed();
			break;
		case R.id.button_done:
			// Saving goes ahead when the composer reports isFull or the preview holds at least one
			// child view such as a sticker; otherwise a toast matching the case type is shown.
			if (!(renderManager.isFull() || casePreview.getChildCount() > 0)) {
				if (caseType.equals("2")) {
					showToast(R.string.type_toast);
				} else {
					showToast(R.string.type_common_toast);
				}

			} else {
				saveCase();
			}
			break;
		case R.id.diy_photostitch:
			Intent intent = new Intent(this, GalleryActivity.class);
			intent.putExtra("screen_orientation", 1);
			intent.putExtra("choice_mode", 2);
			// The gallery may pick at most as many photos as the selected template has slots.
			intent.putExtra("choice_max", templates.get(selectedTemplate).getRectCount());
			intent.putExtra("right_navi_title", getString(R.string.ok));
			startActivityForResult(intent, 1);
			break;
		case R.id.diy_reorder:
			// Redistributes the current photos over the slots at random and redraws at once.
			renderManager.fillRandom(selectedUris);
			casePreview.setPhoto(renderManager.render());
			casePreview.invalidate();
			break;
		case R.id.diy_sticker:
			if (stickerPicker == null) {
				stickerPicker = new StickerFragment();
				stickerPicker.setContainer(casePreview);
			}
			stickerPicker.show(getFragmentManager(), android.R.id.content, "picker");
			break;
		case R.id.diy_text:
			intent = new Intent(CustomizedCase.this, TextActivity.class);
			startActivityForResult(intent, 7);
			break;
		case R.id.button_share:

			if (caseType.equals("2")) {
				// Type "2" links to shellinfo with model_id, any other type to power with pid;
				// both take their value from mid.
				shareUrl = cn.cylaria.app.AppConfig.BASE_URL + "g=api2&m=diy&a=shellinfo&model_id=" + mid;
			} else {
				shareUrl = cn.cylaria.app.AppConfig.BASE_URL + "g=api2&m=diy&a=power&pid=" + mid;
			}
			try {
				// The whole link is URL-encoded so it can ride as the h5url parameter of the
				// in-app URI, e.g. "&" becomes "%26".
				shareUrl = URLEncoder.encode(shareUrl, "UTF-8");
				if (caseType.equals("2")) {
					h5Url = "wgc://h5?h5url=" + shareUrl + "&title=" + getString(R.string.app_bodyforphone);

				} else {
					h5Url = "wgc://h5?h5url=" + shareUrl + "&title=" + getString(R.string.app_power);
				}

				Uri uri = Uri.parse(h5Url);

				Intent intent5 = new Intent();
				intent5.setData(uri);
				// Started only when some activity resolves the URI, so an unhandled link does
				// nothing.
				if (getPackageManager().resolveActivity(intent5, 0) != null) {
					startActivity(intent5);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
		case R.id.button_cart:
			if (categories != null) {
				// no materials yet, request them again
				if (categories.size() <= 0) {
					ServerApi.getInstance((Context) this).loadMaterialList(this, mid, "CUSTOMIZEDCASE");
					break;
				}
				showCategoryDialog();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Chooses overlay drawables by channel, and when the guide preference asks for it, adds two
	 * overlays over the content view; the alternative one is added last and so lies on top.
	 */
	private void setupBorderOverlays() {
		if (AppUtils.isChinaChannel(this)) {
			borderRes = R.drawable.diy_overlay;
			borderResAlt = R.drawable.diy_overlay_alt;
		} else {
			borderRes = R.drawable.diy_nowgc_left;
			borderResAlt = R.drawable.diy_nowgc_top;
		}

		if (PrefsStore.getCustomizeCaseGuide() == AppFlags.SHOW_GUIDE) {
			// Inflated against the content view for its layout params but not attached, since
			// addView attaches it on the next line.
			borderOverlay = (View) LayoutInflater.from(this).inflate(R.layout.overlay, (ViewGroup) findViewById(android.R.id.content), false);
			((ImageView) borderOverlay.findViewById(R.id.content)).setBackgroundResource(borderRes);
			((ViewGroup) findViewById(android.R.id.content)).addView(borderOverlay);
			borderOverlay.setOnClickListener(new OverlayRemover(this));

			borderOverlayAlt = (View) LayoutInflater.from(this).inflate(R.layout.overlay, (ViewGroup) findViewById(android.R.id.content), false);
			((ImageView) borderOverlayAlt.findViewById(R.id.content)).setBackgroundResource(borderResAlt);
			((ViewGroup) findViewById(android.R.id.content)).addView(borderOverlayAlt);
			borderOverlayAlt.setOnClickListener(new TopOverlayRemover(this));
		}
	}

	@Override
	public void onItemClick(HAdapterView<?> parent, View view, int position, long id) {
		// A click remembers the position, applies the template, refills its slots with the current
		// photos and redraws the preview.
		tempIndex = position;
		((CheckableImageFrame) view).setChecked(true);
		selectTemplate(position);
		renderManager.fillCyclic(selectedUris);
		casePreview.setPhoto(renderManager.render());
		casePreview.invalidate();

	}

	@Override
	public void onBackPressed() {
		// Back unwinds in order: the fragment back stack, then the top guide overlay, then the
		// lower one, then a confirmation dialog when the design has photos or child views, and
		// only then the activity closes.
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStack();
		} else if (borderOverlayAlt != null) {
			((ViewGroup) findViewById(android.R.id.content)).removeView(borderOverlayAlt);
			borderOverlayAlt = null;
		} else if (borderOverlay != null) {
			((ViewGroup) findViewById(android.R.id.content)).removeView(borderOverlay);
			borderOverlay = null;
		} else if (renderManager.hasPhoto() || casePreview.getChildCount() > 0) {
			// Opened only when there is work to lose; ToolbarClickListener handles the choice.
			categoryDialog = new ActionDialog2(CustomizedCase.this);
			categoryDialog.show();
			categoryDialog.setCanceledOnTouchOutside(true);
			categoryDialog.setActionListener(new ToolbarClickListener(this));

		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		// Detaches photoListener and empties the photo cache before the activity goes away.
		photoLoader.removeObserver(photoListener);
		photoLoader.clear();

		if (categoryDialog != null) {
			categoryDialog.dismiss();
		}
		super.onDestroy();
	}

}
