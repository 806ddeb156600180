// Stand-in for the support library's IModInfo: what the library needs to know of a mod.
package org.oblevik.mcmods.lib.api.mod;

import java.util.random.RandomGenerator;

public interface IModInfo {
    String mod_id();

    int config_version();

    String itemid_prefix();

    RandomGenerator getPRNG();
}
