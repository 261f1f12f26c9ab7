/*
 * Declares the builder through which a contract states its effects. The returns forms yield
 * ContractEffect, implies yields ContractResultScope, and callsInPlace yields CallsInPlaceScope.
 * The static helper in DefaultImpls fills in an omitted invocation kind.
 */
package contracts;

import annotations.NotNull;
import annotations.Nullable;
import dsl.ContractDsl;
import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.contracts.InvocationKind;

/**
 * Builder for the effects of a function's contract.
 */
@SinceKotlin(version = "1.3")
@RequiresContractOptIn
@ContractDsl
public interface ContractBuilder {
    @NotNull
    @ContractDsl
    ContractEffect returns();

    @NotNull
    @ContractDsl
    ContractEffect returns(@Nullable Object value);

    @NotNull
    @ContractDsl
    ContractResultScope implies();

    @NotNull
    @ContractDsl
    <R> CallsInPlaceScope callsInPlace(@NotNull Function<? extends R> lambda, @NotNull InvocationKind kind);

    final class DefaultImpls {
        /**
         * Mask 2 passes InvocationKind.UNKNOWN, while mask 0 or 1 passes the given kind unchanged,
         * because only the bit with value 2 is tested.
         */
        public static CallsInPlaceScope callsInPlace$default(ContractBuilder builder, Function lambda, InvocationKind kind, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // bit 2 of the mask means the kind argument was omitted
            return builder.callsInPlace(lambda, (mask & 2) != 0 ? InvocationKind.UNKNOWN : kind);
        }
    }
}
