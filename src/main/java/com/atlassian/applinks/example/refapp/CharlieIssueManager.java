package com.atlassian.applinks.example.refapp;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Holds the 'Charlie' issues it is built with, by perm id.
 */
public class CharlieIssueManager {
    private final Map<String, CharlieIssue> issues;

    public CharlieIssueManager(final Collection<CharlieIssue> issues) {
        this.issues = issues.stream().collect(Collectors.toMap(CharlieIssue::getPermId, Function.identity()));
    }

    /**
     * @return the issue, or null when there is none with this perm id
     */
    public CharlieIssue getIssue(final String permId) {
        return issues.get(permId);
    }
}
