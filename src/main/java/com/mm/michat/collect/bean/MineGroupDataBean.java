/*
 * Holds a reply whose DataDTO has a message and a list of members. Each member is a ListDTO with
 * profile fields, an online flag, money and point totals as text, and its own list of ArrDTO stat
 * entries. ArrDTO reuses the HelpDTO type nested in MineRoomDataBean, so both beans share one help
 * shape and any change to that class affects both. Every number except the online flag is held as
 * a string and is never parsed here.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The members of the host's group, with their totals.
 */
public class MineGroupDataBean {
    private int errno;
    private String content;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Both msg and list stay null until they are set, so callers should check list before
     * iterating it.
     */
    public static class DataDTO {
        private String msg;
        private List<ListDTO> list;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String user_id;
            private String username;
            private String nickname;
            private String headpho;
            private String sex;
            // 1 online, 2 offline
            private int is_online;
            /**
             * Kept as a raw string; no date parsing happens here.
             */
            private String add_time;
            /**
             * rechargemoney and total_jifen are totals held as text, so sorting or summing them
             * needs parsing first, and a non-numeric value fails at that point rather than here.
             */
            private String rechargemoney;
            private String total_jifen;
            /**
             * Also a String, like the totals, with no numeric check.
             */
            private String weight;
            /**
             * Per-member stat entries; the nested ArrDTO has the same fields as
             * MineRoomDataBean.DataDTO.ArrDTO.
             */
            private List<ArrDTO> arr;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadpho() {
                return headpho;
            }

            public void setHeadpho(String headpho) {
                this.headpho = headpho;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getIs_online() {
                return is_online;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getRechargemoney() {
                return rechargemoney;
            }

            public void setRechargemoney(String rechargemoney) {
                this.rechargemoney = rechargemoney;
            }

            public String getTotal_jifen() {
                return total_jifen;
            }

            public void setTotal_jifen(String total_jifen) {
                this.total_jifen = total_jifen;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public List<ArrDTO> getArr() {
                return arr;
            }

            public void setArr(List<ArrDTO> arr) {
                this.arr = arr;
            }

            /**
             * Matches MineRoomDataBean.DataDTO.ArrDTO field for field but is a separate type, so
             * an instance of one cannot be passed where the other is expected; only the help type
             * is shared.
             */
            public static class ArrDTO {
                private String value;
                /**
                 * A second value beside value; both are strings, and nothing here enforces any
                 * relation between them.
                 */
                private String value_2;
                private String value_text;
                private String desc;
                /**
                 * Typed with the other bean's nested HelpDTO, so this file depends on
                 * MineRoomDataBean and stops compiling if that nested path is moved or renamed.
                 */
                private MineRoomDataBean.DataDTO.ArrDTO.HelpDTO help;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getValue_2() {
                    return value_2;
                }

                public void setValue_2(String value_2) {
                    this.value_2 = value_2;
                }

                public String getValue_text() {
                    return value_text;
                }

                public void setValue_text(String value_text) {
                    this.value_text = value_text;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public MineRoomDataBean.DataDTO.ArrDTO.HelpDTO getHelp() {
                    return help;
                }

                public void setHelp(MineRoomDataBean.DataDTO.ArrDTO.HelpDTO help) {
                    this.help = help;
                }
            }
        }
    }
}
