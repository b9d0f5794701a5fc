// Stand-in for a Kotlin suspend block (Function2: receiver, continuation).
package functions;

public interface BlockFunction extends db.p_2 {
}
