/*
 * Holds a flat table of named int constants that other code reads by name, as in R$id.webview;
 * there is no logic and no instance state. Every field is public static final with a literal
 * initializer, so each is a compile-time constant that the Java compiler copies into any class
 * that reads it. Changing a value here therefore reaches callers only once they are recompiled
 * too. The fields are listed by name, while their values follow a different order, so names that
 * are close in value often sit far apart in the listing. No call order applies: reading a constant
 * needs no setup and no object.
 */
package cn.cylaria.app;

/**
 * Declared final, so no subclass can add fields that hide these under the same name. Every member
 * is static, so code reads a value through the class name alone; for example, R$id.webview yields
 * 2131230721. Each field is a compile-time constant, so any of them can serve as a case label in a
 * switch statement, as long as no two labels in one switch share a value.
 */
public final class R$id {
	/**
	 * Public and empty. An instance would hold nothing, because every field is static, so no
	 * object is ever needed to read a value and creating one leaves no state behind.
	 */
	public R$id() {
	}

	/**
	 * The listing runs in character-code order, where uppercase letters come before the underscore
	 * and lowercase letters come after it; that is why capitalised names open the list.
	 * CropOverlayView (2131231024) precedes ImageView_image (2131231023) by name even though its
	 * value is one higher. A new field belongs at its name's place in the listing, not at its
	 * value's place.
	 */
	public static final int CropOverlayView = 2131231024;
	public static final int ImageView_image = 2131231023;
	/**
	 * Rl_low_version's value, 2131231128, falls between ptrsv (2131231127) and lay_diy_native
	 * (2131231129), and those three lines are hundreds of lines apart. To find a constant's
	 * neighbours by value you must search the values, not read down the listing.
	 */
	public static final int Rl_low_version = 2131231128;
	/**
	 * The activity_case_info names take 2131230783, 2131230784 and 2131230786. The gap at
	 * 2131230785 belongs to p_model_title, further down, so even names that share a prefix do not
	 * always fill an unbroken run of values.
	 */
	public static final int activity_case_info_container = 2131230783;
	public static final int activity_case_info_left = 2131230784;
	public static final int activity_case_info_list = 2131230786;
	/**
	 * By name the order is left, list, right, but by value it is left 2131230787, right
	 * 2131230788, list 2131230789. Code must never assume that alphabetical order and numeric
	 * order agree.
	 */
	public static final int activity_case_style_chooser_left = 2131230787;
	public static final int activity_case_style_chooser_list = 2131230789;
	public static final int activity_case_style_chooser_right = 2131230788;
	/**
	 * The four followlist names fill 2131230801 to 2131230804 in the order navi, left, right,
	 * list. That numeric order differs from the order in which they are listed here.
	 */
	public static final int activity_followlist_left = 2131230802;
	public static final int activity_followlist_list = 2131230804;
	public static final int activity_followlist_navi = 2131230801;
	public static final int activity_followlist_right = 2131230803;
	public static final int activity_paying_list = 2131230849;
	/**
	 * The sticker_info group runs back 2131230908, title 909, loading 910, thumb 911, btn 912.
	 * That is five consecutive values, given here by their last three digits.
	 */
	public static final int activity_sticker_info_back = 2131230908;
	public static final int activity_sticker_info_btn = 2131230912;
	public static final int activity_sticker_info_loading = 2131230910;
	public static final int activity_sticker_info_thumb = 2131230911;
	public static final int activity_sticker_info_title = 2131230909;
	/**
	 * The activity_text group spans 2131230913 to 2131230919 in the order left, right, input,
	 * preview, size, colorpicker. The value 2131230917 inside that range belongs to textView2,
	 * which is listed far below.
	 */
	public static final int activity_text_colorpicker = 2131230919;
	public static final int activity_text_input = 2131230915;
	public static final int activity_text_left = 2131230913;
	public static final int activity_text_preview = 2131230916;
	public static final int activity_text_right = 2131230914;
	public static final int activity_text_size = 2131230918;
	/**
	 * ad_iv (2131230943) and ad_info_btn (2131230944) sit between fr_loading (942) and next_btn
	 * (945). Values here are shown by their last three digits.
	 */
	public static final int ad_info_btn = 2131230944;
	public static final int ad_iv = 2131230943;
	/**
	 * The 23 address_ names fill every value from 2131230948 (address_navi) to 2131230970
	 * (address_delete) with no gap: 970 − 948 + 1 = 23. A new constant inserted into that range
	 * would have to take a value some other name already holds.
	 */
	public static final int address_add = 2131230951;
	public static final int address_city = 2131230965;
	public static final int address_city_input = 2131230966;
	public static final int address_delete = 2131230970;
	public static final int address_detail = 2131230967;
	public static final int address_detail_arrow = 2131230969;
	public static final int address_detail_input = 2131230968;
	public static final int address_edit_address = 2131230960;
	public static final int address_edit_city = 2131230959;
	public static final int address_edit_left = 2131230953;
	public static final int address_edit_recipient = 2131230956;
	public static final int address_edit_right = 2131230955;
	public static final int address_edit_tel = 2131230957;
	public static final int address_edit_title = 2131230954;
	public static final int address_left = 2131230949;
	public static final int address_list = 2131230952;
	public static final int address_navi = 2131230948;
	public static final int address_recipient = 2131230961;
	public static final int address_recipient_input = 2131230962;
	public static final int address_right = 2131230950;
	public static final int address_selector = 2131230958;
	public static final int address_tel = 2131230963;
	public static final int address_tel_input = 2131230964;
	public static final int all_choose = 2131230832;
	/**
	 * gridview, webview, scrollview, stgv and the short names such as fill, stroke, alwaysScroll,
	 * left, right, none, bottom and top together fill 2131230720 to 2131230745. These are 26
	 * consecutive values, the lowest block in the listing. Short names like left and top are
	 * fields of this class only, so they do not clash with left_btn or top_view.
	 */
	public static final int alwaysScroll = 2131230726;
	public static final int appname = 2131231748;
	/**
	 * The auth names run back 2131230762, title 763, progress 764, webview 765. The case_ block
	 * continues directly from 2131230766.
	 */
	public static final int auth_back = 2131230762;
	public static final int auth_progress = 2131230764;
	public static final int auth_title = 2131230763;
	public static final int auth_webview = 2131230765;
	public static final int both = 2131230733;
	public static final int bottom = 2131230744;
	public static final int bottomRg = 2131230821;
	public static final int bottomRl = 2131230820;
	public static final int bottom_layout = 2131230798;
	public static final int bottom_title = 2131230876;
	/**
	 * The four camel-case btn names hold 2131231203 to 2131231206 in the order btnBack,
	 * btnForword, btnRefresh, btnColse. Spellings such as btnColse and btnForword are the real
	 * field names, and callers must use them exactly as written.
	 */
	public static final int btnBack = 2131231203;
	public static final int btnColse = 2131231206;
	public static final int btnForword = 2131231204;
	public static final int btnRefresh = 2131231205;
	public static final int btn_check_more = 2131231013;
	public static final int btn_commit = 2131231394;
	public static final int btn_del = 2131230833;
	public static final int btn_exchange = 2131231050;
	public static final int btn_exit = 2131231051;
	/**
	 * btn_one to btn_five take 2131231618 to 2131231622 in counting order. The sequence is 1618 +
	 * (n − 1), so btn_four is 1618 + 3 = 1621. The btn_share names then continue the run up to
	 * 2131231632.
	 */
	public static final int btn_five = 2131231622;
	public static final int btn_four = 2131231621;
	public static final int btn_goshoping = 2131230986;
	public static final int btn_left = 2131231031;
	public static final int btn_logon = 2131231387;
	/**
	 * The login-related names fill 2131231378 (lay_logon_top) to 2131231394 (btn_commit) without a
	 * gap. The three btn_logon_ variants sit at 1390 for wechat, 1391 for weibo and 1392 for qq,
	 * which is not their alphabetical order.
	 */
	public static final int btn_logon_qq = 2131231392;
	public static final int btn_logon_wechat = 2131231390;
	public static final int btn_logon_weibo = 2131231391;
	public static final int btn_me_logon = 2131231409;
	public static final int btn_me_score = 2131231416;
	public static final int btn_one = 2131231618;
	public static final int btn_prize = 2131230886;
	public static final int btn_register = 2131231386;
	public static final int btn_right = 2131231032;
	public static final int btn_score_sign_sign = 2131231590;
	public static final int btn_send = 2131230799;
	public static final int btn_share = 2131231686;
	public static final int btn_share_email = 2131231623;
	/**
	 * btn_share_facebook (2131231631) and btn_share_instagram (2131231632) close the run that
	 * tv_share_type opens at 2131231617, which is sixteen consecutive values.
	 */
	public static final int btn_share_facebook = 2131231631;
	public static final int btn_share_instagram = 2131231632;
	public static final int btn_share_more = 2131231624;
	public static final int btn_share_null = 2131231625;
	public static final int btn_share_qzone = 2131231628;
	public static final int btn_share_sinaweibo = 2131231629;
	public static final int btn_share_tweibo = 2131231630;
	public static final int btn_share_wx = 2131231627;
	public static final int btn_share_wx_quan = 2131231626;
	public static final int btn_special_left = 2131231648;
	public static final int btn_special_more = 2131231675;
	public static final int btn_special_refresh = 2131231650;
	public static final int btn_special_right = 2131231649;
	public static final int btn_three = 2131231620;
	public static final int btn_tobao = 2131231155;
	public static final int btn_totop = 2131230905;
	public static final int btn_two = 2131231619;
	public static final int btn_use_coupons = 2131231101;
	public static final int btn_verify = 2131230933;
	public static final int btn_wx_get = 2131230940;
	/**
	 * The case_ names fill 2131230766 (case_navi) to 2131230782 (case_thumb_name). case_Mate_Selec
	 * and case_Mate_Selec_name, at 779 and 780, are listed first among them only because the
	 * uppercase M sorts before lowercase letters.
	 */
	public static final int case_Mate_Selec = 2131230779;
	public static final int case_Mate_Selec_name = 2131230780;
	public static final int case_back = 2131230767;
	public static final int case_buttons = 2131230771;
	public static final int case_cart = 2131230768;
	public static final int case_divider = 2131230769;
	public static final int case_frame = 2131230776;
	public static final int case_import = 2131230772;
	public static final int case_list = 2131230770;
	public static final int case_mask = 2131230778;
	public static final int case_navi = 2131230766;
	public static final int case_preview = 2131230777;
	public static final int case_shuffle = 2131230775;
	public static final int case_sticker = 2131230774;
	public static final int case_text = 2131230773;
	public static final int case_thumb = 2131230781;
	public static final int case_thumb_name = 2131230782;
	/**
	 * The cate_ names alternate image and label: cate_image_one 2131230996, cate_one 997,
	 * cate_image_two 998, cate_two 999, and so on up to cate_four 1003. Alphabetical order puts
	 * cate_four first, even though its value is the highest of the eight.
	 */
	public static final int cate_four = 2131231003;
	public static final int cate_image_four = 2131231002;
	public static final int cate_image_one = 2131230996;
	public static final int cate_image_three = 2131231000;
	public static final int cate_image_two = 2131230998;
	public static final int cate_one = 2131230997;
	public static final int cate_three = 2131231001;
	public static final int cate_two = 2131230999;
	public static final int cate_view = 2131231165;
	/**
	 * cb_coupons_use_bg (2131231296) sits in a coupon run from lay_coupons_bg 1287 to
	 * iv_code_delete 1305. Nineteen consecutive values mix the cb_, tv_, iv_, lay_, item_ and et_
	 * prefixes.
	 */
	public static final int cb_coupons_use_bg = 2131231296;
	public static final int cb_password_eye = 2131231384;
	public static final int cbtn_sign_in_tips = 2131231045;
	public static final int ceter_line = 2131231532;
	public static final int ceter_line_view = 2131231533;
	public static final int chao_find_web = 2131231719;
	public static final int cheak_more_layout = 2131231012;
	public static final int check = 2131231014;
	public static final int choose_state_iv = 2131231306;
	public static final int comment_layout = 2131230980;
	public static final int comment_lv = 2131230982;
	public static final int comment_total = 2131230981;
	public static final int contact = 2131230838;
	public static final int contacts_list = 2131231018;
	/**
	 * contacts_list 2131231018 is followed by content_editor_left 1019, title 1020, right 1021 and
	 * edit 1022. Next come ImageView_image 1023, CropOverlayView 1024 and ll_allCheckItems 1025,
	 * so the value order cuts across prefixes.
	 */
	public static final int content_editor_edit = 2131231022;
	public static final int content_editor_left = 2131231019;
	public static final int content_editor_right = 2131231021;
	public static final int content_editor_title = 2131231020;
	public static final int content_tv = 2131230800;
	public static final int content_tx = 2131231011;
	public static final int cost_price = 2131230977;
	public static final int ctvQzone = 2131230991;
	public static final int ctvSweibo = 2131230987;
	public static final int ctvTweibo = 2131230989;
	public static final int custom_icon = 2131231421;
	public static final int cut_price_tv = 2131231298;
	public static final int detail_web = 2131231200;
	public static final int detail_webview = 2131230983;
	/**
	 * By value the order is province 2131231028, city 1029, zone 1030. By name it is city,
	 * province, zone, so looping over these three in listing order would not follow their numeric
	 * order.
	 */
	public static final int dialog_address_city = 2131231029;
	public static final int dialog_address_province = 2131231028;
	public static final int dialog_address_zone = 2131231030;
	public static final int disabled = 2131230727;
	public static final int discount = 2131230979;
	public static final int divider = 2131231642;
	public static final int diy = 2131230825;
	public static final int diy_loading = 2131230847;
	public static final int dlg_circle_progress = 2131231753;
	/**
	 * The drop_down_list names fill 2131231075 to 2131231081. The two footer names come first
	 * (progress_bar 1075, button 1076), then the five header names from progress_bar 1077 to
	 * second_text 1081.
	 */
	public static final int drop_down_list_footer_button = 2131231076;
	public static final int drop_down_list_footer_progress_bar = 2131231075;
	public static final int drop_down_list_header_default_text = 2131231080;
	public static final int drop_down_list_header_default_text_layout = 2131231078;
	public static final int drop_down_list_header_image = 2131231079;
	public static final int drop_down_list_header_progress_bar = 2131231077;
	public static final int drop_down_list_header_second_text = 2131231081;
	public static final int edit_btn = 2131230984;
	/**
	 * Names that share the et_ prefix are scattered over a wide range: et_nick is 2131230853,
	 * et_email 925, et_code 1303 and et_send_weibo 1787. A shared prefix implies nothing about how
	 * close two values are.
	 */
	public static final int et_code = 2131231303;
	public static final int et_comment = 2131231006;
	public static final int et_contact = 2131231088;
	public static final int et_email = 2131230925;
	public static final int et_feedback = 2131231089;
	public static final int et_nick = 2131230853;
	public static final int et_password = 2131231383;
	public static final int et_phone = 2131230931;
	public static final int et_phone_code = 2131230932;
	public static final int et_search = 2131231593;
	public static final int et_send_weibo = 2131231787;
	public static final int et_sign_address = 2131231049;
	public static final int et_sign_name = 2131231047;
	public static final int et_sign_phone = 2131231048;
	public static final int et_verify_code = 2131230936;
	public static final int exchange_btn = 2131230877;
	public static final int expandablelist = 2131230841;
	public static final int fenge_line = 2131231212;
	public static final int fill = 2131230724;
	public static final int fl_inner = 2131231522;
	public static final int flay_tip = 2131231347;
	public static final int flip = 2131230739;
	public static final int footer_cart_choose = 2131231094;
	public static final int footer_confirm_order_express_logo = 2131231098;
	public static final int footer_confirm_order_express_price = 2131231099;
	public static final int fr_loading = 2131230942;
	public static final int fr_web = 2131230941;
	/**
	 * frag_client_service_qq (2131231119) and weichat (1120) directly follow
	 * fragment_client_service_navi 1116, home 1117 and title 1118. The frag_ and fragment_
	 * spellings are separate names even where their values are adjacent.
	 */
	public static final int frag_client_service_qq = 2131231119;
	public static final int frag_client_service_weichat = 2131231120;
	/**
	 * The frag_draft names run home 2131231132, left_btn 1133, right_btn 1134, title 1135,
	 * list_view 1136.
	 */
	public static final int frag_draft_home = 2131231132;
	public static final int frag_draft_left_btn = 2131231133;
	public static final int frag_draft_list_view = 2131231136;
	public static final int frag_draft_right_btn = 2131231134;
	public static final int frag_draft_title = 2131231135;
	/**
	 * frag_gallery_grid 2131231103 starts a run through frag_viewpager (1105 to 1108) and
	 * fragment_cart (1109 to 1115) that has no gaps. fragment_cart_navi has the lowest value of
	 * the cart names, although it is listed fourth among them.
	 */
	public static final int frag_gallery_grid = 2131231103;
	public static final int frag_gallery_list = 2131231104;
	public static final int frag_viewpager_back = 2131231107;
	public static final int frag_viewpager_count = 2131231106;
	public static final int frag_viewpager_list = 2131231105;
	public static final int frag_viewpager_select = 2131231108;
	/**
	 * The fragement_ names, spelled exactly so, hold main 2131230815, exclusive_discount 816, me
	 * 817, score_store_web 818 and diy 819. fragement_mscates stands apart at 2131231419.
	 */
	public static final int fragement_diy = 2131230819;
	public static final int fragement_exclusive_discount = 2131230816;
	public static final int fragement_main = 2131230815;
	public static final int fragement_me = 2131230817;
	public static final int fragement_mscates = 2131231419;
	public static final int fragement_score_store_web = 2131230818;
	public static final int fragment_cart_home = 2131231110;
	public static final int fragment_cart_left = 2131231111;
	public static final int fragment_cart_list = 2131231115;
	public static final int fragment_cart_navi = 2131231109;
	public static final int fragment_cart_right = 2131231113;
	public static final int fragment_cart_submit = 2131231114;
	public static final int fragment_cart_title = 2131231112;
	public static final int fragment_client_service_home = 2131231117;
	public static final int fragment_client_service_navi = 2131231116;
	public static final int fragment_client_service_title = 2131231118;
	public static final int fragment_order_list = 2131231178;
	public static final int fragment_paying_list = 2131231179;
	/**
	 * By value the vsticker_picker order is pager 2131231191, indicator 1192, list 1193. By name
	 * it is indicator, list, pager.
	 */
	public static final int fragment_vsticker_picker_indicator = 2131231192;
	public static final int fragment_vsticker_picker_list = 2131231193;
	public static final int fragment_vsticker_picker_pager = 2131231191;
	public static final int frame_linear = 2131231644;
	public static final int fullscreen = 2131230731;
	/**
	 * The gallery_ names from navi (2131230805) to fullscreen (812) form one run.
	 * gallery_preview_list (2131231694) and gallery_preview_title (1695) lie far outside it, even
	 * though they share the gallery_preview prefix with 810.
	 */
	public static final int gallery_content = 2131230811;
	public static final int gallery_fullscreen = 2131230812;
	public static final int gallery_navi = 2131230805;
	public static final int gallery_navi_back = 2131230806;
	public static final int gallery_navi_next = 2131230808;
	public static final int gallery_navi_title = 2131230807;
	public static final int gallery_preview = 2131230810;
	public static final int gallery_preview_list = 2131231694;
	public static final int gallery_preview_title = 2131231695;
	public static final int gallery_stub = 2131230809;
	/**
	 * Every field is public, so java.lang.Class.getField can find one at run time by its exact
	 * name, spelled as written, such as gellerView. Renaming a field changes that string, and any
	 * lookup that uses the old name fails at run time rather than at compile time.
	 */
	public static final int gellerView = 2131231164;
	public static final int gift_name = 2131230836;
	public static final int gift_pic = 2131230835;
	public static final int goods_img = 2131231337;
	public static final int goods_info_rg = 2131231219;
	public static final int goods_pic = 2131230972;
	public static final int goods_price = 2131230976;
	public static final int goods_sv = 2131230971;
	public static final int goods_title = 2131230974;
	public static final int goodsdetail_btn_totop = 2131230885;
	public static final int grayline = 2131231199;
	/**
	 * The values are large positive ints, so arithmetic on them can overflow. For example,
	 * gridview + gridview = 2131230720 × 2 = 4262461440, which is above Integer.MAX_VALUE
	 * (2147483647) and wraps to −32505856. Differences are safe: xlistview_header_progressbar −
	 * gridview = 2131231798 − 2131230720 = 1078.
	 */
	public static final int gridview = 2131230720;
	public static final int groupIndicator = 2131231283;
	public static final int growth_web = 2131231223;
	public static final int guidePager = 2131231224;
	public static final int guidePages = 2131231195;
	public static final int guide_iv = 2131231636;
	public static final int guide_line_layout = 2131231225;
	public static final int gv_list_homepage = 2131231162;
	public static final int gv_search = 2131231596;
	/**
	 * The header_address names fill 2131231227 (view) to 2131231235 (divider) in the order view,
	 * content, arrow, recipient, telephone, region, detail, choose, divider.
	 * header_coupon_item_text then takes 1236.
	 */
	public static final int header_address_arrow = 2131231229;
	public static final int header_address_choose = 2131231234;
	public static final int header_address_content = 2131231228;
	public static final int header_address_detail = 2131231233;
	public static final int header_address_divider = 2131231235;
	public static final int header_address_recipient = 2131231230;
	public static final int header_address_region = 2131231232;
	public static final int header_address_telephone = 2131231231;
	public static final int header_address_view = 2131231227;
	public static final int header_coupon_item_text = 2131231236;
	public static final int horizontalScrollView = 2131231350;
	public static final int im_sign = 2131231138;
	public static final int image = 2131231194;
	public static final int imageView1 = 2131231267;
	public static final int image_default = 2131231208;
	public static final int img_send_left = 2131231782;
	public static final int img_top = 2131231769;
	public static final int indicator = 2131231216;
	public static final int indicator_p = 2131231182;
	public static final int indicator_p_coupons = 2131230791;
	public static final int inviewpager = 2131231745;
	public static final int itemImage = 2131231645;
	public static final int itemText = 2131231646;
	/**
	 * The item_album_set names run thumb 2131231239, icon 1240, title 1241, which is not their
	 * name order of icon, thumb, title.
	 */
	public static final int item_album_set_icon = 2131231240;
	public static final int item_album_set_thumb = 2131231239;
	public static final int item_album_set_title = 2131231241;
	/**
	 * The 18 item_cart names fill 2131231244 (detail) to 2131231261 (overview_remove) with no gap:
	 * 1261 − 1244 + 1 = 18. The five overview names hold the top five values, 1257 to 1261.
	 */
	public static final int item_cart_choose = 2131231245;
	public static final int item_cart_count = 2131231251;
	public static final int item_cart_count_tool = 2131231248;
	public static final int item_cart_cover = 2131231246;
	public static final int item_cart_desc = 2131231253;
	public static final int item_cart_detail = 2131231244;
	public static final int item_cart_minus = 2131231250;
	public static final int item_cart_overview = 2131231257;
	public static final int item_cart_overview_cover = 2131231258;
	public static final int item_cart_overview_remove = 2131231261;
	public static final int item_cart_overview_sub_title = 2131231260;
	public static final int item_cart_overview_title = 2131231259;
	public static final int item_cart_plus = 2131231252;
	public static final int item_cart_share = 2131231254;
	public static final int item_cart_sub_title = 2131231249;
	public static final int item_cart_sum = 2131231256;
	public static final int item_cart_sum_tip = 2131231255;
	public static final int item_cart_title = 2131231247;
	/**
	 * The item_case_style names run image 2131231262, colors 1263, price 1264, info 1265, checked
	 * 1266.
	 */
	public static final int item_case_style_checked = 2131231266;
	public static final int item_case_style_colors = 2131231263;
	public static final int item_case_style_image = 2131231262;
	public static final int item_case_style_info = 2131231265;
	public static final int item_case_style_price = 2131231264;
	public static final int item_coupons_count = 2131231301;
	public static final int item_coupons_minus = 2131231300;
	public static final int item_coupons_plus = 2131231302;
	/**
	 * The item_draft names run cover 2131231268, title 1269, sub_title 1270, arrow 1271, remove
	 * 1272. The value just below the run, 1267, belongs to imageView1.
	 */
	public static final int item_draft_arrow = 2131231271;
	public static final int item_draft_cover = 2131231268;
	public static final int item_draft_remove = 2131231272;
	public static final int item_draft_sub_title = 2131231270;
	public static final int item_draft_title = 2131231269;
	/**
	 * The item_express names run line_top 2131231273, line_bottom 1274, line_circle 1275, content
	 * 1276, time 1277.
	 */
	public static final int item_express_content = 2131231276;
	public static final int item_express_line_bottom = 2131231274;
	public static final int item_express_line_circle = 2131231275;
	public static final int item_express_line_top = 2131231273;
	public static final int item_express_time = 2131231277;
	public static final int item_gallery_preview_image = 2131231278;
	public static final int item_gallery_preview_index = 2131231279;
	public static final int item_name = 2131231727;
	/**
	 * The item_order names span 2131231319 (id) to 2131231333 (product_count). Inside that span,
	 * 1328 is tv_value, a name without the item_order prefix, sitting between price (1327) and
	 * product_cover (1329).
	 */
	public static final int item_order_copy = 2131231320;
	public static final int item_order_id = 2131231319;
	public static final int item_order_pay_time = 2131231321;
	public static final int item_order_price = 2131231327;
	public static final int item_order_product_count = 2131231333;
	public static final int item_order_product_cover = 2131231329;
	public static final int item_order_product_list = 2131231322;
	public static final int item_order_product_price = 2131231331;
	public static final int item_order_product_sub_title = 2131231332;
	public static final int item_order_product_title = 2131231330;
	public static final int item_order_progress = 2131231326;
	public static final int item_order_share = 2131231323;
	public static final int item_order_upload = 2131231324;
	public static final int item_order_uploading_tip = 2131231325;
	/**
	 * The item_paying_order names from copy (2131231308) to pay (1313) are consecutive.
	 * item_paying_order_cancel stands apart at 2131231334.
	 */
	public static final int item_paying_order_cancel = 2131231334;
	public static final int item_paying_order_copy = 2131231308;
	public static final int item_paying_order_id = 2131231309;
	public static final int item_paying_order_pay = 2131231313;
	public static final int item_paying_order_price = 2131231312;
	public static final int item_paying_order_price_tip = 2131231311;
	public static final int item_paying_order_product_list = 2131231310;
	/**
	 * The item_sticker_group names run icon 2131231340, name 1341, desc 1342, loading 1343, btn
	 * 1344.
	 */
	public static final int item_sticker_group_btn = 2131231344;
	public static final int item_sticker_group_desc = 2131231342;
	public static final int item_sticker_group_icon = 2131231340;
	public static final int item_sticker_group_loading = 2131231343;
	public static final int item_sticker_group_name = 2131231341;
	/**
	 * The item_sub_order names take 2131231345, 1346, 1348 and 1349. The value 1347 between them
	 * belongs to flay_tip.
	 */
	public static final int item_sub_order_content = 2131231348;
	public static final int item_sub_order_cover = 2131231345;
	public static final int item_sub_order_show_express = 2131231349;
	public static final int item_sub_order_title = 2131231346;
	public static final int ivLogo = 2131231746;
	/**
	 * iv_1 to iv_4 hold 2131230868 to 2131230871, so iv_n = 2131230867 + n; for example, iv_3 =
	 * 2131230870.
	 */
	public static final int iv_1 = 2131230868;
	public static final int iv_2 = 2131230869;
	public static final int iv_3 = 2131230870;
	public static final int iv_4 = 2131230871;
	/**
	 * iv_about_01 to iv_about_06 hold 2131230747 to 2131230752. tv_wgc, listed far below, takes
	 * 2131230746, just before the run.
	 */
	public static final int iv_about_01 = 2131230747;
	public static final int iv_about_02 = 2131230748;
	public static final int iv_about_03 = 2131230749;
	public static final int iv_about_04 = 2131230750;
	public static final int iv_about_05 = 2131230751;
	public static final int iv_about_06 = 2131230752;
	public static final int iv_addressicon_express_aty = 2131231447;
	public static final int iv_app_img = 2131231034;
	public static final int iv_arrow_shihui_headview = 2131231716;
	public static final int iv_arrow_up_homepage = 2131231161;
	public static final int iv_back_search = 2131231591;
	public static final int iv_checkImage = 2131231396;
	public static final int iv_code_delete = 2131231305;
	public static final int iv_coupons_pass_icon = 2131231294;
	public static final int iv_diy = 2131230829;
	public static final int iv_diy_item_cart = 2131231069;
	/**
	 * The diy names come in repeated groups: lay_diy_start 2131231054, iv_diy_item_start 1055,
	 * tv_diy_item_start 1056, then the same three for unpay, drafts, paid, cart and contact. Only
	 * unpay, drafts and cart add a fourth tv_diy_item_count_ name, which shifts every later group
	 * by one, so the contact group ends at 1074.
	 */
	public static final int iv_diy_item_contact = 2131231073;
	public static final int iv_diy_item_drafts = 2131231062;
	public static final int iv_diy_item_paid = 2131231066;
	public static final int iv_diy_item_start = 2131231055;
	public static final int iv_diy_item_unpay = 2131231058;
	public static final int iv_diy_native_top = 2131231130;
	public static final int iv_djyh = 2131230828;
	public static final int iv_email = 2131231379;
	public static final int iv_email_delete = 2131231380;
	public static final int iv_finishorder = 2131231314;
	public static final int iv_first_publish = 2131231692;
	public static final int iv_five = 2131231669;
	public static final int iv_four = 2131231666;
	public static final int iv_head = 2131230856;
	public static final int iv_icon = 2131231779;
	public static final int iv_image_thumbnail = 2131231786;
	public static final int iv_line = 2131231082;
	public static final int iv_line_bottom = 2131231084;
	public static final int iv_line_bottom2 = 2131231086;
	public static final int iv_logo = 2131231633;
	public static final int iv_lv_brand_discount = 2131231361;
	public static final int iv_matte = 2131231400;
	public static final int iv_me_image_circle = 2131231411;
	public static final int iv_me_image_icon = 2131231412;
	public static final int iv_me_image_vip = 2131231413;
	public static final int iv_message = 2131231170;
	public static final int iv_nick = 2131231546;
	public static final int iv_nick_delete = 2131231547;
	/**
	 * iv_one to iv_six follow a step of three, each followed by its tv_*_price and tv_*_title. The
	 * formula is iv_n = 2131231657 + 3 × (n − 1); for example, iv_four = 1657 + 9 = 2131231666,
	 * with tv_four_price at 1667 and tv_four_title at 1668.
	 */
	public static final int iv_one = 2131231657;
	public static final int iv_password = 2131231382;
	public static final int iv_prize_goods = 2131230881;
	public static final int iv_result = 2131230907;
	public static final int iv_right_to = 2131231698;
	public static final int iv_sales_goods_1 = 2131231367;
	public static final int iv_sales_goods_2 = 2131231371;
	public static final int iv_score_day = 2131231562;
	public static final int iv_score_record_img = 2131231555;
	public static final int iv_score_sign_img = 2131231578;
	public static final int iv_score_title_bg = 2131231584;
	public static final int iv_search_delete = 2131231594;
	public static final int iv_search_item = 2131231602;
	public static final int iv_search_price = 2131231641;
	public static final int iv_showlist = 2131231151;
	public static final int iv_showlist_brand_discount = 2131231143;
	public static final int iv_six = 2131231672;
	public static final int iv_soft = 2131231404;
	public static final int iv_special_content = 2131231651;
	public static final int iv_special_img = 2131231679;
	public static final int iv_splash_aty_bigiv = 2131231687;
	/**
	 * iv_step1 to iv_step3 are consecutive (2131231121 to 1123), but iv_wx_step1 to iv_wx_step3
	 * are not: they hold 934, 937 and 938, with tv_code_copy at 935 and et_verify_code at 936 in
	 * between.
	 */
	public static final int iv_step1 = 2131231121;
	public static final int iv_step2 = 2131231122;
	public static final int iv_step3 = 2131231123;
	public static final int iv_sy = 2131230827;
	public static final int iv_tb_content = 2131231715;
	public static final int iv_three = 2131231663;
	public static final int iv_tidel_benefits_price = 2131231521;
	public static final int iv_tips = 2131231693;
	public static final int iv_title_bg = 2131231407;
	public static final int iv_two = 2131231660;
	public static final int iv_weibo_icon = 2131231789;
	public static final int iv_wode = 2131230830;
	public static final int iv_wx_step1 = 2131230934;
	public static final int iv_wx_step2 = 2131230937;
	public static final int iv_wx_step3 = 2131230938;
	public static final int key_tv = 2131231375;
	public static final int keyword_tv = 2131231359;
	public static final int layBottomLogon = 2131231389;
	public static final int layShareTo = 2131230887;
	public static final int lay_about = 2131231177;
	public static final int lay_account_data = 2131231174;
	public static final int lay_account_sex = 2131231173;
	public static final int lay_address = 2131230758;
	public static final int lay_all_choose = 2131231093;
	public static final int lay_approve_email = 2131231570;
	public static final int lay_approve_phone = 2131231573;
	public static final int lay_approve_register = 2131231564;
	public static final int lay_approve_wx = 2131231567;
	public static final int lay_bind_setting = 2131230993;
	public static final int lay_bind_share = 2131231706;
	public static final int lay_business = 2131230755;
	public static final int lay_check_new = 2131231004;
	public static final int lay_clear = 2131231707;
	public static final int lay_content_bottom = 2131231647;
	public static final int lay_coupons = 2131231126;
	public static final int lay_coupons_adit = 2131231297;
	public static final int lay_coupons_bg = 2131231287;
	public static final int lay_diy_cart = 2131231068;
	public static final int lay_diy_contact = 2131231072;
	public static final int lay_diy_drafts = 2131231061;
	public static final int lay_diy_native = 2131231129;
	public static final int lay_diy_paid = 2131231065;
	public static final int lay_diy_start = 2131231054;
	public static final int lay_diy_unpay = 2131231057;
	public static final int lay_down_app = 2131231576;
	public static final int lay_edit_recommend = 2131230756;
	public static final int lay_edit_weibo = 2131231785;
	public static final int lay_email = 2131230864;
	public static final int lay_exit = 2131230761;
	public static final int lay_express = 2131231097;
	public static final int lay_feedback = 2131231175;
	public static final int lay_find_contacts = 2131231092;
	public static final int lay_find_friends = 2131230994;
	public static final int lay_find_sweibo = 2131231090;
	public static final int lay_find_tweibo = 2131231091;
	public static final int lay_follow_wgc = 2131230753;
	public static final int lay_head_icon = 2131230854;
	public static final int lay_keep_order = 2131231095;
	public static final int lay_lead = 2131231652;
	public static final int lay_logon_show = 2131231585;
	public static final int lay_logon_top = 2131231378;
	public static final int lay_me_logon_in = 2131231410;
	public static final int lay_me_unlogon = 2131231408;
	public static final int lay_more_checkin = 2131231704;
	public static final int lay_more_push = 2131231702;
	public static final int lay_my_exchange = 2131230759;
	public static final int lay_no_result = 2131231778;
	public static final int lay_pay_cn = 2131231468;
	public static final int lay_person_like = 2131230760;
	public static final int lay_phone = 2131230860;
	public static final int lay_price = 2131231519;
	public static final int lay_prize_error = 2131230891;
	public static final int lay_prize_ok = 2131230890;
	public static final int lay_prize_user = 2131231505;
	public static final int lay_score_my = 2131231586;
	public static final int lay_score_my_continuous = 2131231588;
	public static final int lay_score_record = 2131231556;
	public static final int lay_search_list = 2131231597;
	public static final int lay_send = 2131230927;
	public static final int lay_setting = 2131230757;
	public static final int lay_share_wechat = 2131230754;
	public static final int lay_sign_bg = 2131231044;
	public static final int lay_sign_contact = 2131231046;
	public static final int lay_sign_main = 2131231137;
	public static final int lay_sign_score = 2131231169;
	public static final int lay_system_setting = 2131231176;
	public static final int lay_tips = 2131230900;
	public static final int lay_title = 2131230893;
	public static final int lay_top = 2131231549;
	public static final int lay_wifi_onoff = 2131231700;
	/**
	 * Generic names such as layout (2131230903), list (2131231190) and view (2131231747) each map
	 * to a single value only. Any code that needs a particular one must name it exactly.
	 */
	public static final int layout = 2131230903;
	public static final int layout_footer = 2131231154;
	public static final int layout_footer_shihui_aty = 2131231710;
	public static final int layout_loading = 2131231147;
	public static final int layout_sales_goods_homepage = 2131231166;
	public static final int layout_tip = 2131231131;
	public static final int layout_view = 2131231189;
	public static final int left = 2131230729;
	public static final int left_btn = 2131231026;
	public static final int left_tv = 2131231775;
	public static final int level_btn = 2131231374;
	public static final int level_lv = 2131231742;
	public static final int like_num = 2131231213;
	public static final int like_tx = 2131230973;
	public static final int lin_addorder_express_aty = 2131231453;
	public static final int lin_addview = 2131231351;
	public static final int lin_goodsinfor_express_aty = 2131231444;
	public static final int lin_indicator_brand_discount = 2131231140;
	public static final int lin_indicator_homepage = 2131231148;
	public static final int line_v = 2131231281;
	public static final int line_view = 2131230796;
	public static final int list = 2131231190;
	public static final int ll_allCheckItems = 2131231025;
	public static final int ll_checkitem = 2131231395;
	public static final int ll_count_udate_count = 2131231299;
	public static final int ll_matte_hard = 2131231399;
	public static final int ll_soft_shell = 2131231403;
	public static final int loading = 2131230923;
	public static final int lv_contacts = 2131231510;
	public static final int lv_coupons_code_list = 2131231125;
	public static final int lv_gift = 2131231509;
	public static final int lv_history_list = 2131231599;
	public static final int lv_keyword_list = 2131231598;
	public static final int lv_score_content_list = 2131231577;
	public static final int lv_shihui_aty = 2131231709;
	public static final int main_parent_layout = 2131230814;
	public static final int manualOnly = 2131230734;
	public static final int margin = 2131230732;
	public static final int message_list = 2131230834;
	public static final int message_title_tv = 2131231307;
	public static final int model_list_back = 2131230839;
	public static final int model_list_item_header = 2131231282;
	public static final int model_list_item_name = 2131231286;
	public static final int model_list_item_price = 2131231285;
	public static final int model_list_item_thumb = 2131231284;
	public static final int my_coupons_list = 2131230844;
	public static final int my_toast_text = 2131231420;
	public static final int name_tv = 2131230797;
	/**
	 * The nav_ names run left 2131231732, left_imgbtn 1733, left_tv 1734, title_tv 1735, title_iv
	 * 1736, right 1737, right_tv 1738, right_imgbtn 1739. On the right side the tv name comes
	 * before the imgbtn name, the reverse of the left side.
	 */
	public static final int nav_left = 2131231732;
	public static final int nav_left_imgbtn = 2131231733;
	public static final int nav_left_tv = 2131231734;
	public static final int nav_right = 2131231737;
	public static final int nav_right_imgbtn = 2131231739;
	public static final int nav_right_tv = 2131231738;
	public static final int nav_title_iv = 2131231736;
	public static final int nav_title_tv = 2131231735;
	public static final int navigation_root_ll = 2131231720;
	public static final int new_icon = 2131231697;
	public static final int news_list = 2131230879;
	public static final int news_pic = 2131231209;
	public static final int news_title = 2131231211;
	public static final int next_btn = 2131230945;
	public static final int no_result_layout = 2131230906;
	public static final int none = 2131230741;
	public static final int normal = 2131230728;
	public static final int notice_tx = 2131231514;
	public static final int original_layout = 2131231714;
	public static final int originalp_one_tx = 2131231608;
	public static final int originalp_three_tx = 2131231616;
	public static final int originalp_two_tx = 2131231612;
	public static final int p_model_title = 2131230785;
	/**
	 * page_confirm_order_coupons is 2131231100, far from the other page_confirm_order names, which
	 * run navi 1426, left 1427, title 1428, cs 1429, list 1430, submit 1431, text 1432,
	 * total_price 1433.
	 */
	public static final int page_cart_list_frame = 2131231424;
	public static final int page_client_service_frame = 2131231425;
	public static final int page_confirm_order_coupons = 2131231100;
	public static final int page_confirm_order_cs = 2131231429;
	public static final int page_confirm_order_left = 2131231427;
	public static final int page_confirm_order_list = 2131231430;
	public static final int page_confirm_order_navi = 2131231426;
	public static final int page_confirm_order_submit = 2131231431;
	public static final int page_confirm_order_text = 2131231432;
	public static final int page_confirm_order_title = 2131231428;
	public static final int page_confirm_order_total_price = 2131231433;
	/**
	 * The page_edit_text names fill 2131231434 (title_bar) to 1438 (input). The next values go to
	 * page_pay_success_navi (1439) and the page_express_detail names, which start with back at
	 * 1440.
	 */
	public static final int page_edit_text_back = 2131231435;
	public static final int page_edit_text_input = 2131231438;
	public static final int page_edit_text_next = 2131231436;
	public static final int page_edit_text_title = 2131231437;
	public static final int page_edit_text_title_bar = 2131231434;
	public static final int page_express_detail_back = 2131231440;
	public static final int page_express_detail_code = 2131231458;
	public static final int page_express_detail_content = 2131231443;
	public static final int page_express_detail_copy = 2131231457;
	public static final int page_express_detail_cs = 2131231442;
	public static final int page_express_detail_empty = 2131231459;
	public static final int page_express_detail_logo = 2131231455;
	public static final int page_express_detail_name = 2131231456;
	public static final int page_express_detail_title = 2131231441;
	/**
	 * The page_pay names fill 2131231460 (navi) to 1476 (success_content). Inside that run, 1468
	 * belongs to lay_pay_cn, between total_price (1467) and client_pay (1469).
	 */
	public static final int page_pay_bottom = 2131231465;
	public static final int page_pay_client_pay = 2131231469;
	public static final int page_pay_cs = 2131231463;
	public static final int page_pay_left = 2131231461;
	public static final int page_pay_list = 2131231464;
	public static final int page_pay_navi = 2131231460;
	public static final int page_pay_paypal = 2131231472;
	public static final int page_pay_price_tip = 2131231466;
	public static final int page_pay_success_complete = 2131231475;
	public static final int page_pay_success_content = 2131231476;
	public static final int page_pay_success_home = 2131231473;
	public static final int page_pay_success_navi = 2131231439;
	public static final int page_pay_success_title = 2131231474;
	public static final int page_pay_title = 2131231462;
	public static final int page_pay_total_price = 2131231467;
	public static final int page_pay_web_pay = 2131231470;
	public static final int page_pay_weixin = 2131231471;
	/**
	 * The page_webview names run web 2131231479, mask 1480, error_txt 1481, error_retry 1482.
	 */
	public static final int page_webview_error_retry = 2131231482;
	public static final int page_webview_error_txt = 2131231481;
	public static final int page_webview_mask = 2131231480;
	public static final int page_webview_web = 2131231479;
	public static final int pager = 2131231218;
	public static final int pager_p = 2131231184;
	public static final int pager_p_coupons = 2131230793;
	public static final int parent_layout = 2131230878;
	public static final int pbDownload = 2131231749;
	public static final int pb_choose_album_arrow = 2131231484;
	public static final int pb_choose_album_cover = 2131231483;
	public static final int pb_choose_album_title = 2131231485;
	public static final int pb_intro_indicator = 2131231487;
	public static final int pb_intro_left = 2131231488;
	public static final int pb_intro_pager = 2131231486;
	public static final int phoneShell = 2131231033;
	/**
	 * The nine photo_crop names fill 2131231489 (navi) to 1497 (rotate): navi, cancel, done,
	 * title, main, tool, load, mirror, rotate.
	 */
	public static final int photo_crop_cancel = 2131231490;
	public static final int photo_crop_done = 2131231491;
	public static final int photo_crop_load = 2131231495;
	public static final int photo_crop_main = 2131231493;
	public static final int photo_crop_mirror = 2131231496;
	public static final int photo_crop_navi = 2131231489;
	public static final int photo_crop_rotate = 2131231497;
	public static final int photo_crop_title = 2131231492;
	public static final int photo_crop_tool = 2131231494;
	public static final int picker = 2131231756;
	public static final int picker_back = 2131231755;
	public static final int postage = 2131231713;
	public static final int postage_loading = 2131231185;
	public static final int price = 2131231214;
	public static final int price_layout = 2131231712;
	public static final int prize_detail_vp = 2131230883;
	public static final int prize_info_rg = 2131231512;
	public static final int prize_list = 2131230872;
	public static final int prize_title_bar = 2131231508;
	public static final int probar = 2131231201;
	public static final int progressbar = 2131230947;
	public static final int pt_scrollview = 2131231152;
	public static final int ptrstgv = 2131230904;
	public static final int ptrsv = 2131231127;
	public static final int pullDownFromTop = 2131230735;
	public static final int pullFromEnd = 2131230736;
	public static final int pullFromStart = 2131230737;
	public static final int pullUpFromBottom = 2131230738;
	/**
	 * The pull_to_refresh names run image 2131231523, progress 1524, image1 1525, text 1526,
	 * sub_text 1527. The four pull* camel-case names sit much lower, at 2131230735 to 738.
	 */
	public static final int pull_to_refresh_image = 2131231523;
	public static final int pull_to_refresh_image1 = 2131231525;
	public static final int pull_to_refresh_progress = 2131231524;
	public static final int pull_to_refresh_sub_text = 2131231527;
	public static final int pull_to_refresh_text = 2131231526;
	public static final int pullsc_shihui_aty = 2131231708;
	/**
	 * The bottom bar block holds bottomRl 2131230820 and bottomRg 821, then rbHome 822,
	 * rbExclusiveDiscount 823, rbScoreStore 824, diy 825, rbUserCenter 826, and iv_sy, iv_djyh,
	 * iv_diy and iv_wode at 827 to 830. rbSexMan and rbSexWoman sit apart at 850 and 851.
	 */
	public static final int rbExclusiveDiscount = 2131230823;
	public static final int rbHome = 2131230822;
	public static final int rbScoreStore = 2131230824;
	public static final int rbSexMan = 2131230850;
	public static final int rbSexWoman = 2131230851;
	public static final int rbUserCenter = 2131230826;
	public static final int rd_comments = 2131231222;
	public static final int rd_info = 2131231220;
	public static final int rd_parameter = 2131231221;
	/**
	 * The rd_ names take rd_wx_friend 2131231681, rd_wx 1682, rd_qzone 1683, rd_sweibo 1684,
	 * rd_tweibo 1685, with btn_share following at 1686.
	 */
	public static final int rd_qzone = 2131231683;
	public static final int rd_rule = 2131231513;
	public static final int rd_sweibo = 2131231684;
	public static final int rd_title = 2131230882;
	public static final int rd_tweibo = 2131231685;
	public static final int rd_wx = 2131231682;
	public static final int rd_wx_friend = 2131231681;
	public static final int re_loading_btn = 2131231377;
	/**
	 * The recommend groups do not follow counting order by value. one fills 1528 to 1531,
	 * ceter_line and ceter_line_view take 1532 and 1533, then three (1534 to 1537), four (1538 to
	 * 1541) and two (1542 to 1545) follow. Code must not derive recommend_two's values from
	 * recommend_one's position.
	 */
	public static final int recommend_four_dec = 2131231540;
	public static final int recommend_four_layout = 2131231538;
	public static final int recommend_four_title = 2131231539;
	public static final int recommend_iv_four = 2131231541;
	public static final int recommend_iv_one = 2131231529;
	public static final int recommend_iv_three = 2131231537;
	public static final int recommend_iv_two = 2131231543;
	public static final int recommend_layout = 2131231168;
	public static final int recommend_one_dec = 2131231531;
	public static final int recommend_one_layout = 2131231528;
	public static final int recommend_one_title = 2131231530;
	public static final int recommend_three_dec = 2131231536;
	public static final int recommend_three_layout = 2131231534;
	public static final int recommend_three_title = 2131231535;
	public static final int recommend_two_dec = 2131231545;
	public static final int recommend_two_layout = 2131231542;
	public static final int recommend_two_title = 2131231544;
	public static final int rectflow_indic = 2131231726;
	public static final int redline = 2131231210;
	public static final int rel_arrow_up_homepage = 2131231160;
	public static final int rel_bigimage_lv_brand_discount = 2131231360;
	public static final int rel_express_head_express_aty = 2131231454;
	public static final int rel_left_sales_goods = 2131231366;
	public static final int rel_list_homepage = 2131231157;
	public static final int rel_movelist_homepage = 2131231158;
	public static final int rel_noresult_brand = 2131231146;
	public static final int rel_noresult_shihui_aty = 2131231711;
	public static final int rel_right_sales_goods = 2131231370;
	public static final int rel_showlist_brand_discount = 2131231142;
	public static final int rel_showlist_homepage = 2131231150;
	public static final int rel_titlelist_homepage = 2131231159;
	public static final int relayout = 2131231207;
	public static final int remark = 2131231511;
	public static final int rg_up = 2131231680;
	public static final int right = 2131230730;
	public static final int right_btn = 2131231027;
	public static final int right_tv = 2131231777;
	public static final int rl_indicator = 2131231181;
	public static final int rl_indicator_coupons = 2131230790;
	public static final int rotate = 2131230740;
	public static final int sales_num = 2131230978;
	public static final int sckill_time_view = 2131231500;
	public static final int score_make_frame = 2131231552;
	public static final int score_sign_list = 2131231561;
	public static final int scrollview = 2131230722;
	public static final int seckill_layout = 2131231167;
	/**
	 * After seckill_view at 2131231604, each seckill group takes four values: layout, iv, tx, then
	 * originalp_*_tx. The formula is layout_n = 1605 + 4 × (n − 1); for example,
	 * seckill_three_layout = 1605 + 8 = 2131231613, and originalp_three_tx ends the group at 1616.
	 */
	public static final int seckill_one_iv = 2131231606;
	public static final int seckill_one_layout = 2131231605;
	public static final int seckill_one_tx = 2131231607;
	public static final int seckill_three_iv = 2131231614;
	public static final int seckill_three_layout = 2131231613;
	public static final int seckill_three_tx = 2131231615;
	public static final int seckill_two_iv = 2131231610;
	public static final int seckill_two_layout = 2131231609;
	public static final int seckill_two_tx = 2131231611;
	public static final int seckill_view = 2131231604;
	public static final int shadow_ine = 2131230795;
	public static final int shareView = 2131230889;
	public static final int share_layout = 2131230888;
	public static final int share_view = 2131231655;
	public static final int signal_img = 2131230874;
	public static final int skill_tip = 2131230926;
	public static final int skipBtn = 2131231226;
	public static final int sliding_page_layout = 2131231601;
	public static final int softgrid_item = 2131231643;
	public static final int special_list = 2131231654;
	public static final int splash_iv = 2131231688;
	public static final int ss = 2131231689;
	public static final int state_iv = 2131231515;
	public static final int stgv = 2131230723;
	public static final int stroke = 2131230725;
	public static final int sv_gift_user = 2131230837;
	public static final int sv_list = 2131230842;
	public static final int sv_list_code = 2131231124;
	public static final int sv_prize_goods = 2131230880;
	public static final int svbar = 2131231757;
	public static final int switch_checkin = 2131231705;
	public static final int switch_push = 2131231703;
	public static final int switch_wifi_onoff = 2131231701;
	public static final int tab = 2131231637;
	public static final int tabs = 2131231743;
	public static final int tb_content_title = 2131231718;
	public static final int tb_indicator = 2131231215;
	public static final int tb_ptrstgv = 2131231153;
	public static final int testlayout = 2131230975;
	public static final int textView1 = 2131231280;
	public static final int textView2 = 2131230917;
	public static final int time = 2131231677;
	public static final int time_iv = 2131231499;
	public static final int time_tx = 2131231010;
	public static final int tishi_iv = 2131231171;
	public static final int title = 2131231640;
	public static final int title_bar_layout = 2131230845;
	public static final int title_shadow = 2131230921;
	public static final int top = 2131230745;
	public static final int top_descrip = 2131231770;
	public static final int top_goods_info_rg = 2131231722;
	public static final int top_indicator = 2131231149;
	public static final int top_indicator_brand_discount = 2131231141;
	public static final int top_layout = 2131230794;
	public static final int top_left_img = 2131231771;
	/**
	 * The top_ names hold top_goods_info_rg 2131231722 and top_rd_info, top_rd_parameter and
	 * top_rd_comments at 1723 to 1725. The unprefixed goods_info_rg, rd_info, rd_parameter and
	 * rd_comments hold 2131231219 to 1222, which is a separate set of values.
	 */
	public static final int top_main_rg = 2131231728;
	public static final int top_mid_img = 2131231772;
	public static final int top_prize_info_rg = 2131231740;
	public static final int top_rd_comments = 2131231725;
	public static final int top_rd_info = 2131231723;
	public static final int top_rd_news = 2131231729;
	public static final int top_rd_parameter = 2131231724;
	public static final int top_rd_popular = 2131231730;
	public static final int top_rd_rule = 2131231741;
	public static final int top_rd_title = 2131230884;
	public static final int top_rd_total = 2131231731;
	public static final int top_right_img = 2131231773;
	public static final int top_title = 2131230875;
	public static final int top_title_bar = 2131230920;
	public static final int top_view = 2131230831;
	public static final int top_view2 = 2131231774;
	public static final int top_view3 = 2131231776;
	public static final int topbar = 2131231721;
	public static final int topview = 2131230902;
	public static final int triangle = 2131230742;
	public static final int tvProcess = 2131231750;
	public static final int tvQzoneName = 2131230992;
	public static final int tvSweiboName = 2131230988;
	public static final int tvTweiboName = 2131230990;
	public static final int tv_address_express_aty = 2131231452;
	public static final int tv_app_content = 2131231036;
	public static final int tv_app_down = 2131231243;
	public static final int tv_app_down_btn = 2131231242;
	public static final int tv_app_title = 2131231035;
	public static final int tv_appname = 2131231634;
	public static final int tv_approve_email = 2131231571;
	/**
	 * The approve names come in groups of three starting from 2131231564: lay_approve_register,
	 * tv_register and tv_register_score, then the wx, email and phone groups, ending with
	 * tv_approve_phone_score at 1575. The wx group uses the names tv_wgc_wx and tv_wgc_wx_score
	 * rather than an approve prefix.
	 */
	public static final int tv_approve_email_score = 2131231572;
	public static final int tv_approve_phone = 2131231574;
	public static final int tv_approve_phone_score = 2131231575;
	public static final int tv_button_score = 2131231038;
	public static final int tv_check = 2131231696;
	public static final int tv_clear_history = 2131231600;
	public static final int tv_code_copy = 2131230935;
	public static final int tv_commit = 2131231052;
	public static final int tv_content = 2131230846;
	public static final int tv_content_title = 2131231656;
	public static final int tv_copyright = 2131231005;
	public static final int tv_count_order = 2131231518;
	public static final int tv_coupons = 2131231102;
	public static final int tv_coupons_classfy = 2131231293;
	/**
	 * The tv_coupons_money names run right 2131231289, hundred 1290, left 1291, which differs from
	 * their name order of hundred, left, right.
	 */
	public static final int tv_coupons_money_hundred = 2131231290;
	public static final int tv_coupons_money_left = 2131231291;
	public static final int tv_coupons_money_right = 2131231289;
	public static final int tv_coupons_total = 2131231292;
	public static final int tv_custom_content = 2131231423;
	public static final int tv_custom_title = 2131231422;
	public static final int tv_dec = 2131231520;
	public static final int tv_delete = 2131231304;
	public static final int tv_desc_lv_brand_discount = 2131231364;
	public static final int tv_describe = 2131231053;
	public static final int tv_discount = 2131231517;
	public static final int tv_discount_lv_brand_discount = 2131231363;
	public static final int tv_diy_item_cart = 2131231070;
	public static final int tv_diy_item_contact = 2131231074;
	public static final int tv_diy_item_count_cart = 2131231071;
	public static final int tv_diy_item_count_drafts = 2131231064;
	public static final int tv_diy_item_count_unpay = 2131231060;
	public static final int tv_diy_item_drafts = 2131231063;
	public static final int tv_diy_item_paid = 2131231067;
	public static final int tv_diy_item_start = 2131231056;
	public static final int tv_diy_item_unpay = 2131231059;
	public static final int tv_edit_email = 2131230866;
	public static final int tv_edit_phone = 2131230862;
	public static final int tv_edit_sex = 2131230859;
	public static final int tv_email = 2131230865;
	public static final int tv_email_v = 2131230867;
	public static final int tv_empty = 2131231017;
	public static final int tv_error_toast = 2131230892;
	public static final int tv_exit = 2131231043;
	public static final int tv_five_price = 2131231670;
	public static final int tv_five_title = 2131231671;
	public static final int tv_forget_password = 2131231388;
	public static final int tv_four_price = 2131231667;
	public static final int tv_four_title = 2131231668;
	public static final int tv_from_local = 2131231042;
	public static final int tv_gift_name = 2131231506;
	public static final int tv_gift_running = 2131231507;
	public static final int tv_head = 2131230855;
	public static final int tv_head_text = 2131230857;
	public static final int tv_history_title = 2131231238;
	public static final int tv_itemText = 2131231397;
	public static final int tv_keep_order = 2131231096;
	public static final int tv_lead = 2131231653;
	public static final int tv_lead_alltext_shihui_headview = 2131231717;
	public static final int tv_left = 2131231039;
	public static final int tv_logon_fast = 2131231393;
	public static final int tv_luckydraw_total = 2131231550;
	public static final int tv_mate_price = 2131231398;
	public static final int tv_material_finishorder = 2131231316;
	public static final int tv_matte_cost = 2131231402;
	public static final int tv_matte_hard = 2131231401;
	public static final int tv_me_name = 2131231414;
	public static final int tv_me_score = 2131231415;
	public static final int tv_miaosha_lv_brand_discount = 2131231362;
	public static final int tv_mobile_make = 2131231764;
	public static final int tv_money_icon = 2131231288;
	public static final int tv_name = 2131231015;
	public static final int tv_nametitle_logistics_aty = 2131231448;
	public static final int tv_nick = 2131230852;
	public static final int tv_num_finishorder = 2131231317;
	public static final int tv_number = 2131231016;
	public static final int tv_one_price = 2131231658;
	public static final int tv_one_title = 2131231659;
	public static final int tv_order_activity = 2131231478;
	public static final int tv_order_detail = 2131231477;
	public static final int tv_orderno_express_aty = 2131231445;
	public static final int tv_original_price = 2131231516;
	public static final int tv_phone = 2131230861;
	public static final int tv_phone_express_aty = 2131231450;
	public static final int tv_phone_v = 2131230863;
	public static final int tv_power_make = 2131231767;
	public static final int tv_price_finishorder = 2131231318;
	public static final int tv_prize_count = 2131231504;
	public static final int tv_prize_num = 2131230896;
	public static final int tv_prize_score = 2131230897;
	public static final int tv_prize_time_title = 2131231498;
	public static final int tv_prize_title = 2131230894;
	public static final int tv_prize_total = 2131230899;
	public static final int tv_prize_value = 2131230895;
	public static final int tv_recipient_express_aty = 2131231449;
	public static final int tv_register = 2131231565;
	public static final int tv_register_score = 2131231566;
	public static final int tv_resend = 2131230929;
	public static final int tv_resend_time = 2131230930;
	public static final int tv_right = 2131231040;
	public static final int tv_rule = 2131230843;
	public static final int tv_score = 2131231551;
	/**
	 * The score record names span 2131231552 (score_make_frame) to 1560 (tv_score_record_time).
	 * tv_score_record itself is far outside that span, at 2131231180.
	 */
	public static final int tv_score_count = 2131231557;
	public static final int tv_score_name = 2131231558;
	public static final int tv_score_record = 2131231180;
	public static final int tv_score_record_in = 2131231553;
	public static final int tv_score_record_out = 2131231554;
	public static final int tv_score_record_time = 2131231560;
	public static final int tv_score_record_title = 2131231559;
	/**
	 * The score sign names run from iv_score_sign_img 2131231578 through goods, price, exchange,
	 * limit and score to 1583, then onward to btn_score_sign_sign at 1590. Names without the
	 * prefix, such as iv_score_title_bg (1584) and lay_logon_show (1585), fall inside that span.
	 */
	public static final int tv_score_sign_exchange = 2131231581;
	public static final int tv_score_sign_goods = 2131231579;
	public static final int tv_score_sign_limit = 2131231582;
	public static final int tv_score_sign_my = 2131231587;
	public static final int tv_score_sign_my_continuous = 2131231589;
	public static final int tv_score_sign_price = 2131231580;
	public static final int tv_score_sign_score = 2131231583;
	public static final int tv_score_tips = 2131231563;
	public static final int tv_search_cancel = 2131231592;
	public static final int tv_search_item = 2131231603;
	public static final int tv_send_code = 2131230928;
	public static final int tv_send_email = 2131230924;
	public static final int tv_send_right = 2131231784;
	public static final int tv_send_title = 2131231783;
	public static final int tv_sex = 2131230858;
	public static final int tv_share_type = 2131231617;
	public static final int tv_shipping_addtitle_logistics_aty = 2131231451;
	public static final int tv_sign = 2131231172;
	public static final int tv_sign_in = 2131231635;
	public static final int tv_six_price = 2131231673;
	public static final int tv_six_title = 2131231674;
	public static final int tv_soft_cost = 2131231406;
	public static final int tv_special_tips = 2131231676;
	public static final int tv_special_title = 2131231678;
	public static final int tv_take_photo = 2131231041;
	public static final int tv_taobao_express = 2131231418;
	public static final int tv_taobao_order = 2131230848;
	public static final int tv_taobao_store = 2131231417;
	public static final int tv_text_num = 2131231788;
	public static final int tv_three_price = 2131231664;
	public static final int tv_three_title = 2131231665;
	public static final int tv_time_express_aty = 2131231446;
	public static final int tv_tips = 2131230901;
	public static final int tv_title = 2131230840;
	public static final int tv_title1_sales_goos_1 = 2131231368;
	public static final int tv_title1_sales_goos_2 = 2131231372;
	public static final int tv_title2_sales_goos_1 = 2131231369;
	public static final int tv_title2_sales_goos_2 = 2131231373;
	public static final int tv_title_finishorder = 2131231315;
	public static final int tv_title_score = 2131231037;
	public static final int tv_total_score = 2131231187;
	public static final int tv_two_price = 2131231661;
	public static final int tv_two_title = 2131231662;
	public static final int tv_use_or_not = 2131231295;
	public static final int tv_value = 2131231328;
	public static final int tv_version_checknew = 2131231699;
	public static final int tv_weibo = 2131230995;
	public static final int tv_weibo_username = 2131231790;
	public static final int tv_wgc = 2131230746;
	public static final int tv_wgc_wx = 2131231568;
	public static final int tv_wgc_wx_score = 2131231569;
	public static final int tv_wx_score = 2131230939;
	public static final int tx_canle = 2131231087;
	public static final int tx_cr = 2131231690;
	public static final int tx_describe = 2131230946;
	/**
	 * tx_hours 2131231501, tx_minutes 1502 and tx_secounds 1503 directly follow sckill_time_view
	 * (1500), time_iv (1499) and tv_prize_time_title (1498).
	 */
	public static final int tx_hours = 2131231501;
	public static final int tx_like_state = 2131230985;
	public static final int tx_loading = 2131231365;
	public static final int tx_manage_status = 2131231336;
	public static final int tx_minutes = 2131231502;
	public static final int tx_no_save_quit = 2131231085;
	public static final int tx_order_no = 2131231335;
	public static final int tx_save_quit = 2131231083;
	public static final int tx_secounds = 2131231503;
	public static final int tx_serarch = 2131231139;
	public static final int tx_soft_shell = 2131231405;
	public static final int tx_time = 2131231339;
	public static final int tx_tips = 2131231691;
	public static final int tx_title = 2131231338;
	/**
	 * The type names run type_img 2131231353, type_cname 1354, type_describe 1355, tx_tp_name
	 * 1356, type_name 1357, type_count 1358.
	 */
	public static final int tx_tp_name = 2131231356;
	public static final int type_cname = 2131231354;
	public static final int type_count = 2131231358;
	public static final int type_describe = 2131231355;
	public static final int type_img = 2131231353;
	public static final int type_list = 2131230922;
	public static final int type_name = 2131231357;
	/**
	 * uer_name_1 (2131231197) and uer_name_2 (1198) are the real field names, so any reference
	 * must use that exact spelling.
	 */
	public static final int uer_name_1 = 2131231197;
	public static final int uer_name_2 = 2131231198;
	public static final int underline = 2131230743;
	public static final int underline_indicator = 2131231217;
	public static final int underline_indicator_p = 2131231183;
	public static final int underline_indicator_p_coupons = 2131230792;
	public static final int update_notice = 2131231156;
	public static final int upload_no = 2131231754;
	public static final int user_icon = 2131231008;
	public static final int username_tx = 2131231009;
	public static final int v_line = 2131231352;
	public static final int v_red_headview_brand = 2131231237;
	public static final int v_touch_homepage = 2131231163;
	public static final int value_tv = 2131231376;
	public static final int ver_tx = 2131231752;
	public static final int verview = 2131231751;
	public static final int view = 2131231747;
	public static final int viewEmail = 2131231381;
	public static final int viewGroup = 2131231196;
	public static final int viewNick = 2131231548;
	public static final int viewPassword = 2131231385;
	public static final int view_below_img = 2131230898;
	public static final int view_bottom = 2131231007;
	/**
	 * The view_follower names run frame 2131231758, avatar 1759, name 1760, selected 1761.
	 */
	public static final int view_follower_avatar = 2131231759;
	public static final int view_follower_frame = 2131231758;
	public static final int view_follower_name = 2131231760;
	public static final int view_follower_selected = 2131231761;
	/**
	 * The view_intro names and two tv_ names fill 2131231762 to 1768 in the order image,
	 * start_create, tv_mobile_make, phone_price, power_create, tv_power_make, power_price.
	 */
	public static final int view_intro_image = 2131231762;
	public static final int view_intro_phone_price = 2131231765;
	public static final int view_intro_power_create = 2131231766;
	public static final int view_intro_power_price = 2131231768;
	public static final int view_intro_start_create = 2131231763;
	public static final int view_line = 2131231144;
	public static final int view_title = 2131231188;
	public static final int view_title_line = 2131231595;
	public static final int view_warning = 2131230873;
	public static final int viewpager = 2131231639;
	public static final int viewpager_indic = 2131231638;
	public static final int viewpager_indics = 2131231744;
	public static final int web_bottom = 2131231202;
	public static final int web_imagetx = 2131230813;
	public static final int webview = 2131230721;
	public static final int weibo_check = 2131231780;
	public static final int weibo_list = 2131231781;
	public static final int xlist_brand_discount = 2131231145;
	public static final int xlist_score = 2131231186;
	/**
	 * The xlistview names fill 2131231791 to 1798. The three footer names come first, then the
	 * five header names: content 1794, text 1795, hint_textview 1796, arrow 1797, progressbar
	 * 1798.
	 */
	public static final int xlistview_footer_content = 2131231791;
	public static final int xlistview_footer_hint_textview = 2131231793;
	public static final int xlistview_footer_progressbar = 2131231792;
	public static final int xlistview_header_arrow = 2131231797;
	public static final int xlistview_header_content = 2131231794;
	public static final int xlistview_header_hint_textview = 2131231796;
	public static final int xlistview_header_progressbar = 2131231798;
	public static final int xlistview_header_text = 2131231795;
}
