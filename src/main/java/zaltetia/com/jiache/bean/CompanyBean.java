/*
 * Model whose msg is a list of id and text pairs. CompanyInfo is an inner, non-static class, so
 * each instance holds a reference to its outer bean.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.util.List;

public class CompanyBean extends BaseData {

    /**
     * msg : [{"id":"3","text":"广州"},{"id":"11","text":"哈哈"},{"id":"123","text":"测试专用"},{"id":"12","text":"显示问题分离"},{"id":"124","text":"新司机今天可以么"},{"id":"32","text":"test4"}]
     */

    public List<CompanyInfo> msg;

    public class CompanyInfo {
        /**
         * id : 3
         * text : 广州
         */

        public String id;
        public String text;
    }
}
