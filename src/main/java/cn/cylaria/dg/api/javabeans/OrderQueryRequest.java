/*
 * Request type that adds a single order_states string to ApiRequest, stored and returned
 * unchanged.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * 订单查询队列请求
 */
public class OrderQueryRequest extends ApiRequest {
	
       private String order_states;
       
       public String getOrder_states() {
		return order_states;
	}
       
       public void setOrder_states(String order_states) {
		this.order_states = order_states;
	}
       
}
