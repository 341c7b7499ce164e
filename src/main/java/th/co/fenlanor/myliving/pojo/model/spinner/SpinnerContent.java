/*
 * Describes one entry shown in a spinner: a text, two int image values, an attached object of any
 * type and a selected flag. Entries are made only through the nested Builder because the
 * constructor is private, and after creation only the selected flag can change.
 */
package th.co.fenlanor.myliving.pojo.model.spinner;

public class SpinnerContent {

    private int imageResource;
    private int imagePath;
    private String text;
    private Object object;
    /**
     * The builder does not set this, so every new entry starts unselected (false) until
     * setSelecting is called.
     */
    private boolean isSelecting;

    private SpinnerContent(String text, int imageResource, int imagePath, Object object) {
        this.text = text;
        this.imageResource = imageResource;
        this.imagePath = imagePath;
        this.object = object;
    }

    public String getText() {
        return text;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getImagePath() {
        return imagePath;
    }

    public boolean isSelecting() {
        return isSelecting;
    }

    public void setSelecting(boolean selecting) {
        isSelecting = selecting;
    }

    /**
     * Returned as a plain Object, so callers must cast it back to whatever type they attached.
     */
    public Object getObject() {
        return object;
    }

    public static class Builder {

        private String text;
        private int imageResource;
        private int imagePath;
        private Object object;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setImageResource(int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        public Builder setImagePath(int imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setObject(Object object) {
            this.object = object;
            return this;
        }

        public SpinnerContent create(){
            return new SpinnerContent(text, imageResource, imagePath, object);
        }
    }
}
