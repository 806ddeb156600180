package org.oblevik.mcmods.vfp.common;

/**
 * Crafting experience as one point per so many crafts: PerNN is a chance of 1 in NN.
 */
public enum OneXp {
    Never(0f),
    Always(1f),
    Per02(1f/2),
    Per03(1f/3),
    Per04(1f/4),
    Per05(1f/5),
    Per06(1f/6),
    Per08(1f/8),
    Per10(1f/10),
    Per16(1f/16);

    public float value() { return _value; }

    OneXp(float value) { _value=value; }

    private final float _value;
}
