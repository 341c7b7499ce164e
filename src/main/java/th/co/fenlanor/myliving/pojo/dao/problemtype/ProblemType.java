package th.co.fenlanor.myliving.pojo.dao.problemtype;

/**
 * One choice of the problem type dialog: its code and its shown text.
 */
public class ProblemType {

    private int type;
    private String description;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
