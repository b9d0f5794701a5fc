// Stand-in for Glide's Key: identifies a request's signature by equals/hashCode.
package com.bumptech.glide.load;

public interface Key {
}
