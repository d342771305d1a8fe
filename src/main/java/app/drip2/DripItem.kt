/*
 * Abstract base for one drip list entry. Subclasses supply the model, load state, visibility and
 * view configuration through the abstract accessors, and the concrete helpers read only those
 * accessors, never the constructor properties.
 */
package app.drip2

import android.view.View
import drip.result.DripLoadResult
import net.branera.imagedriplib.view.drip.model.DripDataModel
import net.branera.imagedriplib.view.drip.selection.DripItemViewConfiguration
import net.branera.imagedriplib.view.main.model.Origin

abstract class DripItem(
    private val model: DripDataModel,
    private var state: DripLoadResult?,
    private var visible: Boolean,
    private val viewConfiguration: DripItemViewConfiguration
) {

    fun getVisibility(): Int {
        // Hidden items use GONE rather than INVISIBLE, so they take no layout space.
        return if (isVisible()) View.VISIBLE else View.GONE
    }

    fun getPosition(): Int {
        return getViewConfiguration().iconTint
    }

    fun getOrigin(): Origin {
        return getModel().origin
    }

    abstract fun getState(): DripLoadResult?
    abstract fun setState(state: DripLoadResult?)

    abstract fun isVisible(): Boolean
    abstract fun setVisible(visible: Boolean)

    abstract fun getModel(): DripDataModel

    abstract fun getViewConfiguration(): DripItemViewConfiguration
}
