/*
 * Adapts an RxJava Observer to the IObserver hooks by forwarding each callback to its do* method.
 * Subscriptions are registered with the given BaseActivity, errors hide that activity's wait
 * dialog, and subclasses supply doOnNext.
 */
package zaltetia.com.jiache.network;

import zaltetia.com.jiache.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T>, IObserver<T> {

    private final BaseActivity mContext;
    public CommonObserver(BaseActivity context){
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void doOnSubscribe(Disposable d) {
        // With a null activity the subscription is simply not tracked.
        if (mContext != null)
            mContext.addSubscription(d);
    }

    @Override
    public void onNext(T data) {
        doOnNext(data);
    }

    @Override
    public void onError(Throwable e) {
        doOnError(e);
    }

    @Override
    public void onComplete() {
        doOnComplete();
    }

    @Override
    public void doOnError(Throwable e) {
        mContext.hideWaitDialog();
    }

    @Override
    public void doOnComplete() {

    }

}
