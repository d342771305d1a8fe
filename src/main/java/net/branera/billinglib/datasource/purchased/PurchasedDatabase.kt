package net.branera.billinglib.datasource.purchased

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import subscriptions.SubscriptionDao as PurchaseHistoryDao
import app.billing.db.PurchaseDao

abstract class PurchasedDatabase: RoomDatabase() {

    abstract val purchasedDao: PurchaseDao
    abstract val purchaseHistoryDao: PurchaseHistoryDao

    companion object {

        /**
         * The [instance] property caches the database. It is volatile, so a written value
         * is visible to all threads right away.
         */
        @Volatile
        private var instance: PurchasedDatabase? = null

        /**
         * Get Database Instance
         * @param context [Context]
         * @return [PurchasedDatabase]
         */
        fun getDatabase(context: Context): PurchasedDatabase {
            instance?.let { return it }
            synchronized(this) {
                val database = Room.databaseBuilder(context.applicationContext, PurchasedDatabase::class.java,
                    "purchased_database").fallbackToDestructiveMigration().build()
                instance = database
                return database
            }
        }

    }
}
