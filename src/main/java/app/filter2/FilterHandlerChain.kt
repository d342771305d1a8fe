package app.filter2

import android.content.Context
import app.filecache.FileCacheFactory
import app.filter3.LookUpFilterHandler
import app.filter3.MultiplyFilterHandler
import app.filter3.PassThroughFilterHandler
import app.filter3.ScreenFilterHandler
import app.filter3.ThreeInputFilterHandler
import app.filter3.ToneCurveFilterHandler
import net.branera.filterdatalib.japper.model.BaseFilterModel

/**
 * Holds the available filter handlers and picks the one
 * that accepts a given [BaseFilterModel].
 */
class FilterHandlerChain(private val appContext: Context) {

  private val handlers = ArrayList<FilterHandler>()
  /**
   * One store is shared by every handler that takes one.
   */
  private val filterStore = FileCacheFactory.createWeeklyCache(appContext)

  /**
   * Order matters: findHandler returns the first handler that accepts. A model that several
   * handlers could take goes to the earliest one.
   */
  init {
    handlers.add(ToneCurveFilterHandler(filterStore))
    handlers.add(LookUpFilterHandler(filterStore))
    handlers.add(MultiplyFilterHandler(filterStore))
    handlers.add(ScreenFilterHandler(filterStore))
    handlers.add(ThreeInputFilterHandler(filterStore))
    // Added last, so it is only tried after every other handler declines.
    handlers.add(PassThroughFilterHandler())
  }

  /**
   * Returns a filter handler for the given filterModel.
   * @param filterModel BaseFilterModel
   * @return FilterHandler?
   */
  fun findHandler(filterModel: BaseFilterModel): FilterHandler? =
      handlers.firstOrNull { it.canHandle(filterModel) }

}
