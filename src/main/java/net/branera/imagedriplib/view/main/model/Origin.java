/*
 * Declares three constants, NONE, ASSET and REMOTE, with a Kotlin EnumEntries list built once and
 * returned by getEntries.
 */
package net.branera.imagedriplib.view.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Origin {
   NONE,
   ASSET,
   REMOTE;

   private static final EnumEntries<Origin> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Origin> getEntries() {
      return ENTRIES;
   }
}
