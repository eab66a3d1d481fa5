/*
 * Server reply model that carries only the status code as a string, which callers compare with
 * "1".
 */
package zaltetia.com.jiache.model;

public class BaseData {
    public String code;
}
