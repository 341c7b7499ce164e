/*
 * Gson fills a question's id, description, image and package_list from JSON. isCheck has no JSON
 * name of its own; it starts false and is changed through setCheck. getPackageLists returns the
 * parsed list as it is, so it is null when package_list is absent.
 */
package th.co.elvebex.myservice.pojo.dao.termandpackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question (category) of a service with its packages. isCheck is the screen's radio state.
 */
public class Package {

    @SerializedName("s_question_id")
    int s_questionId;

    @SerializedName("question_desc")
    String questionDesc;

    @SerializedName("question_img")
    String questionImg;

    @SerializedName("package_list")
    List<PackageList> packageLists;

    boolean isCheck;

    public int getS_questionId() {
        return s_questionId;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public List<PackageList> getPackageLists() {
        return packageLists;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
