/*
 * Stand-in for AndroidEventBus's Subscriber annotation (org.simple:androideventbus is not served):
 * marks a one-parameter method of a registered object as a receiver of events of that parameter's
 * type posted with this tag (the bus's default tag when none is given), called on the thread that
 * mode names.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
