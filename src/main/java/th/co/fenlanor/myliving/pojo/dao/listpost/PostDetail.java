/*
 * Holds one entry of the "listData" array in ListPost: five string values filled by Gson from the
 * JSON keys in the annotations, with plain getters and setters and no checks.
 */
package th.co.fenlanor.myliving.pojo.dao.listpost;

import com.google.gson.annotations.SerializedName;

public class PostDetail {

    /**
     * Gson leaves any field whose key is missing from the JSON at null, so every getter here can
     * return null; no value is parsed or converted, each is kept as the raw string.
     */
    @SerializedName("postCreate")
    private String mPostCreate;
    @SerializedName("postId")
    private String mPostId;
    @SerializedName("postLink")
    private String mPostLink;
    @SerializedName("postStatus")
    private String mPostStatus;
    @SerializedName("postTopic")
    private String mPostTopic;

    public String getPostCreate() {
        return mPostCreate;
    }

    public void setPostCreate(String mPostCreate) {
        this.mPostCreate = mPostCreate;
    }

    public String getPostId() {
        return mPostId;
    }

    public void setPostId(String mPostId) {
        this.mPostId = mPostId;
    }

    public String getPostLink() {
        return mPostLink;
    }

    public void setPostLink(String mPostLink) {
        this.mPostLink = mPostLink;
    }

    public String getPostStatus() {
        return mPostStatus;
    }

    public void setPostStatus(String mPostStatus) {
        this.mPostStatus = mPostStatus;
    }

    public String getPostTopic() {
        return mPostTopic;
    }

    public void setPostTopic(String mPostTopic) {
        this.mPostTopic = mPostTopic;
    }
}
