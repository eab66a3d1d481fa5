/*
 * Login screen. At start it goes straight to the main screen if a token is stored, and it prefills
 * the account and, when "remember password" is on, the password. Both values come from
 * BaseApplication's key-value store under the keys token, account, save_pwd and pwd. The agreement
 * line has two clickable ranges that open the user agreement and privacy policy in
 * WebViewActivity. Login is refused until the agreement box is ticked. The password is trimmed and
 * MD5-hashed before it is sent. On success code "1" the account and token are stored (and the
 * password, if remembered) before moving to the main screen.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import zaltetia.com.jiache.MainActivity;
import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.bean.UserData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.MD5;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText mLoginEtUsername;
    @BindView(R.id.et_password)
    EditText mLoginEtPwd;
    @BindView(R.id.cb_remember_password)
    CheckBox cbRememberPassword;

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.mtv_policy_and_agreement)
    MaterialTextView mtvPrivacyAndUserAgreement;
    @BindView(R.id.mcb_policy_and_agreement)
    MaterialCheckBox mcbPrivacyAndUserAgreement;

    /**
     * Starts false; each tap on the eye icon flips it and changes the icon and the password
     * masking together.
     */
    private Boolean isShow = false;

    private String mUsername;
    private String mPwd;
    /**
     * Mirrors the remember checkbox; the login success handler reads it to decide whether to store
     * the password.
     */
    private boolean mSavePwd;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        // A non-empty stored token skips login; finish only schedules closing, so the prefill
        // steps below still run on this instance.
        if (!TextUtils.isEmpty(BaseApplication.get("token", ""))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        if (!TextUtils.isEmpty(BaseApplication.get("account", ""))) {
            mLoginEtUsername.setText(BaseApplication.get("account", ""));
        }
        // Defaults to false when nothing has been stored yet.
        mSavePwd = BaseApplication.get("save_pwd", false);
        cbRememberPassword.setChecked(mSavePwd);
        if (mSavePwd) {
            // Refills the plain text that was saved at the last login; the login click hashes it
            // again, so it produces the same MD5 value as before.
            mLoginEtPwd.setText(BaseApplication.get("pwd", ""));
        }
    }

    @Override
    public void initView() {
        super.initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Span ranges come from the lengths of prefixes: the first prefix is 6 characters, so the
        // first link covers indices 6 to 12; adding the 1-character joiner moves the second link
        // to 13 to 19.
        SpannableString spannableString = new SpannableString("已阅读并同意《用户协议》和《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), "已阅读并同意".length(), "已阅读并同意《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), "已阅读并同意《用户协议》和".length(), "已阅读并同意《用户协议》和《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), "已阅读并同意".length(), "已阅读并同意《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), "已阅读并同意《用户协议》和".length(), "已阅读并同意《用户协议》和《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each clickable span opens WebViewActivity with a title and url extra; updateDrawState
        // turns off the default underline and keeps the colour and bold set above.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://app-host.example/appProtocol.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, "已阅读并同意".length(), "已阅读并同意《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://app-host.example/appPrivacy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, "已阅读并同意《用户协议》和".length(), "已阅读并同意《用户协议》和《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // ClickableSpan only receives taps when LinkMovementMethod is set; the transparent
        // highlight hides the press colour on the link.
        mtvPrivacyAndUserAgreement.setHighlightColor(Color.TRANSPARENT);
        mtvPrivacyAndUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mtvPrivacyAndUserAgreement.setText(spannableString);

        // The choice is saved at once, so it persists even if the user never logs in.
        cbRememberPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSavePwd = isChecked;
            BaseApplication.set("save_pwd", isChecked);
        });

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.iv_delete, R.id.iv_hide, R.id.btn_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn_login:
                // The agreement checkbox gates every login attempt.
                if (!mcbPrivacyAndUserAgreement.isChecked()) {
                    showShortToast("请阅读并同意用户协议和隐私政策");
                    return;
                }
                mUsername = mLoginEtUsername.getText().toString().trim();
                mPwd = mLoginEtPwd.getText().toString().trim();
                // Only the MD5 hash of the trimmed password goes to the server; mPwd keeps the
                // plain text for the remember-password option.
                login(mUsername, MD5.GetMD5Code(mPwd));
                break;

            case R.id.iv_delete:
                mLoginEtUsername.setText("");
                break;

            case R.id.iv_hide:
                // When isShow is true, the field switches to visible text and shows the ic_hide
                // icon; when it is false, it masks the text and shows the ic_show icon.
                if (isShow) {
                    isShow = false;
                    ivHide.setImageResource(R.mipmap.ic_hide);
                    mLoginEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShow = true;
                    ivHide.setImageResource(R.mipmap.ic_show);
                    mLoginEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

        }
    }

    private void login(String username, String pwd) {


        // The request goes through Transformer.switchSchedulers, and CommonObserver delivers the
        // parsed UserData to doOnNext; both branches below call hideWaitDialog.
        sSharedApi.login(username, pwd)
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<UserData>(this) {
                    @Override
                    public void doOnNext(UserData userData) {

                        // Only the code "1" counts as success; any other code shows the server's
                        // msg and the user stays on this screen.
                        if (userData.code.equals("1")) {

                            //保存密码
                            if (mSavePwd) {
                                BaseApplication.set("pwd", mPwd);
                            }
                            BaseApplication.set("account", username);

                            //TOKEN
                            BaseApplication.set("token", userData.data.token);

                            hideWaitDialog();
                            startActivity(new Intent(LoginActivity.this,MainActivity.class));
                            finish();

                        } else {
                            showShortToast(userData.msg);
                            hideWaitDialog();
                        }
                    }
                });

    }


}
