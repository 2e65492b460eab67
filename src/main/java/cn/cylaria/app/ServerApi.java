/*
 * Builds one request bean per server endpoint and passes it to ApiExecutor, so screens can call a
 * single named method instead of assembling requests. Every request method follows the same path.
 * It creates a bean from cn.cylaria.dg.api.javabeans and copies the arguments into it. It sets a
 * method name, which is a query-string fragment such as m=user&a=login. It then calls
 * ApiExecutor.execute, executeAlternate or executeDefault with the shared static context, the
 * bean, the caller's ApiCallback, usually a boolean flag, and a tag string. getInstance must run
 * first, because it stores the Context that every request uses. Some methods also read stored
 * login, push and cache values from AppPreferences instead of taking them as arguments.
 */
package cn.cylaria.app;

import android.content.Context;
import android.text.TextUtils;

import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.javabeans.AboutShareRequest;
import cn.cylaria.dg.api.javabeans.AddressAddRequest;
import cn.cylaria.dg.api.javabeans.AddressDeleteRequest;
import cn.cylaria.dg.api.javabeans.AddressModifyRequest;
import cn.cylaria.dg.api.javabeans.AddressQueryRequest;
import cn.cylaria.dg.api.javabeans.AppDownScoreRequest;
import cn.cylaria.dg.api.javabeans.BindExitRequest;
import cn.cylaria.dg.api.javabeans.BindHowRequest;
import cn.cylaria.dg.api.javabeans.BindOpenRequest;
import cn.cylaria.dg.api.javabeans.BoutiqueAppRequest;
import cn.cylaria.dg.api.javabeans.BrandListRequest;
import cn.cylaria.dg.api.javabeans.CatesRequest;
import cn.cylaria.dg.api.javabeans.CheapLastUpdateRequest;
import cn.cylaria.dg.api.javabeans.CreateOrderRequest;
import cn.cylaria.dg.api.javabeans.DefaultdesRequest;
import cn.cylaria.dg.api.javabeans.DiyRequest;
import cn.cylaria.dg.api.javabeans.DownloadTaobaoRequest;
import cn.cylaria.dg.api.javabeans.EditMessageRequest;
import cn.cylaria.dg.api.javabeans.EventRequest;
import cn.cylaria.dg.api.javabeans.ExpressRequest;
import cn.cylaria.dg.api.javabeans.FeedbBackListRequest;
import cn.cylaria.dg.api.javabeans.FindPasswordRequest;
import cn.cylaria.dg.api.javabeans.GiftMessageRequest;
import cn.cylaria.dg.api.javabeans.GiftRequest;
import cn.cylaria.dg.api.javabeans.GoodsInfoRequest;
import cn.cylaria.dg.api.javabeans.GoodsListRequest;
import cn.cylaria.dg.api.javabeans.IndexAllHeadRequest;
import cn.cylaria.dg.api.javabeans.IndexAllRecommendRequest;
import cn.cylaria.dg.api.javabeans.KeyWordsRequest;
import cn.cylaria.dg.api.javabeans.LoginOpenRequest;
import cn.cylaria.dg.api.javabeans.LoginRequest;
import cn.cylaria.dg.api.javabeans.LuckyDrawRequest;
import cn.cylaria.dg.api.javabeans.MateSelectRequest;
import cn.cylaria.dg.api.javabeans.ModifyOrderCouponsRequest;
import cn.cylaria.dg.api.javabeans.MyCouponsCodeRequest;
import cn.cylaria.dg.api.javabeans.MyCouponsRequest;
import cn.cylaria.dg.api.javabeans.MyCouponsRuleRequest;
import cn.cylaria.dg.api.javabeans.MyMessageRequest;
import cn.cylaria.dg.api.javabeans.OrderDeleteRequest;
import cn.cylaria.dg.api.javabeans.OrderInfoRequest;
import cn.cylaria.dg.api.javabeans.OrderPayAlipayRequest;
import cn.cylaria.dg.api.javabeans.OrderPayWapRequest;
import cn.cylaria.dg.api.javabeans.OrderPayWeixinRequest;
import cn.cylaria.dg.api.javabeans.OrderQueryRequest;
import cn.cylaria.dg.api.javabeans.PaidRequest;
import cn.cylaria.dg.api.javabeans.PhoneCaseRequest;
import cn.cylaria.dg.api.javabeans.PriceRequest;
import cn.cylaria.dg.api.javabeans.PrizeDetailRequest;
import cn.cylaria.dg.api.javabeans.QueryPriceRequest;
import cn.cylaria.dg.api.javabeans.RegisterRequest;
import cn.cylaria.dg.api.javabeans.ScoreMakeRequest;
import cn.cylaria.dg.api.javabeans.ScoreRecordMonthRequest;
import cn.cylaria.dg.api.javabeans.ScoreRecordRequest;
import cn.cylaria.dg.api.javabeans.SearchRequest;
import cn.cylaria.dg.api.javabeans.SearchTidalBenefitsRequest;
import cn.cylaria.dg.api.javabeans.SearchTypeRequest;
import cn.cylaria.dg.api.javabeans.SexRequest;
import cn.cylaria.dg.api.javabeans.ShareCartRequest;
import cn.cylaria.dg.api.javabeans.SignInRequest;
import cn.cylaria.dg.api.javabeans.SpecialDetailRequest;
import cn.cylaria.dg.api.javabeans.SpecialRequest;
import cn.cylaria.dg.api.javabeans.TaobaoCommentsRequest;
import cn.cylaria.dg.api.javabeans.TellClientIDRequest;
import cn.cylaria.dg.api.javabeans.TidalBenefitsDetailRequest;
import cn.cylaria.dg.api.javabeans.TidalFoundRequest;
import cn.cylaria.dg.api.javabeans.TipsRequest;
import cn.cylaria.dg.api.javabeans.TypeGoodsRequest;
import cn.cylaria.dg.api.javabeans.TypeRequest;
import cn.cylaria.dg.api.javabeans.UserMessageRequest;
import cn.cylaria.dg.api.javabeans.UserNickRequest;
import cn.cylaria.dg.api.javabeans.UserSysMessageRequest;
import cn.cylaria.dg.api.javabeans.VerifyEmailRequest;
import cn.cylaria.dg.api.javabeans.VerifyPhoneCodeRequest;
import cn.cylaria.dg.api.javabeans.VerifyPhoneRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 服务器API接口
 */
public class ServerApi {

    /**
     * Lazily created shared instance. It is public, so it can be read directly, but it stays null
     * until getInstance has run once.
     */
    public static ServerApi instance = null;

    /**
     * Static, so every caller shares one Context. Each getInstance call overwrites it, so all
     * later requests, including those made through an earlier reference to the instance, pass the
     * most recently supplied context to ApiExecutor.
     */
    static Context context;

    /**
     * Stores the given context before returning the shared instance. The assignment happens even
     * when the instance already exists, so the newest context always wins. The instance is created
     * only on the first call, when instance is still null.
     */
    public static ServerApi getInstance(Context context) {
        ServerApi.context = context;
        if (instance == null) {
            instance = new ServerApi();
        }
        return instance;
    }

    /**
     * 请求所有专题栏目
     * 
     * @param offset 页数
     * @param limit 行数
     * @param refresh 是否刷新
     * @param callBack 回调
     */
    public void loadAllSpecials(int offset, int limit, int refresh, ApiCallback callBack, String tag) {
        // Paging values are turned into strings by concatenation, so offset 20 becomes "20". The
        // other beans that take strings for limit and offset use the same form.
        SpecialRequest specialRequest = new SpecialRequest();
        specialRequest.setOffset(offset + "");
        specialRequest.setLimit(limit + "");
        specialRequest.setMethodName("m=special&a=allspeciallist&source=wgc_android&");
        // refresh is an int here, unlike the boolean in the other list methods. The flag is true
        // only when both offset and refresh are 0. For example, offset 0 with refresh 1 gives
        // false, and any offset above 0 gives false.
        if (offset == 0 && refresh == 0) {
            ApiExecutor.execute(context, specialRequest, callBack, true, tag);
        } else {
            ApiExecutor.execute(context, specialRequest, callBack, false, tag);
        }
    }

    /**
     * 专题列表接口
     * 
     * @param limit
     * @param offset
     * @param cid
     * @param refresh
     * @param callBack
     * @param tag
     */
    public void loadSpecialList(int limit, int offset, int cid, boolean refresh, ApiCallback callBack,
            String tag) {
        // This bean takes limit, offset and cid as ints, so no string conversion is needed.
        BrandListRequest brandListRequest = new BrandListRequest();
        brandListRequest.setMethodName("m=special&a=speclist&source=wgc_android&"); // 设置URL
                                                                                    // 接口地址
        brandListRequest.setLimit(limit); // 请求条数
        brandListRequest.setCid(cid);
        brandListRequest.setOffset(offset); // 请求页

        // The flag is true only on the first page (offset 0) when refresh is true. loadGiftOrders,
        // searchGoods and loadGoodsList use !refresh instead, so each method's rule has to be
        // checked on its own when changing callers.
        if (offset == 0 && refresh) {
            ApiExecutor.execute(context, brandListRequest, callBack, true, tag); // 设置请求
                                                                                 // 实体
        } else {
            ApiExecutor.execute(context, brandListRequest, callBack, false, tag); // 设置请求
                                                                                  // 实体
        }
    }

    /**
     * 首页推荐商品
     * 
     * @param limit 行数
     * @param offset 页数
     * @param callBack 回调
     */
    public void loadRecommendAll(int limit, int offset, ApiCallback callBack, String tag) {
        // limit and offset go in as ints, and the request always goes through executeAlternate
        // with false, whatever the page.
        IndexAllRecommendRequest indexAllRecommendRequest = new IndexAllRecommendRequest();
        indexAllRecommendRequest.setLimit(limit);
        indexAllRecommendRequest.setOffset(offset);
        indexAllRecommendRequest.setMethodName("m=indexall&a=recommend2&source=wgc_android&");
        ApiExecutor.executeAlternate(context, indexAllRecommendRequest, callBack, false, tag);
    }

    /**
     * 获得积分记录
     * 
     * @param limit 行数
     * @param offset 页数
     * @param refresh 是否刷新
     * @param callBack 回调
     */
    public void loadScoreRecords(int limit, int offset, boolean refresh, ApiCallback callBack, String tag) {
        // Unlike loadAllSpecials, this does not branch on offset: the caller's refresh value is
        // passed straight through as the flag.
        ScoreRecordRequest scoreRecordRequest = new ScoreRecordRequest();
        scoreRecordRequest.setLimit(limit + "");
        scoreRecordRequest.setOffset(offset + "");
        scoreRecordRequest.setMethodName("m=user&a=scorerecord&source=wgc_android&");
        ApiExecutor.execute(context, scoreRecordRequest, callBack, refresh, tag);
    }

    /**
     * 删除地址
     * 
     * @param addressId
     * @param callBack
     * @param tag
     */
    public void deleteAddress(int addressId, ApiCallback callBack, String tag) {
        // The address is identified only by its int id. The flag is fixed at true.
        AddressDeleteRequest addressDeleteRequest = new AddressDeleteRequest();
        addressDeleteRequest.setAddress_id(addressId);
        addressDeleteRequest.setMethodName("m=addresses&a=delete&source=wgc_android&");
        ApiExecutor.execute(context, addressDeleteRequest, callBack, true, tag);
    }

    /**
     * @param lastAccess 最后更新时间
     * @param callBack 回调
     */
    public void loadCheapLastUpdate(long lastAccess, ApiCallback callBack) {
        // Takes no tag argument, so every call uses the fixed tag "CheapLastUpdateRequest".
        // lastAccess is the long last-update time from the caller and is forwarded unchanged.
        CheapLastUpdateRequest cheapLastUpdateRequest = new CheapLastUpdateRequest();
        cheapLastUpdateRequest.setMethodName("m=cheap&a=lastupdate&source=wgc_android&");
        cheapLastUpdateRequest.setLastaccess(lastAccess);
        ApiExecutor.execute(context, cheapLastUpdateRequest, callBack, false, "CheapLastUpdateRequest");
    }

    /**
     * 用户签到
     * 
     * @param callBack 回调
     */
    public void signIn(ApiCallback callBack) {
        // The bean carries nothing except the method name. The tag is fixed at "MAIN_TG" and the
        // flag at false.
        SignInRequest signInRequest = new SignInRequest();
        signInRequest.setMethodName("m=user&a=checkin&source=wgc_android&");
        ApiExecutor.execute(context, signInRequest, callBack, false, "MAIN_TG");
    }

    /**
     * 我的订单列表
     * 
     * @param cb
     * @param limit
     * @param offset
     * @param refresh
     */
    public void loadGiftOrders(ApiCallback cb, int limit, int offset, boolean refresh, String tag) {
        // The flag is true only when offset is 0 and refresh is false. For example, offset 0 with
        // refresh true gives false, and offset 10 gives false either way.
        GiftRequest request = new GiftRequest();
        request.setMethodName("m=gift&a=orderlist&source=wgc_android&");
        request.setLimit(limit);
        request.setOffset(offset);
        if (offset == 0 && !refresh) {
            ApiExecutor.executeAlternate(context, request, cb, true, tag);
        } else {
            ApiExecutor.executeAlternate(context, request, cb, false, tag);
        }
    }

    /**
     * 创建一个DIY订单
     * 
     * @param callBack
     * @param address_id 地址id
     * @param product_list 产品列表
     * @param coupons 优惠券列表
     * @param coupons_code 优惠码
     * @param tag
     */
    public void createDiyOrder(ApiCallback callBack, int address_id, String product_list, String coupons,
            String coupons_code, String tag) {
        // The product list and address id are always set. The coupon fields are set only when
        // non-empty, and TextUtils.isEmpty treats both null and "" as empty, so either value
        // leaves that field unset on the bean.
        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
        createOrderRequest.setMethodName("m=diy&a=create_order3&source=wgc_android&");
        createOrderRequest.setProduct_list(product_list);
        createOrderRequest.setAddress_id(address_id);
        if (!TextUtils.isEmpty(coupons)) {
            createOrderRequest.setCoupons_group(coupons);
        }
        // The coupon code is independent of the coupon group, so a request may carry one, both or
        // neither.
        if (!TextUtils.isEmpty(coupons_code)) {
            createOrderRequest.setCoupons_code(coupons_code);
        }
        ApiExecutor.executeAlternate(context, createOrderRequest, callBack, true, tag);
    }

    /**
     * 第三方绑定
     * 
     * @param callBack
     * @param platform
     * @param types 绑定类型
     */
    public void bindOpenAccount(ApiCallback callBack, Platform platform, String types, String tag) {
        // Each account field is read from platform.getDb(), so platform must be non-null. The user
        // id, name, icon and token come from whatever ShareSDK stored there after authorization.
        BindOpenRequest bindOpenRequest = new BindOpenRequest();
        bindOpenRequest.setKeyid(platform.getDb().getUserId());
        bindOpenRequest.setKeyname(platform.getDb().getUserName());
        bindOpenRequest.setUser_icon_url(platform.getDb().getUserIcon());
        bindOpenRequest.setToken(platform.getDb().getToken());
        bindOpenRequest.setMethodName("m=user&a=callbind&source=wgc_android&");
        bindOpenRequest.setType(types);
        // getExpiresIn returns a number, which Long.toString turns into decimal text; 7200 becomes
        // "7200".
        bindOpenRequest.setExpires(Long.toString(platform.getDb().getExpiresIn()));
        ApiExecutor.execute(context, bindOpenRequest, callBack, true, tag);
    }

    /**
     * 获取下载地址
     * 
     * @param callBack
     * @param tag
     */
    public void downloadTaobao(ApiCallback callBack, String tag) {
        // Sends only the method name. The result goes through executeAlternate with the flag fixed
        // at false.
        DownloadTaobaoRequest downloadTaobaoRequest = new DownloadTaobaoRequest();
        downloadTaobaoRequest.setMethodName("m=phone&a=download_taobao&source=wgc_android");
        ApiExecutor.executeAlternate(context, downloadTaobaoRequest, callBack, false, tag);
    }

    /**
     * 获取订单信息
     * 
     * @param callBack
     * @param ordersNo
     * @param tag
     */
    public void loadGiftOrderInfo(ApiCallback callBack, String ordersNo, String tag) {
        // The order number is forwarded unchanged. executeAlternate is called with true.
        OrderInfoRequest orderInfoRequest = new OrderInfoRequest();
        orderInfoRequest.setMethodName("m=gift&a=orderinfo&source=wgc_android&");
        orderInfoRequest.setOrder_no(ordersNo);
        ApiExecutor.executeAlternate(context, orderInfoRequest, callBack, true, tag);
    }

    /**
     * 我的优惠券
     * 
     * @param callBack
     * @param host_url
     * @param tag
     * @param orderNo
     */
    public void loadGroupVouchers(ApiCallback callBack, String host_url, String tag, String orderNo) {
        // This method name carries no source parameter, unlike most others in this class. host_url
        // is stored on the bean via setHostUrl, as in the order, payment and coupon calls.
        MyCouponsRequest myCouponsRequest = new MyCouponsRequest();
        myCouponsRequest.setMethodName("m=diy&a=getGroupVouchers&");
        myCouponsRequest.setHostUrl(host_url);
        // The order number is attached only when non-empty, so null or "" sends the request
        // without one.
        if (!TextUtils.isEmpty(orderNo)) {
            myCouponsRequest.setOrder_no(orderNo);
        }
        ApiExecutor.executeAlternate(context, myCouponsRequest, callBack, true, tag);
    }

    /**
     * 验证优惠券是否有效接口
     * 
     * @param callBack
     * @param host_url
     * @param coupon_code
     * @param orderNo
     * @param tag
     */
    public void verifyCoupon(ApiCallback callBack, String host_url, String coupon_code, String orderNo,
            String tag) {
        // The host and coupon code are always set; the order number is optional.
        MyCouponsCodeRequest myCouponsCodeRequest = new MyCouponsCodeRequest();
        myCouponsCodeRequest.setMethodName("m=coupon&a=verification&source=wgc_android&");
        myCouponsCodeRequest.setHostUrl(host_url);
        myCouponsCodeRequest.setCoupon_code(coupon_code);
        // This explicit null-and-empty test has the same effect as the TextUtils.isEmpty checks
        // used elsewhere in this class.
        if (!(orderNo == null) && !"".equals(orderNo)) {
            myCouponsCodeRequest.setOrder_no(orderNo);
        }
        ApiExecutor.execute(context, myCouponsCodeRequest, callBack, true, tag);
    }

    /**
     * 获取首页顶部焦点图
     * 
     * @param callBack
     * @param tag
     */
    public void loadIndexHead(ApiCallback callBack, String tag, boolean refresh) {
        // refresh is passed straight through to executeAlternate as the flag.
        IndexAllHeadRequest indexAllHeadRequest = new IndexAllHeadRequest();
        indexAllHeadRequest.setMethodName("m=indexall&a=head2&source=wgc_android&");
        ApiExecutor.executeAlternate(context, indexAllHeadRequest, callBack, refresh, tag);
    }

    /**
     * 登陆判断
     * 
     * @param callBack
     * @param refresh
     */
    public void loginSaved(ApiCallback callBack, boolean refresh) {
        // Rebuilds a login request from saved credentials instead of arguments.
        // AppPreferences.getInstanceFromApp is queried again for each value.
        LoginRequest loginRequest = new LoginRequest();

        // The stored password value is sent as stored. It is not passed through AppUtils.md5 here,
        // unlike loginWithPassword and loginByAccount, which hash the raw password they receive.
        String md5Password = AppPreferences.getInstanceFromApp().getNewPassword();
        // A saved nickname takes precedence. Only when it is null or empty is the saved email
        // used, so exactly one of the two identifiers is set.
        if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserNick())) {
            loginRequest.setUser_nick(AppPreferences.getInstanceFromApp().getUserNick());
        } else {
            loginRequest.setUser_email(AppPreferences.getInstanceFromApp().getEmail());
        }
        loginRequest.setPassword(md5Password);
        loginRequest.setMethodName("m=user&a=login&source=wgc_android&");
        // The flag comes from the caller, and the tag is fixed at "MAIN_TG".
        ApiExecutor.execute(context, loginRequest, callBack, refresh, "MAIN_TG");
    }

    /**
     * 请求专题详细信息接口
     * 
     * @param callBack
     * @param refresh
     * @param specialId 当前专题id
     * @param offset 页码
     * @param limit 条数
     */
    public void loadSpecialDetail(ApiCallback callBack, boolean refresh, String specialId, int offset,
            int limit, String tag) {
        // Offset and limit become strings, as in loadAllSpecials. refresh is forwarded directly,
        // with no offset test.
        SpecialDetailRequest specialDetailRequest = new SpecialDetailRequest();
        specialDetailRequest.setOffset(offset + "");
        specialDetailRequest.setLimit(limit + "");
        specialDetailRequest.setSpecial_id(specialId);
        specialDetailRequest.setMethodName("m=special&a=info&source=wgc_android&");
        ApiExecutor.execute(context, specialDetailRequest, callBack, refresh, tag);
    }

    /**
     * 修改订单的优惠券接口
     * 
     * @param req
     * @param host
     * @param cb
     */
    public void modifyOrderCoupons(ModifyOrderCouponsRequest req, String host, ApiCallback cb, String tag) {
        // The caller builds the bean. This method only fills in the method name and host, so it
        // changes the caller's object before sending it.
        req.setMethodName("m=diy&a=coupon_modify&source=wgc_android&");
        req.setHostUrl(host);
        ApiExecutor.executeAlternate(context, req, cb, true, tag);
    }

    /**
     * 首页搜索 - 商品 - 返回商品结果的接口
     * 
     * @param keyword 关键词
     * @param searchType 搜索方式
     * @param limit 条数
     * @param offset 页码
     * @param order 排序
     * @param refresh 刷新
     * @param cb 回调
     */
    public void searchGoods(String keyword, int searchType, int limit, int offset, String order,
            boolean refresh, ApiCallback cb) {
        // searchType selects the endpoint: 2 gives kgoodslist. 1 and any other value, such as 0 or
        // 5, fall back to sgoods.
        SearchRequest searchRequest = new SearchRequest();
        switch (searchType) {
            case 1:
                searchRequest.setMethodName("m=search&a=sgoods&source=wgc_android&");
                break;
            case 2:
                searchRequest.setMethodName("m=search&a=kgoodslist&source=wgc_android&");
                break;
            default:
                searchRequest.setMethodName("m=search&a=sgoods&source=wgc_android&");
                break;
        }
        searchRequest.setLimit(limit + "");
        searchRequest.setOffset(offset + "");
        // type is always "goods"; the keyword and order string are forwarded unchanged.
        searchRequest.setType("goods");
        searchRequest.setKeyword(keyword);
        searchRequest.setOrder(order);
        // The flag is true only for the first page when refresh is false; the tag is fixed at
        // "MAIN_TG".
        if (offset == 0 && !refresh) {
            ApiExecutor.execute(context, searchRequest, cb, true, "MAIN_TG");
        } else {
            ApiExecutor.execute(context, searchRequest, cb, false, "MAIN_TG");
        }
    }

    /**
     * 加载首页商品列表
     * 
     * @param modle_id 模型ID
     * @param limit 条数
     * @param offset 页码
     * @param refresh 刷新
     * @param cb 回调
     */
    public void loadGoodsList(String modle_id, int limit, int offset, boolean refresh, ApiCallback cb) {
        // The model id is attached only when non-empty, so null or "" requests the list without
        // it.
        GoodsListRequest goodsListRequest = new GoodsListRequest();
        if (!TextUtils.isEmpty(modle_id)) {
            goodsListRequest.setModle_id(modle_id);
        }
        goodsListRequest.setLimit(limit + "");
        goodsListRequest.setOffset(offset + "");
        goodsListRequest.setMethodName("m=index&a=recommend3&source=wgc_android&");

        // Same rule as searchGoods: offset 0 with refresh false gives true. The tag is fixed at
        // "RECOMMEND_NEW".
        if (offset == 0 && !refresh) {
            ApiExecutor.execute(context, goodsListRequest, cb, true, "RECOMMEND_NEW");
        } else {
            ApiExecutor.execute(context, goodsListRequest, cb, false, "RECOMMEND_NEW");
        }
    }

    /**
     * 搜索特价商品
     * 
     * @param words
     * @param limit
     * @param offset
     * @param refresh
     * @param cb
     */
    public void searchTidalBenefits(String words, int limit, int offset, boolean refresh, ApiCallback cb,
            String tag) {
        // The method name already includes type=tide, so no separate type field is set. refresh is
        // forwarded as the flag.
        SearchTidalBenefitsRequest searchTidalBenefitsRequest = new SearchTidalBenefitsRequest();
        searchTidalBenefitsRequest.setMethodName("m=search&a=sgoods2&type=tide&source=wgc_android&");
        searchTidalBenefitsRequest.setKeyword(words);
        searchTidalBenefitsRequest.setLimit(limit);
        searchTidalBenefitsRequest.setOffset(offset);
        ApiExecutor.execute(context, searchTidalBenefitsRequest, cb, refresh, tag);
    }

    /**
     * 淘宝商品评论列表
     * 
     * @param goodsId 商品ID
     * @param callBack 回调
     */
    public void loadTaobaoComments(String goodsId, ApiCallback callBack) {
        // limit and offset are fixed at 10 and 0, so only the first ten comments are requested.
        // Callers cannot page.
        TaobaoCommentsRequest taobaoCommentsRequest = new TaobaoCommentsRequest();
        taobaoCommentsRequest.setMethodName("m=goods&a=commentList&source=wgc_android&");
        taobaoCommentsRequest.setGoods_id(goodsId);
        taobaoCommentsRequest.setLimit(10);
        taobaoCommentsRequest.setOffset(0);
        // executeDefault takes no flag, and the tag is fixed at "ProductDetailsActivity".
        ApiExecutor.executeDefault(context, taobaoCommentsRequest, callBack, "ProductDetailsActivity");
    }

    /**
     * 获取商品详情
     * 
     * @param gid
     * @param callBack
     */
    public void loadGoodsInfo(String gid, ApiCallback callBack, String tag) {
        // Only the goods id is sent. executeDefault is used, with the caller's tag.
        GoodsInfoRequest goodsInfoRequest = new GoodsInfoRequest();

        goodsInfoRequest.setMethodName("m=goods&a=info&source=wgc_android&");
        goodsInfoRequest.setGoods_id(gid);
        ApiExecutor.executeDefault(context, goodsInfoRequest, callBack, tag);
    }

    @Deprecated
    public void loadCategoryGoods(String cateId, String cateType, int offset, int limit, int sort,
            boolean loadMore, ApiCallback callBack) {
        TypeGoodsRequest typeGoodsRequest = new TypeGoodsRequest();
        typeGoodsRequest.setMethodName("m=search&a=scates3&source=wgc_android&");
        typeGoodsRequest.setCid(cateId);
        if (sort == 1 || sort == 2 || sort == 3) {
            typeGoodsRequest.setOrder(sort);
        }
        typeGoodsRequest.setType(cateType);
        typeGoodsRequest.setOffset(offset);
        typeGoodsRequest.setLimit(limit);
        // loadMore changes both arguments: true sends flag true with tag "goodsId", false sends
        // flag false with tag "GOODS_TG".
        if (loadMore) {
            ApiExecutor.execute(context, typeGoodsRequest, callBack, true, "goodsId");
        } else {
            ApiExecutor.execute(context, typeGoodsRequest, callBack, false, "GOODS_TG");
        }
    }

    /**
     * 加载淘宝特价单个专题
     * 
     * @param tag
     * @param callBack
     * @param refresh
     */
    public void loadTidalBenefitsDetail(String specialId, String tag, int offset, int limit,
            ApiCallback callBack, boolean refresh) {
        // Offset and limit become strings. refresh is forwarded as the flag without an offset
        // check.
        TidalBenefitsDetailRequest tidalBenefitsDetailRequest = new TidalBenefitsDetailRequest();
        tidalBenefitsDetailRequest.setOffset(offset + "");
        tidalBenefitsDetailRequest.setLimit(limit + "");
        tidalBenefitsDetailRequest.setSpecial_id(specialId);
        tidalBenefitsDetailRequest.setMethodName("m=special&a=tidecheap6&source=wgc_android&");
        ApiExecutor.execute(context, tidalBenefitsDetailRequest, callBack, refresh, tag);
    }

    /**
     * 支付宝WAP支付
     * 
     * @param orderNo
     * @param host_url
     * @param callBack
     * @param tag
     */
    public void payOrderWap(String orderNo, String host_url, ApiCallback callBack, String tag) {
        // Sends only the order number and host to the alipay wap_pay_url2 action. The flag is
        // fixed at true.
        OrderPayWapRequest orderPayWapRequest = new OrderPayWapRequest();
        orderPayWapRequest.setOrder_no(orderNo);
        orderPayWapRequest.setHostUrl(host_url);
        orderPayWapRequest.setMethodName("m=alipay&a=wap_pay_url2&source=wgc_android&");
        ApiExecutor.execute(context, orderPayWapRequest, callBack, true, tag);
    }

    /**
     * 用户消息
     * 
     * @param orderId
     * @param actionType
     * @param limit
     * @param offset
     * @param callBack
     * @param tag
     */
    public void sendUserMessage(String orderId, String actionType, String limit, int offset,
            ApiCallback callBack, String tag) {
        // actionType must be non-null, because equals is called on it and would throw a
        // NullPointerException.
        UserMessageRequest userMessageRequest = new UserMessageRequest();
        userMessageRequest.setMethodName("m=user&a=message&source=wgc_android&");
        userMessageRequest.setAction(actionType);
        // For "get", the request pages by limit and offset, and the flag is true only on the first
        // page (offset 0).
        if (actionType.equals("get")) {
            userMessageRequest.setLimit(limit);
            userMessageRequest.setOffset("" + offset);
            if (offset == 0) {
                ApiExecutor.execute(context, userMessageRequest, callBack, true, tag);
            } else {
                ApiExecutor.execute(context, userMessageRequest, callBack, false, tag);
            }
        } else {
            // Any other action acts on one message. orderId goes in as its id, limit and offset
            // are left unset, and the flag is false.
            userMessageRequest.setId(orderId);
            ApiExecutor.execute(context, userMessageRequest, callBack, false, tag);
        }
    }

    /**
     * 使用密码登录
     * 
     * @param username 用户名
     * @param password 密码
     * @param msg 消息
     * @param callBack 回调
     */
    public void loginWithPassword(String username, String password, String msg, ApiCallback callBack) {
        // The password is hashed with AppUtils.md5 before it is set, so the raw text is never put
        // on the bean.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPassword(AppUtils.md5(password));
        loginRequest.setMethodName("m=user&a=login&source=wgc_android&");
        // username is always sent as a nickname, even if it looks like an email. loginByAccount is
        // the variant that checks the format.
        loginRequest.setUser_nick(username);
        ApiExecutor.execute(context, loginRequest, callBack, true, msg);
    }

    /**
     * 完成订单
     * 
     * @param orderName 订单号
     * @param host_url 主机号
     * @param pay 支付
     * @param callBack 回调
     * @param tag
     */
    public void payPaidOrder(String orderName, String host_url, String pay, ApiCallback callBack, String tag) {
        // pay is forwarded as the caller gives it. The flag is false, unlike the payment-URL
        // calls, which use true.
        PaidRequest paidRequest = new PaidRequest();
        paidRequest.setOrder_no(orderName);
        paidRequest.setPay(pay);
        paidRequest.setHostUrl(host_url);
        paidRequest.setMethodName("m=diy&a=order_pay&source=wgc_android&");
        ApiExecutor.execute(context, paidRequest, callBack, false, tag);
    }

    /**
     * 注册用户
     * 
     * @param username 用户名
     * @param password 密码
     * @param email 邮箱
     * @param msg 消息
     * @param callBack 回调
     */
    public void registerUser(String username, String password, String email, String msg, ApiCallback callBack) {
        // The password is hashed with AppUtils.md5 before it is set, the same way
        // loginWithPassword and loginByAccount prepare theirs. msg goes in the tag slot.
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setUser_nick(username);
        registerRequest.setPassword(AppUtils.md5(password));
        registerRequest.setUser_email(email);
        registerRequest.setMethodName("m=user&a=reg&source=wgc_android&");
        ApiExecutor.execute(context, registerRequest, callBack, true, msg);
    }

    /**
     * 参加单期有奖活动
     * 
     * @param qq qq
     * @param phone 电话号码
     * @param address 地址
     * @param name 用户名
     * @param id 活动id
     * @param cb 回调
     * @param msg 消息
     */
    public void drawLottery(String qq, String phone, String address, String name, String id,
            ApiCallback cb, String msg) {
        // Only the activity id is always set.
        LuckyDrawRequest luckyDrawRequest = new LuckyDrawRequest();
        luckyDrawRequest.setId(id);
        // A non-null qq is the only contact sent, and phone, address and name are then ignored. An
        // empty string still counts as present, because only null is tested.
        if (qq != null) {
            luckyDrawRequest.setUser_qq(qq);
        } else {
            luckyDrawRequest.setUser_phone(phone);
            // Without qq, the phone is always sent, and address and name are added together only
            // when address is non-null. For example, qq null, phone "123", address null sends the
            // id and phone only.
            if (address != null) {
                luckyDrawRequest.setDefault_addr(address);
                luckyDrawRequest.setUser_name(name);
            }
        }
        luckyDrawRequest.setMethodName("m=gift&a=luckydraw&source=wgc_android&");
        ApiExecutor.execute(context, luckyDrawRequest, cb, true, msg);
    }

    /**
     * 添加用户的收货地址
     */
    public void addAddress(String state_id, String state_name, String city_id, String city_name,
            String district_id, String district_name, String recipient, String telephone,
            String addressDetail, ApiCallback cb, String msg) {
        // The country is always the fixed text 中国. The region is sent both as ids and as display
        // names.
        AddressAddRequest addRequest = new AddressAddRequest();
        addRequest.setCountry("中国");
        addRequest.setState(state_id);
        addRequest.setState_name(state_name);
        addRequest.setCity(city_id);
        addRequest.setCity_name(city_name);
        addRequest.setDistrict(district_id);
        addRequest.setDistrict_name(district_name);
        addRequest.setRecipient(recipient);
        addRequest.setTelephone(telephone);
        addRequest.setDetail_address(addressDetail);
        addRequest.setMethodName("m=addresses&a=create&source=wgc_android&");
        ApiExecutor.execute(context, addRequest, cb, true, msg);
    }

    /**
     * Sends only the fields that differ from the old values, plus the address id and a fixed
     * country.
     */
    public void modifyAddress(String oldState, String state_id, String state_name, String city_id,
            String city_name, String district_id, String district_name, String oldRecipient,
            String recipient, String oldTelephone, String telephone, String oldDetail, String addressDetail,
            int address_id, ApiCallback cb, String msg) {
        AddressModifyRequest addressModifyRequest = new AddressModifyRequest();
        addressModifyRequest.setCountry("中国");
        addressModifyRequest.setAddress_id(address_id);

        // recipient, telephone and addressDetail must be non-null, because equals is called on
        // them. If one equals its old value, that field is left unset on the bean.
        if (!recipient.equals(oldRecipient)) {
            addressModifyRequest.setRecipient(recipient);
        }
        if (!telephone.equals(oldTelephone)) {
            addressModifyRequest.setTelephone(telephone);
        }
        if (!addressDetail.equals(oldDetail)) {
            addressModifyRequest.setDetail_address(addressDetail);
        }
        // The region is compared as one space-separated string built by String.format from the new
        // names, against the caller's oldState.
        String newState = String.format("%s %s %s", state_name, city_name, city_name);
        // All six region fields are set together or not at all. Any difference from oldState sends
        // the full set of ids and names.
        if (!oldState.equals(newState)) {
            addressModifyRequest.setState(state_id);
            addressModifyRequest.setState_name(state_name);
            addressModifyRequest.setCity(city_id);
            addressModifyRequest.setCity_name(city_name);
            addressModifyRequest.setDistrict(district_id);
            addressModifyRequest.setDistrict_name(district_name);
        }
        addressModifyRequest.setMethodName("m=addresses&a=update&source=wgc_android&");// 拼接链接

        ApiExecutor.execute(context, addressModifyRequest, cb, true, msg);
    }

    public void loadBoutiqueApps(int limit, int offset, boolean refresh, ApiCallback cb, String tag) {
        // limit and offset go in as ints.
        BoutiqueAppRequest boutiqueAppRequest = new BoutiqueAppRequest();
        boutiqueAppRequest.setMethodName("m=phone&a=app_recommend&source=wgc_android&");
        boutiqueAppRequest.setLimit(limit);
        boutiqueAppRequest.setOffset(offset);
        // 如果是首页就判断链接做刷新和重新加载的配置
        if (offset == 0 && refresh) {
            ApiExecutor.execute(context, boutiqueAppRequest, cb, true, tag);
        } else {
            ApiExecutor.execute(context, boutiqueAppRequest, cb, false, tag);
        }
    }

    public void submitAppDownScore(int apkId, ApiCallback cb, String tag) {
        // Sends the app's int apk id to the integral module. executeAlternate is called with
        // false.
        AppDownScoreRequest appDownScoreRequest = new AppDownScoreRequest();
        appDownScoreRequest.setApk_id(apkId);
        appDownScoreRequest.setMethodName("m=integral&a=app&source=wgc_android&");
        ApiExecutor.executeAlternate(context, appDownScoreRequest, cb, false, tag);
    }

    public void loadAboutShare(ApiCallback cb) {
        // No parameters. The flag is false and the tag is fixed at "MAIN_TG".
        AboutShareRequest aboutShareRequest = new AboutShareRequest();
        aboutShareRequest.setMethodName("m=index&a=about&source=wgc_android&");
        ApiExecutor.execute(context, aboutShareRequest, cb, false, "MAIN_TG");
    }

    /**
     * 解绑三方
     * 
     * @param callBack
     * @param platform
     * @param types 绑定类型
     */
    public void unbindAccount(ApiCallback callBack, Platform platform, String types, String tag) {
        // Only the binding type is sent. The flag is fixed at true.
        BindExitRequest bindExitRequest = new BindExitRequest();
        bindExitRequest.setMethodName("m=user&a=unbind&source=wgc_android&");
        bindExitRequest.setType(types);
        ApiExecutor.execute(context, bindExitRequest, callBack, true, tag);
    }

    /**
     * diy价格列表
     * 
     * @param cb 回调
     * @param msg 消息
     */

    public void loadPriceList(ApiCallback cb, String msg) {
        // No parameters. msg goes in the tag slot of executeAlternate, with false.
        PriceRequest priceRequest = new PriceRequest();
        priceRequest.setMethodName("m=diy&a=price_list&source=wgc_android&");
        ApiExecutor.executeAlternate(context, priceRequest, cb, false, msg);
    }

    /**
     * 查询价格接口
     * 
     * @param cb 回调
     * @param product_list
     */
    public void queryPrice(ApiCallback cb, String product_list, String tag) {
        // The product list string is forwarded unchanged, so its format is whatever the caller
        // built. The same parameter is used in createDiyOrder.
        QueryPriceRequest queryPriceRequest = new QueryPriceRequest();
        queryPriceRequest.setMethodName("m=diy&a=query_price2&source=wgc_android&");
        queryPriceRequest.setProduct_list(product_list);
        ApiExecutor.executeAlternate(context, queryPriceRequest, cb, false, tag);
    }

    /**
     * 积分挖矿
     * 
     * @param callback
     */
    public void submitScore(ApiCallback callback, boolean loadMore) {
        // loadMore is passed through as the flag. The tag is fixed at "MAIN_TG".
        ScoreMakeRequest scoreMakeRequest = new ScoreMakeRequest();
        scoreMakeRequest.setMethodName("m=user&a=point&source=wgc_android&");

        ApiExecutor.execute(context, scoreMakeRequest, callback, loadMore, "MAIN_TG");
    }

    /**
     * 请求一级分类
     * 
     * @param callback
     */
    public void loadTypes(String urlname, ApiCallback callback) {
        // The caller supplies the whole method name, so this is the one request whose endpoint is
        // not fixed in this class. The flag is always true.
        TypeRequest typeRequest = new TypeRequest();
        typeRequest.setMethodName(urlname);

        ApiExecutor.execute(context, typeRequest, callback, true, "MAIN_TG");
    }

    /**
     * @param orderToken 取消单order_toke
     * @param cb 回调接口
     * @param msg
     */
    public void deleteOrder(String orderToken, ApiCallback cb, String msg) {
        // The order token is sent in the order_no field of the cancel_order action.
        OrderDeleteRequest orderDeleteRequest = new OrderDeleteRequest();
        orderDeleteRequest.setOrder_no(orderToken);
        orderDeleteRequest.setMethodName("m=diy&a=cancel_order&source=wgc_android&");// 拼接链接
        ApiExecutor.execute(context, orderDeleteRequest, cb, true, msg);
    }

    /**
     * 支付宝App支付
     * 
     * @param orderNo
     * @param host_url
     * @param callBack
     * @param tag
     */
    public void payOrderAlipay(String orderNo, String host_url, ApiCallback callBack, String tag) {
        // Same fields and flag as payOrderWap, but it targets the alipay secure_pay_url2 action.
        OrderPayAlipayRequest orderPayAlipayRequest = new OrderPayAlipayRequest();
        orderPayAlipayRequest.setOrder_no(orderNo);
        orderPayAlipayRequest.setHostUrl(host_url);
        orderPayAlipayRequest.setMethodName("m=alipay&a=secure_pay_url2&source=wgc_android&");
        ApiExecutor.execute(context, orderPayAlipayRequest, callBack, true, tag);
    }

    /**
     * 通过账号登陆
     * 
     * @param account 账号
     * @param password 密码
     * @param msg 消息
     * @param callBack 回调接口
     */
    public void loginByAccount(String account, String password, String msg, ApiCallback callBack) {
        LoginRequest loginRequest = new LoginRequest();
        if (AppUtils.isValidEmail(account)) {
            loginRequest.setUser_email(account);
        } else {
            loginRequest.setUser_nick(account);
        }
        // Hashed with AppUtils.md5, as in loginWithPassword.
        loginRequest.setPassword(AppUtils.md5(password));
        loginRequest.setMethodName("m=user&a=login&source=wgc_android&");
        ApiExecutor.execute(context, loginRequest, callBack, true, msg);
    }

    /**
     * 获取购物车编号接口
     * 
     * @param cb
     */
    public void shareCart(ApiCallback cb) {
        // No parameters. The flag is false and the tag is fixed at "MAIN_TG".
        ShareCartRequest shareCartRequest = new ShareCartRequest();
        shareCartRequest.setMethodName("m=diy&a=share&source=wgc_android&");
        ApiExecutor.execute(context, shareCartRequest, cb, false, "MAIN_TG");
    }

    /**
     * 活动信息
     * 
     * @param cb 回调
     */
    public void loadEvents(ApiCallback cb, String msg) {
        // No parameters. msg is used as the tag for executeAlternate, with false.
        EventRequest eventRequest = new EventRequest();
        eventRequest.setMethodName("m=index&a=event&source=wgc_android&");
        ApiExecutor.executeAlternate(context, eventRequest, cb, false, msg);
    }

    /**
     * 获取DIY手机外壳列表
     * 
     * @param callBack 回调
     * @param category 种类
     * @param tag 消息
     */
    public void loadPhoneCases(ApiCallback callBack, String category, String tag) {
        // category must be non-null, because equals is called on it.
        PhoneCaseRequest phoneCaseRequest = new PhoneCaseRequest();
        // "2" selects phone_case3 and "3" selects power. Any other category leaves the method name
        // unset on the bean.
        if (category.equals("2")) {
            phoneCaseRequest.setMethodName("m=diy&a=phone_case3&source=wgc_androi&");
        } else if (category.equals("3")) {
            phoneCaseRequest.setMethodName("m=diy&a=power&source=wgc_androi&");
        }
        // The last update time comes from AppPreferences.peekInstance, not getInstanceFromApp, and
        // is sent with every request.
        phoneCaseRequest.setLast_update(AppPreferences.peekInstance().getPcaseLastTime());
        // The flag depends on the stored phone-case list: a non-empty list gives false, and an
        // empty list gives true.
        if (AppPreferences.peekInstance().getPhoneCases().size() > 0) {
            ApiExecutor.execute(context, phoneCaseRequest, callBack, false, tag);
        } else {
            ApiExecutor.execute(context, phoneCaseRequest, callBack, true, tag);
        }

    }

    /**
     * 更新DIY焦点图信息
     * 
     * @param callBack 回调
     * @param refresh 是否刷新
     */
    public void loadDiyFocusPics(ApiCallback callBack, boolean refresh) {
        // refresh is forwarded as the flag. The tag is fixed at "MAIN_TG".
        DiyRequest diyRequest = new DiyRequest();
        diyRequest.setMethodName("m=diy&a=focuspic&source=wgc_android&");
        ApiExecutor.execute(context, diyRequest, callBack, refresh, "MAIN_TG");
    }

    /**
     * 专题详情页面 获奖详情
     */
    public void loadPrizeDetail(String id, ApiCallback cb, String msg) {
        // Sends only the prize id, with flag true.
        PrizeDetailRequest prizeDetailRequest = new PrizeDetailRequest();
        prizeDetailRequest.setId(id);
        prizeDetailRequest.setMethodName("m=gift&a=info&source=wgc_android&");
        ApiExecutor.execute(context, prizeDetailRequest, cb, true, msg);
    }

    /**
     * 微信支付
     * 
     * @param orderNo
     * @param hostUrl
     * @param callBack
     * @param msg
     */
    public void payOrderWeixin(String orderNo, String hostUrl, ApiCallback callBack, String msg) {
        // Same shape as the alipay calls, but it targets the wxpay pay_info2 action. msg goes in
        // the tag slot.
        OrderPayWeixinRequest orderPayWeixinRequest = new OrderPayWeixinRequest();
        orderPayWeixinRequest.setOrder_no(orderNo);
        orderPayWeixinRequest.setHostUrl(hostUrl);
        orderPayWeixinRequest.setMethodName("m=wxpay&a=pay_info2&source=wgc_android&");
        ApiExecutor.execute(context, orderPayWeixinRequest, callBack, true, msg);
    }

    /**
     * 分类列表
     * 
     * @param level 级别
     * @param cid 种类
     * @param gcid 种类id
     * @param callback 回调
     */
    public void loadCategories(String level, String cid, String gcid, ApiCallback callback) {
        // gcid is sent through setSku. The tag is fixed at "TYPE_TG" and the flag at true.
        CatesRequest catesRequest = new CatesRequest();
        catesRequest.setMethodName("m=newapi&a=getcates&source=wgc_android&");
        catesRequest.setCid(cid);
        catesRequest.setLevel(level);
        catesRequest.setSku(gcid);
        ApiExecutor.execute(context, catesRequest, callback, true, "TYPE_TG");
    }

    /**
     * Reports the stored push client id and its status from AppPreferences. The caller passes only
     * the callback.
     */
    public void reportClientId(ApiCallback callback) {
        TellClientIDRequest idRequest = new TellClientIDRequest();
        idRequest.setMethodName("m=user&a=getui&source=wgc_android&");
        idRequest.setClientid(AppPreferences.getInstanceFromApp().getClientId());
        idRequest.setStatus(AppPreferences.getInstanceFromApp().getClientIdStatus());
        // The flag is false and the tag is fixed at "MAIN_TG".
        ApiExecutor.execute(context, idRequest, callback, false, "MAIN_TG");
    }

    /**
     * 提示信息
     * 
     * @param cb 回调
     */
    public void loadTips(ApiCallback cb, String msg) {
        // No parameters. msg is the tag for executeAlternate, with false.
        TipsRequest tipsRequest = new TipsRequest();
        tipsRequest.setMethodName("m=index&a=tips&source=wgc_android&");
        ApiExecutor.executeAlternate(context, tipsRequest, cb, false, msg);
    }

    /**
     * 特价专区
     * 
     * @param callback
     * @param id
     */
    public void loadTidalFound(ApiCallback callback, String id, String msg) {
        // Sends only the special id. The flag is false.
        TidalFoundRequest tidalFoundRequest = new TidalFoundRequest();
        tidalFoundRequest.setSpecial_id(id);
        tidalFoundRequest.setMethodName("m=special&a=tidefound&source=wgc_android&");
        ApiExecutor.execute(context, tidalFoundRequest, callback, false, msg);

    }

    /**
     * @param email 邮箱
     * @param cb 回调
     * @param msg 消息
     */
    public void findPassword(String email, ApiCallback cb, String msg) {
        // Sends only the email to the forgotpassword action. The flag is true.
        FindPasswordRequest findPasswordRequest = new FindPasswordRequest();
        findPasswordRequest.setMethodName("m=user&a=forgotpassword&source=wgc_android&");
        findPasswordRequest.setUser_email(email);
        ApiExecutor.execute(context, findPasswordRequest, cb, true, msg);
    }

    /**
     * 物流查询
     * 
     * @param no 订单编号
     * @param com 物流公司编号
     * @param cb 回调
     * @param msg 消息
     */
    public void queryExpress(String no, String com, ApiCallback cb, String msg) {
        // no is the order number and com is the courier code, both forwarded unchanged.
        ExpressRequest expressRequest = new ExpressRequest();
        expressRequest.setNo(no);
        expressRequest.setCom(com);
        expressRequest.setMethodName("m=diy&a=express&source=wgc_android&");
        ApiExecutor.execute(context, expressRequest, cb, true, msg);
    }

    /**
     * 获取已绑定的第三方账号列表接口
     * 
     * @param cb 回调
     * @param msg 消息
     */
    public void loadOAuthBindings(ApiCallback cb, String msg) {
        // No parameters. The flag is true.
        BindHowRequest howRequest = new BindHowRequest();
        howRequest.setMethodName("m=user&a=oauthList&source=wgc_android&");
        ApiExecutor.execute(context, howRequest, cb, true, msg);
    }

    /**
     * 设置关键字提示接口
     * 
     * @param cb 回调
     * @param query 询问
     * @param msg 消息
     */
    public void loadKeywords(ApiCallback cb, String query, String msg) {
        // The query text goes in the q field. The flag is false.
        KeyWordsRequest keyWordsRequest = new KeyWordsRequest();
        keyWordsRequest.setQ(query);
        keyWordsRequest.setMethodName("m=index&a=keywords&source=wgc_android&");
        ApiExecutor.execute(context, keyWordsRequest, cb, false, msg);
    }

    /**
     * 更新性别接口
     * 
     * @param sex 性别
     * @param cb 回调
     * @param msg 消息
     */
    public void updateSex(String sex, ApiCallback cb, String msg) {
        // Uses the m=user&a=info action and sets only the sex field.
        SexRequest sexRequest = new SexRequest();
        sexRequest.setMethodName("m=user&a=info&source=wgc_android&");
        sexRequest.setSex(sex);
        ApiExecutor.execute(context, sexRequest, cb, false, msg);
    }

    /**
     * 通过发送验证码校验手机号接口
     * 
     * @param phone 手机号
     * @param code 验证码
     * @param cb 回调
     * @param msg 消息
     */
    public void verifyPhone(String phone, String code, ApiCallback cb, String msg) {
        // Shares the m=user&a=verification action with verifyEmail. This variant sets the mobile
        // number and the code instead of an email.
        VerifyPhoneRequest phoneRequest = new VerifyPhoneRequest();
        phoneRequest.setMethodName("m=user&a=verification&source=wgc_android&");
        phoneRequest.setUser_mobile(phone);
        phoneRequest.setCode(code);
        ApiExecutor.execute(context, phoneRequest, cb, true, msg);
    }

    /**
     * 获取默认的描述
     */
    public void loadDefaultDes(ApiCallback cb, String msg) {
        // This method name has no source parameter. The flag is false.
        DefaultdesRequest defaultdesRequest = new DefaultdesRequest();
        defaultdesRequest.setMethodName("m=newapi&a=defaultdes&");
        ApiExecutor.execute(context, defaultdesRequest, cb, false, msg);

    }

    /**
     * 更新昵称接口
     * 
     * @param cb
     * @param nickname
     * @param msg
     */
    public void updateUserNick(ApiCallback cb, String nickname, String msg) {
        // The new nickname is sent through setUsername. The flag is true.
        UserNickRequest userNickRequest = new UserNickRequest();
        userNickRequest.setUsername(nickname);
        userNickRequest.setMethodName("m=user&a=user_modify&source=wgc_android&");
        ApiExecutor.execute(context, userNickRequest, cb, true, msg);
    }

    /**
     * 通过发送验证邮件校验邮箱接口
     * 
     * @param email 邮箱
     * @param cb 回调
     * @param msg 消息
     */
    public void verifyEmail(String email, ApiCallback cb, String msg) {
        // Same action as verifyPhone, but only the email field is set.
        VerifyEmailRequest emailRequest = new VerifyEmailRequest();
        emailRequest.setMethodName("m=user&a=verification&source=wgc_android&");
        emailRequest.setUser_email(email);
        ApiExecutor.execute(context, emailRequest, cb, true, msg);
    }

    /**
     * 编辑用户消息接口
     * 
     * @param id
     * @param action
     * @param cb
     * @param msg
     */
    public void editMessage(String id, String action, ApiCallback cb, String msg) {
        // Uses the same message action as the non-"get" path of sendUserMessage: an action and an
        // id, with flag false.
        EditMessageRequest editMessageRequest = new EditMessageRequest();
        editMessageRequest.setMethodName("m=user&a=message&source=wgc_android&");
        editMessageRequest.setAction(action);
        editMessageRequest.setId(id);
        ApiExecutor.execute(context, editMessageRequest, cb, false, msg);
    }

    /**
     * The flag depends on the cached search types in AppPreferences. When any are stored it is
     * false, and when the list is empty it is true.
     */
    public void searchCheapTypes(ApiCallback cb, String msg) {
        SearchTypeRequest searchTypeRequest = new SearchTypeRequest();
        searchTypeRequest.setMethodName("m=cheap&a=search&source=wgc_android&");
        if (AppPreferences.getInstanceFromApp().getSearchTypes().size() > 0) {
            ApiExecutor.execute(context, searchTypeRequest, cb, false, msg);
        } else {
            ApiExecutor.execute(context, searchTypeRequest, cb, true, msg);
        }
    }

    /**
     * 获取DIY订单列表接口
     * 
     * @param cb 回调
     * @param tag
     * @param orderStates
     */
    public void queryOrders(ApiCallback cb, String tag, String orderStates) {
        // The order states string is forwarded unchanged. The flag is true.
        OrderQueryRequest query = new OrderQueryRequest();
        query.setOrder_states(orderStates);
        query.setMethodName("m=diy&a=orderlist2&source=wgc_android&");
        ApiExecutor.execute(context, query, cb, true, tag);
    }

    /**
     * 发送验证码到指定手机号接口
     * 
     * @param phone 手机号
     * @param cb 回调
     * @param msg 消息
     */
    public void sendPhoneVerificationCode(String phone, ApiCallback cb, String msg) {
        // Only the mobile number is sent. The flag is false, unlike verifyPhone, which uses true.
        VerifyPhoneCodeRequest phoneCodeRequest = new VerifyPhoneCodeRequest();
        phoneCodeRequest.setMethodName("m=user&a=verificationcode&source=wgc_android&");
        phoneCodeRequest.setUser_mobile(phone);
        ApiExecutor.execute(context, phoneCodeRequest, cb, false, msg);
    }

    /**
     * 第三方登陆
     * 
     * @param cb 回调
     * @param gender 性别
     */
    public void loginOpen(ApiCallback cb, String gender) {
        // Every account field comes from AppPreferences, so those values must already be stored
        // before this is called.
        LoginOpenRequest openRequest = new LoginOpenRequest();
        openRequest.setKeyid(AppPreferences.getInstanceFromApp().getOpenId());
        openRequest.setKeyname(AppPreferences.getInstanceFromApp().getOpenNick());
        openRequest.setUser_icon_url(AppPreferences.getInstanceFromApp().getOpenIcon());
        openRequest.setToken(AppPreferences.getInstanceFromApp().getOpenToken());
        // Gender is optional; null leaves the field unset.
        if (gender != null) {
            openRequest.setGender(gender);
        }
        openRequest.setMethodName("m=user&a=oauthLogin&source=wgc_android&");
        // The stored open type is compared with each ShareSDK platform NAME constant and mapped to
        // a short type string. If it matches none of the four, the type is left unset.
        if (SinaWeibo.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
            openRequest.setType("weibo");
        } else if (QZone.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
            openRequest.setType("qzone");
        } else if (TencentWeibo.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
            openRequest.setType("tweibo");
        } else if (Wechat.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
            openRequest.setType("wx");
        }
        // The expiry time comes from preferences as stored. The flag is false and the tag is fixed
        // at "MAIN_TG".
        openRequest.setExpires(AppPreferences.getInstanceFromApp().getOpenTime());
        ApiExecutor.execute(context, openRequest, cb, false, "MAIN_TG");
    }

    /**
     * diy材质选择
     * 
     * @param cb 回调
     * @param cateId 类型ID
     * @param msg 消息
     */
    public void loadMaterialList(ApiCallback cb, String cateId, String msg) {
        // Sends only the category id. The flag is true.
        MateSelectRequest selectRequest = new MateSelectRequest();
        selectRequest.setMethodName("m=diy&a=getMaterialList&source=wgc_android&");
        selectRequest.setCate_id(cateId);
        ApiExecutor.execute(context, selectRequest, cb, true, msg);
    }

    /**
     * 推送的系统消息接口
     * 
     * @param id
     * @param cb 回调
     * @param msg 消息
     */
    public void loadSysMessage(String id, ApiCallback cb, String msg) {
        // Sends only the system-message id. The flag is true.
        UserSysMessageRequest userSysMessageRequest = new UserSysMessageRequest();
        userSysMessageRequest.setMethodName("m=user&a=sysmessage&source=wgc_android&");
        userSysMessageRequest.setId(id);
        ApiExecutor.execute(context, userSysMessageRequest, cb, true, msg);
    }

    /**
     * 获取用户所有已设置地址
     * 
     * @param cb 回调
     * @param msg 消息
     */
    public void loadAddresses(ApiCallback cb, String msg) {
        // No parameters. The flag is true.
        AddressQueryRequest queryRequest = new AddressQueryRequest();
        queryRequest.setMethodName("m=addresses&a=addrlist&source=wgc_android&");
        ApiExecutor.execute(context, queryRequest, cb, true, msg);
    }

    /**
     * Sends only the gift-message id. The flag is true.
     */
    public void loadGiftMessage(String id, ApiCallback cb, String msg) {
        GiftMessageRequest giftMessageRequest = new GiftMessageRequest();
        giftMessageRequest.setMethodName("m=user&a=giftmessage&source=wgc_android&");
        giftMessageRequest.setId(id);
        ApiExecutor.execute(context, giftMessageRequest, cb, true, msg);
    }

    /**
     * 查询当月积分信息接口
     * 
     * @param cb
     * @param msg
     */
    public void loadScoreMonth(ApiCallback cb, String msg) {
        // No parameters. The flag is false.
        ScoreRecordMonthRequest scoreRecordMonthRequest = new ScoreRecordMonthRequest();
        scoreRecordMonthRequest.setMethodName("m=user&a=monthinfo&source=wgc_android&");
        ApiExecutor.execute(context, scoreRecordMonthRequest, cb, false, msg);
    }

    /**
     * Sends only the id to the feedback getlist action. The flag is true.
     */
    public void loadFeedbackList(String id, ApiCallback cb, String msg) {
        FeedbBackListRequest feedbBackListRequest = new FeedbBackListRequest();
        feedbBackListRequest.setMethodName("m=feedback&a=getlist&source=wgc_android&");
        feedbBackListRequest.setId(id);
        ApiExecutor.execute(context, feedbBackListRequest, cb, true, msg);
    }

    /**
     * No parameters. The flag is true.
     */
    public void loadCouponRules(ApiCallback cb, String msg) {
        MyCouponsRuleRequest couponRequest = new MyCouponsRuleRequest();// 优惠券规则
        couponRequest.setMethodName("m=diy&a=couponsrule&source=wgc_android&");
        ApiExecutor.execute(context, couponRequest, cb, true, msg);
    }

    /**
     * lastAccess is a String here, unlike the long in loadCheapLastUpdate, and is forwarded
     * unchanged. The flag is false.
     */
    public void loadMyMessages(String lastAccess, ApiCallback cb, String msg) {
        MyMessageRequest myMessageRequest = new MyMessageRequest();
        myMessageRequest.setMethodName("m=user&a=mymessage&source=wgc_android&");
        myMessageRequest.setLastaccess(lastAccess);
        ApiExecutor.execute(context, myMessageRequest, cb, false, msg);
    }
}
