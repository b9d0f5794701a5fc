// Stand-in for kotlin.coroutines.Continuation (R8 name wa.e_2).
package wa;

public interface e_2 {
    i_2 getContext();

    void resumeWith(Object result);
}
