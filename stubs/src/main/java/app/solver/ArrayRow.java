// Stand-in for ConstraintLayout's solver ArrayRow.ArrayRowVariables interface: the operations a row's variable list offers.
package app.solver;

public interface ArrayRow {
    float getValueAt(int index);

    void addVariable(SolverVariable variable, float coefficient);

    int size();

    void clear();

    float substitute(ConstraintRow row, boolean updateOccurrences);

    float removeVariable(SolverVariable variable, boolean updateOccurrences);

    SolverVariable getVariableAt(int index);

    float getCoefficient(SolverVariable variable);

    boolean hasVariable(SolverVariable variable);

    void divideAll(float amount);

    void updateVariable(SolverVariable variable, float coefficient, boolean updateOccurrences);

    void negateAll();
}
