// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler (R8 name sb.d_2); a type only.
package sb;

public final class d_2 {
}
