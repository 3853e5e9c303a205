/*
 * Orders candidates by descending priority for the sort in AdLoader.load.
 */
package net.valmedex;

import java.util.Comparator;

class PriorityComparator implements Comparator {
    final AdLoader loader;

    PriorityComparator(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Priorities 5 and 2 give 2-5 = -3, so the candidate with 5 sorts first.
     */
    public int compareByPriority(Candidate first, Candidate second) {
        return second.config.getPriority() - first.config.getPriority();
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByPriority((Candidate)obj, (Candidate)obj1);
    }
}
