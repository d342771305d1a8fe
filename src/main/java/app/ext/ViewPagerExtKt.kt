/*
 * Next-page helpers; without an adapter neither reports nor moves to a next page, and goToNextPage
 * stops at the last page.
 */
package app.ext

import androidx.viewpager.widget.ViewPager

fun ViewPager.hasNextPage(): Boolean {
    adapter ?: return false
    return adapter!!.count - 1 != currentItem
}

fun ViewPager.goToNextPage() {
    if (this.currentItem < (adapter?.count ?: 0) - 1) {
        setCurrentItem(currentItem + 1, true)
    }
}
