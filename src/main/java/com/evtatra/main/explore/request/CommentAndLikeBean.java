package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

/**
 * The comment and like counts of a node, link, article or narrative, and whether the user has
 * liked it (alreadyLike 0 means not yet).
 */
@Keep
public class CommentAndLikeBean {

    private int commentCount;
    private int likeCount;
    private int alreadyLike;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getAlreadyLike() {
        return alreadyLike;
    }

    public void setAlreadyLike(int alreadyLike) {
        this.alreadyLike = alreadyLike;
    }
}
