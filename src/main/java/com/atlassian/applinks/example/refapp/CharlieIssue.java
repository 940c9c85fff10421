package com.atlassian.applinks.example.refapp;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

/**
 * An issue of the 'Charlie' example project, sent as JSON.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class CharlieIssue {
    private String permId;
    private String summary;

    public String getPermId() {
        return permId;
    }
}
