/*
 * Lazily creates a single SharedApi through MyRetrofit and returns that same instance afterwards.
 * The lock on monitor ensures that concurrent first calls build it only once.
 */
package zaltetia.com.jiache.network;

/*
 * 获取网络请求对象的静态单例工厂
 * */
public class MyFactory {
    public static SharedApi sharedSingleton;
    protected static final Object monitor = new Object();

    public static SharedApi getSharedSingleton() {
        synchronized (monitor) {
            if (sharedSingleton == null) {
                sharedSingleton = MyRetrofit.createService(SharedApi.class);
            }
            return sharedSingleton;
        }
    }

}
