/*
 * Holds user info, an int flag and a token string, each mapped by @SerializedName to a key of the
 * same name and exposed only through getters.
 */
package zaltetia.com.jiache.bean;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("userInfo")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @SerializedName("flag")
    private int flag;

    public int getFlag() {
        return flag;
    }

    @SerializedName("token")
    private String token;

    public String getToken() {

        return token;
    }
}
