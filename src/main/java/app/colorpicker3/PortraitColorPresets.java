/*
 * Holds a fixed catalogue of 76 PortraitColor presets in one static list. The list is built once,
 * when the class is initialized, and every reader shares it. Each preset pairs two
 * PortraitGradient values, and each gradient is a list of hex color strings plus an integer, which
 * here is 0, 45, 90 or 225. PortraitItemFactory walks this list in order to build picker items, so
 * list order becomes the order of its result. The list is public and mutable, so an add, remove or
 * reorder from any caller changes what every later reader gets.
 */
package app.colorpicker3;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import net.branera.portraitlib.view.portrait.japper.PortraitColor;
import net.branera.portraitlib.view.portrait.japper.PortraitGradient;

/**
 * Has no instance fields; all data lives in the static colors list, so reading colors directly or
 * going through INSTANCE.getColors() reaches the very same list object.
 */
public final class PortraitColorPresets {

  /**
   * Shared instance used to reach getColors(). It is initialized first in static order, before
   * colors is assigned, which causes no trouble because the implicit constructor reads nothing.
   */
  public static final PortraitColorPresets INSTANCE = new PortraitColorPresets();

  /**
   * CollectionsKt.arrayListOf copies the array elements, in order, into a new ArrayList, so
   * position i in the literal is index i in the list; for example, index 0 is the entry whose
   * second gradient has three strings, #8af4f7, #7b64f2 and #d628f3. Most gradients list one
   * string twice, and a few list three. Entries are positional, not unique by color: index 49 has
   * white first and #d22ffa second while index 55 swaps them, and indices 60 and 75 do the same
   * with #ffd900 and #000000, so removing what looks like a duplicate would drop a distinct
   * preset.
   */
  public static final ArrayList<PortraitColor> colors = CollectionsKt.arrayListOf(
    new PortraitColor[] {
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#8af4f7", "#7b64f2", "#d628f3"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#76e9d6", "#9faee6"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffce9f", "#ff849c"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#EC5252", "#EC5252"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#C84646", "#C84646"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ECE452", "#ECE452"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#C0B943", "#C0B943"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#C352EC", "#C352EC"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#A144C3", "#A144C3"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#EC52D7", "#EC52D7"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#A43695", "#A43695"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffba00", "#fd644f"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#d3fbfb", "#fbdd97"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#71bfbc", "#216383"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#e4eeff", "#f1e8ec"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#000000", "#000000"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fffbd5", "#b20a2c"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#feb982", "#fe6de6"}), 90)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#9df3f0", "#4bcec6"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffd2ff", "#f1cfcd"}), 90)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#6bead5", "#8d89e7"}), 225)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#FFFFFF", "#FFFFFF"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#D1D1D1", "#D1D1D1"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fa72c1", "#7530e3"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#12d6df", "#f70fff"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#c2e9fb", "#a1c4fd"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#43ea80", "#38f8d4"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#9afcc2", "#f5f588"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#dbddd7", "#cf436b", "#1f1828"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#00f2fe"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#428cdf", "#428cdf"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f7f976", "#fba980"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ff633b", "#ff633b"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffe8ce", "#f4916e"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#dd6666", "#dd6666"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#e9a5a5", "#b8c1c0", "#65c0e0"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffee00", "#ffee00"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#e8dce9", "#fbcdf1"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#b77ae4", "#b77ae4"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#747b82", "#1e2225"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#19fff4", "#aeffae"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fdfbfb", "#ebedee"}), 45),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffd900", "#ffd900"}), 45)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#2196F3", "#2196F3"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#1B7CC8", "#1B7CC8"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#FF5722", "#FF5722"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#BE441D", "#BE441D"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#E91E63", "#E91E63"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#CC1855", "#CC1855"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#542EFF", "#542EFF"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#381BB7", "#381BB7"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#5AF894", "#5AF894"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#42B96E", "#42B96E"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#282828", "#282828"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#191818", "#191818"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#797979", "#797979"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#585858", "#585858"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f26c4f", "#f26c4f"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#BE5139", "#BE5139"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f68e56", "#f68e56"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#B0643B", "#B0643B"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fbaf5d", "#fbaf5d"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#BA8348", "#BA8348"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fff568", "#fff568"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#B2AB4F", "#B2AB4F"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#acd373", "#acd373"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#738E4B", "#738E4B"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#7cc576", "#7cc576"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#629E5D", "#629E5D"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#3cb878", "#3cb878"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#30905E", "#30905E"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#1cbbb4", "#1cbbb4"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#148782", "#148782"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#5674b9", "#5674b9"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#3C5286", "#3C5286"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#241868", "#241868"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#92c41b", "#92c41b"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#aa2025", "#aa2025"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#d22ffa", "#d22ffa"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#23c7e1", "#23c7e1"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f5989d", "#f5989d"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#9d44d9", "#9d44d9"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#de137f", "#de137f"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fac621", "#fac621"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#d22ffa", "#d22ffa"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#23c7e1", "#23c7e1"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f5989d", "#f5989d"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#00f2fe", "#00f2fe"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#2c1e84", "#2c1e84"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#c3fa00", "#c3fa00"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#290032", "#290032"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffd900", "#ffd900"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#000000", "#000000"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fcbcd9", "#fcbcd9"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#5a0243", "#5a0243"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f6ff00", "#f6ff00"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#9e005d", "#9e005d"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#c1e5ec", "#c1e5ec"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#da5c93", "#da5c93"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffe7cd", "#ffe7cd"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#3ec820", "#3ec820"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#e8a4a4", "#e8a4a4"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f6ff00", "#f6ff00"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fbcdf1", "#fbcdf1"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#a76cd9", "#a76cd9"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ff619f", "#ff619f"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#b2fffb", "#b2fffb"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fe2495", "#fe2495"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#f6ff00", "#f6ff00"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffc800", "#ffc800"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fff799", "#fff799"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#efe6dd", "#efe6dd"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#000000", "#000000"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#e6e6ea", "#e6e6ea"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#fed766", "#fed766"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#eff1f3", "#eff1f3"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#dbd3d8", "#dbd3d8"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ebebeb", "#ebebeb"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#59c3c3", "#59c3c3"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#707070", "#707070"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffffff", "#ffffff"}), 0)),
      new PortraitColor(new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#000000", "#000000"}), 0),
        new PortraitGradient(CollectionsKt.arrayListOf(new String[] {"#ffd900", "#ffd900"}), 0))});

  /**
   * Returns the static list itself, not a copy, with the raw ArrayList type, so callers must cast
   * each element to PortraitColor. Any change a caller makes is seen by PortraitItemFactory and
   * every other reader.
   */
  public final ArrayList getColors() {
    return colors;
  }

}
