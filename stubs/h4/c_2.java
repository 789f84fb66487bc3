// Stands in for the sectioned-list library's section parameters (the library is not served by any
// registry): the layouts a section inflates for its header row and its item rows.
package h4;

public final class c_2 {
    private final int headerLayout;
    private final int itemLayout;

    private c_2(int headerLayout, int itemLayout) {
        this.headerLayout = headerLayout;
        this.itemLayout = itemLayout;
    }

    public int getHeaderLayout() {
        return headerLayout;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    /** Starts a builder. */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private int headerLayout;
        private int itemLayout;

        /** Sets the header layout. */
        public Builder n(int layout) {
            headerLayout = layout;
            return this;
        }

        /** Sets the item layout. */
        public Builder o(int layout) {
            itemLayout = layout;
            return this;
        }

        /** Builds the parameters. */
        public c_2 m() {
            return new c_2(headerLayout, itemLayout);
        }
    }
}
