/*
 * One selectable video-monitoring entry. The constructor sets every field, taking position first
 * and info last, which is not the declaration order.
 */
package zaltetia.com.jiache.bean;

public class VideoMonitoringBean {
    public String info;
    /**
     * Boxed, so it can be null, and unboxing a null throws NullPointerException.
     */
    public Boolean isSelected;
    public String remark;
    public Integer type;
    public int position;

    public VideoMonitoringBean(int position,Boolean isSelected, String remark, Integer type,String info) {
        this.position=position;
        this.isSelected = isSelected;
        this.remark = remark;
        this.type = type;
        this.info = info;
    }
}
