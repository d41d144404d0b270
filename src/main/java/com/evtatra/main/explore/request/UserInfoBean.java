/*
 * A plain bean with one getter and setter per field and no logic. @Keep stops code shrinking from
 * removing or renaming the class and its members, so their names stay as written.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

/**
 * The signed-in user's profile as the edit screens show it: space name and description, account,
 * sex (0 unknown, 1 man, 2 woman), birthday, area and avatar.
 */
@Keep
public class UserInfoBean {

    private String spaceName;
    private String spaceDesc;
    private String userAccount;
    /**
     * sex is a primitive int, so a missing value reads as 0, the unknown case.
     */
    private int sex;
    /**
     * The birthday is kept as text, and nothing here checks its format.
     */
    private String birthday;
    private String area;
    /**
     * The avatar is held under this name, and the getter and setter below use the same name.
     */
    private String headSculpture;

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceDesc() {
        return spaceDesc;
    }

    public void setSpaceDesc(String spaceDesc) {
        this.spaceDesc = spaceDesc;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHeadSculpture() {
        return headSculpture;
    }

    public void setHeadSculpture(String headSculpture) {
        this.headSculpture = headSculpture;
    }
}
