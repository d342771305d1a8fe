/*
 * Declares three constants, START, CENTER and END, with a cached Kotlin EnumEntries list that
 * getEntries returns.
 */
package net.branera.imagedriplib.view.drip.japper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DripItemType {
   START,
   CENTER,
   END;

   private static final EnumEntries<DripItemType> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<DripItemType> getEntries() {
      return ENTRIES;
   }
}
