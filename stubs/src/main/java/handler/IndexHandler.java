// Stand-in for an unnamed library callback taking an index; no code path reaches it.
package handler;

public interface IndexHandler {
    void handle(int index);
}
