/*
 * The ButterKnife binding made when the view is created is kept until onDestroyView, so bound
 * fields are only valid between those two callbacks. Window placement is applied in onStart, each
 * time the fragment starts.
 */
package zaltetia.com.jiache.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import zaltetia.com.jiache.GlobalApplication;
import zaltetia.com.jiache.network.MyFactory;
import zaltetia.com.jiache.network.SharedApi;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment that inflates getLayoutId, binds ButterKnife views and then calls initViews.
 * The window sits at the bottom at full width, or in the centre when isCenter returns true.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected static SharedApi sSharedApi = MyFactory.getSharedSingleton();

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews runs after binding, so subclasses can use their bound fields there, but the
        // view is not yet returned to the dialog.
        initViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (isCenter()) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(Gravity.BOTTOM);
            // Full width applies only to the bottom placement; a centred dialog keeps the window's
            // default size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void initViews() {
    }

    public boolean isCenter() {
        return false;
    }

    protected void showShortToast(String msg) {
        GlobalApplication.showToastShort(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment keeps no references into the destroyed view.
        unbinder.unbind();
    }
}
