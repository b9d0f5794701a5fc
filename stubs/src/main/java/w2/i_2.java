// Stand-in for Glide's Key (com.bumptech.glide.load.Key, shrunk to w2.i_2): identifies a request's signature by equals/hashCode.
package w2;

public interface i_2 {
}
