/*
 * Links a subscriber with an active flag; equality and hashing depend on the subscriber alone.
 */
package eventbus;

final class Subscription {

    Object subscriber;
    volatile boolean active;

    @Override
    public boolean equals(Object other) {
        if(other instanceof Subscription) {
            Subscription otherSubscription = (Subscription)other;
            // Subscriptions of the same subscriber are equal
            return subscriber == otherSubscription.subscriber;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return subscriber.hashCode();
    }
}
