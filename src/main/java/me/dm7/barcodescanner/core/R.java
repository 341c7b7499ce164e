package me.dm7.barcodescanner.core;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2131558724;

        private layout() {
        }
    }

    public static final class id {
        public static final int camera_preview = 2131362015;
        public static final int view_finder_view = 2131363369;

        private id() {
        }
    }

    public static final class color {
        public static final int viewfinder_border = 2131099948;
        public static final int viewfinder_laser = 2131099949;
        public static final int viewfinder_mask = 2131099950;

        private color() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131427344;
        public static final int viewfinder_border_width = 2131427345;

        private integer() {
        }
    }
}
