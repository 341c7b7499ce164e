/*
 * Gson binding for a document entry: the "docId" and "fileSrc" keys fill two String fields, and
 * any key missing from the JSON leaves its field null.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

public class ListDoc {

    @SerializedName("docId")
    private String mDocId;
    @SerializedName("fileSrc")
    private String mFileSrc;

    public String getDocId() {
        return mDocId;
    }

    public void setDocId(String docId) {
        mDocId = docId;
    }

    public String getFileSrc() {
        return mFileSrc;
    }

    public void setFileSrc(String fileSrc) {
        mFileSrc = fileSrc;
    }

}
