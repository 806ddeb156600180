package org.oblevik.mcmods.vfp.utensils;

import net.minecraft.core.Registry;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Builds the utensils: the worked flint and its tools, the jars and bucket jars, and the birch bark
 * a cutter strips; registers the heated-food stat.
 */
public final class UtensilsBuildHelper extends VfpBuildHelperSupport {

    @Override
    protected String categoryName() { return "Utensils"; }

    /**
     * The flint tier is sorted in before its tools are made, and the flint before the tier's repair
     * material is asked for.
     */
    @Override
    public void makeObjects(IModRuntime runtime) {
        WorkedFlintTier.register();
        VfpObj.Red_Flint_obj = VfpBuilder.newMisc(VfpOid.Red_Flint);
        VfpObj.Knapped_Red_Flint_obj = VfpBuilder.newMisc(VfpOid.Knapped_Red_Flint);
        VfpObj.Birch_Bark_obj = VfpBuilder.newMisc(VfpOid.Birch_Bark);
        VfpObj.Flint_Cutter_obj = FlintCutterItem.tool();
        // registers itself; nothing reads it by field
        new FlintButcherAxe();
        VfpObj.Empty_Jar_obj = VfpBuilder.newMisc(VfpOid.Empty_Jar);
        VfpObj.Dark_Empty_Jar_obj = VfpBuilder.newMisc(VfpOid.Dark_Empty_Jar);
        VfpObj.Small_Empty_Jar_obj = VfpBuilder.newMisc(VfpOid.Small_Empty_Jar);
        VfpObj.Empty_Bucket_Jar_obj = new EmptyBucketJar();
        VfpObj.Full_Bucket_Jar_obj = new BucketJar();
        VfpObj.Heated_Food_stat = ModInfo.r("heated_food");
    }

    /**
     * The game's own registries take additions on the main thread, once the parallel setup is done.
     */
    @Override
    public void installDeferredTasks(IModRuntime runtime, ParallelDispatchEvent event) {
        event.enqueueWork(() -> Registry.m_122965_(Registry.f_122832_, VfpObj.Heated_Food_stat, VfpObj.Heated_Food_stat));
    }
}
