// Stand-in for kotlin.jvm.functions.Function1 (R8 name db.l_2).
package db;

public interface l_2 {
    Object invoke(Object argument);
}
