package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.FeedBackListResponse;

/**
 * 反馈列表
 */
class FeedBackListType extends com.google.gson.reflect.TypeToken<DataResponse<FeedBackListResponse>> {
}
