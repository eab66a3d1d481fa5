package zaltetia.com.jiache.base;

import zaltetia.com.jiache.network.MyFactory;
import zaltetia.com.jiache.network.SharedApi;

/**
 * BaseSwitchFragment plus the shared API. BaseSwitchFragment reuses its first view, so hosts show
 * and hide these fragments instead of replacing them.
 */
public class BaseFragment extends BaseSwitchFragment {
    public static SharedApi sSharedApi = MyFactory.getSharedSingleton();
}
