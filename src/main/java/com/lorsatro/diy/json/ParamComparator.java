/*
 * Orders name-value pairs by name using String.compareTo. The comparison is case-sensitive, so "Z"
 * sorts before "a".
 */
package com.lorsatro.diy.json;

import java.util.Comparator;

import org.apache.http.message.BasicNameValuePair;

class ParamComparator implements Comparator<BasicNameValuePair> {
    
    final RequestParams owner;
    
    ParamComparator(RequestParams param) { owner = param; }
    
    public int compareByName(BasicNameValuePair item1, BasicNameValuePair item2) {
        return item1.getName().compareTo(item2.getName());
    }

    public int compare(BasicNameValuePair item1, BasicNameValuePair item2) {

        return compareByName(item1, item2);
    }
}
