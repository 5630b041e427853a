package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for AMap search's WalkPath (AMap's route service can't be had here): the steps of one
 * walking route.
 */
public class WalkPath {

    private final List<WalkStep> steps;

    public WalkPath(List<WalkStep> steps) {
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
