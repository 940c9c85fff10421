/*
 * Stand-in for the host's REST plugin API (not this project's code): only what this project calls.
 */
package com.atlassian.plugins.rest.common.sal;

import com.atlassian.sal.api.net.Request;
import com.atlassian.sal.api.net.ResponseException;
import com.atlassian.sal.api.net.ResponseHandler;

/**
 * A request that can be sent, its response going to a handler.
 */
public interface RestRequest extends Request {
    void execute(ResponseHandler handler) throws ResponseException;
}
