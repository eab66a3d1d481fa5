/*
 * Same shape as UploadResultBean, but data holds a list of Strings instead of one.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.util.List;

public class UploadResultsBean extends BaseData {

    public List<String> data;

}
