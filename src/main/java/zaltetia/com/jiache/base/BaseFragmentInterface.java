package zaltetia.com.jiache.base;

import android.view.View;

/**
 * Fragment 界面接口
 */
public interface BaseFragmentInterface extends BaseInteface {
    /**
     * 初始化View
     *
     * @param fragmentRootView
     */
    void initView(View fragmentRootView);
}
