/*
 * Carries the data for one advertised app entry: name, package name, link and three image strings.
 * These are kept as public fields with accessors, and the class is Serializable.
 */
package app.levels.model;

import java.io.Serializable;

public class AdModel implements Serializable {
    public String thumb_image;
    public String app_link;
    public String full_img;
    public String full_thumb_image;

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getFull_img() {
        return full_img;
    }

    public void setFull_img(String full_img) {
        this.full_img = full_img;
    }

    public String getFull_thumb_image() {
        return full_thumb_image;
    }

    public void setFull_thumb_image(String full_thumb_image) {
        this.full_thumb_image = full_thumb_image;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * package_name and name are declared here, among the methods; name has a setter but no getter,
     * so it is read through the public field.
     */
    public String package_name;
    public String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    /**
     * Lists all six fields in a fixed order, printing null for any that are unset.
     */
    @Override
    public String toString() {
        return "AdModel{" +
                "thumb_image='" + thumb_image + '\'' +
                ", app_link='" + app_link + '\'' +
                ", name='" + name + '\'' +
                ", full_thumb_image='" + full_thumb_image + '\'' +
                ", package_name='" + package_name + '\'' +
                ", full_img='" + full_img + '\'' +
                '}';
    }
}
