// Stand-in for com.amap.api.services.route.WalkPath (AMap search SDK): one walking path as its steps.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {

    private final List<WalkStep> steps;

    WalkPath(List<WalkStep> steps) {
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
