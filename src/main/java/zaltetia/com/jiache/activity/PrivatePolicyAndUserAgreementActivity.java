/*
 * Screen with two tappable texts, privacy policy and user agreement. Tapping either one opens
 * WebViewActivity with a title and a page address passed as extras. The layout, the action-bar
 * title and the back button come from the BaseActivity hooks.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.view.View;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;

import butterknife.OnClick;

public class PrivatePolicyAndUserAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pricate_policy_and_user_agreement;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.user_agreement_and_privacy_policy);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    /**
     * 隐私政策和用户协议跳转网页
     */
    @OnClick({R.id.tv_private_policy, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        // Both ids share one handler, so the clicked id picks the title and page sent under the
        // "title" and "url" extra keys; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_private_policy:
                Intent policyIntent = new Intent(this, WebViewActivity.class);
                policyIntent.putExtra("title", "隐私政策");
                policyIntent.putExtra("url", "http://app.example/appPrivacy.html");
                startActivity(policyIntent);
                break;
            case R.id.tv_user_agreement:
                Intent agreementIntent = new Intent(this, WebViewActivity.class);
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("url", "http://app.example/appProtocol.html");
                startActivity(agreementIntent);
                break;
        }
    }

}
