/*
 * Callbacks for setting up a screen's data and its event listeners.
 */
package zaltetia.com.jiache.base;

public interface BaseInteface {

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化事件
     */
    void initListener();
}
