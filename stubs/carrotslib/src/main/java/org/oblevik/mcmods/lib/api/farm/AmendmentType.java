// Stand-in for the support library's AmendmentType: what a soil amendment or compost adds.
package org.oblevik.mcmods.lib.api.farm;

public enum AmendmentType {
    ALKALINITY, CARBON, IRON, JUJU, MICRO_BIOTA, NITROGEN, NUTRIENT, STRUCTURE
}
