/*
 * Fills a spinner with the labels of Labeled items, using the platform's simple spinner layouts.
 * replaceItems clears earlier entries before adding each label in order.
 */
package app.ui.lists

import android.content.Context
import android.widget.ArrayAdapter
import app.model2.Labeled

class SpinnerAdapter(context: Context, items: List<Labeled>) : ArrayAdapter<String?>(context, android.R.layout.simple_spinner_item) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        replaceItems(items)
    }

    private fun replaceItems(list: List<Labeled>) {
        clear()
        list.forEach { item -> add(item.label) }
        notifyDataSetChanged()
    }
}
