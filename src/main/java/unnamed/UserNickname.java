/*
 * Wraps a nickname string, set at construction and read through getNickname.
 */
package unnamed;

//用户昵称
public class UserNickname {

    String nickname ;

    public UserNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
