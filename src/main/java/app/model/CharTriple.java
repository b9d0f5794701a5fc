/*
 * Holds three chars and a count that starts at 1.
 */
package app.model;

public final class CharTriple {
    public char first;
    public char second;
    public char third;
    public int count = 1;
}
