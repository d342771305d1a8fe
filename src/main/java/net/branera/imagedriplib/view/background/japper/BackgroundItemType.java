/*
 * Declares three constants, START, CENTER and END, wrapped once in a Kotlin EnumEntries list that
 * getEntries returns.
 */
package net.branera.imagedriplib.view.background.japper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackgroundItemType {
   START,
   CENTER,
   END;

   private static final EnumEntries<BackgroundItemType> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<BackgroundItemType> getEntries() {
      return ENTRIES;
   }
}
