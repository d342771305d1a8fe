/*
 * Chooses the EventTracker for an event type and builds it from the given context.
 */
package tracking

import android.content.Context
import analytics.EventTracker
import net.branera.analyticslib.EventType

object AnalyticsTrackerFactory
{

    fun createTracker(
        context: Context, eventType: EventType
    ): EventTracker
    {

        // The when has no else, so a new EventType value will not compile until it gets a branch
        // here.
        return when (eventType)
        {
            EventType.SELECT_CONTENT ->
            {
                ContentSelectTracker(context)
            }
            EventType.CUSTOM ->
            {
                FirebaseEventTracker(context)
            }
        }
    }
}
