/*
 * Callback contract with three notifications, each receiving a MarketDetailModel, for when a
 * detail is selected, loaded or updated.
 */
package app.market2;

import net.branera.marketlibrary.ui.model.MarketDetailModel;

public interface MarketDetailListener {

  void onDetailSelected(MarketDetailModel detail);
  void onDetailLoaded(MarketDetailModel detail);
  void onDetailUpdated(MarketDetailModel detail);
}
