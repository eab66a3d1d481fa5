package zaltetia.com.jiache.base;

/****
 * View 初始化接口
 */
public interface BaseViewInterface extends BaseInteface {

	/**
	 * 初始化界面View
	 */
	void initView();
}
