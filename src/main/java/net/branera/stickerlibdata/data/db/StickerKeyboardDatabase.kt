package net.branera.stickerlibdata.data.db

import androidx.room.RoomDatabase
import net.branera.stickerlibdata.data.db.category.StickerCategoryDao
import net.branera.stickerlibdata.data.db.collection.StickerCollectionDao
import net.branera.stickerlibdata.data.db.market.StickerMarketDao

/**
 * The sticker keyboard's database: categories, collections and market packs. The Room
 * implementation is StickerKeyboardDatabase_Impl.
 */
abstract class StickerKeyboardDatabase : RoomDatabase() {

    abstract fun getStickerCollectionDao(): StickerCollectionDao

    abstract fun getStickerCategoryDao(): StickerCategoryDao

    abstract fun getStickerMarketDao(): StickerMarketDao

    companion object {
        const val DATABASE_NAME = "sticker_keyboard_database"
    }
}
