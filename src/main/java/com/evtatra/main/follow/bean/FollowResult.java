package com.evtatra.main.follow.bean;

/**
 * The server's answer to a follow or unfollow: the relation that now stands (0 and 3 mean a
 * request to a private space is waiting, 2 means both follow each other).
 */
public class FollowResult {
    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
