/*
 * A centered dialog for typing up to 100 characters of text and sending it to a device through
 * sSharedApi.sendSms. The caller passes "realSimNo" and "vehicleId" in the arguments, and the
 * login token comes from BaseApplication. While the field is tapped or focused, the input layout
 * gets a 550px bottom margin; TextEditTextView's key-down callback sets it back to 0. A live
 * counter shows the length and cuts input longer than 100 characters.
 */
package zaltetia.com.jiache.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zaltetia.com.jiache.GlobalApplication;
import zaltetia.com.jiache.MainActivity;
import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.base.BaseDialogFragment;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.TDevice;
import zaltetia.com.jiache.widget.TextEditTextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 终端短信
 */
public class SendSmsFragment extends BaseDialogFragment {

    /**
     * Bound to the back ImageView. This is the dismiss button.
     */
    @BindView(R.id.sendsms_iv_back)
    ImageView mSendIvCancel;
    @BindView(R.id.sendsms_tv_commit)
    TextView mSendTvSure;
    @BindView(R.id.send_ll_layout)
    LinearLayout mSendLlLayout;
    @BindView(R.id.send_et_content)
    TextEditTextView mSendEtContent;
    @BindView(R.id.sendsms_tv_num)
    TextView mSendsmsTvNum;

    /**
     * Cast in onAttach, so the dialog must be shown from MainActivity; any other host throws
     * ClassCastException.
     */
    private MainActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_sendsms;
    }

    @Override
    protected void initViews() {
        // Listeners are attached here because the bound views already exist at this point.
        initListener();
    }

    @Override
    public boolean isCenter() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) getActivity();
    }

    private void initListener() {
        mSendEtContent.setOnClickListener(view -> setMarginBottom(550));
        mSendEtContent.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                setMarginBottom(550);
            }
        });
        mSendEtContent.setOnKeyDownListener(() -> {
           setMarginBottom(0);
        });
        mSendEtContent.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged; afterTextChanged uses it to check the
            // length limit.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            int num = 100;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length: for 37 characters, number is 63 and the
                // label reads "37/100".
                int number = num - s.length();
                mSendsmsTvNum.setText(100 - number + "/100");
                selectionStart = mSendEtContent.getSelectionStart();
                selectionEnd = mSendEtContent.getSelectionEnd();
                // Typing a 101st character at the end gives selectionStart 101, so delete(100,
                // 101) removes it. setText fires the watcher again, and at length 100 no further
                // cut happens.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mSendEtContent.setText(s);
                    mSendEtContent.setSelection(tempSelection);
                }
            }
        });
    }

    private void setMarginBottom(int height) {
        // Each call replaces the layout params with fresh match_parent/wrap_content ones, and the
        // margin is set in pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = height;
        mSendLlLayout.setLayoutParams(params);
    }

    @OnClick({R.id.sendsms_iv_back, R.id.sendsms_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendsms_iv_back:
                dismiss();
                break;
            case R.id.sendsms_tv_commit:
                sendSms();
                break;
            default:
                break;
        }
    }

    private void sendSms() {
        // Whitespace-only input counts as empty and is refused with a toast before any request is
        // made.
        String msg = mSendEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            showShortToast("请输入短信内容");
            return;
        }
        // Assumes arguments were set; both keys are read with no default value.
        Bundle bundle = getArguments();
        String deviceNo = bundle.getString("realSimNo");
        String vehicleId = bundle.getString("vehicleId");
        // An empty token is sent as-is when none is stored.
        String token = BaseApplication.get("token", "");
        sSharedApi.sendSms(token, deviceNo, msg, vehicleId)
                .compose(Transformer.switchSchedulers(mActivity, true))
                .subscribe(new CommonObserver<BaseData>(mActivity) {
                    @Override
                    public void doOnNext(BaseData data) {
                        // Code "1" closes the keyboard and the dialog; code "-1" only shows a
                        // failure toast. Any other code gives no message.
                        if (data.code.equals("1")) {
                            showShortToast("发送成功");
                            TDevice.invisibleKeyboard(mActivity, GlobalApplication.getInstance());
                            dismiss();
                        } else if (data.code.equals("-1")) {
                            showShortToast("发送失败");
                        }
                        // The wait dialog is hidden for every response code.
                        mActivity.hideWaitDialog();
                    }
                });
    }
}
