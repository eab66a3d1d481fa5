package zaltetia.com.jiache.network;

import zaltetia.com.jiache.base.BaseActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {

    /**
     * Runs the request on the io scheduler and delivers on the main thread. With showDialog the
     * activity's wait dialog opens on subscribe; it is never hidden here: callers hide it in
     * doOnNext, and CommonObserver hides it on error.
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(BaseActivity activity, boolean showDialog) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showDialog) {
                        activity.showWaitDialog();
                    }
                })
                // Moves the doOnSubscribe above onto the main thread.
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
