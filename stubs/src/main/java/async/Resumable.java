// Stand-in for kotlin.coroutines.Continuation under the name AppUtils uses (same as wa.e_2).
package async;

public interface Resumable extends wa.e_2 {
}
