/*
 * Mutable holder for two ints with public fields, where each setter returns the same instance so
 * calls chain, e.g. IntPair.of(1, 2).setFirst(5) gives first 5, second 2.
 */
package net.altevel;

public class IntPair {

    public int first;

    public int second;

    public IntPair(int one, int two) {
        this.first = one;
        this.second = two;
    }

    public static IntPair of(int one, int two) {
        return new IntPair(one, two);
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public IntPair setSecond(int second) {
        this.second = second;
        return this;
    }

    public IntPair setFirst(int first) {
        this.first = first;
        return this;
    }
}
