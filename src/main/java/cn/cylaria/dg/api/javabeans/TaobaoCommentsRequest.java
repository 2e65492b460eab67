/*
 * Request bean for fetching a goods comment list. It adds an action string, a goods id and
 * limit/offset paging values to ApiRequest, each kept as a plain field with a getter and setter.
 */
package cn.cylaria.dg.api.javabeans;

/* 获取宝贝评价列表 请求数据 */
public class TaobaoCommentsRequest extends ApiRequest {
    private String action;
    private String goods_id;
    /**
     * limit and offset are ints that stay 0 until set, and no setter checks for negative values.
     */
    private int limit;
    private int offset;

    public String getAction() {
        return action;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }


}
