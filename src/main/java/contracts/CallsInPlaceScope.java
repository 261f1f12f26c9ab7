package contracts;

import dsl.ContractDsl;
import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractBuilder#callsInPlace}.
 */
@SinceKotlin(version = "1.3")
@RequiresContractOptIn
@ContractDsl
public interface CallsInPlaceScope extends ContractScope {}
