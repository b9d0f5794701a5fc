// Stand-in for Glide's RequestOptions: options built apart from a request and applied to it.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
}
