// Stand-in for Play services Tasks' OnFailureListener.
package async;

public interface FailureListener {
    void onFailure(Exception exception);
}
