// Stand-in for the support library's Oidable: a thing with an object id.
package org.oblevik.mcmods.lib.api;

public interface Oidable {
    String oid();
}
