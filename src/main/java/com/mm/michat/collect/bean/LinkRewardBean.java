/*
 * A flat holder for a status code, a message and two reward values, read and written only through
 * plain getters and setters.
 */
package com.mm.michat.collect.bean;

/**
 * The reward for holding the mic.
 */
public class LinkRewardBean {
    private int errno;
    private String content;
    /**
     * A double, so fractional reward amounts keep their decimals; it reads as 0.0 when never set.
     */
    private double reward_num;
    /**
     * An int that reads as 0 if it was never set.
     */
    private int reward_hold_time;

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

    public double getReward_num() {
        return reward_num;
    }

    public void setReward_num(double reward_num) {
        this.reward_num = reward_num;
    }

    public int getReward_hold_time() {
        return reward_hold_time;
    }

    public void setReward_hold_time(int reward_hold_time) {
        this.reward_hold_time = reward_hold_time;
    }
}
