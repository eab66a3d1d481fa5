/*
 * Hooks that a CommonObserver subclass overrides, one for each RxJava Observer callback.
 */
package zaltetia.com.jiache.network;

import io.reactivex.disposables.Disposable;

public interface IObserver<T> {
    void doOnSubscribe(Disposable d);
    void doOnNext(T data);
    void doOnError(Throwable e);
    void doOnComplete();
}
