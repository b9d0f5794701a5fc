// Stand-in for ConstraintLayout's solver LinearSystem: makes the variables and rows that share one cache.
package app.solver;

import cache.VariableCache;

import java.util.Arrays;

public class LinearSystem {
    public final VariableCache cache;
    /** Set by a row once it has no terms left. */
    public boolean hasSimpleRow;
    public int variableCount;

    public LinearSystem() {
        this(new VariableCache());
    }

    public LinearSystem(VariableCache cache) {
        this.cache = cache;
    }

    /**
     * Each call makes a new error variable with the next id, stored at that id in the cache.
     */
    public SolverVariable createErrorVariable(int strength) {
        // Ignores strength, which ConstraintLayout's solver stores on the new error variable.
        return createVariable(SolverVariable.ERROR, "e" + (variableCount + 1));
    }

    public SolverVariable createVariable(int type, String name) {
        SolverVariable variable = new SolverVariable(type, name);
        variable.id = variableCount++;
        if (variable.id >= cache.variables.length) {
            cache.variables = Arrays.copyOf(cache.variables, cache.variables.length * 2);
        }
        cache.variables[variable.id] = variable;
        return variable;
    }
}
