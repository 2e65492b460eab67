/*
 * Collects request parameters, keeps them sorted by name after every add, and renders them as a
 * UTF-8 URL-encoded query string.
 */
package com.lorsatro.diy.json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
    private static String ENCODING = "UTF-8";
    
    private Comparator<BasicNameValuePair> comparator = new ParamComparator(this);
    
    protected ArrayList<BasicNameValuePair> params;
    
    public RequestParams() {
        this.params = new ArrayList<BasicNameValuePair>();
    }
    
    public String encode() {
        // For example, after add("b", 2) and add("a", "x y"), this yields a=x+y&b=2.
        return URLEncodedUtils.format(params, ENCODING);
    }
    
    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }
    
    public void add(String key, String value) {
        // A null key or value is dropped silently.
        if (key == null || value == null) {
            return;
        }
        this.params.add(new BasicNameValuePair(key, value));
        // Collections.sort is stable, so repeated keys keep the order in which they were added.
        Collections.sort(this.params, comparator);
    }
}
