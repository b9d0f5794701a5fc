// Stand-in for Glide's RequestOptions (shrunk to m3.f_2): options built apart from a request and applied to it.
package m3;

public class f_2 extends a_2 {
}
