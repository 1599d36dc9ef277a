package com.mm.michat.collect.bean;

/**
 * A photo being picked for a publish: its path, or the add cell (delete false, no photo).
 */
public class PublishPhotoBean {
    private String photo;
    private boolean delete;

    public PublishPhotoBean() {
    }

    public PublishPhotoBean(String photo, boolean delete) {
        this.photo = photo;
        this.delete = delete;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
