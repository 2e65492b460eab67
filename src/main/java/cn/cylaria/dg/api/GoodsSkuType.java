package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.GoodsSkuData;

/**
 * 商品sku
 */
class GoodsSkuType extends com.google.gson.reflect.TypeToken<GoodsSkuData> {
}
