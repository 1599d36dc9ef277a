/*
 * Holds avatar, nickname and top status strings, all starting empty rather than null.
 */
package unnamed;

public class TopUserInfo {

    public String headpho ;
    public String nickname;
    public String istop; //置顶状态

    public TopUserInfo() {
        this.headpho = "";
        this.nickname = "";
        this.istop = "";
    }

}
