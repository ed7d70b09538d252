package com.zalratec.provider.support.usage;

/**
 * Two values held together.
 */
public class XPair<A, B> {
    public final A first;
    public final B second;

    public XPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
