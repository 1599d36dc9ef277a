/*
 * Carries a status code and message, upload and authentication status fields, message fields, a
 * VIP block typed by MarriageDetailInfoBean.VipInfoDTO, and a list of profile entries. Each
 * profile entry (DataDTO) nests a list of PhotosDTO and a single TrendsDTO, and Authen_Metadata
 * groups a URL field and two button fields. No method does more than store or return a field, so
 * all checking and conversion fall to callers. With only the implicit no-arg constructor,
 * reference fields start null and int fields start 0.
 */
package com.mm.michat.collect.bean;

import java.util.List;

public class MarriageSquareBean {

    /**
     * Stays 0 unless set, and 0 is also the int default, so an unset bean reads the same as one
     * whose code was set to 0.
     */
    private int errno;
    private String content;
    private String img;
    /**
     * have_upload and can_private are ints, not booleans, so any flag test has to compare against
     * concrete numbers, and those numbers are not defined here.
     */
    private int have_upload;
    /**
     * authr_status is a String, unlike the int fields around it, so compare it with equals rather
     * than ==.
     */
    private String authr_status;
    /**
     * msg_num is stored apart from msg_desc, and setting one leaves the other unchanged.
     */
    private int msg_num;
    private String msg_desc;
    private int can_private;
    /**
     * Null unless set, so read its fields only after a null check.
     */
    private Authen_Metadata authen_metadata;
    /**
     * The setter stores the caller's list object and the getter returns that same object. Adding
     * to or clearing the returned list therefore changes this bean. Null and empty lists are both
     * passed through untouched.
     */
    private List<DataDTO> data;
    /**
     * Uses the VIP type nested in MarriageDetailInfoBean, the same type MarriageSquareCopyBean
     * holds. One VIP object can be set on both beans without conversion, and they then share it.
     */
    private MarriageDetailInfoBean.VipInfoDTO vip_info;

    public Authen_Metadata getAuthen_metadata() {
        return authen_metadata;
    }

    public void setAuthen_metadata(Authen_Metadata authen_metadata) {
        this.authen_metadata = authen_metadata;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public void setMsg_desc(String msg_desc) {
        this.msg_desc = msg_desc;
    }

    public int getCan_private() {
        return can_private;
    }

    public void setCan_private(int can_private) {
        this.can_private = can_private;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getHave_upload() {
        return have_upload;
    }

    public void setHave_upload(int have_upload) {
        this.have_upload = have_upload;
    }

    public String getAuthr_status() {
        return authr_status;
    }

    public void setAuthr_status(String authr_status) {
        this.authr_status = authr_status;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }

    public MarriageDetailInfoBean.VipInfoDTO getVip_info() {
        return vip_info;
    }

    public void setVip_info(MarriageDetailInfoBean.VipInfoDTO vip_info) {
        this.vip_info = vip_info;
    }

    /**
     * One profile entry. Values such as height, age and income are Strings, so sorting or
     * comparing them needs parsing first. As text, "9" sorts after "10", because '9' compares
     * greater than '1'.
     */
    public static class DataDTO {

        private String blind_id;
        private String usernum;
        private String userid;
        private String headpho;
        private String nickname;
        private String sex;
        private String introduce;
        private String area;
        /**
         * photosCount is a String while trendsCount is an int. Neither is computed from the photos
         * list or the trends object, so a count may differ from what is actually held.
         */
        private String photosCount;
        private String label;
        private String hometown;
        private String height;
        private String income;
        private String marry_time;
        private String marital_status;
        private String age;
        private String have_house;
        private String have_car;
        private String education;
        private String work;
        /**
         * The reg_ fields are stored separately from income, have_car, have_house, area, age and
         * height; nothing here copies or compares them.
         */
        private String reg_income;
        private String reg_car;
        private String reg_house;
        private String reg_area;
        private String reg_age;
        private String reg_height;
        private int trendsCount;
        /**
         * Null until set, so check before iterating. The getter returns the stored list, not a
         * copy.
         */
        private List<PhotosDTO> photos;
        /**
         * Holds a single TrendsDTO, not a list, so at most one trend's text and images are carried
         * even when trendsCount is larger.
         */
        private TrendsDTO trends;

        public String getUsernum() {
            return usernum;
        }

        public void setUsernum(String usernum) {
            this.usernum = usernum;
        }

        public String getBlind_id() {
            return blind_id;
        }

        public void setBlind_id(String blind_id) {
            this.blind_id = blind_id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHeadpho() {
            return headpho;
        }

        public void setHeadpho(String headpho) {
            this.headpho = headpho;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getMarry_time() {
            return marry_time;
        }

        public void setMarry_time(String marry_time) {
            this.marry_time = marry_time;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHave_house() {
            return have_house;
        }

        public void setHave_house(String have_house) {
            this.have_house = have_house;
        }

        public String getHave_car() {
            return have_car;
        }

        public void setHave_car(String have_car) {
            this.have_car = have_car;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public String getReg_income() {
            return reg_income;
        }

        public void setReg_income(String reg_income) {
            this.reg_income = reg_income;
        }

        public String getReg_car() {
            return reg_car;
        }

        public void setReg_car(String reg_car) {
            this.reg_car = reg_car;
        }

        public String getReg_house() {
            return reg_house;
        }

        public void setReg_house(String reg_house) {
            this.reg_house = reg_house;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getReg_area() {
            return reg_area;
        }

        public void setReg_area(String reg_area) {
            this.reg_area = reg_area;
        }

        public String getReg_age() {
            return reg_age;
        }

        public void setReg_age(String reg_age) {
            this.reg_age = reg_age;
        }

        public String getReg_height() {
            return reg_height;
        }

        public void setReg_height(String reg_height) {
            this.reg_height = reg_height;
        }

        public List<PhotosDTO> getPhotos() {
            return photos;
        }

        public void setPhotos(List<PhotosDTO> photos) {
            this.photos = photos;
        }

        public String getPhotosCount() {
            return photosCount;
        }

        public void setPhotosCount(String photosCount) {
            this.photosCount = photosCount;
        }

        public TrendsDTO getTrends() {
            return trends;
        }

        public void setTrends(TrendsDTO trends) {
            this.trends = trends;
        }

        public int getTrendsCount() {
            return trendsCount;
        }

        public void setTrendsCount(int trendsCount) {
            this.trendsCount = trendsCount;
        }

        /**
         * One photo of a profile. Each field is set on its own and read back unchanged, and url
         * and converurl are separate strings that nothing here keeps related.
         */
        public static class PhotosDTO {

            private String id;
            private String url;
            private String converurl;
            private String evaluationno;
            private String evaluationok;
            /**
             * iscover is an int while islock is a String, so one is compared numerically and the
             * other with equals.
             */
            private int iscover;
            private String islock;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIslock() {
                return islock;
            }

            public void setIslock(String islock) {
                this.islock = islock;
            }

            public int getIscover() {
                return iscover;
            }

            public void setIscover(int iscover) {
                this.iscover = iscover;
            }

            public String getEvaluationok() {
                return evaluationok;
            }

            public void setEvaluationok(String evaluationok) {
                this.evaluationok = evaluationok;
            }

            public String getEvaluationno() {
                return evaluationno;
            }

            public void setEvaluationno(String evaluationno) {
                this.evaluationno = evaluationno;
            }

            public String getConverurl() {
                return converurl;
            }

            public void setConverurl(String converurl) {
                this.converurl = converurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Holds one trend's id, text and image list. images is returned by reference, so editing
         * the returned list edits this object.
         */
        public static class TrendsDTO {

            private String trend_id;
            private String content;
            private List<String> images;

            public String getTrend_id() {
                return trend_id;
            }

            public void setTrend_id(String trend_id) {
                this.trend_id = trend_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }

    /**
     * Holds a URL field and two button fields under authen_metadata. All three are Strings and may
     * each be null on their own.
     */
    public static class Authen_Metadata {

        private String gotourl;
        private String jump_button;
        private String confirm_button;

        public String getGotourl() {
            return gotourl;
        }

        public void setGotourl(String gotourl) {
            this.gotourl = gotourl;
        }

        public String getJump_button() {
            return jump_button;
        }

        public void setJump_button(String jump_button) {
            this.jump_button = jump_button;
        }

        public String getConfirm_button() {
            return confirm_button;
        }

        public void setConfirm_button(String confirm_button) {
            this.confirm_button = confirm_button;
        }
    }
}
