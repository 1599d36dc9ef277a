/*
 * Groups two small nested value types: FlagHolder wraps one boolean fixed at construction, and
 * ProfileDetails holds sex, nickname and invite number strings. Neither type has setters, but
 * their fields are package-private, so code in the same package can still change them.
 */
package unnamed;

public class UserProfileHolder {

    public static class FlagHolder {

        boolean enabled;

        public  FlagHolder(boolean enabled){
            this.enabled=enabled;
        }

        public boolean isEnabled(){
            return  enabled;
        }
    }


    public static class ProfileDetails {

        String sex;
        String nickname;
        String invite_num;

        public  ProfileDetails(String sex,String nickname,String inviteNum){
            this.sex=sex;
            this.nickname=nickname;
            invite_num=inviteNum;
        }

        public String getSex(){
            return  sex;
        }

        public String getNickname(){
            return  nickname;
        }

        public String getInviteNum(){
            return  invite_num;
        }
    }
}
