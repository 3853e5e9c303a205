package net.valmedex;

/**
 * One active unit of a placement with its group (waterfall stage) and position in that group;
 * count is how many ads of it the cache holds, refreshed before each use.
 */
class Candidate {
    final AdUnitConfig config;
    final int group;
    final int position;
    /**
     * The only mutable field: placement data is fixed, and the cached count is refreshed before
     * each use.
     */
    int count;

    Candidate(AdUnitConfig config, int group, int position) {
        this.config = config;
        this.group = group;
        this.position = position;
    }
}
