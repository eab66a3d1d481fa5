/*
 * Base fragment that inflates a subclass layout once and binds its views with ButterKnife. On
 * every onCreateView it then runs initView, initData and initListener, in that order. After the
 * view exists, onViewCreated looks up a toolbar in the cached view and installs it as the host
 * activity's support action bar. Wait dialogs go through the host activity only when it implements
 * DialogControl, and toasts go through static GlobalApplication helpers.
 */
package zaltetia.com.jiache.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import zaltetia.com.jiache.GlobalApplication;
import zaltetia.com.jiache.R;
import zaltetia.com.jiache.dialog.DialogControl;
import zaltetia.com.jiache.utils.UiUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseSwitchFragment extends Fragment implements BaseFragmentInterface {
    /**
     * Replaced on each onCreateView, so only the latest binding is released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Saved in onCreateView; inflateView depends on it, so it is null before the first view is
     * created.
     */
    protected LayoutInflater mInflater;
    /**
     * Only usable while attached, since getActivity() is null otherwise, and the cast requires the
     * application class to be GlobalApplication.
     */
    public GlobalApplication getApplication() {
        return (GlobalApplication) getActivity().getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Root view kept across view recreation; once set, it is returned again instead of inflating a
     * new one.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.mInflater = inflater;

        // Reusing the view keeps widget state when the fragment's view is recreated, but binding
        // and the three init calls still rerun each time.
        if (null == view) {
            view = inflater.inflate(getLayoutId(), container, false);
        }

        // Binding comes first so the ButterKnife fields are set before initView, initData and
        // initListener use them.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has assigned the cached view, which setActionBarTitle searches
        // for the toolbar.
        setActionBarTitle();
    }

    private void setActionBarTitle() {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        initToolbar(toolbar);
    }

    /**
     * 初始化ToolBar
     *
     * @param toolbar
     */
    private void initToolbar(Toolbar toolbar) {
        // Layouts without a toolbar id leave the activity's action bar untouched.
        if (toolbar == null) {
            return;
        }
        // Top padding equal to the status bar height pushes the toolbar content below the status
        // bar.
        toolbar.setPadding(0, UiUtil.getStatusBarHeight(getContext()), 0, 0);
        // A title id of 0 skips setting a title; the default is the app name.
        if (getActionBarTitle() != 0) toolbar.setTitle(getString(getActionBarTitle()));
        // Lets this fragment take part in the toolbar's options menu.
        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The host must be an AppCompatActivity. This returns the toolbar just set, so
        // actionBar is not null here.
        ActionBar actionBar = ((AppCompatActivity) getActivity())
                .getSupportActionBar();

        if (hasBackButton()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        } else {
            // Passing DISPLAY_SHOW_TITLE alone replaces the whole flag set, which also clears
            // home-as-up and the other display flags.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setDisplayUseLogoEnabled(false);
        }

        int titleResId = getActionBarTitle();
        if (titleResId != 0) {
            actionBar.setTitle(titleResId);
        }
    }


    @Override
    public void initView(View fragmentRootView) {

    }

    @Override
    public void initData() {

    }

    /**
     * Override to change the title; return 0 to keep whatever title the toolbar already has.
     */
    public int getActionBarTitle() {
        return R.string.app_name;
    }

    /**
     * Subclasses must override this with a real layout id, because 0 is not a layout resource and
     * inflating it fails.
     */
    protected int getLayoutId() {
        return 0;
    }


    @Override
    public void initListener() {
    }


    /**
     * @return 是否需要返回按钮
     */
    protected boolean hasBackButton() {
        // Return false to drop the up arrow; initToolbar then shows the title only.
        return true;
    }


    /**
     * 后退事件
     *
     * @return true - 处理了该事件
     * false - 没有处理该事件
     */
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, so the bindings to the cached view stay
        // until the fragment itself is destroyed.
        unbinder.unbind();
    }

    /***
     * 使用全局的 inflater
     *
     * @param resource
     * @return
     */
    protected View inflateView(int resource) {
        // A null root means the inflated view gets no layout params from a parent; mInflater is
        // only set once onCreateView has run.
        return mInflater.inflate(resource, null);
    }

    protected void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        // Hosts that do not implement DialogControl are left as they are.
        if (activity instanceof DialogControl) {
            ((DialogControl) activity).hideWaitDialog();
        }
    }

    protected AlertDialog showWaitDialog() {
        // Uses the default loading text resource.
        return showWaitDialog(R.string.loading);
    }

    protected AlertDialog showWaitDialog(int resid) {
        // Stays null when the host activity does not implement DialogControl, so callers must
        // check the result before using it.
        AlertDialog dialog = null;

        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            dialog = ((DialogControl) activity).showWaitDialog(resid);
        }
        return dialog;
    }

    protected AlertDialog showWaitDialog(String content) {
        AlertDialog dialog = null;

        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            dialog = ((DialogControl) activity).showWaitDialog(content);
        }
        return dialog;
    }


    protected void showToast(int msgId) {
        // Static GlobalApplication helpers, so these calls do not depend on this fragment's view
        // or its state.
        GlobalApplication.showToast(msgId);
    }

    protected void showToast(String msg) {
        GlobalApplication.showToast(msg);
    }

    protected void showShortToast(int msgId) {
        GlobalApplication.showToastShort(msgId);
    }

    protected void showShortToast(String msg) {
        GlobalApplication.showToastShort(msg);
    }


}
