// Stand-in for Minecraft's GoalSelector: a mob's goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    /** A goal at its priority. */
    public record WrappedGoal(int priority, Goal goal) { }

    private final List<WrappedGoal> availableGoals = new ArrayList<>();

    /** addGoal */
    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    /** getAvailableGoals */
    public List<WrappedGoal> m_148105_() { return availableGoals; }
}
