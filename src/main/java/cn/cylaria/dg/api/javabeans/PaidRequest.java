/*
 * Request type that carries order_no, pay and hostUrl strings on top of ApiRequest, with no checks
 * on any of them.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * 付款成功接口请求对象
 */
public class PaidRequest extends ApiRequest {
	
       private String order_no;
       private String pay;
       /**
        * Like the other two fields, hostUrl stays null until its setter is called.
        */
       private String hostUrl;
	public String getOrder_no() {
		return order_no;
	}
	public String getPay() {
		return pay;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
       
	public String getHostUrl() {
		return hostUrl;
	}
	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}
}
