/*
 * Starts and resumes coroutines, and sends any failure into a completion continuation.
 * startCoroutine and startCoroutineCancellable build an unintercepted coroutine from the block,
 * intercept it and pass it to m_2 with a Unit success result; resumeSafely does the same for an
 * existing continuation. If that start throws, or if block throws in runBlockSafely,
 * resumeWithException resumes the given continuation with a failure Result. It then rethrows the
 * same throwable unchecked, so the caller sees the error as well as the continuation.
 */
package coroutine;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.a2;
import kotlinx.coroutines.internal.m_2;

public final class CoroutineUtils {

    /**
     * The throw after resumeWith is caught at once and passed through sneakyThrow, which lets a
     * checked throwable escape without a throws clause.
     */
    public static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
        try {
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void runBlockSafely(Continuation<?> continuation, Function0<Unit> block) {
        try {
            block.invoke();
        } catch (Throwable exception) {
            resumeWithException(continuation, exception);
            throw null;
        }
    }

    @a2
    public static final <T> void startCoroutine(@NotNull Function1<? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> completion) {
        try {
            m_2.g(IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, completion)), Result.constructor_impl(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
            throw null;
        }
    }

    public static final <R, T> void startCoroutineCancellable(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, @NotNull Continuation<? super T> fatalCompletion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        try {
            m_2.f(IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, receiver, fatalCompletion)), Result.constructor_impl(Unit.INSTANCE), onCancellation);
        } catch (Throwable th) {
            resumeWithException(fatalCompletion, th);
            throw null;
        }
    }

    /**
     * Bit value 4 of the mask stands for the fourth parameter: it marks onCancellation as omitted
     * and sets it to null before delegating.
     */
    public static /* synthetic */ void startCoroutineCancellable$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i, Object obj2) {
        if ((i & 4) != 0) {
            function1 = null;
        }
        startCoroutineCancellable(function2, obj, continuation, function1);
    }

    public static final void resumeSafely(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> fatalCompletion) {
        try {
            m_2.g(IntrinsicsKt__IntrinsicsJvmKt.intercepted(continuation), Result.constructor_impl(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(fatalCompletion, th);
            throw null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing and the original throwable is thrown
        // unchanged; the declared RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
