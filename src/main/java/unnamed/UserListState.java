/*
 * Holds user list filter values and results as public fields: profile and location strings, blind
 * chat age and area, sex, the loaded list, a last time and an upload flag.
 */
package unnamed;

import com.mm.michat.home.entity.UserlistInfo;

import java.util.List;

public class UserListState {

    public String img ;
    public String onlineStatus;
    public String age ;
    public String height ;
    public String occupation;
    public String education;
    public String income;
    public String authr_status;//认证状态
    public String city;
    public String district;
    public String street;
    public String blind_age;//盲聊年龄
    public String blind_area;//盲聊城市
    public String province;
    public List<UserlistInfo> dataList;
    public long lasttime;
    public int have_upload;
    public String sex;
    /**
     * Only onlineStatus gets a starting value, "online"; the other strings and the list stay null,
     * and the numbers stay 0.
     */
    public UserListState(){
        this.onlineStatus = "online";
    }
}
