/*
 * Effect produced by ContractBuilder.returns; takes whenResult from ReturnsScope.
 */
package contracts;

import dsl.ContractDsl;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
@RequiresContractOptIn
@ContractDsl
public interface ContractEffect extends ReturnsScope {}
