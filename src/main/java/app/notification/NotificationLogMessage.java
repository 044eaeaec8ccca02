/*
 * Builds a log line for a notification event lazily, as a zero-argument function: the text is made
 * on each invoke call, not at construction. eventType picks the wording, and the strategy's id is
 * appended to it.
 */
package app.notification;

import app.notification.strategy.BaseAction;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NotificationLogMessage extends Lambda<String> implements Function0<String> {
    public final int eventType;
    public final BaseAction strategy;

   public NotificationLogMessage(BaseAction strategy, int index) {
      super(0);
      this.eventType = index;
      this.strategy = strategy;
   }

   @Override
   public final String invoke() {
      switch(this.eventType) {
      case 0:
         return this.buildMessage();
      case 1:
         return this.buildMessage();
      case 2:
         return this.buildMessage();
      case 3:
         return this.buildMessage();
      default:
         return this.buildMessage();
      }
   }

    /**
     * Event 0 is a cancel, 1 and 3 both read as an action click, and 2 is a notification click;
     * any other value, negative included, reads as shown.
     */
    public final String buildMessage() {
    switch (eventType) {
        case 0:
            return "Scheduled notification canceled. StrategyId: " + strategy.getId();
        case 1:
            return "Notification action clicked. StrategyId: " + strategy.getId();
        case 2:
            return "Notification clicked. StrategyId: " + strategy.getId();
        case 3:
            return "Notification action clicked. StrategyId: " + strategy.getId();
        default:
            return "Notification shown. StrategyId: " + strategy.getId();
    }
}

}
