// Stand-in for UMP's consent request runner (obfuscated name g2.l_2): d is the executor the request runs on, here the calling thread.
package g2;

import java.util.concurrent.Executor;

public final class l_2 {
    public final Executor d = Runnable::run;
}
