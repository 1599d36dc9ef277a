/*
 * Carries the same msg_desc, can_private, msg_num and vip_info fields as MarriageSquareBean but
 * none of its status, content, image, upload, authentication or profile-list fields. Its nested
 * DataDTO, PhotosDTO and TrendsDTO repeat MarriageSquareBean's nested types field for field, but
 * they are separate classes. An object of one therefore cannot be assigned to the other: values
 * must be copied field by field, and a field added on one side does not appear on the other. Every
 * method only stores or returns a field.
 */
package com.mm.michat.collect.bean;

import java.util.List;

public class MarriageSquareCopyBean {

    private String msg_desc;
    /**
     * An int that defaults to 0 when never set; this code gives no meaning to particular values.
     */
    private int can_private;
    /**
     * Stored apart from msg_desc, so setting one leaves the other unchanged.
     */
    private int msg_num;
    /**
     * Shares MarriageDetailInfoBean.VipInfoDTO with MarriageSquareBean, so the same VIP object can
     * be set on both. They then share it, and a change made through one bean is visible through
     * the other.
     */
    private MarriageDetailInfoBean.VipInfoDTO vip_info;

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
     * Static, so it needs no outer instance: new MarriageSquareCopyBean.DataDTO() works on its
     * own.
     */
    public static class DataDTO {

        /**
         * blind_id, usernum and userid are three separate String fields. Nothing here derives one
         * from another, so each must be set on its own.
         */
        private String blind_id;
        private String usernum;
        private String userid;
        private String headpho;
        private String nickname;
        private String sex;
        private String introduce;
        private String area;
        /**
         * photosCount stays a String while trendsCount is an int. Neither is computed from photos
         * or trends, so treat both only as the values they were given.
         */
        private String photosCount;
        private String label;
        private String hometown;
        private String height;
        private String income;
        private String marry_time;
        private String marital_status;
        /**
         * age, height and income are text, so parse them before any arithmetic and expect parsing
         * to fail on non-numeric text. Compared as strings, "100" sorts before "99".
         */
        private String age;
        private String have_house;
        private String have_car;
        private String education;
        private String work;
        /**
         * The reg_ fields sit beside income, have_car, have_house, area, age and height but are
         * stored independently; a setter on one never touches another.
         */
        private String reg_income;
        private String reg_car;
        private String reg_house;
        private String reg_area;
        private String reg_age;
        private String reg_height;
        private int trendsCount;
        /**
         * The getter returns the stored list itself, which stays null until set, so check for null
         * before iterating.
         */
        private List<PhotosDTO> photos;
        /**
         * One TrendsDTO object, not a list.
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
         * Has the same seven fields as MarriageSquareBean.DataDTO.PhotosDTO but is a distinct
         * type. To convert, copy each getter's value into the matching setter.
         */
        public static class PhotosDTO {

            private String id;
            private String url;
            /**
             * url and converurl are separate strings, and setting one does not fill in the other.
             */
            private String converurl;
            private String evaluationno;
            private String evaluationok;
            /**
             * iscover is an int and islock is a String, so the two are tested by different means.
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
         * Holds an id, text and an image list. The list is stored and returned by reference, so
         * edits made through the getter reach this object.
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
}
