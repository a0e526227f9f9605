/*
 * Holds the user's chat settings: a phone number, a matching switch, and a group of values for
 * each of text, voice and video. Each group has an on/off int, a current charge, a list of allowed
 * charges and a second charge read from the matching _no key. The three groups have the same
 * shape, so code that handles one can be mirrored for the other two. Gson fills everything from
 * the annotated keys, and plain getters and setters pass the values back unchanged.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettingInfo implements Serializable {
    @SerializedName(value = "mobile")
    private String phoneNumber;
    /**
     * is_matching, is_video, is_voice and is_text are ints rather than booleans; the class keeps
     * whatever number arrives, and a missing key reads as 0.
     */
    @SerializedName(value = "is_matching")
    private int isMatching;
    @SerializedName(value = "is_video")
    private int isVideo;
    @SerializedName(value = "is_voice")
    private int isVoice;
    @SerializedName(value = "is_text")
    private int isText;
    /**
     * The current charges are floats while the option lists hold Integers, so matching a charge
     * such as 3.0f against the list entry 3 needs a conversion, for example comparing with
     * intValue() or casting.
     */
    @SerializedName(value = "video_charge")
    private float videoCharge;
    @SerializedName(value = "voice_charge")
    private float voiceCharge;
    @SerializedName(value = "text_charge")
    private float textCharge;
    @SerializedName(value = "text_type")
    private List<Integer> textCharges;
    @SerializedName(value = "voice_type")
    private List<Integer> voiceCharges;
    @SerializedName(value = "video_type")
    private List<Integer> videoCharges;

    /**
     * text_no, voice_no and video_no map to separate floats; they are not derived from the current
     * charges or the option lists, and stay 0 when absent.
     */
    @SerializedName(value = "text_no")
    private float newTextCharge;
    @SerializedName(value = "voice_no")
    private float newVoiceCharge;
    @SerializedName(value = "video_no")
    private float newVideoCharge;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getIsMatching() {
        return isMatching;
    }

    public void setIsMatching(int isMatching) {
        this.isMatching = isMatching;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }

    public int getIsText() {
        return isText;
    }

    public void setIsText(int isText) {
        this.isText = isText;
    }

    public float getVideoCharge() {
        return videoCharge;
    }

    public void setVideoCharge(float videoCharge) {
        this.videoCharge = videoCharge;
    }

    public float getVoiceCharge() {
        return voiceCharge;
    }

    public void setVoiceCharge(float voiceCharge) {
        this.voiceCharge = voiceCharge;
    }

    public float getTextCharge() {
        return textCharge;
    }

    public void setTextCharge(float textCharge) {
        this.textCharge = textCharge;
    }

    public List<Integer> getTextCharges() {
        return textCharges;
    }

    public void setTextCharges(List<Integer> textCharges) {
        this.textCharges = textCharges;
    }

    public List<Integer> getVoiceCharges() {
        return voiceCharges;
    }

    public void setVoiceCharges(List<Integer> voiceCharges) {
        this.voiceCharges = voiceCharges;
    }

    public List<Integer> getVideoCharges() {
        return videoCharges;
    }

    public void setVideoCharges(List<Integer> videoCharges) {
        this.videoCharges = videoCharges;
    }

    public float getNewTextCharge() {
        return newTextCharge;
    }

    public void setNewTextCharge(float newTextCharge) {
        this.newTextCharge = newTextCharge;
    }

    public float getNewVoiceCharge() {
        return newVoiceCharge;
    }

    public void setNewVoiceCharge(float newVoiceCharge) {
        this.newVoiceCharge = newVoiceCharge;
    }

    public float getNewVideoCharge() {
        return newVideoCharge;
    }

    public void setNewVideoCharge(float newVideoCharge) {
        this.newVideoCharge = newVideoCharge;
    }
}
