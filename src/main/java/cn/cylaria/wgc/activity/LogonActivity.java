/*
 * Runs the login screen, which offers an account and password login and third-party authorization
 * through ShareSDK for Sina Weibo, QZone and WeChat. An account login goes to
 * ServerApi.loginByAccount, tagged with this class's simple name. A finished authorization reaches
 * onComplete, which posts message 3 through ShareSDK's UIHandler back to handleMessage, and that
 * method calls ServerApi.loginOpen. Both kinds of successful reply arrive in onSuccess, which
 * saves the login, returns RESULT_OK with a userNick extra and closes the screen. The authReady
 * flag stops a second third-party authorization from starting until a server callback or onResume
 * sets it back to true.
 */
package cn.cylaria.wgc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.LoginOpenRequest;
import cn.cylaria.dg.api.javabeans.LoginRequest;
import cn.cylaria.dg.api.javabeans.SexRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.NetworkUtils;
import cn.cylaria.dg.util.ShareUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class LogonActivity extends BaseActivity implements Handler.Callback, View.OnClickListener,
        PlatformActionListener {

    EditText accountEdit;
    EditText passwordEdit;
    View accountIconView;
    View passwordIconView;
    private Button loginButton;
    private Button registerButton;
    ImageView clearAccountIcon;

    private TextView forgetPasswordText;

    CheckBox rememberCheck;
    ImageView passwordToggleIcon;
    ImageView accountFocusIcon;

    /**
     * Filled by submitLogin at the moment of submission. onSuccess later passes password to
     * saveLoginData, so it is the submitted value, not whatever the field holds when the reply
     * arrives.
     */
    private String account;
    private String password;
    /**
     * Nick read from preferences in initViews; when it is non-null it pre-fills the account field.
     */
    private String savedUserName;
    /**
     * Gates the three third-party buttons. onClick clears it when an authorization starts, and
     * onSuccess, onText, onFailure and onResume set it back to true.
     */
    private boolean authReady = true;

    private Button weiboButton;
    private Button qzoneButton;
    private Button wechatButton;

    /**
     * Persists the login, then keeps the server's sex in step with the one stored locally, which
     * is read after saveLogin has run. If the reply carries a non-empty sex that differs from the
     * local value, or carries none at all, the local value is sent through updateSex. Only a
     * matching non-empty value sends nothing. passwordStr is null for third-party logins. The
     * method finishes by raising AppFlags.loginChanged.
     */
    private void saveLoginData(LoginData loginData, String passwordStr) {
        AppPreferences.getInstanceFromApp().saveLogin(loginData, passwordStr);
        if (!TextUtils.isEmpty(loginData.getSex())) {
            if (!AppPreferences.getInstanceFromApp().getUserSex().equals(loginData.getSex())) {
                ServerApi.getInstance(this).updateSex(AppPreferences.getInstanceFromApp().getUserSex(), this,
                        SexRequest.class.getSimpleName());
            }
        } else {
            ServerApi.getInstance(this).updateSex(AppPreferences.getInstanceFromApp().getUserSex(), this,
                    SexRequest.class.getSimpleName());
        }
        AppFlags.loginChanged = true;
    }

    private void initViews() {

        registerButton = (Button)findViewById(R.id.button_register);
        loginButton = (Button)findViewById(R.id.button_login);

        clearAccountIcon = (ImageView)findViewById(R.id.iv_clear_account);
        accountEdit = (EditText)findViewById(R.id.edit_account);
        passwordEdit = (EditText)findViewById(R.id.edit_password);
        rememberCheck = (CheckBox)findViewById(R.id.check_password);
        savedUserName = AppPreferences.getInstanceFromApp().getUserNick();
        passwordToggleIcon = (ImageView)findViewById(R.id.iv_check_password);
        accountFocusIcon = (ImageView)findViewById(R.id.iv_account_focus);
        accountIconView = (View)findViewById(R.id.v_edit_account);
        passwordIconView = (View)findViewById(R.id.v_edit_password);
        forgetPasswordText = (TextView)findViewById(R.id.tv_forget_password);

        // With a remembered nick, the account is pre-filled and focus moves to the password field,
        // and both field decorations switch to their selected look.
        if (savedUserName != null) {
            accountEdit.setText(savedUserName);
            accountEdit.clearFocus();
            passwordEdit.requestFocus();
            accountFocusIcon.setBackgroundResource(R.drawable.ico_edite_account_login_2);
            passwordIconView.setBackgroundResource(R.color.login_line_selected);
        }

        weiboButton = (Button)findViewById(R.id.button_weibo);
        qzoneButton = (Button)findViewById(R.id.button_qzone);
        wechatButton = (Button)findViewById(R.id.button_wechat);

    }

    /**
     * Every button and the forget-password text go through onClick. The Enter key on the password
     * field and the remember checkbox have their own listener objects. Must run after initViews,
     * because it dereferences the views that method finds.
     */
    private void bindClickListeners() {
        weiboButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);

        clearAccountIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        forgetPasswordText.setOnClickListener(this);
        passwordEdit.setOnKeyListener(new LogonEnterKeyListener(this));
        rememberCheck.setOnCheckedChangeListener(new LogonPasswordVisibilityListener(this));
    }

    private void bindFocusListeners() {
        accountEdit.setOnFocusChangeListener(new LogonAccountFocusListener(this));
        accountEdit.addTextChangedListener(new LogonAccountWatcher(this));
        passwordEdit.setOnFocusChangeListener(new LogonPasswordFocusListener(this));
    }

    private void authorizeQZone() {
        Platform qzone = ShareSDK.getPlatform(this, QZone.NAME);
        qzone.setPlatformActionListener(LogonActivity.this);
        qzone.SSOSetting(true);
        qzone.authorize(); // 执行登录，登录后在回调里面获取用户资料
    }

    private void authorizeSinaWeibo() {
        Platform sinaWeibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(LogonActivity.this);
        sinaWeibo.authorize(); // 执行登录，登录后在回调里面获取用户资料
    }

    /**
     * Authorization starts only when WeChat is installed; otherwise a toast is shown and nothing
     * is started. onClick reads the same check to decide whether authReady stays true.
     */
    private void authorizeWechat() {
        if (AppUtils.isWeChatInstalled(this)) {
            Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
            wechat.setPlatformActionListener(LogonActivity.this);
            wechat.authorize();
        } else {
            ToastUtil.showToast(this, R.string.toast_uninstall_wechat);
        }
    }

    /**
     * Checks the account before the password, and an empty value of either shows a toast and sends
     * nothing. The request tag matches the one onPause cancels.
     */
    final void submitLogin() {
        account = accountEdit.getText().toString();
        password = passwordEdit.getText().toString();

        if (!TextUtils.isEmpty(account)) {
            if (!TextUtils.isEmpty(password)) {

                ServerApi.getInstance(this).loginByAccount(account, password, LogonActivity.class.getSimpleName(), this);

            } else {
                ToastUtil.showToast(this, R.string.toast_empty_password);
            }

        } else {
            ToastUtil.showToast(this, R.string.toast_empty_username);
        }
    }

    /**
     * Runs after a third-party login, keyed on the open type stored in preferences. Sina Weibo
     * shares the saved content to Weibo, and WeChat shares it to WeChat Moments only if the app is
     * installed. Either share happens only when saved content exists. The QZone branch does
     * nothing.
     */
    private void shareAfterLogin() {
        if (SinaWeibo.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
            if (AppPreferences.getInstanceFromApp().getShareContent() != null) {
                ShareUtils.showShare(SinaWeibo.NAME, LogonActivity.this, null, AppPreferences.getInstanceFromApp()
                        .getShareContent(), null);
            }
        } else if (QZone.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {

        } else if (Wechat.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
            if (AppPreferences.getInstanceFromApp().getShareContent() != null) {
                if (AppUtils.isWeChatInstalled(this)) {
                    ShareUtils.showShare(WechatMoments.NAME, LogonActivity.this, null, AppPreferences.getInstanceFromApp()
                            .getShareContent(), null);
                }
            }
        }
    }

    /**
     * Both login branches build a result Intent carrying userNick, show a toast and finish. The
     * account branch saves the submitted password. The open-login branch dismisses the progress
     * dialog that handleMessage showed, saves with a null password and may share. When data is
     * null, the screen stays open and no result is set. authReady is reset whatever the request
     * type.
     */
    @Override
    public void onSuccess(ApiRequest request, ApiResponse response) {
        super.onSuccess(request, response);
        if (request instanceof LoginRequest) {
            DataResponse dataResponse = (DataResponse)response;

            if (dataResponse.getData() != null) {

                saveLoginData((LoginData)dataResponse.getData(), password);
                Intent result = new Intent();
                result.putExtra("userNick", ((LoginData)dataResponse.getData()).getUser_nick());
                setResult(Activity.RESULT_OK, result);

                ToastUtil.showToast(this, R.string.toast_login_success);
                finish();
            }
        } else if (request instanceof LoginOpenRequest) {
            DataResponse dataResponse = (DataResponse)response;
            dismissProgressDialog();
            if (dataResponse.getData() != null) {
                saveLoginData((LoginData)dataResponse.getData(), null);
                Intent result = new Intent();
                result.putExtra("userNick", ((LoginData)dataResponse.getData()).getUser_nick());
                setResult(Activity.RESULT_OK, result);
                shareAfterLogin();
                ToastUtil.showToast(this, R.string.toast_login_success);
                finish();
            }
        } else if (request instanceof SexRequest) {
        }

        authReady = true;
    }

    /**
     * A plain-text reply also ends the pending attempt, so the third-party buttons become usable
     * again.
     */
    @Override
    public void onText(ApiRequest request, String response) {
        super.onText(request, response);

        authReady = true;
    }

    @Override
    public void onFailure(ApiRequest request, Throwable error) {
        super.onFailure(request, error);

        authReady = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCancel leaves authReady alone, so this reset on resume is what re-enables the
        // third-party buttons after an authorization is abandoned.
        authReady = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels all requests tagged with this class's simple name, which is the tag used by
        // loginByAccount here.
        ApiManager.getService().cancelAll(LogonActivity.class.getSimpleName());
    }

    /**
     * Request code 1 is the register screen started from onClick. A successful registration makes
     * this screen return RESULT_OK as well (with no userNick extra) and close.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Does not call super. When the tracked activity count is exactly 1, MainActivity is opened
     * first, and finishActivities is then called on AppPreferences, where onCreate registered this
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1) {
            openActivity(MainActivity.class);
        }
        AppPreferences.getInstanceFromApp().finishActivities();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_weibo:
                if (NetworkUtils.isConnected(this)) {
                    if (authReady) {
                        authorizeSinaWeibo();
                        authReady = false;
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.toast_network_not_connected));
                }
                break;
            case R.id.button_qzone:
                if (NetworkUtils.isConnected(this)) {
                    if (authReady) {
                        authorizeQZone();
                        authReady = false;
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.toast_network_not_connected));
                }
                break;
            case R.id.button_wechat:
                if (NetworkUtils.isConnected(this)) {
                    if (authReady) {
                        authorizeWechat();
                        // authReady becomes false only when WeChat is installed, that is, when
                        // authorizeWechat actually started authorization. If it is missing, for
                        // example, the toast appears and authReady stays true so the button still
                        // works.
                        authReady = !AppUtils.isWeChatInstalled(this);
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.toast_network_not_connected));
                }
                break;
            case R.id.iv_clear_account:
                clearAccountIcon.setVisibility(View.GONE);
                accountEdit.setText("");
                break;
            case R.id.button_login:
                submitLogin();
                break;
            // A non-empty account is passed as user_name and a non-empty password as password_new.
            // Request code 1 is the value onActivityResult checks.
            case R.id.button_register:
                Intent intent = new Intent(LogonActivity.this, RegisterActivity.class);
                if (!TextUtils.isEmpty(accountEdit.getText().toString())) {
                    intent.putExtra("user_name", accountEdit.getText().toString());
                }
                if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    intent.putExtra("password_new", passwordEdit.getText().toString());
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_forget_password:
                openActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

    /**
     * The result map is not read. Only the platform travels, as message 3, through UIHandler with
     * this activity as the Handler.Callback, so handleMessage performs the server-side open login.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * removeAccount drops the platform's stored authorization before the error toast. authReady is
     * not reset here, so the third-party buttons stay locked until onResume or a server callback.
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        platform.removeAccount();
        ToastUtil.showToast(this, R.string.toast_auth_error);
    }

    /**
     * Case 3 shows the progress dialog that onSuccess dismisses for LoginOpenRequest, then stores
     * the completed platform; the local named sinaWeibo holds whichever platform finished. Open
     * gender m maps to the male string, f to the female string, and anything else or null sends a
     * null gender to loginOpen. The method always returns false.
     */
    @Override
    public boolean handleMessage(Message arg0) {
        switch (arg0.what) {
        // 第三方授权完成，进行登录
            case 3: {
                showProgressDialog(getString(R.string.login_hint));
                Platform sinaWeibo = (Platform)arg0.obj;
                AppPreferences.getInstanceFromApp().saveOpenPlatform(sinaWeibo);
                String gender = null;
                if (AppPreferences.getInstanceFromApp().getOpenGender() != null) {
                    if (AppPreferences.getInstanceFromApp().getOpenGender().equals("m")) {
                        gender = getString(R.string.male_text);
                    } else if (AppPreferences.getInstanceFromApp().getOpenGender().equals("f")) {
                        gender = getString(R.string.female_text);
                    }
                }
                ServerApi.getInstance(this).loginOpen(this, gender);
            }
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_logon);
        // Registers this activity with AppPreferences; onBackPressed relies on that registry for
        // its count and for finishActivities.
        AppPreferences.getInstanceFromApp().addActivity(this);

        getTitleBar().setMiddleText(getString(R.string.title_logon));

        getTitleBar().showLeftIcon();
        getTitleBar().findViewById(R.id.btn_no_ad).setOnClickListener(new LogonBackClickListener(this));

        // The order matters: initViews must fill the view fields before either bind method
        // dereferences them.
        initViews();
        bindClickListeners();
        bindFocusListeners();

    }
}
