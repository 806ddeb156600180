// Stand-in for the support library's QualityGrade: the grade of a produced food.
package org.oblevik.mcmods.lib.capability;

public enum QualityGrade {
    NONE, IRON, GOLD, DIAMOND;

    /** The next grade up; the top grade stays. */
    public QualityGrade oneUp() { return this == DIAMOND ? DIAMOND : values()[ordinal() + 1]; }
}
