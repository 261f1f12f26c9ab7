package contracts;

import annotations.NotNull;
import dsl.ContractDsl;
import kotlin.SinceKotlin;

/**
 * Effect that can be bound to a boolean result.
 */
@SinceKotlin(version = "1.3")
@RequiresContractOptIn
@ContractDsl
public interface ReturnsScope extends ContractScope {
    /**
     * Narrows this effect to the case where the function returns the given boolean.
     */
    @NotNull
    @RequiresContractOptIn
    @ContractDsl
    ContractBooleanScope whenResult(boolean result);
}
