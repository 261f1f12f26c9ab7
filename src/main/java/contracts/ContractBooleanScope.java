package contracts;

import dsl.ContractDsl;
import kotlin.SinceKotlin;

/**
 * Conditional effect bound to a boolean result.
 */
@SinceKotlin(version = "1.3")
@RequiresContractOptIn
@ContractDsl
public interface ContractBooleanScope extends ContractScope {}
