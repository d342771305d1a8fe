package net.branera.marketlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.market.MarketLayouts;
import bindings2.CardBinding;
import bindings2.DetailAppBarBinding;
import bindings2.FontListBinding;
import bindings2.MarketDetailBinding;
import bindings2.ProductDetailBinding;
import bindings2.StickerListBinding;
import bindings2.StickersMarketItemBindingImpl;

/**
 * This module's mapper: the market screen, its sticker and font pages, their rows and the two
 * detail screens. Any other layout returns null, so the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  final static int LAYOUT_FRAGMENTMARKET = 1;

  final static int LAYOUT_FRAGMENTMARKETDETAIL = 2;

  final static int LAYOUT_FRAGMENTSTICKERMARKETDETAIL = 3;

  final static int LAYOUT_FRAGMENTFONTS = 4;

  final static int LAYOUT_FRAGMENTSTICKERS = 5;

  final static int LAYOUT_ITEMFONTS = 6;

  final static int LAYOUT_ITEMSTICKER = 7;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(MarketLayouts.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MarketLayouts.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MarketLayouts.fragment_sticker_market_detail, LAYOUT_FRAGMENTSTICKERMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MarketLayouts.fragment_fonts, LAYOUT_FRAGMENTFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MarketLayouts.fragment_stickers, LAYOUT_FRAGMENTSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MarketLayouts.item_fonts, LAYOUT_ITEMFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MarketLayouts.item_sticker, LAYOUT_ITEMSTICKER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTMARKET: {
          if("layout/fragment_market_0".equals(tag)) {
            return new MarketDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMARKETDETAIL: {
          if("layout/fragment_market_detail_0".equals(tag)) {
            return new DetailAppBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSTICKERMARKETDETAIL: {
          if("layout/fragment_sticker_market_detail_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_market_detail is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFONTS: {
          if("layout/fragment_fonts_0".equals(tag)) {
            return new FontListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonts is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSTICKERS: {
          if("layout/fragment_stickers_0".equals(tag)) {
            return new StickerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stickers is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFONTS: {
          if("layout/item_fonts_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fonts is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSTICKER: {
          if("layout/item_sticker_0".equals(tag)) {
            return new StickersMarketItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/fragment_market_0": return MarketLayouts.fragment_market;
      case "layout/fragment_market_detail_0": return MarketLayouts.fragment_market_detail;
      case "layout/fragment_sticker_market_detail_0": return MarketLayouts.fragment_sticker_market_detail;
      case "layout/fragment_fonts_0": return MarketLayouts.fragment_fonts;
      case "layout/fragment_stickers_0": return MarketLayouts.fragment_stickers;
      case "layout/item_fonts_0": return MarketLayouts.item_fonts;
      case "layout/item_sticker_0": return MarketLayouts.item_sticker;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
