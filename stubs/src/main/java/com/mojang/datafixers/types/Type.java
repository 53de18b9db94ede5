// Stand-in for DataFixerUpper's Type: the data-fixer type a block entity type may be built with (the mod passes none).
package com.mojang.datafixers.types;

/**
 * An empty interface here; DataFixerUpper's Type is an abstract class with members.
 */
public interface Type<A> {
}
