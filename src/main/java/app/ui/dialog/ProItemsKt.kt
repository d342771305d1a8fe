/*
 * Fills the container with one inflated row per string, in list order, after removing its old
 * views; an empty list leaves it empty. Rows inflate against the container without attaching, so
 * its layout params apply.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.res.promo.R

fun populateProItems(proItemContainer: LinearLayout, proItemList: List<String>) {
    proItemContainer.removeAllViews()

    proItemList.forEach {
        var proItemLayout =
            LayoutInflater.from(proItemContainer.context).inflate(R.layout.item_pro_dialog, proItemContainer, false)
        proItemLayout.findViewById<TextView>(R.id.textViewProItem).text = it
        proItemContainer.addView(proItemLayout)
    }
    proItemContainer.requestLayout()
}
