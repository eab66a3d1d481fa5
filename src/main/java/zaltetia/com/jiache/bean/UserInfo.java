/*
 * User profile mapped from JSON with Gson. Each private field carries @SerializedName with its own
 * name and has a getter. There are no setters and no explicit constructor, so outside code fills
 * the fields through reflection, as Gson does. It matches UserData.UserInfo field for field except
 * for the added isOne.
 */
package zaltetia.com.jiache.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    /**
     * Each annotation repeats the field name, which keeps the JSON key fixed even if the Java
     * field is renamed.
     */
    @SerializedName("baName")
    private String baName;
    @SerializedName("baid")
    private int baid;
    @SerializedName("createDate")
    private Object createDate; //创建时间
    @SerializedName("createId")
    private Object createId; //创建人
    @SerializedName("delFlag")
    private int delFlag; //状态
    @SerializedName("email")
    private String email;  //邮箱
    @SerializedName("id")
    private int id; //登录id
    /**
     * Primitive int, so a response without isOne yields 0.
     */
    @SerializedName("isOne")
    private int isOne; // 是否是第一次登录 1 是 0不是
    @SerializedName("loginName")
    private String loginName; //用户名
    @SerializedName("newpwd")
    private Object newpwd;
    @SerializedName("openId")
    private Object openId;
    /**
     * Object-typed fields receive whatever JSON value Gson finds: a String, a Double for a number,
     * a Map for an object, or null.
     */
    @SerializedName("passWord")
    private Object passWord; //密码
    @SerializedName("phone")
    private String phone; //手机号码
    @SerializedName("photo")
    private Object photo;
    @SerializedName("remark")
    private Object remark;
    @SerializedName("roleId")
    private int roleId; //角色id
    @SerializedName("roleName")
    private String roleName; //角色名称
    @SerializedName("status")
    private int status; //是否停用 0启动
    @SerializedName("updateDate")
    private Object updateDate;
    @SerializedName("updateId")
    private Object updateId; //更新操作者
    @SerializedName("userName")
    private String userName; //用户名
    @SerializedName("userRefe")
    private Object userRefe;

    /**
     * Returns the raw Object, so callers must check its runtime type before casting it to String.
     */
    public Object getPassWord() {
        return passWord;
    }

    public Object getUserRefe() {
        return userRefe;
    }

    public Object getNewpwd() {
        return newpwd;
    }

    /**
     * Returns 0 when the key was missing, which reads the same as an explicit 0.
     */
    public int getIsOne() {
        return isOne;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public Object getOpenId() {
        return openId;
    }

    public String getBaName() {
        return baName;
    }

    public int getRoleId() {
        return roleId;
    }

    public Object getPhoto() {
        return photo;
    }

    public Object getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public Object getUpdateId() {
        return updateId;
    }

    public int getBaid() {
        return baid;
    }

    public String getPhone() {
        return phone;
    }

    public Object getCreateId() {
        return createId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getId() {
        return id;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

}
