// Stand-in for ConstraintLayout's solver Cache: the variables indexed by id.
package cache;

import app.solver.SolverVariable;

public class VariableCache {
    public SolverVariable[] variables = new SolverVariable[32];
}
