/*
 * Adapts an ActionTarget to Action: execute forwards to the stored target's perform.
 */
package com.amazon.device.ads;

public class DelegatingAction implements Action {
    private final ActionTarget target;

    public DelegatingAction(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void execute() {
        target.perform();
    }
}
