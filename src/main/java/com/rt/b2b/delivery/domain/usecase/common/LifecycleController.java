/*
 * Contract for components that have a start step and a destroy step.
 */
package com.rt.b2b.delivery.domain.usecase.common;

public interface LifecycleController {
    void start();

    void destroy();
}
