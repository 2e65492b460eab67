/*
 * Empty subclass; all behaviour comes from BaseActivity2.
 */
package com.lorsatro.diy;

public class AppActivity extends BaseActivity2 {

}
