/*
 * Starts coroutines on their dispatcher with cancellable resumption and sends any failure during
 * the start to a separate completion continuation. Each start path intercepts a continuation,
 * resumes it with Unit through the kotlinx cancellable resume, and on any Throwable calls
 * resumeWithException. That method reports the failure to fatalCompletion and then rethrows it
 * unchecked. startCoroutineWithBlockDefault unpacks a default-argument mask and then delegates to
 * startCoroutineWithBlock.
 */
package coroutine.support;

import kotlin.Unit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineSupport {
  /**
   * Resumes an existing continuation through its context's interceptor, so it runs on its
   * dispatcher rather than on the calling thread.
   */
  public static final void startCoroutineCancellable(
      Continuation<? super Unit> $this$startCoroutineCancellable,
      Continuation<? super Unit> fatalCompletion
  ) {
    try {
      Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.intercepted(
          $this$startCoroutineCancellable);
      Unit unit = Unit.INSTANCE;
      Result.Companion companion = Result.Companion;
      // Kotlin represents a successful Result by the bare value, so Unit itself is the success
      // value passed to the resume.
      Object result = unit;
      // Mask 2 together with the null placeholder leaves the onCancellation argument at its
      // default.
      DispatchedContinuationKt.resumeCancellableWith$default(intercepted, result, null, 2, null);
    } catch (Throwable e) {
      resumeWithException(fatalCompletion, e);
    }
  }

  public static final void startCoroutineWithBlock(
      Function2 $this$startCoroutineWithBlock,
      Object receiver,
      Continuation<? super Unit> fatalCompletion,
      Function1<? super Throwable, Unit> onCancellation
  ) {
    try {
      // fatalCompletion becomes the completion of the new coroutine, so it also receives the
      // block's normal result, not only start failures.
      Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.intercepted(
          IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted($this$startCoroutineWithBlock, receiver, fatalCompletion));
      Unit unit = Unit.INSTANCE;
      Result.Companion companion = Result.Companion;
      Object result = unit;
      DispatchedContinuationKt.resumeCancellableWith(intercepted, result, onCancellation);
    } catch (Throwable e) {
      resumeWithException(fatalCompletion, e);
    }
  }

  public static void startCoroutineWithBlockDefault(
      Function2 $this$startCoroutineWithBlock,
      Object receiver,
      Continuation<? super Unit> fatalCompletion,
      Function1 onCancellation,
      int mask,
      Object marker
  ) {
    // Bit 4 of the mask marks onCancellation as not supplied, so it is replaced by null before
    // delegating.
    if ((mask & 4) != 0) {
      onCancellation = null;
    }

    startCoroutineWithBlock($this$startCoroutineWithBlock, receiver, fatalCompletion, onCancellation);
  }

  public static final void resumeWithException(Continuation<?> $this$resumeWithException, Throwable e) {
    try {
      Result.Companion companion = Result.Companion;
      Object failure = ResultKt.createFailure(e);
      $this$resumeWithException.resumeWith(failure);
      // After reporting, the same throwable is rethrown so the caller of the start method still
      // sees the failure. If resumeWith itself throws, that throwable propagates instead.
      throw e;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast targets an erased type parameter, so it never fails at runtime. The declared return
    // type lets callers write throw sneakyThrow(x) to end a method.
    throw (T) thrown;
  }
}
