package app.rx;

import a9.e0_2;
import a9.f0_2;
import a9.i0_2;
import a9.j_2;
import a9.o0_2;
import a9.p0_2;
import a9.p_2;
import a9.z_2;

import ib.c;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

public class RxSchedulers {

    public static e0_2 subscribeSingle(
        CompositeDisposable compositeDisposable,
        z_2 upstream
    ) {
        return upstream
            .L5(m9.b_2.d())
            .i4(d9.a_2.c())
            .e2(d -> {
                // Null when reached through singleTransformerNoDisposable; the subscription is
                // then not added to any composite.
                if (compositeDisposable != null) {
                    compositeDisposable.b(d);
                }
            }, Functions.c);
    }

    /**
     * Uses the same two schedulers as singleSchedulers and subscribeSingle.
     */
    public static c flowableSchedulers(j_2 upstream) {
        return upstream
            .n6(m9.b_2.d())
            .s4(d9.a_2.c());
    }

    public static o0_2 singleSchedulers(i0_2 upstream) {
        return upstream.f1(m9.b_2.d())
            .O0(d9.a_2.c());
    }

    /**
     * The transformer classes implement the interfaces without type arguments, so returning them
     * as typed for any T is an unchecked conversion.
     */
    @SuppressWarnings("unchecked")
    public static <T> p_2<T, T> flowableTransformer() {
        return new FlowableSchedulerTransformer(0);
    }

    @SuppressWarnings("unchecked")
    public static <T> p0_2<T, T> singleTransformer() {
        return new SingleSchedulerTransformer(0);
    }

    public static <T> f0_2<T, T> singleTransformerNoDisposable() {
        return upstream -> subscribeSingle(null, upstream);
    }

    public static <T> f0_2<T, T> singleTransformerWith(CompositeDisposable compositeDisposable) {
        return upstream -> subscribeSingle(compositeDisposable, upstream);
    }
}
