/*
 * Fee row with name, unit fee, unit and total, all strings passed to the constructor in that
 * order.
 */
package zaltetia.com.jiache.bean;

public class FeeBean {
public String name;
public String unitFee;
public String unit;
public String totalFee;

    public FeeBean(String name, String unitFee, String unit, String totalFee) {
        this.name = name;
        this.unitFee = unitFee;
        this.unit = unit;
        this.totalFee = totalFee;
    }
}
