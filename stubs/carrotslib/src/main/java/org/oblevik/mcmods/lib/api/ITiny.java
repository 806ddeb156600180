// Stand-in for the support library's ITiny: marks a small-portion item.
package org.oblevik.mcmods.lib.api;

public interface ITiny {
}
