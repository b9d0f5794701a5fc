// Stand-in for Glide's RequestManager (shrunk to com.bumptech.glide.q_2): the Glide instance and the context requests load with.
package com.bumptech.glide;

import android.content.Context;

public final class q_2 {
    public final b_2 a;
    public final Context b;

    public q_2(b_2 glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
