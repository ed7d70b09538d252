/*
 * Passes a placement only while the current wall-clock millis lie within its open and close dates,
 * both inclusive; a missing date counts as 0L.
 */
package ad.rule.time;

import ad.rule.Rule;
import app.ad.model.AdPlacement;

/**
 * Rule that application time range.
 */
public class TimeWindowRule extends Rule<AdPlacement> {
  @Override public boolean test(AdPlacement t) {
    long now = System.currentTimeMillis();
    return now >= t.getRequiredAdvertisement().getOpenDateOrDefault(0L)
        && now <= t.getRequiredAdvertisement().getCloseDateOrDefault(0L);
  }
}
