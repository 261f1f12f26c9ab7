package contracts;

import dsl.ContractDsl;
import kotlin.SinceKotlin;

/**
 * Base type of all contract effects.
 */
@SinceKotlin(version = "1.3")
@RequiresContractOptIn
@ContractDsl
public interface ContractScope {}
