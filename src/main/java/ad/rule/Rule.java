/*
 * A boolean predicate over one value. all() and any() combine several rules into one that
 * short-circuits in array order.
 */
package ad.rule;

public abstract class Rule<T> {
  public abstract boolean test(T obj);

  /**
   * A single rule is returned as it is. With zero rules, the combined test always returns true.
   */
  @SafeVarargs public static <T> Rule<T> all(final Rule<T>... rules) {
    return 1 == rules.length ? rules[0] : new Rule<T>() {
      @Override public boolean test(T obj) {
        // any false return false.
        for (Rule<T> rule : rules) {
          if (!rule.test(obj)) return false;
        }
        return true;
      }
    };
  }

  /**
   * With zero rules, the combined test always returns false. The first rule that passes ends the
   * loop.
   */
  @SafeVarargs public static <T> Rule<T> any(final Rule<T>... rules) {
    return 1 == rules.length ? rules[0] : new Rule<T>() {
      @Override public boolean test(T obj) {
        // any true return true.
        for (Rule<T> rule : rules) {
          if (rule.test(obj)) return true;
        }
        return false;
      }
    };
  }
}
