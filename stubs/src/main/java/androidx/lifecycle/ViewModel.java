// Stand-in for androidx.lifecycle.ViewModel: a screen's data holder kept in its owner's store.
package androidx.lifecycle;

public abstract class ViewModel {
}
