/*
 * Stores one constraint row's variables and coefficients as a singly linked list threaded through
 * three parallel arrays: variableIds holds each slot's variable id, coefficients its factor, and
 * nextIndices the slot of the following entry, with head as the first slot and -1 ending the list.
 * Removed slots are marked with id -1 so they can be reused; when no slot is free, all three
 * arrays double. New entries are linked after the last visited entry with a smaller id, so a list
 * sorted by id stays sorted. Adding and removing also adjust each variable's usageCount and its
 * row membership through addToRow and removeFromRow.
 */
package app.solver;

import cache.VariableCache;

import com.google.android.gms.internal.measurement.n1_2;

import java.util.Arrays;

import strings.StringHelper;

public final class ArrayRowVariables implements ArrayRow {

    public final ConstraintRow owner;
    public final VariableCache system;
    /**
     * Number of linked entries; it can be smaller than the number of slots used so far.
     */
    public int size;
    /**
     * Current array length; starts at 8 and doubles on each growth.
     */
    public int capacity;
    public int[] variableIds;
    public int[] nextIndices;
    public float[] coefficients;
    /**
     * Slot of the first entry, or -1 when the list is empty.
     */
    public int head;
    /**
     * While not full, the next fresh slot is tail + 1; once full, tail points at the most recently
     * freed slot or the last index.
     */
    public int tail;
    /**
     * Set once slots have been used up to the end of the arrays, after which free slots come from
     * tail or a scan for id -1.
     */
    public boolean full;

    public ArrayRowVariables(ConstraintRow owner, VariableCache system) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.nextIndices = new int[this.capacity];
        this.coefficients = new float[this.capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.owner = owner;
        this.system = system;
    }

    /**
     * Walks the list to the index-th entry in link order, not slot order; an index out of range
     * returns 0.
     */
    @Override
    public final float getValueAt(int index) {
        int position = head;
        for (int i = 0; position != -1 && i < size; i++) {
            if (i == index) {
                return coefficients[position];
            }
            position = nextIndices[position];
        }
        return 0.0f;
    }

    @Override
    public final void addVariable(SolverVariable variable, float coefficient) {
        if (coefficient == 0.0f) {
            removeVariable(variable, true);
            return;
        }

        int position = head;
        if (position == -1) {
            head = 0;
            coefficients[0] = coefficient;
            variableIds[0] = variable.id;
            nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int lastPosition = -1;
        // A variable already present only has its coefficient overwritten; usageCount and row
        // membership stay as they are. lastPosition ends on the last entry with a smaller id,
        // where the new entry will be linked.
        for (int i = 0; position != -1 && i < size; i++) {
            int currentId = variableIds[position];
            if (currentId == variable.id) {
                coefficients[position] = coefficient;
                return;
            }
            if (currentId < variable.id) {
                lastPosition = position;
            }
            position = nextIndices[position];
        }

        // Chooses a slot: normally the one after tail. When full, tail is reused if its id is -1,
        // otherwise the array length signals a search. If no slot results but fewer entries than
        // slots are linked, the first slot with id -1 is taken. E.g. capacity 8, full, tail at 7
        // still holding an id and size 6: nextAvailable becomes 8 and the scan picks the first
        // freed slot.
        int nextAvailable = tail + 1;
        if (full) {
            nextAvailable = variableIds[tail] != -1 ? variableIds.length : tail;
        }
        if (nextAvailable >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    nextAvailable = i;
                    break;
                }
            }
        }

        // No free slot: the arrays double and the new entry takes the first new slot. E.g. at
        // capacity 8 the arrays grow to 16, the entry goes to slot 8, and tail is set to 7 so the
        // tail++ below lands on 8.
        if (nextAvailable >= variableIds.length) {
            nextAvailable = variableIds.length;
            capacity *= 2;
            full = false;
            tail = nextAvailable - 1;
            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[nextAvailable] = variable.id;
        coefficients[nextAvailable] = coefficient;
        // Linking after lastPosition keeps id order; with no smaller id the entry becomes the new
        // head.
        if (lastPosition != -1) {
            nextIndices[nextAvailable] = nextIndices[lastPosition];
            nextIndices[lastPosition] = nextAvailable;
        } else {
            nextIndices[nextAvailable] = head;
            head = nextAvailable;
        }

        variable.usageCount++;
        variable.addToRow(owner);
        size++;
        if (!full) {
            tail++;
        }
        // A linked count reaching the array length also marks the arrays full.
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final int size() {
        return size;
    }

    /**
     * Unlinks every entry from the owner row, looking each variable up by id in system.variables,
     * then resets head, tail, full and size. Slots keep their old ids and coefficients; since tail
     * restarts at -1, later inserts overwrite them from slot 0.
     */
    @Override
    public final void clear() {
        int position = head;
        for (int i = 0; position != -1 && i < size; i++) {
            SolverVariable variable = ((SolverVariable[]) system.variables)[variableIds[position]];
            if (variable != null) {
                variable.removeFromRow(owner);
            }
            position = nextIndices[position];
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Replaces row.variable in this row by row's own expression: it reads that variable's
     * coefficient c, removes it, then adds c times each of row's coefficients through
     * updateVariable, which merges with existing entries. E.g. this row holds 2 for x, and row
     * defines x with 3 for y and -1 for z: the result gains 6 for y and -2 for z. Returns c so the
     * caller can scale row's constant; c is 0 when the variable is absent, and then every update
     * falls under the 0.001 threshold and is skipped.
     */
    @Override
    public final float substitute(ConstraintRow row, boolean variableSpecified) {
        float amount = getCoefficient(row.variable);
        removeVariable(row.variable, variableSpecified);
        ArrayRow otherRow = row.rowVariables;
        int otherSize = otherRow.size();
        for (int i = 0; i < otherSize; i++) {
            SolverVariable variable = otherRow.getVariableAt(i);
            float coeff = otherRow.getCoefficient(variable);
            updateVariable(variable, coeff * amount, variableSpecified);
        }
        return amount;
    }

    /**
     * Unlinks the variable's entry and returns its coefficient, or 0 if it is absent. The slot's
     * id becomes -1 so it can be reused, and when the arrays are full tail moves to it so the next
     * insert takes it first; the coefficient stays in the slot, which is what gets returned.
     * usageCount drops on each removal, but the row link is removed only when specified is true.
     */
    @Override
    public final float removeVariable(SolverVariable variable, boolean specified) {
        int position = head;
        if (position == -1) {
            return 0.0f;
        }
        int lastPosition = -1;
        for (int i = 0; position != -1 && i < size; i++) {
            if (variableIds[position] == variable.id) {
                if (position == head) {
                    head = nextIndices[position];
                } else {
                    nextIndices[lastPosition] = nextIndices[position];
                }
                if (specified) {
                    variable.removeFromRow(owner);
                }
                variable.usageCount--;
                size--;
                variableIds[position] = -1;
                if (full) {
                    tail = position;
                }
                return coefficients[position];
            }
            lastPosition = position;
            position = nextIndices[position];
        }
        return 0.0f;
    }

    /**
     * Same link-order walk as getValueAt, mapping the slot's id through the variable table; an
     * index out of range gives null.
     */
    @Override
    public final SolverVariable getVariableAt(int index) {
        int position = head;
        for (int i = 0; position != -1 && i < size; i++) {
            if (i == index) {
                return ((SolverVariable[]) system.variables)[variableIds[position]];
            }
            position = nextIndices[position];
        }
        return null;
    }

    /**
     * Linear search by id; an absent variable reads as 0.
     */
    @Override
    public final float getCoefficient(SolverVariable variable) {
        int position = head;
        for (int i = 0; position != -1 && i < size; i++) {
            if (variableIds[position] == variable.id) {
                return coefficients[position];
            }
            position = nextIndices[position];
        }
        return 0.0f;
    }

    @Override
    public final boolean hasVariable(SolverVariable variable) {
        int position = head;
        if (position == -1) {
            return false;
        }
        for (int i = 0; position != -1 && i < size; i++) {
            if (variableIds[position] == variable.id) {
                return true;
            }
            position = nextIndices[position];
        }
        return false;
    }

    /**
     * Divides each linked coefficient in place; ConstraintRow.setPivot uses this to normalise a
     * row by its pivot coefficient.
     */
    @Override
    public final void divideAll(float divisor) {
        int position = head;
        for (int i = 0; position != -1 && i < size; i++) {
            coefficients[position] = coefficients[position] / divisor;
            position = nextIndices[position];
        }
    }

    /**
     * Adds to the existing coefficient instead of replacing it. Increments under 0.001 in
     * magnitude are ignored, and a sum within 0.001 of zero is stored as 0 and unlinked; e.g. 0.5
     * plus -0.4995 gives 0.0005, which removes the entry.
     */
    @Override
    public final void updateVariable(SolverVariable variable, float coefficient, boolean specified) {
        if (coefficient > -0.001f && coefficient < 0.001f) {
            return;
        }

        int position = head;
        if (position == -1) {
            head = 0;
            coefficients[0] = coefficient;
            variableIds[0] = variable.id;
            nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int lastPosition = -1;
        for (int i = 0; position != -1 && i < size; i++) {
            int currentId = variableIds[position];
            if (currentId == variable.id) {
                coefficients[position] = coefficients[position] + coefficient;
                float newValue = coefficients[position];
                if (newValue > -0.001f && newValue < 0.001f) {
                    newValue = 0.0f;
                }
                coefficients[position] = newValue;
                if (newValue == 0.0f) {
                    if (position == head) {
                        head = nextIndices[position];
                    } else {
                        nextIndices[lastPosition] = nextIndices[position];
                    }
                    if (specified) {
                        variable.removeFromRow(owner);
                    }
                    if (full) {
                        tail = position;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            if (currentId < variable.id) {
                lastPosition = position;
            }
            position = nextIndices[position];
        }

        // Slot choice and growth follow the same steps as in addVariable.
        int nextAvailable = tail + 1;
        if (full) {
            nextAvailable = variableIds[tail] != -1 ? variableIds.length : tail;
        }
        if (nextAvailable >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    nextAvailable = i;
                    break;
                }
            }
        }

        if (nextAvailable >= variableIds.length) {
            nextAvailable = variableIds.length;
            capacity *= 2;
            full = false;
            tail = nextAvailable - 1;
            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[nextAvailable] = variable.id;
        coefficients[nextAvailable] = coefficient;
        if (lastPosition != -1) {
            nextIndices[nextAvailable] = nextIndices[lastPosition];
            nextIndices[lastPosition] = nextAvailable;
        } else {
            nextIndices[nextAvailable] = head;
            head = nextAvailable;
        }

        variable.usageCount++;
        variable.addToRow(owner);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Flips the sign of each linked coefficient.
     */
    @Override
    public final void negateAll() {
        int position = head;
        for (int i = 0; position != -1 && i < size; i++) {
            coefficients[position] = coefficients[position] * -1.0f;
            position = nextIndices[position];
        }
    }

    @Override
    public final String toString() {
        int position = head;
        String result = "";
        for (int i = 0; position != -1 && i < size; i++) {
            result = n1_2.k(n1_2.k(StringHelper.concat(result, " -> ")).append(coefficients[position]).append(" : ").toString()).append(((SolverVariable[]) system.variables)[variableIds[position]]).toString();
            position = nextIndices[position];
        }
        return result;
    }
}
