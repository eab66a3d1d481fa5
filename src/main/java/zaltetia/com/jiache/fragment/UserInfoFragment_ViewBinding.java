/*
 * Binds the views of UserInfoFragment in Butter Knife style. The constructor looks up each
 * required view by id in the inflated layout, assigns the six view fields on the fragment and
 * gives eight clickable views a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by nulling the fields and removing every listener. It must be called at most once,
 * and a second call throws.
 */
package zaltetia.com.jiache.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and unbind uses it as its guard against being called twice.
     */
    private UserInfoFragment target;

    /**
     * The eight view references are kept only so that unbind can detach their listeners.
     */
    private View viewRlUserInfo;
    private View viewUserinfoLlPwd;
    private View viewUserTvExit;
    private View viewUserinfoLlInstallTeaching;
    private View viewMineCar;
    private View viewMineStockUp;
    private View viewMineBill;
    private View viewUserinfoPrivacy;


    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, if the id is missing from the layout or the view has the wrong type.
        target.mUserIvAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv_avatar, "field 'mUserIvAvatar'", ShapeableImageView.class);
        target.mUserTvName = Utils.findRequiredViewAsType(source, R.id.user_tv_name, "field 'mUserTvName'", TextView.class);
        // The raw View is kept for the listener, and castView then checks its type for the field.
        viewRlUserInfo = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserInfo' and method 'onViewClicked'");
        target.rlUserInfo = Utils.castView(viewRlUserInfo, R.id.rl_userinfo, "field 'rlUserInfo'", RelativeLayout.class);
        // Butter Knife's debouncer is shared by all its listeners, so a second tap on any bound
        // view before the reset is posted is ignored.
        viewRlUserInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewUserinfoLlPwd = Utils.findRequiredView(source, R.id.userinfo_ll_pwd, "field 'mUserinfoLlPwd' and method 'onViewClicked'");
        target.mUserinfoLlPwd = Utils.castView(viewUserinfoLlPwd, R.id.userinfo_ll_pwd, "field 'mUserinfoLlPwd'", LinearLayout.class);
        viewUserinfoLlPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewUserTvExit = Utils.findRequiredView(source, R.id.userinfo_tv_exit, "field 'mUserTvExit' and method 'onViewClicked'");
        target.mUserTvExit = Utils.castView(viewUserTvExit, R.id.userinfo_tv_exit, "field 'mUserTvExit'", TextView.class);
        viewUserTvExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mUserTvVersion = Utils.findRequiredViewAsType(source, R.id.userinfo_tv_version, "field 'mUserTvVersion'", TextView.class);
        // This row and the next three have no field on the fragment, so only the View is looked
        // up, for its listener.
        viewUserinfoLlInstallTeaching = Utils.findRequiredView(source, R.id.userinfo_ll_install_teaching, "method 'onViewClicked'");
        viewUserinfoLlInstallTeaching.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewMineCar = Utils.findRequiredView(source, R.id.mine_car, "method 'onViewClicked'");
        viewMineCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewMineStockUp = Utils.findRequiredView(source, R.id.mine_stock_up, "method 'onViewClicked'");
        viewMineStockUp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewMineBill = Utils.findRequiredView(source, R.id.mine_bill, "method 'onViewClicked'");
        viewMineBill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewUserinfoPrivacy = Utils.findRequiredView(source, R.id.userinfo_privacy_policy_and_user_agreement, "method 'onViewClicked'");
        viewUserinfoPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after this.target is set to
        // null.
        UserInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, fragment code that touches the views after unbind gets a
        // NullPointerException, and the views are no longer held by the fragment.
        target.mUserIvAvatar = null;
        target.mUserTvName = null;
        target.rlUserInfo = null;
        target.mUserinfoLlPwd = null;
        target.mUserTvExit = null;
        target.mUserTvVersion = null;

        // The listeners are removed because each anonymous listener holds a reference to target.
        viewRlUserInfo.setOnClickListener(null);
        viewRlUserInfo = null;
        viewUserinfoLlPwd.setOnClickListener(null);
        viewUserinfoLlPwd = null;
        viewUserTvExit.setOnClickListener(null);
        viewUserTvExit = null;
        viewUserinfoLlInstallTeaching.setOnClickListener(null);
        viewUserinfoLlInstallTeaching = null;
        viewMineCar.setOnClickListener(null);
        viewMineCar = null;
        viewMineStockUp.setOnClickListener(null);
        viewMineStockUp = null;
        viewMineBill.setOnClickListener(null);
        viewMineBill = null;
        viewUserinfoPrivacy.setOnClickListener(null);
        viewUserinfoPrivacy = null;
    }
}
