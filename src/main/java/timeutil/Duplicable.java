/*
 * A marker interface with no methods that only extends Cloneable.
 */
package timeutil;

public interface Duplicable extends Cloneable { ; }
