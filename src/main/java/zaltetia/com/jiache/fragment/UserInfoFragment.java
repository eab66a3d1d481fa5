/*
 * Shows the signed-in account name and the app version on a profile page, and turns taps on its
 * rows into screen launches, a picture-picker dialog or a logout. onAttach caches the context and
 * the host activity before the views are set up. initView gives the avatar its shape and initData
 * fills the text. onViewClicked dispatches on the tapped view's id, and its logout branch calls
 * signOut, which ties its request to the cached host activity.
 */
package zaltetia.com.jiache.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.activity.ActivityTeaching;
import zaltetia.com.jiache.activity.BillActivity;
import zaltetia.com.jiache.activity.ChangePwdActivity;
import zaltetia.com.jiache.activity.LoginActivity;
import zaltetia.com.jiache.activity.PrivatePolicyAndUserAgreementActivity;
import zaltetia.com.jiache.activity.SearchCarActivity;
import zaltetia.com.jiache.activity.StockUpActivity;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.base.ChildFragment;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.NetUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.luck.picture.lib.config.PictureConfig;

public class UserInfoFragment extends ChildFragment {

    @BindView(R.id.user_iv_avatar)
    ShapeableImageView mUserIvAvatar;
    @BindView(R.id.user_tv_name)
    TextView mUserTvName;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserInfo;

    @BindView(R.id.userinfo_ll_pwd)
    LinearLayout mUserinfoLlPwd;
    @BindView(R.id.userinfo_tv_exit)
    TextView mUserTvExit;
    @BindView(R.id.userinfo_tv_version)
    TextView mUserTvVersion;
    private Context mContext;
    private BaseActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the host is not a BaseActivity, and signOut needs
        // this reference for both the scheduler transformer and the observer.
        mActivity=(BaseActivity)getActivity();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // PILL sets each corner radius to half the shorter side, so a square avatar is drawn as a
        // circle.
        mUserIvAvatar.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
    }

    @Override
    public void initData() {
        // The second argument "" is the fallback that BaseApplication.get is called with when
        // asking for "account".
        String account = BaseApplication.get("account", "");
        mUserTvName.setText(account);
        // Uses the context cached in onAttach, so this must run after attachment.
        mUserTvVersion.setText(NetUtils.getAppVersionName(mContext));
    }

    /**
     * Each id here needs a matching listener in UserInfoFragment_ViewBinding.
     */
    @OnClick({R.id.mine_bill, R.id.userinfo_tv_exit,R.id.userinfo_privacy_policy_and_user_agreement, R.id.mine_stock_up, R.id.userinfo_ll_install_teaching, R.id.userinfo_ll_pwd, R.id.mine_car, R.id.rl_userinfo})
    public void onViewClicked(View view) {
        // Only views whose ids appear in the @OnClick list are bound to this method, so each case
        // matches one of those eight ids and no other id reaches this switch.
        switch (view.getId()) {
            case R.id.mine_bill:
                startActivity(new Intent(getContext(), BillActivity.class));
                break;
            case R.id.mine_car:
                startActivity(new Intent(getContext(), SearchCarActivity.class));
                break;
            case R.id.mine_stock_up:
                startActivity(new Intent(getContext(), StockUpActivity.class));
                break;
            case R.id.userinfo_ll_install_teaching:
                //安装教程
                startActivity(new Intent(getContext(), ActivityTeaching.class));
                break;
            case R.id.userinfo_ll_pwd:
                //修改密码
                startActivity(new Intent(getContext(), ChangePwdActivity.class));
                break;
            case R.id.userinfo_privacy_policy_and_user_agreement://隐私政策与用户协议
                startActivity(new Intent(getContext(), PrivatePolicyAndUserAgreementActivity.class));
                break;
            // Opens PictureFragment as a child dialog under the tag "picture", passing the two
            // PictureConfig request codes and a count of 1 as its arguments.
            case R.id.rl_userinfo:
                Bundle bundle = new Bundle();
                bundle.putInt("camera", PictureConfig.REQUEST_CAMERA);
                bundle.putInt("choose", PictureConfig.CHOOSE_REQUEST);
                bundle.putInt("number", 1);
                PictureFragment pictureFragment = new PictureFragment();
                pictureFragment.setArguments(bundle);
                pictureFragment.show(getChildFragmentManager(), "picture");
                break;
            case R.id.userinfo_tv_exit:
                //退出
                signOut();
                BaseApplication.set("token","");
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the current task, so Back from the login
                // screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Passing mActivity lets CommonObserver register the subscription with the activity. The toast
     * appears only when the reply's code is "1", and any other code is ignored here.
     */
    private void signOut() {
        sSharedApi.signOut().compose(Transformer.switchSchedulers(mActivity, false))
                .subscribe(new CommonObserver<BaseData>(mActivity) {
                    @Override
                    public void doOnNext(BaseData data) {
                        if(data.code.equals("1")){
                            showShortToast("已退出登录");
                        }
                    }
                });
    }

}
