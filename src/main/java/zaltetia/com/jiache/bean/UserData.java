/*
 * Response whose data wraps a token, an int flag and a user profile.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

public class UserData extends BaseData {

    public String msg;
    public Data data;

    public class Data {

        /**
         * UserInfo here resolves to the inner UserData.UserInfo, which shadows the top-level bean
         * of the same name in this package and lacks its isOne field, so the two types are not
         * interchangeable.
         */
        public UserInfo userInfo;
        public String token;
        public int flag;
    }

    public class UserInfo {

        public String baName;
        public int baid;
        public Object createDate; //创建时间
        public Object createId; //创建人
        public int delFlag; //状态
        public String email; //邮箱
        public int id; //登录id
        public String loginName; //用户名
        public Object newpwd;
        public Object openId;
        public Object passWord; //密码
        public String phone; //手机号码
        public Object photo;
        public Object remark;
        public int roleId; //角色id
        public String roleName; //角色名称
        public int status;  //启动状态 0启动
        public Object updateDate;
        public Object updateId; //更新操作者
        public String userName; //用户名编号
        public Object userRefe; //编号
    }
}
