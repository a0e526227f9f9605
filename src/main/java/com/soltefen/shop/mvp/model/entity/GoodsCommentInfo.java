/*
 * Holds a goods item's comment summary: a list of CommentBean entries and a CommentQty object
 * counting comments per category. Gson decodes both from the list and count keys.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentInfo implements Serializable {

    /**
     * list : []
     * count : {"all":0,"good":0,"normal":0,"bad":0,"pic":0}
     */
    @SerializedName("list")
    private List<CommentBean> commentList;

    /**
     * Stays null when the response has no count key, so callers need to check it before reading
     * the counts.
     */
    @SerializedName("count")
    private CommentQty commentQty;

    public CommentQty getCommentQty() {
        return commentQty;
    }

    public void setCommentQty(CommentQty commentQty) {
        this.commentQty = commentQty;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * CommentQty is an inner class rather than a static nested one, so each instance keeps a
     * reference to its enclosing GoodsCommentInfo. Java serialization of a CommentQty therefore
     * also writes that outer object.
     */
    public class CommentQty implements Serializable {
        /**
         * all : 0
         * good : 0
         * normal : 0
         * bad : 0
         * pic : 0
         */

        @SerializedName("all")
        private int allQty;

        @SerializedName("good")
        private int goodQty;

        /**
         * normaleQty holds the count under the normal key, and its accessors keep the same
         * spelling.
         */
        @SerializedName("normal")
        private int normaleQty;

        @SerializedName("bad")
        private int badQty;

        @SerializedName("pic")
        private int picQty;

        public int getAllQty() {
            return allQty;
        }

        public void setAllQty(int allQty) {
            this.allQty = allQty;
        }

        public int getGoodQty() {
            return goodQty;
        }

        public void setGoodQty(int goodQty) {
            this.goodQty = goodQty;
        }

        public int getNormaleQty() {
            return normaleQty;
        }

        public void setNormaleQty(int normaleQty) {
            this.normaleQty = normaleQty;
        }

        public int getBadQty() {
            return badQty;
        }

        public void setBadQty(int badQty) {
            this.badQty = badQty;
        }

        public int getPicQty() {
            return picQty;
        }

        public void setPicQty(int picQty) {
            this.picQty = picQty;
        }
    }
}
