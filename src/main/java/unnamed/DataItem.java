package unnamed;

/**
 * A user row of the follower, friend and visitor lists.
 */
public class DataItem {
    public String userid;
    public String usernum;
    public String nickname;
    public String smallheadpho;
    public String sex;
    public String age;
    public String memotext;
    public String status;
    public String gotoUrl;
    public String anchor_type;
    public String isshow;
    public String dateline;
    public String friendly;
    public String getRelationMe;
}
