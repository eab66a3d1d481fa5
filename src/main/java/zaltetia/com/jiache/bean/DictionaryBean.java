/*
 * Name and code pair; the fields use the upper-case key names NAME and CODE.
 */
package zaltetia.com.jiache.bean;

public class DictionaryBean {
    public String NAME;
    public String CODE;
}
