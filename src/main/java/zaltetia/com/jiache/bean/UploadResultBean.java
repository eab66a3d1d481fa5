/*
 * Upload response that adds one String field, data, to what BaseData declares.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

public class UploadResultBean extends BaseData {

    public String data;

}
