package com.atlassian.applinks.api;

import com.atlassian.sal.api.net.Request;

/**
 * Creates requests to the linked application; a relative url is resolved against its RPC URL.
 */
public interface ApplicationLinkRequestFactory {
    Request createRequest(Request.MethodType methodType, String url);
}
