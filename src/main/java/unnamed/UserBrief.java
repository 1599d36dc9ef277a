/*
 * Holds a user id, nickname and avatar as public strings, set together in the constructor.
 */
package unnamed;

public class UserBrief {

    public String userId ;
    public String nickname;
    public String headpho;

    public UserBrief(String userId, String nickname, String headpho) {
        this.userId = userId;
        this.nickname = nickname;
        this.headpho = headpho;
    }

}
