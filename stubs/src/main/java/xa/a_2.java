// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (R8 name xa.a_2).
package xa;

public enum a_2 {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
