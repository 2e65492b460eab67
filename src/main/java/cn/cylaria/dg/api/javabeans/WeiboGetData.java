/*
 * Holds a user map from string keys to string values and a status list whose entries are string
 * arrays; both fields are package-private and start null.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;
import java.util.Map;

public class WeiboGetData {
    Map<String,String> user;
    List<String[]>  status;

    public Map<String, String> getUser() {
        return user;
    }

    public List<String[]> getStatus() {
        return status;
    }

    public void setUser(Map<String, String> user) {
        this.user = user;
    }

    public void setStatus(List<String[]> status) {
        this.status = status;
    }
}
