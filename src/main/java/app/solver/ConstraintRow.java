/*
 * Represents one row of a linear system: an optional pivot variable equal to constant plus a
 * linear combination held in rowVariables, an ArrayRowVariables bound to this row. The create
 * methods fill in terms for inequalities, setPivot rearranges the row to solve for a chosen
 * variable, and removeFromSystem and updateFromRow fold a known value or another row into it,
 * flagging the LinearSystem when the row is left with no terms. toString prints the row in
 * equation form.
 */
package app.solver;

import cache.VariableCache;

import com.google.android.gms.internal.measurement.n1_2;

import java.util.ArrayList;

import strings.StringHelper;

public class ConstraintRow {

    public SolverVariable variable = null;
    public final ArrayList variables;
    public boolean isSimple;
    public float constant;
    public ArrayRow rowVariables;

    {
        variable = null;
        constant = 0.0F;
        variables = new ArrayList();
        isSimple = false;
    }

    public ConstraintRow(VariableCache cache) {
        rowVariables = new ArrayRowVariables(this, cache);
    }

    /**
     * Asks linearSystem for an error variable twice with the same index and adds the results with
     * +1 and -1.
     */
    public final void addSingleError(LinearSystem linearSystem, int index) {
        rowVariables.addVariable(linearSystem.createErrorVariable(index), 1.0f);
        rowVariables.addVariable(linearSystem.createErrorVariable(index), -1.0f);
    }

    /**
     * A nonzero constantValue is stored as its absolute value, and a negative one flips every
     * term's sign; with 0, constant keeps its prior value. E.g. 5 stores 5 with -A, +B, +C, while
     * -5 stores 5 with +A, -B, -C. addVariable replaces coefficients, so if two arguments are the
     * same variable the later one wins.
     */
    public final void createRowLowerThan(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int constantValue) {
        boolean inverse = false;
        if (constantValue != 0) {
            if (constantValue < 0) {
                constantValue = constantValue * -1;
                inverse = true;
            }
            constant = constantValue;
        }
        if (!inverse) {
            rowVariables.addVariable(variableA, -1.0f);
            rowVariables.addVariable(variableB, 1.0f);
            rowVariables.addVariable(variableC, 1.0f);
        } else {
            rowVariables.addVariable(variableA, 1.0f);
            rowVariables.addVariable(variableB, -1.0f);
            rowVariables.addVariable(variableC, -1.0f);
        }
    }

    /**
     * Same sign handling as createRowLowerThan, except C takes A's sign instead of B's.
     */
    public final void createRowGreaterThan(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int constantValue) {
        boolean inverse = false;
        if (constantValue != 0) {
            if (constantValue < 0) {
                constantValue = constantValue * -1;
                inverse = true;
            }
            constant = constantValue;
        }
        if (!inverse) {
            rowVariables.addVariable(variableA, -1.0f);
            rowVariables.addVariable(variableB, 1.0f);
            rowVariables.addVariable(variableC, -1.0f);
        } else {
            rowVariables.addVariable(variableA, 1.0f);
            rowVariables.addVariable(variableB, -1.0f);
            rowVariables.addVariable(variableC, 1.0f);
        }
    }

    public SolverVariable pickPivot(boolean[] excludeIds) {
        return pickPivotCandidate(excludeIds, null);
    }

    public boolean isEmpty() {
        return variable == null && constant == 0.0F && rowVariables.size() == 0;
    }

    /**
     * Picks the most negative coefficient among variables of type 3 or 4, skipping ids flagged in
     * excludeIds and the exclude variable; it returns null when no coefficient qualifies, and on
     * ties the first wins. E.g. eligible coefficients -1 and -3 pick the -3 variable. Each
     * getValueAt and getVariableAt call walks the list, so the loop takes time quadratic in the
     * row size.
     */
    public final SolverVariable pickPivotCandidate(boolean[] excludeIds, SolverVariable exclude) {
        int candidateSize = rowVariables.size();
        SolverVariable pivot = null;
        float min = 0.0F;
        for (int candidateIndex = 0; candidateIndex < candidateSize; candidateIndex++) {
            float candidateValue = rowVariables.getValueAt(candidateIndex);
            if (candidateValue < 0.0F) {
                SolverVariable candidate = rowVariables.getVariableAt(candidateIndex);
                if (excludeIds != null && excludeIds[candidate.id]) {
                    continue;
                }
                if (candidate == exclude) {
                    continue;
                }
                if ((candidate.type == 3 || candidate.type == 4) && candidateValue < min) {
                    min = candidateValue;
                    pivot = candidate;
                }
            }
        }
        return pivot;
    }

    /**
     * Any old pivot is moved back into the terms with -1 and its rowIndex reset to -1. The new
     * pivot's coefficient a is removed, and constant and terms are divided by -a, which skips the
     * division when that is 1. E.g. constant 4 with 2 for p and -1 for y, pivot p: a is 2, so
     * constant becomes -2 and y becomes 0.5, i.e. p = -2 + 0.5y.
     */
    public final void setPivot(SolverVariable variable) {
        SolverVariable current = this.variable;
        if (current != null) {
            rowVariables.addVariable(current, -1.0f);
            this.variable.rowIndex = -1;
            this.variable = null;
        }
        float pivotValue = rowVariables.removeVariable(variable, true) * -1.0f;
        this.variable = variable;
        if (pivotValue == 1.0f) {
            return;
        }
        constant /= pivotValue;
        rowVariables.divideAll(pivotValue);
    }

    /**
     * Folds a variable with a known value into the constant and drops its term; rows without that
     * variable are unchanged since its coefficient reads as 0. E.g. coefficient 3, value 2,
     * constant 1 gives constant 7. A row left with no terms is marked simple and the system
     * flagged.
     */
    public final void removeFromSystem(LinearSystem linearSystem, SolverVariable variable, boolean specified) {
        if (variable == null || !variable.hasValue) {
            return;
        }
        float coefficient = rowVariables.getCoefficient(variable);
        float oldConstant = constant;
        float amount = variable.value;
        constant = oldConstant + (coefficient * amount);
        rowVariables.removeVariable(variable, specified);
        if (specified) {
            variable.removeFromRow(this);
        }
        if (rowVariables.size() == 0) {
            isSimple = true;
            linearSystem.hasSimpleRow = true;
        }
    }

    /**
     * Substitutes constraintRow's expression for its pivot and adds the returned coefficient times
     * its constant. E.g. 2 for x, constant 1, and x = 3 + ...: constant becomes 1 + 2·3 = 7. The
     * simple flag is set only when this row has its own pivot and no terms remain.
     */
    public void updateFromRow(LinearSystem linearSystem, ConstraintRow constraintRow, boolean specified) {
        float chooser = rowVariables.substitute(constraintRow, specified);
        float oldConstant = constant;
        float amount = constraintRow.constant;
        constant = oldConstant + (chooser * amount);
        if (specified) {
            SolverVariable variable = constraintRow.variable;
            variable.removeFromRow(this);
        }
        if (variable != null && rowVariables.size() == 0) {
            isSimple = true;
            linearSystem.hasSimpleRow = true;
        }
    }

    /**
     * Prints the pivot, or 0, then " = ", the constant if nonzero, and each nonzero term. The flag
     * empty is true once anything follows "=": before that a negative term gets "- ", after it
     * terms get " + " or " - "; a coefficient of 1 is omitted, and if nothing follows "=", "0.0"
     * is appended.
     */
    public String toString() {
        String result = "";
        result = this.variable == null ? result + "0" : result + this.variable;
        result = result + " = ";
        boolean empty = false;
        float constantVal = constant;
        if (constantVal != 0.0F) {
            result = n1_2.k(result).append(constantVal).toString();
            empty = true;
        }
        int count = rowVariables.size();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = rowVariables.getVariableAt(i);
            if (variable != null) {
                float value = rowVariables.getValueAt(i);
                if (value != 0.0F) {
                    String s = variable.toString();
                    if (!empty) {
                        if (value < 0.0F) {
                            result = StringHelper.concat(result, "- ");
                            value = value * -1.0F;
                        }
                    } else if (value > 0.0F) {
                        result = StringHelper.concat(result, " + ");
                    } else {
                        result = StringHelper.concat(result, " - ");
                        value = value * -1.0F;
                    }
                    if (value == 1.0F) {
                        result = StringHelper.concat(result, s);
                    } else {
                        result = result + value + " " + s;
                    }
                    empty = true;
                }
            }
        }
        return !empty ? StringHelper.concat(result, "0.0") : result;
    }

}
