package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Passes events from the views of one screen to whoever observes them. Only events sent after
 * subscribing are received.
 */
class EventRelay {

    private val events = PublishSubject.create<Any>()

    fun send(event: Any) {
        events.onNext(event)
    }

    fun observe(): Observable<Any> = events.hide()
}
