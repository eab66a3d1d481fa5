/*
 * Decides at start-up whether the user has already accepted the user agreement and privacy policy.
 * If the stored flag is set, it opens the login screen after a one-second delay. Otherwise it
 * shows a non-cancellable dialog with the two documents as links. Agreeing stores the flag and
 * continues to login; declining closes the activity, so the dialog appears again on the next
 * launch.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.BaseApplication;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;

public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // The flag defaults to false, so a first install always gets the dialog.
        if (BaseApplication.get("isAccepted", false)) {
            goToLogin();
        } else {
            showPrivacyAndUserAgreementDialog();
        }
    }

    private void goToLogin() {
        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // the delayed block runs on the UI thread after 1000 ms.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // Clearing the task leaves LoginActivity as the only activity, so Back from login
            // cannot return to the splash screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }, 1000L);
    }

    // 展示《用户协议》和《隐私政策》
    private void showPrivacyAndUserAgreementDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
        // Not cancellable, so Back or an outside tap cannot dismiss it and the user must pick one
        // of the two buttons.
        dialog.setCancelable(false);
        String tipsText = "您可以通过阅读完整的《用户协议》和《隐私政策》相关条款。来了解详细的信息。";
        SpannableString spannableString = new SpannableString(tipsText);

        // Span offsets are character indices into tipsText with an exclusive end; for example, 10
        // to 16 covers the six characters 《用户协议》 including the brackets. The link, colour and bold
        // spans for one document share the same range so they look and act as a single link.
        spannableString.setSpan(new URLSpan("http://app-vendor.example/appProtocol.html"), 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new URLSpan("http://app-vendor.example/appPrivacy.html"), 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        View dialogView = View.inflate(this, R.layout.dialog_privacy_policy_tips, null);
        MaterialTextView tips = dialogView.findViewById(R.id.mtv_tips);
        MaterialButton agree = dialogView.findViewById(R.id.mbtn_agree);
        MaterialButton disagree = dialogView.findViewById(R.id.mbtn_disagree);
        // Without a transparent highlight, a tapped link would be shaded in the default highlight
        // colour.
        tips.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        // LinkMovementMethod is what makes the URLSpans respond to taps; without it the text is
        // coloured but not clickable.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(spannableString);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before the delayed navigation, so the next launch skips the
                // dialog even if this one is killed during the delay.
                BaseApplication.set("isAccepted", true);
                dialog.dismiss();
                goToLogin();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
    }
}
