// Stand-in for Minecraft's OptionalDispenseItemBehavior: a dispenser behaviour that may fail; the click tells which.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;

public abstract class OptionalDispenseItemBehavior extends DefaultDispenseItemBehavior {
    private boolean success = true;

    /** isSuccess, setSuccess */
    public boolean m_123570_() { return success; }
    public void m_123573_(boolean success) { this.success = success; }

    /** playSound: the click (1000), or the failed click (1001) */
    @Override
    protected void m_6823_(BlockSource source) { source.m_7727_().m_46796_(success ? 1000 : 1001, source.m_7961_(), 0); }
}
