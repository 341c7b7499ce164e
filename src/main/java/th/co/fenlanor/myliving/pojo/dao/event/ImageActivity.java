package th.co.fenlanor.myliving.pojo.dao.event;

import com.google.gson.annotations.SerializedName;

/**
 * One image of an activity event (listImageActivity).
 */
public class ImageActivity {

    @SerializedName("imageSrc")
    private String imageSrc;

    public String getImageSrc() {
        return imageSrc;
    }
}
