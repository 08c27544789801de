/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network; see README. */
package com.google.android.gms.ads;

/**
 * This stub keeps the three values but has none of the SDK's getters, so callers can read them
 * back only through toBuilder.
 */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_G = "G";

    private final int childDirected;
    private final int underAge;
    private final String maxRating;

    RequestConfiguration(int childDirected, int underAge, String maxRating) {
        this.childDirected = childDirected;
        this.underAge = underAge;
        this.maxRating = maxRating;
    }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(childDirected)
                .setTagForUnderAgeOfConsent(underAge).setMaxAdContentRating(maxRating);
    }

    public static class Builder {
        private int childDirected = -1;
        private int underAge = -1;
        private String maxRating = "";

        public Builder setTagForChildDirectedTreatment(int tag) {
            childDirected = tag;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            underAge = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            maxRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(childDirected, underAge, maxRating);
        }
    }
}
