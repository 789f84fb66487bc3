// Stands in for the sectioned-list library's section (the library is not served by any registry):
// a header row followed by item rows, each inflated from the section's layouts and bound through
// the section's own view holders. The adapter that shows sections is app.sections.SectionListAdapter.
package h4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 {
    private final c_2 parameters;

    protected a_2(c_2 parameters) {
        this.parameters = parameters;
    }

    public int getHeaderLayout() {
        return parameters.getHeaderLayout();
    }

    public int getItemLayout() {
        return parameters.getItemLayout();
    }

    /** The number of item rows shown, without the header. */
    public int getItemCount() {
        return c();
    }

    /** The number of item rows the section shows now. */
    public abstract int c();

    /** Makes the header's view holder from the inflated header layout. */
    public abstract RecyclerView.ViewHolder o(View view);

    /** Makes an item's view holder from the inflated item layout. */
    public abstract RecyclerView.ViewHolder r(View view);

    /** Binds the header. */
    public abstract void M(RecyclerView.ViewHolder holder);

    /** Binds the item at the given position within the section. */
    public abstract void O(RecyclerView.ViewHolder holder, int position);
}
