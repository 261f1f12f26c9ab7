/*
 * Raw BinaryOperator used as joinMap's reduce step, casting both operands to String and passing
 * them to ProtocolUtils.concatStrings.
 */
package app.codec;

import java.util.function.BinaryOperator;

public final class StringConcatOperator implements BinaryOperator {
    public StringConcatOperator() {
    }

    @Override
    public final Object apply(Object prev, Object current) {
        return ProtocolUtils.concatStrings((String) prev, (String) current);
    }

    public StringConcatOperator(int unused) {
    }
}
