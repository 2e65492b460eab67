/*
 * Request bean that adds a push client id string and an int status to ApiRequest; the setters
 * store values without checks.
 */
package cn.cylaria.dg.api.javabeans;

/* 告知推送ID POJO 请求 */
public class TellClientIDRequest extends ApiRequest {
	
	/* 用户推送clientid 数据 */
	private String clientid;
	/* 是否允许推送 */
	private int status; 
	public String getClientid() {
		return clientid;
	}
	public int getStatus() {
		return status;
	}
	public void setClientid(String clientid) {
		this.clientid = clientid;
	}
	public void setStatus(int status) {
		this.status = status;
	}

}
