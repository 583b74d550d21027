/*
 * Records one feedback entry and its reply as thirteen String fields in a serializable bean, each
 * read and written through its own getter and setter with no checks or conversion. Feedback fields
 * and reply fields are set independently, so an instance may carry a reply with no feedback text,
 * or the reverse, and no code here keeps replyTime after feedbackTime.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so every field starts null. equals, hashCode
 * and toString come from Object, and with no declared serialVersionUID any change to the fields
 * alters the computed one.
 */
public class Opinion implements Serializable {

    private String feedbackId;
    private String feedbackEnterpriseCode;
    private String feedbackUserId;
    private String feedbackUserPhone;
    private String feedbackContent;
    private String replyUserName;
    /**
     * Times are stored as text in whatever format the caller supplies; comparing two of them as
     * Strings orders them character by character, not by time.
     */
    private String feedbackTime;
    private String feedbackImage;
    private String replyUserId;
    private String replyTime;
    private String replyContent;
    private String status;
    private String typePA;

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackEnterpriseCode() {
        return feedbackEnterpriseCode;
    }

    public void setFeedbackEnterpriseCode(String feedbackEnterpriseCode) {
        this.feedbackEnterpriseCode = feedbackEnterpriseCode;
    }

    public String getFeedbackUserId() {
        return feedbackUserId;
    }

    public void setFeedbackUserId(String feedbackUserId) {
        this.feedbackUserId = feedbackUserId;
    }

    public String getFeedbackUserPhone() {
        return feedbackUserPhone;
    }

    public void setFeedbackUserPhone(String feedbackUserPhone) {
        this.feedbackUserPhone = feedbackUserPhone;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public String getFeedbackImage() {
        return feedbackImage;
    }

    public void setFeedbackImage(String feedbackImage) {
        this.feedbackImage = feedbackImage;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypePA() {
        return typePA;
    }

    public void setTypePA(String typePA) {
        this.typePA = typePA;
    }
}
