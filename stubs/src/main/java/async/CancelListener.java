// Stand-in for Play services Tasks' OnCanceledListener.
package async;

public interface CancelListener {
    void onCanceled();
}
