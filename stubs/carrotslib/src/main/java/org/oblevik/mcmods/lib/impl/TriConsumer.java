// Stand-in for the support library's TriConsumer: an operation on three values.
package org.oblevik.mcmods.lib.impl;

@FunctionalInterface
public interface TriConsumer<A, B, C> {
    void accept(A a, B b, C c);
}
