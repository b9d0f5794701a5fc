// Stand-in for kotlin.jvm.functions.Function2 (R8 name db.p_2).
package db;

public interface p_2 {
    Object invoke(Object first, Object second);
}
