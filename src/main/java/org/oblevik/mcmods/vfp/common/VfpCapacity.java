package org.oblevik.mcmods.vfp.common;

import org.oblevik.mcmods.lib.SharedGlue;

/**
 * The standardized 'capacities' of an item/block.
 */
public enum VfpCapacity {
    
    NONE(1),                                                            // not really a stack but still a parcel
    MAX_STACK_LCD(8),                                                   // 'least common denominator' of max stack size
    MAX_STACK(SharedGlue.MAX_STACK_SIZE()),                             // simply the max normal stack size for a 'normal' MC item
    PORTABLE(SharedGlue.PLAYER_CRAFT_GRID_SIZE()),                      // 2x2 crafting grid
    STANDARD_BLOCK(SharedGlue.TABLE_CRAFT_GRID_SIZE()),                 // 3x3=9 crafting grid on the iconic workbench
    TABLE_GRID_MINUS_1(SharedGlue.TABLE_CRAFT_GRID_SIZE()-1),           // 3x3-1
    /**
     * An enum constant can only name constants declared above it, so TABLE_GRID_MINUS_1 must stay
     * before these.
     */
    DRIED_BLOCK(TABLE_GRID_MINUS_1.count()),                            // smaller version of 'full' block s/b dried form
    COMPRESSIBLE_BLOCK(TABLE_GRID_MINUS_1.count()),                     // gets compressed into 'packed block'
    BOTTLE(TABLE_GRID_MINUS_1.count()),                                 // bottle shaped container also brewing
    TRAY(TABLE_GRID_MINUS_1.count()),
    /**
     * Integer division: with a 9-cell table grid, TRAY is 8 and HALF_TRAY is 4. An odd count
     * rounds down.
     */
    HALF_TRAY(TRAY.count()/2),
    BAKERS_TRAY(6),                                                     // 2 rows of 3 cells
    SMALL_STACK(4),
    MEDIUM_STACK(16),
    LIQUID_STACK(24),
    FULL_BUCKET_STACK(16),                                              //    eq Buckets / NB: see also LIQUID_STACK, SMALL_STACK and INGOT-related.
    
    LARGE_STACK(32),
    BULK_STACK(SharedGlue.MAX_STACK_SIZE()),
    OVERMAX_STACK(96),
    I0999_STACK(999),
    
    LEAFY_CROP_BUNDLE(24),
    SMALL_CROP_BUNDLE(16),
    TINY_CROP_BUNDLE(24),
    
    BUCKET(32),
    CRYSTAL_BATCH(6),
    DENSE_CRYSTAL_BATCH(24),
    ADDITIVE_BATCH(8),    
    COOKIE_BATCH(8),
    TAFFY_BATCH(16),
    SANDWICH_BATCH(3),
    MUFFIN_BATCH(6),
    PINCHES_BATCH(4),

    DENSE_BLOCK(32),
    SOLID_BLOCK(SharedGlue.MAX_STACK_SIZE())
    
    ;

    public int count() { return _count; }

    private VfpCapacity(int count) {
        _count=count;
    }

    /**
     * The first constant in allowed whose count equals n wins. Several constants share a count, so
     * order decides which one comes back. A count with no match, including zero or a negative one,
     * returns dflt, which may be null.
     */
    public static final VfpCapacity fromConfig(int n,VfpCapacity[] allowed,VfpCapacity dflt) {
        for (VfpCapacity c : allowed) {
            if (n==c.count()) return c;
        }
        return dflt;
    }
    
    public static final VfpCapacity fromConfig(int n,VfpCapacity dflt) {
        return fromConfig(n,_ALLOWED_CONFIG_CAPACITIES,dflt);
    }

    /**
     * Only these counts can come from config. For example, 16 gives MEDIUM_STACK, not
     * SMALL_CROP_BUNDLE, and the max stack size gives BULK_STACK.
     */
    private static final VfpCapacity[] _ALLOWED_CONFIG_CAPACITIES=new VfpCapacity[]{
        NONE, SMALL_STACK, TRAY, MEDIUM_STACK, LIQUID_STACK, LARGE_STACK, BULK_STACK
    };

    private final int _count;

}
