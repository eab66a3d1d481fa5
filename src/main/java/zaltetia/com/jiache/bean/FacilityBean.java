/*
 * Name with an int code, unlike DictionaryBean, whose code is text.
 */
package zaltetia.com.jiache.bean;

public class FacilityBean {
    public int CODE;
    public String NAME;
}
