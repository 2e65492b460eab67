/*
 * Maps each request bean class to the reflective Type its response should be read as, so a caller
 * holding only a request can ask which response class to build. The static map is filled once
 * while the class initializes: each entry creates an instance of a class from this package, keeps
 * its getType() result and drops the instance. getResponseType then looks the request class up by
 * its toString() text and falls back to ApiResponse.class when there is no entry. The map is the
 * only state, and no setup call is needed, because the JVM runs the static block before the first
 * lookup completes.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AboutShareRequest;
import cn.cylaria.dg.api.javabeans.AddressAddRequest;
import cn.cylaria.dg.api.javabeans.AddressDeleteRequest;
import cn.cylaria.dg.api.javabeans.AddressModifyRequest;
import cn.cylaria.dg.api.javabeans.AddressQueryRequest;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.AppDownScoreRequest;
import cn.cylaria.dg.api.javabeans.BindExitRequest;
import cn.cylaria.dg.api.javabeans.BindHowRequest;
import cn.cylaria.dg.api.javabeans.BindOpenRequest;
import cn.cylaria.dg.api.javabeans.BoutiqueAppRequest;
import cn.cylaria.dg.api.javabeans.BrandListRequest;
import cn.cylaria.dg.api.javabeans.CatesRequest;
import cn.cylaria.dg.api.javabeans.CheapLastUpdateRequest;
import cn.cylaria.dg.api.javabeans.CheapRequest;
import cn.cylaria.dg.api.javabeans.CommentsListRequest;
import cn.cylaria.dg.api.javabeans.CommentsRequest;
import cn.cylaria.dg.api.javabeans.CreateOrderRequest;
import cn.cylaria.dg.api.javabeans.DefaultdesRequest;
import cn.cylaria.dg.api.javabeans.DiyRequest;
import cn.cylaria.dg.api.javabeans.DownloadTaobaoRequest;
import cn.cylaria.dg.api.javabeans.EditMessageRequest;
import cn.cylaria.dg.api.javabeans.EventRequest;
import cn.cylaria.dg.api.javabeans.ExpressRequest;
import cn.cylaria.dg.api.javabeans.FavorityEditRequest;
import cn.cylaria.dg.api.javabeans.FeedBackRequest;
import cn.cylaria.dg.api.javabeans.FeedbBackListRequest;
import cn.cylaria.dg.api.javabeans.FindPasswordRequest;
import cn.cylaria.dg.api.javabeans.FocusPicRequest;
import cn.cylaria.dg.api.javabeans.GiftMessageRequest;
import cn.cylaria.dg.api.javabeans.GiftRequest;
import cn.cylaria.dg.api.javabeans.GoodsCatesRequest;
import cn.cylaria.dg.api.javabeans.GoodsInfoRequest;
import cn.cylaria.dg.api.javabeans.GoodsListRequest;
import cn.cylaria.dg.api.javabeans.GoodsSkuRequest;
import cn.cylaria.dg.api.javabeans.HeadIconRequest;
import cn.cylaria.dg.api.javabeans.IndexAllHeadRequest;
import cn.cylaria.dg.api.javabeans.IndexAllRecommendRequest;
import cn.cylaria.dg.api.javabeans.KeyWordsRequest;
import cn.cylaria.dg.api.javabeans.LatestClientRequest;
import cn.cylaria.dg.api.javabeans.LoginOpenRequest;
import cn.cylaria.dg.api.javabeans.LoginRequest;
import cn.cylaria.dg.api.javabeans.LuckyDrawListRequest;
import cn.cylaria.dg.api.javabeans.LuckyDrawRequest;
import cn.cylaria.dg.api.javabeans.MateSelectRequest;
import cn.cylaria.dg.api.javabeans.ModifyOrderCouponsRequest;
import cn.cylaria.dg.api.javabeans.MoreLoadingRequest;
import cn.cylaria.dg.api.javabeans.MyCouponsCodeRequest;
import cn.cylaria.dg.api.javabeans.MyCouponsRequest;
import cn.cylaria.dg.api.javabeans.MyCouponsRuleRequest;
import cn.cylaria.dg.api.javabeans.MyFavorityRequest;
import cn.cylaria.dg.api.javabeans.MyMessageRequest;
import cn.cylaria.dg.api.javabeans.OrderAddRequest;
import cn.cylaria.dg.api.javabeans.OrderDeleteRequest;
import cn.cylaria.dg.api.javabeans.OrderInfoRequest;
import cn.cylaria.dg.api.javabeans.OrderPayAlipayRequest;
import cn.cylaria.dg.api.javabeans.OrderPayPaypalRequest;
import cn.cylaria.dg.api.javabeans.OrderPayWapRequest;
import cn.cylaria.dg.api.javabeans.OrderPayWeixinRequest;
import cn.cylaria.dg.api.javabeans.OrderQueryRequest;
import cn.cylaria.dg.api.javabeans.PaidRequest;
import cn.cylaria.dg.api.javabeans.PhoneCaseRequest;
import cn.cylaria.dg.api.javabeans.PhoneModelRequest;
import cn.cylaria.dg.api.javabeans.PowerSelectRequest;
import cn.cylaria.dg.api.javabeans.PriceRequest;
import cn.cylaria.dg.api.javabeans.PrizeDetailRequest;
import cn.cylaria.dg.api.javabeans.QueryPriceRequest;
import cn.cylaria.dg.api.javabeans.RegisterRequest;
import cn.cylaria.dg.api.javabeans.ScoreGiftRequest;
import cn.cylaria.dg.api.javabeans.ScoreMakeRequest;
import cn.cylaria.dg.api.javabeans.ScoreRecordMonthRequest;
import cn.cylaria.dg.api.javabeans.ScoreRecordRequest;
import cn.cylaria.dg.api.javabeans.ScoreSignRequest;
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

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Api接口注册，可以根据不同的请求对象获得不同的返回对象类型
 */
public class ApiTypeRegistry {
    /**
     * Keys are Class.toString() strings, such as "class cn.cylaria.dg.api.javabeans.LoginRequest",
     * not Class objects. Lookup therefore matches the exact class name only, and same-named
     * classes from different class loaders share one key. The map is written only in the static
     * block below; the class-initialization lock makes those writes visible to every thread that
     * later uses this class. A put added at run time would need its own synchronization, since
     * HashMap is not thread-safe.
     */
    private static HashMap<String, Type> responseTypes = new HashMap<String, Type>();

    static {
        // Every getType() call here runs during class initialization. If one throws, the first use of
        // ApiTypeRegistry fails with ExceptionInInitializerError and later uses fail with
        // NoClassDefFoundError, so no request gets a type. No request class is put twice, so the
        // order of these lines does not matter; a repeated key would silently replace the earlier
        // entry.
        responseTypes.put(LatestClientRequest.class.toString(), new LatestClientResponseType().getType());
        // FocusPicRequest's type comes from FocusPicListType. Like every value class in this
        // block, it is not imported, so it lives in cn.cylaria.dg.api beside this registry. All
        // the request keys, in contrast, come from the javabeans package.
        responseTypes.put(FocusPicRequest.class.toString(), new FocusPicListType().getType());
        responseTypes.put(GoodsListRequest.class.toString(), new CheapGoodsListType().getType());
        // MoreLoadingRequest gets AdaptedItemsRequest's type, and SearchRequest on the next line
        // gets AdaptedListRequest's type. These are two different classes, so the two requests can
        // end up with different types.
        responseTypes.put(MoreLoadingRequest.class.toString(), new AdaptedItemsRequest().getType());
        responseTypes.put(SearchRequest.class.toString(), new AdaptedListRequest().getType());  //搜索结果
        // SearchTidalBenefits, TypeGoods and IndexAllRecommend use three separate token classes
        // that all capture DataArrayResponse<CheapGoods>. Editing one of those classes changes
        // only its own request's type.
        responseTypes.put(SearchTidalBenefitsRequest.class.toString(), new TidalBenefitsSearchResponseType().getType());
        responseTypes.put(KeyWordsRequest.class.toString(), new KeyWordsResponseType().getType());
        responseTypes.put(SearchTypeRequest.class.toString(), new SearchTypeResponseType().getType());
        // CatesRequest uses CatesListType, while TypeRequest further down uses the separate
        // CatesResponseType, which captures DataArrayResponse<Cates>.
        responseTypes.put(CatesRequest.class.toString(), new CatesListType().getType());
        responseTypes.put(PhoneModelRequest.class.toString(), new PhoneModelListType().getType());
        // GoodsCatesRequest uses AdaptedListType, which is a different class from the
        // AdaptedListRequest chosen for SearchRequest.
        responseTypes.put(GoodsCatesRequest.class.toString(), new AdaptedListType().getType());
        responseTypes.put(LoginRequest.class.toString(), new LoginType().getType());
        responseTypes.put(RegisterRequest.class.toString(), new RegisterType().getType());
        // The third-party login and bind requests each have their own value class, so changing one
        // of those classes affects only that request's type.
        responseTypes.put(LoginOpenRequest.class.toString(), new LoginResultType().getType());  // third
        responseTypes.put(BindOpenRequest.class.toString(), new ApiResponseTypeA().getType());  // third
        responseTypes.put(BindExitRequest.class.toString(), new ApiResponseTypeB().getType());  // third
        responseTypes.put(BindHowRequest.class.toString(), new BindHowListType().getType());  // third
        responseTypes.put(MyFavorityRequest.class.toString(), new GoodsListType().getType());  // favority
        responseTypes.put(FeedBackRequest.class.toString(), new ApiResponseTypeC().getType());  // feedback
        responseTypes.put(HeadIconRequest.class.toString(), new ApiResponseTypeD().getType());  // headicon
        // ApiRequest itself is a key, so getResponseType(ApiRequest.class) returns BusinessType's
        // type rather than the ApiResponse.class fallback. Subclasses of ApiRequest do not inherit
        // this entry, because lookup matches the exact class only.
        responseTypes.put(ApiRequest.class.toString(), new BusinessType().getType());
        responseTypes.put(DiyRequest.class.toString(), new DiyType().getType());  // diy
        responseTypes.put(UserNickRequest.class.toString(), new ApiResponseTypeE().getType());  // nick
        responseTypes.put(GoodsInfoRequest.class.toString(), new GoodsInfoType().getType());
        responseTypes.put(GoodsSkuRequest.class.toString(), new GoodsSkuType().getType());
        responseTypes.put(CommentsListRequest.class.toString(), new CommentsListType().getType());
        // TaobaoCommentsRequest uses CommentsListTypeB, which is separate from the
        // CommentsListType used for CommentsListRequest.
        responseTypes.put(TaobaoCommentsRequest.class.toString(), new CommentsListTypeB().getType());
        responseTypes.put(FavorityEditRequest.class.toString(), new ApiResponseTypeF().getType());
        responseTypes.put(SpecialRequest.class.toString(), new SpecialListType().getType());
        responseTypes.put(SpecialDetailRequest.class.toString(), new SpecialDetailType().getType());
        responseTypes.put(TidalFoundRequest.class.toString(), new TidalFoundRequest2().getType());
        responseTypes.put(TidalBenefitsDetailRequest.class.toString(), new TidalBenefitsDetailRequest2().getType());
        responseTypes.put(CommentsRequest.class.toString(), new AckApiRequest().getType());
        // The key DefaultdesRequest and the value class DefaultDesRequest differ only in letter
        // case. Java treats them as distinct classes, and they are in different packages.
        responseTypes.put(DefaultdesRequest.class.toString(), new DefaultDesRequest().getType());
        // Each address and order entry pairs a javabeans request with a class of the same name
        // plus a 2 suffix from this package. The suffix keeps the simple names apart, since the
        // unsuffixed names are already taken by the single-type imports above.
        responseTypes.put(AddressAddRequest.class.toString(), new AddressAddRequest2().getType());
        responseTypes.put(AddressDeleteRequest.class.toString(), new AddressDeleteRequest2().getType());
        responseTypes.put(AddressModifyRequest.class.toString(), new AddressModifyRequest2().getType());
        responseTypes.put(AddressQueryRequest.class.toString(), new AddressQueryRequest2().getType());
        responseTypes.put(OrderAddRequest.class.toString(), new OrderAddRequest2().getType());
        responseTypes.put(OrderDeleteRequest.class.toString(), new OrderDeleteRequest2().getType());
        responseTypes.put(OrderQueryRequest.class.toString(), new OrderQueryRequest2().getType());
        responseTypes.put(OrderPayWapRequest.class.toString(), new OrderPayWapRequest2().getType());
        responseTypes.put(OrderPayAlipayRequest.class.toString(), new OrderPayAlipayRequest2().getType());
        responseTypes.put(OrderPayWeixinRequest.class.toString(), new OrderPayWeixinRequest2().getType());
        responseTypes.put(OrderPayPaypalRequest.class.toString(), new OrderPayPaypalRequest2().getType());
        responseTypes.put(PaidRequest.class.toString(), new StatusApiRequest().getType());
        responseTypes.put(PhoneCaseRequest.class.toString(), new PhoneCaseListRequest().getType());
        responseTypes.put(QueryPriceRequest.class.toString(), new QueryPriceRequest2().getType());
        responseTypes.put(CreateOrderRequest.class.toString(), new CreateOrderRequest2().getType());
        responseTypes.put(ExpressRequest.class.toString(), new ExpressRequest2().getType());
        responseTypes.put(ScoreSignRequest.class.toString(), new ScoreSignRequest2().getType());
        responseTypes.put(ScoreMakeRequest.class.toString(), new ScoreMakeRequest2().getType());
        responseTypes.put(LuckyDrawListRequest.class.toString(), new LuckyDrawListRequest2().getType());
        responseTypes.put(LuckyDrawRequest.class.toString(), new SimpleApiRequest().getType());
        responseTypes.put(PrizeDetailRequest.class.toString(), new PrizeDetailResponseType().getType());
        responseTypes.put(ScoreRecordMonthRequest.class.toString(), new ScoreRecordMonthResponseType().getType());
        responseTypes.put(ScoreRecordRequest.class.toString(), new ScoreRecordResponseType().getType());
        // VerifyEmailRequest, VerifyPhoneCodeRequest and VerifyPhoneRequest each use their own
        // token class. All three capture DataResponse<ApiResponse>, so the three requests resolve
        // to the same shape.
        responseTypes.put(VerifyEmailRequest.class.toString(), new VerifyEmailResponseType().getType());
        responseTypes.put(VerifyPhoneCodeRequest.class.toString(), new VerifyPhoneCodeResponseType().getType());
        responseTypes.put(VerifyPhoneRequest.class.toString(), new VerifyPhoneResponseType().getType());
        // MyCouponsRequest maps to the DataArrayResponse wrapper around MyCouponsResponse. The
        // code and rule requests on the next two lines map to DataResponse wrappers instead.
        responseTypes.put(MyCouponsRequest.class.toString(), new MyCouponsResponseType().getType());
        responseTypes.put(MyCouponsCodeRequest.class.toString(), new MyCouponsCodeResponseType().getType());
        responseTypes.put(MyCouponsRuleRequest.class.toString(), new MyCouponsRuleResponseType().getType());
        responseTypes.put(SignInRequest.class.toString(), new SignInResponseType().getType());
        // ScoreGiftRequest, like SexRequest and TellClientIDRequest, maps to a token over plain
        // ApiResponse. That token's getType() is ApiResponse.class itself, so these entries give
        // the same result that getResponseType would return with no entry at all.
        responseTypes.put(ScoreGiftRequest.class.toString(), new ScoreGiftResponseType().getType());
        responseTypes.put(TellClientIDRequest.class.toString(), new TellClientIdResponseType().getType());
        responseTypes.put(CheapRequest.class.toString(), new CheapResponseType().getType());
        responseTypes.put(TipsRequest.class.toString(), new TipsResponseType().getType());
        responseTypes.put(EventRequest.class.toString(), new EventResponseType().getType());
        responseTypes.put(PriceRequest.class.toString(), new PriceResponseType().getType());
        responseTypes.put(AboutShareRequest.class.toString(), new AboutShareResponseType().getType());
        responseTypes.put(CheapLastUpdateRequest.class.toString(), new CheapLastUpdateResponseType().getType());
        responseTypes.put(ShareCartRequest.class.toString(), new ShareCartResponseType().getType());
        responseTypes.put(GiftRequest.class.toString(), new GiftResponseType().getType());
        responseTypes.put(OrderInfoRequest.class.toString(), new OrderInfoResponseType().getType());
        responseTypes.put(DownloadTaobaoRequest.class.toString(), new DownloadTaobaoResponseType().getType());
        responseTypes.put(BoutiqueAppRequest.class.toString(), new BoutiqueAppResponseType().getType());
        responseTypes.put(AppDownScoreRequest.class.toString(), new AppDownScoreResponseType().getType());
        // TypeRequest is answered with CatesResponseType, DataArrayResponse<Cates>, rather than
        // with a token class named after the request.
        responseTypes.put(TypeRequest.class.toString(), new CatesResponseType().getType());
        responseTypes.put(BrandListRequest.class.toString(), new BrandListResponseType().getType());
        responseTypes.put(TypeGoodsRequest.class.toString(), new TypeGoodsResponseType().getType());
        // IndexAllHeadRequest maps to a single DataResponse object, while IndexAllRecommendRequest
        // on the next line maps to a DataArrayResponse.
        responseTypes.put(IndexAllHeadRequest.class.toString(), new IndexAllHeadResponseType().getType());
        responseTypes.put(IndexAllRecommendRequest.class.toString(), new IndexAllRecommendResponseType().getType());
        responseTypes.put(FindPasswordRequest.class.toString(), new FindPasswordResponseType().getType());
        responseTypes.put(SexRequest.class.toString(), new SexResponseType().getType());
        responseTypes.put(UserMessageRequest.class.toString(), new UserMessageResponseType().getType());
        // EditMessageRequest and KeyWordsRequest both resolve to StringDataArrayResponse, through
        // two distinct token classes.
        responseTypes.put(EditMessageRequest.class.toString(), new EditMessageResponseType().getType());
        responseTypes.put(UserSysMessageRequest.class.toString(), new UserSysMessageType().getType());
        responseTypes.put(GiftMessageRequest.class.toString(), new GiftMessageType().getType());
        responseTypes.put(FeedbBackListRequest.class.toString(), new FeedBackListType().getType());
        responseTypes.put(MyMessageRequest.class.toString(), new MyMessageType().getType());
        responseTypes.put(ModifyOrderCouponsRequest.class.toString(), new ModifyOrderCouponsType().getType());
        responseTypes.put(MateSelectRequest.class.toString(), new MateriPriceListType().getType());
        // To register a new request, add one more put in this block with its key class and value
        // class. Without that put, getResponseType returns ApiResponse.class for the request.
        responseTypes.put(PowerSelectRequest.class.toString(), new MateriPriceType().getType());
    }

    /**
     * Returns the Type registered for requestClass, or ApiResponse.class if there is none. For
     * example, LoginRequest.class finds the LoginType entry, and PriceRequest.class finds
     * PriceResponseType's DataResponse<PriceData>. An unregistered subclass of LoginRequest gets
     * ApiResponse.class, because the key is that subclass's own toString(). requestClass must not
     * be null: its toString() is called unguarded and would throw NullPointerException.
     */
    public static Type getResponseType(Class<? extends ApiRequest> requestClass) {
        // A request class without a put in the static block yields null here.
        Type responseType = responseTypes.get(requestClass.toString());
        // A null from the map is treated as no entry and replaced with the plain ApiResponse
        // class, so callers never receive null.
        return responseType == null ? ApiResponse.class : responseType;
    }
}
