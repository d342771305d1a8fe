/*
 * Pager adapter over two pages that already exist inside the container. instantiateItem looks up
 * an existing view by id instead of inflating one, and isViewFromObject matches that same view.
 */
package mirror

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.Locale
import resources.ViewIds

class MirrorPagerAdapter(private val tabs: Array<String>) : PagerAdapter() {

    override fun getCount(): Int = tabs.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Titles are upper-cased using the device's default locale.
     */
    override fun getPageTitle(position: Int): CharSequence = tabs[position].uppercase(Locale.getDefault())

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only positions 0 and 1 map to views, so a tabs array longer than two throws here for the
        // extra pages.
        val viewId = when (position) {
            0 -> ViewIds.mirrorListView2D
            1 -> ViewIds.mirrorListView3D
            else -> throw IllegalArgumentException("$position is not implemented")
        }
        return container.findViewById<View>(viewId)
    }

    companion object
}
