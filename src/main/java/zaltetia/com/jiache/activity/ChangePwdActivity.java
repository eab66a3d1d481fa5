/*
 * Lets a signed-in user change their password. onViewClicked checks the three fields in a fixed
 * order and stops at the first problem with a toast. It then sends the current and new passwords
 * as JSON through uppassword. On a reply code of "1" it blanks the stored token, updates the
 * remembered password if saving is on, and restarts at LoginActivity in a fresh task.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 类描述：修改密码
 **/
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_re_password)
    EditText etRePassword;
    @BindView(R.id.btn_commit)
    MaterialButton btnCommit;

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.change_pwd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * The switch has only the commit case, so no other view reaches the request.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in order: all three fields non-empty, then each length, then that new
                // and confirmation match.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showShortToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
                    showShortToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etRePassword.getText().toString())) {
                    showShortToast("请输入确认密码");
                    return;
                }
                // Accepts lengths 6 to 16 inclusive: "abc12" (5 characters) is rejected, "abc123"
                // (6) passes, and 17 characters is rejected.
                if (etPassword.getText().toString().length()<6  || etPassword.getText().toString().length()>16) {
                    showShortToast("密码长度为6-16位");
                    return;
                }
                if (etNewPassword.getText().toString().length()<6 || etNewPassword.getText().toString().length()>16) {
                    showShortToast("新密码长度为6-16位");
                    return;
                }
                if (etRePassword.getText().toString().length()<6 || etRePassword.getText().toString().length()>16) {
                    showShortToast("确认密码长度为6-16位");
                    return;
                }

                // Only the new and confirmation fields are compared; the current password is not
                // checked against the new one.
                if (!etNewPassword.getText().toString().equals(etRePassword.getText().toString())) {
                    showShortToast("新密码和确认密码不一致");
                    return;
                }
                MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
                HashMap<String, String> passwordParams = new HashMap<>();
                // The body becomes {"passWord": current, "newpwd": new}; the confirmation is only
                // checked on the device and is not sent.
                passwordParams.put("passWord", etPassword.getText().toString());
                passwordParams.put("newpwd", etNewPassword.getText().toString());
                RequestBody body = RequestBody.create(JSON, new Gson().toJson(passwordParams));
                sSharedApi.uppassword(body)
                        .compose(Transformer.<BaseData>switchSchedulers(this, false))
                        .subscribe(new CommonObserver<BaseData>(this) {
                            @Override
                            public void doOnNext(BaseData baseData) {
                                // Any other reply code does nothing further in this method.
                                if (baseData.code.equals("1")) {
                                    // The saved token is blanked once the server accepts the
                                    // change, so the user signs in again with the new password.
                                    BaseApplication.set("token", "");
                                    // The remembered password is overwritten only when "save_pwd"
                                    // is true, and it reads as false when never set.
                                    if (BaseApplication.get("save_pwd", false)) {
                                        BaseApplication.set("pwd", etNewPassword.getText().toString());
                                    }
                                    Intent intent = new Intent(ChangePwdActivity.this, LoginActivity.class);
                                    // NEW_TASK combined with CLEAR_TASK clears every activity in
                                    // the task, so Back cannot return to this screen or the ones
                                    // before it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }
                        });
                break;
        }
    }
}
