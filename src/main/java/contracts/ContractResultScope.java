/*
 * Result of ContractBuilder.implies; takes its whenResult binding from ReturnsScope.
 */
package contracts;

import dsl.ContractDsl;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
@RequiresContractOptIn
@ContractDsl
public interface ContractResultScope extends ReturnsScope {}
