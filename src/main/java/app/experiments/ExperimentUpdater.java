package app.experiments;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsClient;

/**
 * This helper class removes and adds experiments in Analytics.
 */
public class ExperimentUpdater {

    private final AnalyticsClient analytics;
    private final String origin;
    private Integer maxEntries;

    public ExperimentUpdater(Context context, AnalyticsClient analyticsClient, String origin) {
        analytics = analyticsClient;
        this.origin = origin;
        this.maxEntries = null;
    }

    private void registerEntry(AnalyticsClient.ConditionalProperty entry) {
        analytics.setConditionalUserProperty(entry);
    }

    /**
     * Register new A/B test entries in Analytics, evicting the oldest active entries when the
     * limit is reached.
     */
    private void applyExperiments(List<ExperimentSpec> specs) {
        // Local copy of the active entries, oldest first.
        Deque<AnalyticsClient.ConditionalProperty> activeEntries = new ArrayDeque<>(getActiveEntries());
        // The limit is read once per call and, after the first call, comes from the cached field.
        int limit = getMaxEntries();

        for (ExperimentSpec spec : specs) {
            // Reserve space for the new entry, if necessary.
            while (activeEntries.size() >= limit) {
                // Evicts the oldest entries until one slot is free. With a limit of 3 and two
                // active entries, adding two specs evicts nothing for the first and one entry for
                // the second.
                clearEntry(activeEntries.pollFirst().name);
            }

            // Register the entry with Analytics.
            AnalyticsClient.ConditionalProperty entry = spec.toConditionalProperty(origin);
            // The new entry is appended after registering, so entries added earlier in this loop
            // can be evicted by later specs in the same call.
            registerEntry(entry);
            // Keep track of it locally.
            activeEntries.offer(entry);
        }
    }

    /**
     * Given a list of string-string mappings, returns a list of parsed {@link ExperimentSpec}
     * instances.
     */
    private static List<ExperimentSpec> parseExperiments(
            List<Map<String, String>> maps) throws AnalyticsUnavailableException {
        List<ExperimentSpec> specs = new ArrayList<>();

        for (Map<String, String> item : maps) {
            // Any failing map aborts parsing before Analytics is touched, so a bad input leaves
            // all current entries in place.
            specs.add(ExperimentSpec.fromMap(item));
        }

        return specs;
    }

    /**
     * Returns a list of all A/B test experiments currently active for this origin.
     */
    private List<AnalyticsClient.ConditionalProperty> getActiveEntries() {
        return analytics.getConditionalUserProperties(origin, "");
    }

    /**
     * Returns a list of experiment specs which are not yet registered.
     */
    private ArrayList<ExperimentSpec> filterNewExperiments(
            List<ExperimentSpec> experiments, Set<String> existingNames) {
        ArrayList<ExperimentSpec> newExperiments = new ArrayList<>();

        for (ExperimentSpec spec : experiments) {
            // Matching is by name only. A spec whose name is already active is skipped even if its
            // other fields differ.
            if (!existingNames.contains(spec.getName())) {
                newExperiments.add(spec);
            }
        }

        return newExperiments;
    }

    /**
     * Returns a list of change entries which should be removed.
     */
    private ArrayList<AnalyticsClient.ConditionalProperty> filterStaleEntries(
            List<AnalyticsClient.ConditionalProperty> changes, Set<String> newExperimentNames) {
        ArrayList<AnalyticsClient.ConditionalProperty> staleChanges = new ArrayList<>();

        for (AnalyticsClient.ConditionalProperty entry : changes) {
            // An active entry is stale when no replacement spec shares its name.
            if (!newExperimentNames.contains(entry.name)) {
                staleChanges.add(entry);
            }
        }

        return staleChanges;
    }

    /**
     * Return the maximum number of active user properties for this origin. The result is cached
     * into a field.
     */
    private int getMaxEntries() {
        // Only the first call queries Analytics. Later changes to the limit are not seen by this
        // instance.
        if (maxEntries == null) {
            maxEntries = analytics.getMaxUserProperties(origin);
        }

        return maxEntries;
    }

    /**
     * Remove a particular property from analytics.
     */
    private void clearEntry(String name) {
        // Entries are cleared by name alone.
        analytics.clearConditionalUserProperty(name, null, null);
    }

    /**
     * Removes all the entries in changes from Analytics.
     */
    private void clearEntries(Collection<AnalyticsClient.ConditionalProperty> changes) {
        for (AnalyticsClient.ConditionalProperty change : changes) {
            clearEntry(change.name);
        }
    }

    /**
     * Replaces existing experiment changes with those from {@code replacementExperiments}.
     */
    private void replaceExperiments(List<ExperimentSpec> replacementExperiments)
            throws AnalyticsUnavailableException {
        // An empty replacement list removes every active entry.
        if (replacementExperiments.isEmpty()) {
            clearAll();
            return;
        }

        // Remove the old user property entries, if found.
        Set<String> replacementExperimentNames = new HashSet<>();
        for (ExperimentSpec spec : replacementExperiments) {
            replacementExperimentNames.add(spec.getName());
        }

        // This snapshot is taken before anything is cleared. applyExperiments fetches the list
        // again, so it sees the entries left after clearing.
        List<AnalyticsClient.ConditionalProperty> currentChanges = getActiveEntries();
        // To avoid repeatedly enumerating currentChanges, derive the set of their names once.
        Set<String> currentExperimentNames = new HashSet<>();
        for (AnalyticsClient.ConditionalProperty eachChange : currentChanges) {
            currentExperimentNames.add(eachChange.name);
        }

        // Clear only the old, stale experiments in currentChanges.
        clearEntries(filterStaleEntries(currentChanges, replacementExperimentNames));

        // Apply new experiments, excluding already registered ones, to the list.
        applyExperiments(filterNewExperiments(replacementExperiments, currentExperimentNames));
    }

    /**
     * Ensures that we are able to access the Analytics SDK.
     */
    private void ensureAnalyticsAvailable() throws AnalyticsUnavailableException {
        // Availability means only that a client was supplied.
        if (analytics != null) {
            return;
        }

        throw new AnalyticsUnavailableException(
                "The Analytics SDK is not available. Please check that the Analytics SDK is "
                        + "included in your app dependencies.");
    }

    /**
     * Removes all A/B tests from Analytics.
     */
    public void clearAll() throws AnalyticsUnavailableException {
        ensureAnalyticsAvailable();
        clearEntries(getActiveEntries());
    }

    /**
     * Updates the set of active A/B tests. Outdated A/B tests are removed from Analytics and new
     * A/B tests are added; A/B tests present both before and in the passed list are left intact.
     */
    public void setExperiments(List<Map<String, String>> replacementExperiments)
            throws AnalyticsUnavailableException {
        // The availability check comes first, so a missing SDK is reported even when the argument
        // is also null.
        ensureAnalyticsAvailable();

        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }

        replaceExperiments(parseExperiments(replacementExperiments));
    }
}
