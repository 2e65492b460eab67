package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CommentsListData;
import cn.cylaria.dg.api.javabeans.DataResponse;

/**
 * 评论列表
 */
class CommentsListType extends com.google.gson.reflect.TypeToken<DataResponse<CommentsListData>> {
}
