package zaltetia.com.jiache.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import zaltetia.com.jiache.GlobalApplication;
import zaltetia.com.jiache.R;
import zaltetia.com.jiache.dialog.DialogControl;
import zaltetia.com.jiache.dialog.DialogHelper;
import zaltetia.com.jiache.network.MyFactory;
import zaltetia.com.jiache.network.SharedApi;
import zaltetia.com.jiache.utils.AppManager;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base activity: sets getLayoutId as content, binds ButterKnife views, makes a view with id toolbar
 * the support action bar, then runs initView, initData and initListener. It holds the one wait
 * dialog of the activity and disposes the requests it started when destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface, DialogControl {
    protected static SharedApi sSharedApi = MyFactory.getSharedSingleton();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AlertDialog mWaitDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // The generated bindings look views up in the decor view, so binding follows setContentView.
        // Never unbound: ActivityVideoPlayer still uses its bound view after super.onDestroy().
        ButterKnife.bind(this);
        initToolbar(findViewById(R.id.toolbar));
        initView();
        initData();
        initListener();
    }

    /**
     * A layout without a toolbar (splash, login, main) gets no action bar.
     */
    private void initToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // A null title shows no title.
        actionBar.setTitle(getActionBarTitle());
        if (hasBackButton()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * The up arrow acts as the back key, so an activity's own onBackPressed applies to it too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected String getActionBarTitle() {
        return null;
    }

    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public void addSubscription(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public AlertDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public AlertDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * Chained requests reuse the dialog that is already showing, so one hideWaitDialog closes it.
     */
    @Override
    public AlertDialog showWaitDialog(String message) {
        if (mWaitDialog == null || !mWaitDialog.isShowing()) {
            mWaitDialog = DialogHelper.getProgressAlertDialog(this, message);
        }
        return mWaitDialog;
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
    }

    protected void showShortToast(String msg) {
        GlobalApplication.showToastShort(msg);
    }

    protected void showShortToast(int msgId) {
        GlobalApplication.showToastShort(msgId);
    }

    protected View inflateView(int resource) {
        return LayoutInflater.from(this).inflate(resource, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        mCompositeDisposable.dispose();
    }
}
