// Stand-in for kotlin.coroutines.CoroutineContext (R8 name wa.i_2): elements looked up by key.
package wa;

public interface i_2 {
    /** The element stored under key, or null. */
    Object get(Object key);

    /** This context with the elements of other added; other's elements win on equal keys. */
    default i_2 plus(i_2 other) {
        i_2 self = this;
        return key -> {
            Object element = other.get(key);
            return element != null ? element : self.get(key);
        };
    }
}
