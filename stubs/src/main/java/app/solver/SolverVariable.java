// Stand-in for ConstraintLayout's solver SolverVariable: id, type, value and the rows that use it.
package app.solver;

import java.util.ArrayList;

public class SolverVariable {
    /** The type of an error variable, as the rows test it. */
    public static final int ERROR = 4;

    public int id = -1;
    public int type;
    /** Index of the row that defines this variable, -1 when none does. */
    public int rowIndex = -1;
    public int usageCount;
    public boolean hasValue;
    public float value;
    public final String name;
    /** The rows this variable appears in, each once. */
    public final ArrayList<ConstraintRow> rows = new ArrayList<>();

    public SolverVariable(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public final void addToRow(ConstraintRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(ConstraintRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return name != null ? name : "v" + id;
    }
}
