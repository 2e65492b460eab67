/*
 * Bean with the same icon and two name strings as WeiboListData but no checked flag; all three
 * start null and are stored as given, without checks.
 */
package cn.cylaria.dg.api.javabeans;

// 第三方绑定
public class WeiboSendData {
    private String weiboIcon;
    private String weiboName;
    private String tweiboName;

    public String getTweiboName() {
        return tweiboName;
    }

    public String getWeiboIcon() {
        return weiboIcon;
    }

    public String getWeiboName() {
        return weiboName;
    }

    public void setTweiboName(String tweiboName) {
        this.tweiboName = tweiboName;
    }

    public void setWeiboIcon(String weiboIcon) {
        this.weiboIcon = weiboIcon;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }
}
