/*
 * Request bean that pairs a mobile number with a verification code on top of ApiRequest.
 */
package cn.cylaria.dg.api.javabeans;

public class VerifyPhoneRequest extends ApiRequest {

    
    private String user_mobile;
    /**
     * Both values are stored as given, and no format check of the number or the code happens here.
     */
    private String code;

    
    public String getCode() {
        return code;
    }

    
    public String getUser_mobile() {
        return user_mobile;
    }

    
    public void setCode(String code) {
        this.code = code;
    }

    
    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }


}
