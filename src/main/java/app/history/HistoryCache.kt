/*
 * Keeps an undo/redo history of edited bitmaps as two stacks of cache keys and reports progress on
 * one PublishSubject. The top key of the undo stack is the state on screen. Each save, undo or
 * redo runs on the io scheduler, emits Loading, and reads the memory cache before the disk cache.
 * It then ends with Completed, which carries canUndo/canRedo flags, or with Failed. prepareRequest
 * starts a new history, and release clears the stacks, the subscriptions and both caches.
 */
package app.history

import android.content.Context
import history.cache.DiskBitmapCache
import history.cache.MemoryBitmapCache
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import net.branera.photoeditorlib.history.data.BitmapRequest
import net.branera.photoeditorlib.history.data.CacheResult
import net.branera.photoeditorlib.history.data.CacheResult.Completed
import net.branera.photoeditorlib.history.data.CacheResult.CriticallyFailed
import net.branera.photoeditorlib.history.data.CacheResult.Failed
import net.branera.photoeditorlib.history.data.CacheResult.Loading
import net.branera.photoeditorlib.history.data.CacheResultData
import net.branera.photoeditorlib.history.data.Cacheable
import net.branera.photoeditorlib.history.data.CachedData
import net.branera.photoeditorlib.history.data.CachedInfo
import net.branera.photoeditorlib.main.HistoryViewState
import io.reactivex.rxkotlin.plusAssign

object HistoryCache {

  /**
   * Keys are kept in save order. canUndo is true only while this stack holds more than one key,
   * because its last key is the state being shown.
   */
  private val undoStack = ArrayList<String>()
  private val redoStack = ArrayList<String>()

  private var currentKey: String = ""

  private val compositeDisposable = CompositeDisposable()

  /**
   * Subscribers get only the events emitted after they subscribe, since a PublishSubject replays
   * nothing.
   */
  private val stateSubject = PublishSubject.create<CacheResult>()
  val CacheSubject get() = stateSubject

  // Reloads the current state; with an empty undo stack the latest redo entry is moved back onto it first
  fun recoverFromError(e: Throwable) {
    if (undoStack.isNotEmpty()) undo()
    else if (redoStack.isNotEmpty()) {
      undoStack += redoStack.removeLast()
      undo()
    } else CacheSubject.onNext(CriticallyFailed)

  }

  /**
   * Reloads the top of the undo stack without moving any key, so it shows the current state again.
   * Exceptions thrown during the load go to recoverFromError.
   */
  fun undo() {
    compositeDisposable += Single.fromCallable { undoStack.loadUndo() }
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(::applyResult, ::recoverFromError)
  }

  fun MutableList<String>.loadUndo(): CacheResultData? {
    stateSubject.onNext(Loading)
    if (isEmpty()) return null
    val lastKey = last()
    return lastKey.toResultData()
  }

  fun redo() {
    compositeDisposable += Single.fromCallable { redoStack.loadRedo() }
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(::applyRedo, ::onFailed)
  }

  /**
   * Steps back one state by loading the key below the top. applyUndo moves the top key to the redo
   * stack only if that load found data. With undo [a, b, c], this shows b and leaves undo [a, b]
   * and redo [c].
   */
  fun undoSecond() {
    compositeDisposable += Single.fromCallable { undoStack.loadSecondLast() }
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(::applyUndo, ::onSecondFailed)
  }


  fun onSecondFailed(e: Throwable) = stateSubject.onNext(Failed)

  // Loads the state saved before the current one
  fun MutableList<String>.loadSecondLast(): CacheResultData? {
    stateSubject.onNext(Loading)
    if (size < 2) return null
    val lastKey = get(lastIndex - 1)
    return lastKey.toResultData()
  }

  fun onFailed(e: Throwable) = stateSubject.onNext(Failed)


  fun MutableList<String>.loadRedo(): CacheResultData? {
    stateSubject.onNext(Loading)
    if (isEmpty()) return null
    val lastKey = last()
    return lastKey.toResultData()
  }

  fun applyUndo(resultData: CacheResultData?) {
    if (resultData != null) undoStack.removeLastOrNull()?.let { redoStack.add(it) }
    resultData.emitResult()
  }

  fun applyResult(resultData: CacheResultData?) = resultData.emitResult()

  /**
   * Works as the mirror of applyUndo. With redo [c] and undo [a, b], a found bitmap moves c back,
   * which gives undo [a, b, c].
   */
  fun applyRedo(resultData: CacheResultData?) {
    if (resultData != null) redoStack.removeLastOrNull()?.let { undoStack.add(it) }
    resultData.emitResult()
  }

  /**
   * The flags are read after any stack move, so they describe the state just emitted. A null value
   * means neither cache held the key.
   */
  fun CacheResultData?.emitResult() {
    if (this == null) CacheSubject.onNext(Failed)
    else {
      CacheSubject.onNext(Completed(HistoryViewState(undoStack.size > 1, redoStack.isNotEmpty()), this))
    }
  }

  fun initialize(context: Context) = DiskBitmapCache.init(context)

  fun save(cacheable: Cacheable) {
    compositeDisposable += Single.fromCallable { saveState(cacheable) }
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(::notifyCompleted, ::ignoreError)
  }

  fun saveState(cacheable: Cacheable) {
    stateSubject.onNext(Loading)
    val cachedData = cacheable.toCachedData()
    MemoryBitmapCache.put(cachedData.cachedInfo.bitmapKey, cachedData)
    // A key is pushed only if the disk write succeeds. Otherwise the bitmap stays in the memory
    // cache only and the stacks are left as they were, but notifyCompleted still runs.
    val persistedOnDisk = DiskBitmapCache.put(cachedData)
    if (!persistedOnDisk) return
    currentKey = cachedData.cachedInfo.bitmapKey
    undoStack.add(currentKey)
    // A new state invalidates everything that could have been redone
    redoStack.forEach {
      MemoryBitmapCache.remove(it)
      DiskBitmapCache.remove(it)
    }
    redoStack.clear()
  }

  fun notifyCompleted(value: Unit) =
    stateSubject.onNext(Completed(HistoryViewState(undoStack.size > 1, redoStack.isNotEmpty()), null))

  fun ignoreError(e: Throwable) {}


  fun prepareRequest(bitmapRequest: BitmapRequest) {
    DiskBitmapCache.setEvictionListener(::removeKey)
    resetStacks()
    save(bitmapRequest)
  }

  /**
   * The disk cache calls this when it evicts a key. It drops that key from both stacks and
   * publishes the new flags without a bitmap.
   */
  private fun removeKey(key: String) {
    undoStack.remove(key)
    redoStack.remove(key)
    stateSubject.onNext(Completed(HistoryViewState(undoStack.size > 1, redoStack.isNotEmpty()), null))
  }

  fun resetStacks() {
    undoStack.clear()
    redoStack.clear()
    currentKey = ""
  }

  fun release() {
    stateSubject.onNext(Loading)
    DiskBitmapCache.setEvictionListener(null)
    resetStacks()
    // clear disposes of the pending loads and saves but leaves the container usable for later
    // calls.
    compositeDisposable.clear()
    MemoryBitmapCache.evictAll()
    // The disk is emptied on the io scheduler without waiting, so release returns before the files
    // are gone.
    Completable.fromAction { DiskBitmapCache.clearAll() }
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe()
  }

  fun String.toResultData(): CacheResultData? {
    val cachedData = findCachedData() ?: return null
    // As a side effect, every successful lookup makes this key the current one.
    currentKey = cachedData.cachedInfo.bitmapKey
    return CacheResultData(cachedData.bitmap)
  }

  // Memory cache first, then the bitmap stored on disk
  fun String.findCachedData(): CachedData? {
    return MemoryBitmapCache.get(this)
      ?: DiskBitmapCache.getBitmap(this)?.let {
        // A bitmap read from disk is wrapped with a new CachedInfo for this key. It is not written
        // back into the memory cache.
        CachedData(it, CachedInfo(this))
      }
  }
}
